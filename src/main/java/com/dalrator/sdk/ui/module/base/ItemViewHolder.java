package com.dalrator.sdk.ui.module.base;

import android.widget.TextView;

import com.dalrator.sdk.tools.imagecache.SpotliveImageView;

/** Views of one list or grid row, kept in the row's tag. */
public class ItemViewHolder {
    public SpotliveImageView imageView;
    public TextView textView;
}
