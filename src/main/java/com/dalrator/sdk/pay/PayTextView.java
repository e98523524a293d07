/*
 * Pads all four sides by a scaled size of 5 when inflated from XML, while the code-only
 * constructor keeps the default padding.
 */
package com.dalrator.sdk.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalrator.sdk.engine.EngineUtils;

public class PayTextView extends TextView {
    public PayTextView(Context context) {
        super(context);
    }

    public PayTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        int padding = (int) EngineUtils.scaleSize(5, 0, 0);
        setPadding(padding, padding, padding, padding);
    }
}
