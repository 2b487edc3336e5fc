package app.coloring.callbacks.navigation;

/**
 * One tab of the bottom bar: title string, icon drawable and colour resources.
 */
public class BottomNavigationItem {
    private final int titleRes;
    private final int iconRes;
    private final int colorRes;

    public BottomNavigationItem(int titleRes, int iconRes, int colorRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.colorRes = colorRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getColorRes() {
        return colorRes;
    }
}
