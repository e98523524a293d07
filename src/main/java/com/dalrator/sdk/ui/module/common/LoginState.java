package com.dalrator.sdk.ui.module.common;

/** Whether a web login is still waiting for its answer. */
public class LoginState {
    public static boolean pending;
}
