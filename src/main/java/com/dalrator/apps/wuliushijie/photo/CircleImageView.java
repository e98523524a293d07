package com.dalrator.apps.wuliushijie.photo;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same round image view as view/CircleImageView, under the name the card screens use.
 */
public class CircleImageView extends com.dalrator.apps.wuliushijie.view.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
