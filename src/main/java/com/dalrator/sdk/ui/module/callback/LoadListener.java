package com.dalrator.sdk.ui.module.callback;

/** A page that the data loader fills. */
public interface LoadListener {
    void showProgress();

    void refreshData();

    void setTitleText(String titleText);

    void reload();
}
