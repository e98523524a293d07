/*
 * ARGB colours in public static fields that any code may reassign; Theme copies several of them
 * once, when Theme is first loaded, so later changes here do not reach it.
 */
package com.dalrator.apps.theme;

/** Colours of the framework screens' theme. */
public class ThemeColors {
    public static int colorWhite = 0xffffffff, colorPrimary = 0xff3f9fe0, colorAccent = 0xffff8a00, colorGreen = 0xff2db36a,
            colorBlue = 0xff2f7fd8, colorText = 0xff333333, colorTextAlt = 0xff666666, colorButton = 0xffff8a00,
            colorDefault = 0xffcccccc, colorHighlight = 0xfffff3e0, backgroundColor = 0xfff2f2f2, defaultTextColor = 0xff333333,
            lightTextColor = 0xff999999, primaryColor = 0xff3f9fe0, secondaryColor = 0xffff8a00;
}
