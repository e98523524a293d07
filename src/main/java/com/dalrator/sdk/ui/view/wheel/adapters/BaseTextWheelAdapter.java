/*
 * Turns wheel rows into text views. Subclasses supply the row count and the text for each index.
 * getItemView reuses the cached view or builds a new one, finds its TextView, and fills it with
 * that index's text at the adapter's text size. A layout id of 0 makes each new row a plain
 * TextView.
 */
package com.dalrator.sdk.ui.view.wheel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Wheel adapter whose items are texts, shown in an item layout's text view or a plain TextView. */
public abstract class BaseTextWheelAdapter {
    protected Context context;
    /**
     * itemLayout 0 means nothing is inflated. itemTextId is looked up only when the row view is
     * not itself a TextView.
     */
    private int itemLayout, itemTextId;
    /**
     * Passed to TextView.setTextSize, so it is in scaled pixels. It applies to each row built or
     * refilled after it is set.
     */
    private int textSize = 16;

    protected BaseTextWheelAdapter(Context context, int itemLayout, int itemTextId) {
        this.context = context;
        this.itemLayout = itemLayout;
        this.itemTextId = itemTextId;
    }

    public abstract int getItemCount();

    protected abstract CharSequence getItemText(int index);

    public void setItemLayout(int itemLayout) { this.itemLayout = itemLayout; }

    public void setItemTextId(int itemTextId) { this.itemTextId = itemTextId; }

    public void setTextSize(int textSize) { this.textSize = textSize; }

    public View getItemView(int index, View cachedView, ViewGroup parent) {
        View view = cachedView;
        if (view == null) view = itemLayout != 0 ? LayoutInflater.from(context).inflate(itemLayout, parent, false) : new TextView(context);
        // If the inflated layout has no view with itemTextId, text is null and the row comes back
        // unfilled.
        TextView text = view instanceof TextView ? (TextView) view : (TextView) view.findViewById(itemTextId);
        if (text != null) {
            text.setTextSize(textSize);
            CharSequence s = getItemText(index);
            // Null or empty text leaves whatever the view already shows, which matters when a
            // cached view is passed in.
            if (s != null && s.length() > 0) text.setText(s);
        }
        return view;
    }
}
