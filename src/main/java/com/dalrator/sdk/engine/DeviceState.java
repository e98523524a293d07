/*
 * Gives fixed answers. isWuliushijie, isWlsjTheme and isThemeEnabled return true, and every other
 * check returns false, whatever the device.
 */
package com.dalrator.sdk.engine;

/** Which of the framework's app themes this build shows: the freight (wuliushijie) one. */
public class DeviceState {
    public static boolean isWuliushijie() { return true; }
    public static boolean isWlsjTheme() { return true; }
    public static boolean isThemeEnabled() { return true; }
    /**
     * From here down each method returns false, so no branch on these checks is ever taken.
     */
    public static boolean isPrimaryStyle() { return false; }
    public static boolean isAccentStyle() { return false; }
    public static boolean isCarIconStyle() { return false; }
    public static boolean isPrimaryCarTheme() { return false; }
    public static boolean isAccentCarTheme() { return false; }
    public static boolean isSecondaryCarTheme() { return false; }
    public static boolean isLargeScreen() { return false; }
    public static boolean isCarApp() { return false; }
    public static boolean isCarCareApp() { return false; }
    public static boolean isCarCareTheme() { return false; }
    public static boolean isMenuTheme() { return false; }
    public static boolean isBlueMenuTheme() { return false; }
    public static boolean isGreenTheme() { return false; }
    public static boolean usesPrimaryTitle() { return false; }
    public static boolean usesAccentTitle() { return false; }
    public static boolean usesCarIcons() { return false; }
}
