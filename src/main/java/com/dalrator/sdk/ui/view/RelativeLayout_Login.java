package com.dalrator.sdk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** Row frame of the login-style forms (holds an EditText_Login). */
public class RelativeLayout_Login extends RelativeLayout {
    public RelativeLayout_Login(Context context) {
        super(context);
    }

    public RelativeLayout_Login(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
