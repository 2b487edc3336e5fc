/*
 * Holds layout resource identifiers, one int constant per name, for Android calls that inflate a
 * layout by ID. The 38 values run from 0x7f0d008f to 0x7f0d00b4 without gaps, in name order.
 * Because they are compile-time constants, their values are copied into every class that reads
 * them.
 */
package paint.by.number.tap.coloring.celebrity;

/**
 * The class is final with only static constants, so it is used without an instance and its values
 * never change at run time.
 */
public final class R$layout {
    public static final int mbridge_bt_container = 0x7f0d008f;
    public static final int mbridge_cm_alertview = 0x7f0d0090;
    public static final int mbridge_cm_feedback_notice_layout = 0x7f0d0091;
    public static final int mbridge_cm_feedbackview = 0x7f0d0092;
    public static final int mbridge_cm_loading_layout = 0x7f0d0093;
    public static final int mbridge_interstitial_activity = 0x7f0d0094;
    public static final int mbridge_more_offer_activity = 0x7f0d0095;
    public static final int mbridge_nativex_fullbasescreen = 0x7f0d0096;
    public static final int mbridge_nativex_fullscreen_top = 0x7f0d0097;
    public static final int mbridge_nativex_mbmediaview = 0x7f0d0098;
    public static final int mbridge_nativex_playerview = 0x7f0d0099;
    public static final int mbridge_order_layout_item = 0x7f0d009a;
    public static final int mbridge_order_layout_list_landscape = 0x7f0d009b;
    public static final int mbridge_order_layout_list_portrait = 0x7f0d009c;
    public static final int mbridge_playercommon_player_view = 0x7f0d009d;
    public static final int mbridge_reward_activity_video_templete = 0x7f0d009e;
    public static final int mbridge_reward_activity_video_templete_transparent = 0x7f0d009f;
    public static final int mbridge_reward_clickable_cta = 0x7f0d00a0;
    public static final int mbridge_reward_end_card_layout_landscape = 0x7f0d00a1;
    public static final int mbridge_reward_end_card_layout_portrait = 0x7f0d00a2;
    public static final int mbridge_reward_end_card_more_offer_item = 0x7f0d00a3;
    public static final int mbridge_reward_endcard_h5 = 0x7f0d00a4;
    public static final int mbridge_reward_endcard_native_half_landscape = 0x7f0d00a5;
    public static final int mbridge_reward_endcard_native_half_portrait = 0x7f0d00a6;
    public static final int mbridge_reward_endcard_native_hor = 0x7f0d00a7;
    public static final int mbridge_reward_endcard_native_land = 0x7f0d00a8;
    public static final int mbridge_reward_endcard_vast = 0x7f0d00a9;
    public static final int mbridge_reward_layer_floor = 0x7f0d00aa;
    /**
     * floor_302, floor_802 and floor_904 follow the plain mbridge_reward_layer_floor by the prefix
     * rule and come before floor_bottom. This happens because the digits '3', '8' and '9' sort
     * before 'b', which gives them 0x7f0d00ab through 0x7f0d00ad.
     */
    public static final int mbridge_reward_layer_floor_302 = 0x7f0d00ab;
    public static final int mbridge_reward_layer_floor_802 = 0x7f0d00ac;
    public static final int mbridge_reward_layer_floor_904 = 0x7f0d00ad;
    public static final int mbridge_reward_layer_floor_bottom = 0x7f0d00ae;
    public static final int mbridge_reward_more_offer_view = 0x7f0d00af;
    public static final int mbridge_reward_videoend_cover = 0x7f0d00b0;
    public static final int mbridge_reward_videoview_item = 0x7f0d00b1;
    public static final int mbridge_reward_view_tag_item = 0x7f0d00b2;
    /**
     * 'l' sorts before 'p', so in each landscape and portrait pair in this class the landscape
     * layout gets the lower value. Examples are 0x7f0d00b3 and 0x7f0d00b4 here, and 0x7f0d00a1 and
     * 0x7f0d00a2 for the end card layouts.
     */
    public static final int mbridge_same_choice_one_layout_landscape = 0x7f0d00b3;
    public static final int mbridge_same_choice_one_layout_portrait = 0x7f0d00b4;
}
