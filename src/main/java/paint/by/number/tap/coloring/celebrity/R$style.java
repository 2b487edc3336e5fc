/*
 * Holds four style resource identifiers, 0x7f140399 to 0x7f14039c, as consecutive compile-time int
 * constants in name order.
 */
package paint.by.number.tap.coloring.celebrity;

public final class R$style {
    public static final int mbridge_common_activity_style = 0x7f140399;
    public static final int mbridge_reward_theme = 0x7f14039a;
    public static final int mbridge_transparent_common_activity_style = 0x7f14039b;
    public static final int mbridge_transparent_theme = 0x7f14039c;
}
