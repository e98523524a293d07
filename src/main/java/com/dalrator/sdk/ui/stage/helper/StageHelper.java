package com.dalrator.sdk.ui.stage.helper;

/** Helper a module holds for its screen. */
public class StageHelper {
}
