/*
 * An AyEditText for login input that applies a looked-up drawable background, zero padding and a
 * text size three below AppConfig.textSizeBase. It also adapts the base class's TextChangeListener
 * into a listener that receives the field's current text.
 */
package com.dalrator.sdk.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dalrator.sdk.config.AppConfig;
import com.dalrator.sdk.engine.ResourceLookup;

/**
 * @moudle: (tel num login InputView)
 */
public class EditText_Login extends AyEditText {
    
    public EditText_Login(Context context) {
        // The chained constructor has already run init, so this call repeats the same settings
        // with the same end result.
        this(context,null);
        init();
    }
    
    public EditText_Login(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
        init();
    }
    public EditText_Login(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
              
        init();
    }

    /** Told the whole text after each change while the field has focus. */
    public interface OnTextChangeListener {
        void onTextChanged(CharSequence s);
    }

    public void setTextChangeListener(final OnTextChangeListener listener) {
        // getText is read when the base class fires the callback, so the listener gets the text as
        // it is at that moment.
        setTextChangeListener(new TextChangeListener() {
            @Override
            public void onTextChanged2() {
                listener.onTextChanged(getText());
            }
        });
    }

    private void init() {
        //设置输入框的提示背景
        this.setBackgroundResource(ResourceLookup.getId("R.drawable.tel_login_edit_bg"));
        
        //设置输入框的(超出)边距
        this.setPadding(0, 0, 0, 0);
        // TextView.setTextSize(float) interprets the value as sp.
        this.setTextSize(AppConfig.textSizeBase - 3);
    }
}
