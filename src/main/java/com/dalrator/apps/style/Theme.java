package com.dalrator.apps.style;

import com.dalrator.apps.theme.ThemeColors;

/** Colours of the login screens' title bars, buttons and links, taken from the app theme. */
public class Theme {
    public static int carCareColor = ThemeColors.colorGreen, accentColor = ThemeColors.colorAccent,
            primaryColor = ThemeColors.primaryColor, secondaryColor = ThemeColors.secondaryColor,
            lightTextColor = ThemeColors.colorWhite, linkColor = ThemeColors.colorBlue;
}
