package com.dalrator.sdk.ui.stage.camera;

/** The framework camera's result: the extra that holds the taken photo's path. */
public class DalratorCamera {
    public static final String EXTRA_PHOTO_PATH = "photo_path";
}
