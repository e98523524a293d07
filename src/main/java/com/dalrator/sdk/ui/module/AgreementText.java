package com.dalrator.sdk.ui.module;

/** The user agreement shown from the login and register pages. */
public class AgreementText {
    public static String title, text;
}
