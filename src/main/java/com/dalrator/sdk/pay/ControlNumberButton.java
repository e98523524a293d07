/*
 * Shows a quantity stepper made of a minus icon, a number field and a plus icon, built once the
 * view is inflated from XML. The count field is clamped to the range minCount to maxCount in
 * applyCount, which writes the text, updates each button's enabled state and visibility, and
 * notifies the change listener. readInput works the other way, parsing the field's text into count
 * and confirmedCount. The child views exist only after onFinishInflate, so setters that touch them
 * need an inflated instance.
 */
package com.dalrator.sdk.pay;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalrator.apps.theme.ThemeColors;
import com.dalrator.sdk.config.AppConfig;
import com.dalrator.sdk.engine.DeviceState;
import com.dalrator.sdk.engine.EngineUtils;
import com.dalrator.sdk.engine.ResourceLookup;
import com.dalrator.sdk.ui.stage.SpotliveTabBarRootActivity;

public class ControlNumberButton extends LinearLayout {
    private Context context;
    private ImageView addButton;
    private ImageView minusButton;
    private LinearLayout.LayoutParams buttonParams;
    private EditText countEdit;
    private LinearLayout.LayoutParams editParams;
    /**
     * Working value, clamped only inside applyCount; the text shown can differ from it after
     * setCount or typing.
     */
    int count = 1;
    private int buttonSize = 0, buttonMargin;
    private int maxCount = 9999;
    int minCount = 0;
    /**
     * Changes only in readInput, so it holds the last value read from the field.
     */
    private int confirmedCount = 0;
    CountChangeListener changeListener;

    /**
     * Creating the view in code skips onFinishInflate, so no child views are built and the
     * view-touching setters have nothing to act on.
     */
    public ControlNumberButton(Context context) {
        super(context);
        this.context = context;
    }

    public ControlNumberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(HORIZONTAL);
        requestFocus();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Does not re-clamp; the new bound applies on the next applyCount.
     */
    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    /**
     * Zero disables both buttons; any other value enables both regardless of the current count,
     * until updateButtons runs again.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        if (maxCount == 0) {
            addButton.setEnabled(false);
            minusButton.setEnabled(false);
        } else {
            addButton.setEnabled(true);
            minusButton.setEnabled(true);
        }
    }

    /**
     * Reads the displayed text rather than the count field; blank or non-numeric text yields 0.
     */
    public int getCount() {
        int result = 0;
        try {
            result = Integer.parseInt(countEdit.getText().toString().trim());
        } catch (Exception e) {
        }
        return result;
    }

    public int getConfirmedCount() {
        return confirmedCount;
    }

    /**
     * Changes only the display: count is not updated, clamped or reported to the listener.
     */
    public void setCount(int count) {
        countEdit.setText(count + "");
        // Keeps the cursor after the last digit.
        countEdit.setSelection(countEdit.getText().length());
        if (count == 0) {
            minusButton.setVisibility(View.INVISIBLE);
            countEdit.setVisibility(View.INVISIBLE);
        } else {
            minusButton.setVisibility(View.VISIBLE);
            countEdit.setVisibility(View.VISIBLE);
        }
    }

    public void setChangeListener(CountChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setEditable(boolean editable) {
        countEdit.setEnabled(editable);
    }

    private void initViews() {
        // For example, a 1080-pixel-wide screen gives 72-pixel buttons.
        buttonSize = SpotliveTabBarRootActivity.getScreenWidth() / 15;
        buttonMargin = (int) EngineUtils.scaleSize(8,
                0, 0);
        buttonParams = new LinearLayout.LayoutParams(buttonSize, buttonSize);
        buttonParams.leftMargin = buttonMargin;
        buttonParams.rightMargin = buttonMargin;
        buttonParams.gravity = Gravity.CENTER_VERTICAL;
        addButton = new ImageView(context);
        addButton.setLayoutParams(buttonParams);
        addButton.setImageResource(ResourceLookup.getResId("R.drawable.shop_add_red"));
        minusButton = new ImageView(context);
        minusButton.setLayoutParams(buttonParams);
        minusButton
                .setImageResource(ResourceLookup.getResId("R.drawable.shop_delete_red"));
        countEdit = new EditText(context);
        countEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        countEdit.setCursorVisible(false);
        countEdit.requestFocus();
        countEdit.setTextSize(AppConfig.textSizeBase - 2);
        countEdit.setTextColor(ThemeColors.colorText);
        // The field is one and a half buttons wide (108 for 72-pixel buttons), or two buttons
        // (144) with 4 ems on large screens.
        int editWidth = buttonSize * 3 / 2;
        int ems = 2;
        if (DeviceState.isLargeScreen()) {
            ems = 4;
            editWidth = buttonSize * 2;
        }
        editParams = new LinearLayout.LayoutParams(
                editWidth, buttonSize);
        countEdit.setEms(ems);
        // Typing is off until setEditable(true) is called.
        countEdit.setEnabled(false);
        countEdit.setSingleLine();
        countEdit
                .setBackgroundResource(ResourceLookup.getResId("R.drawable.shop_count_bg"));
        countEdit.setLayoutParams(editParams);
        countEdit.setGravity(Gravity.CENTER);
        applyCount();
        // Children are added left to right as minus, number, plus.
        addView(minusButton, buttonParams);
        addView(countEdit, editParams);
        addView(addButton, buttonParams);
        setGravity(Gravity.CENTER_VERTICAL);
        addButton.setOnClickListener(new AddClickListener(this));
        minusButton.setOnClickListener(new MinusClickListener(this));
    }

    /**
     * With min 0 and max 9999, a count of 0 disables minus and hides it along with the number, 5
     * enables both buttons, and 9999 disables plus; a count below minCount matches no branch and
     * leaves the enabled states unchanged.
     */
    private void updateButtons() {
        if (count == minCount) {
            minusButton.setEnabled(false);
            addButton.setEnabled(count < maxCount);
        } else if (count > minCount && count < maxCount) {
            minusButton.setEnabled(true);
            addButton.setEnabled(true);
        } else if (count >= maxCount) {
            minusButton.setEnabled(true);
            addButton.setEnabled(false);
        }
        if (count == 0) {
            minusButton.setVisibility(View.INVISIBLE);
            countEdit.setVisibility(View.INVISIBLE);
        } else {
            minusButton.setVisibility(View.VISIBLE);
            countEdit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clamping applies the minimum before the maximum, so with min 1 and max 10 a count of 0
     * becomes 1 and 12 becomes 10; if minCount exceeds maxCount, the result is maxCount.
     */
    final void applyCount() {
        if (count < minCount) {
            count = minCount;
        }
        if (count > maxCount) {
            count = maxCount;
        }
        countEdit.setText("" + count);
        countEdit.setSelection(countEdit.getText().length());
        updateButtons();
        if (changeListener != null) {
            changeListener.onCountChanged();
            changeListener.afterCountChanged();
        }
    }

    /**
     * Empty text counts as 0; digits beyond the int range make parseInt throw
     * NumberFormatException. The value is not clamped and nothing is reported to the listener.
     */
    final void readInput() {
        String s = countEdit.getEditableText().toString();
        if (s.equals(""))
            count = 0;
        else
            count = Integer.parseInt(s);
        confirmedCount = count;
    }
}
