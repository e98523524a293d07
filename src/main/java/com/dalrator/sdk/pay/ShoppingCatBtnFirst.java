/*
 * Shows a shopping basket icon with a badge holding the total quantity of every item in
 * ShoppingCart.instance. The image comes from an inflated layout added at wrap-content size, and a
 * BadgeView is attached to it. The badge only changes when refreshCount runs, so callers must call
 * it after the cart changes.
 */
package com.dalrator.sdk.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalrator.sdk.engine.EngineUtils;
import com.dalrator.sdk.engine.ResourceLookup;
import com.dalrator.sdk.tools.imagecache.SpotliveImageView;
import com.dalrator.sdk.ui.view.BadgeView;

import java.util.List;

public class ShoppingCatBtnFirst extends RelativeLayout {

    SpotliveImageView icon;
    BadgeView badge;
    boolean selected = false;
    int count = 0;
    RelativeLayout container;
    RelativeLayout.LayoutParams iconParams;

    int iconPadding;

    public ShoppingCatBtnFirst(Context c) {
        super(c);
        init(c);
    }

    public ShoppingCatBtnFirst(Context c, AttributeSet att) {
        super(c, att);
        init(c);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private void init(Context c) {
        // The same scaled value, minus 2, becomes the badge text size.
        int size = (int) EngineUtils.scaleSize(12, 10, 15);
        iconPadding = size;
        iconParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        container = (RelativeLayout) View.inflate(c,
                ResourceLookup.getResId("R.layout.shoppingcat_btn"), null);
        addView(container, iconParams);
        icon = (SpotliveImageView) container
                .findViewById(ResourceLookup.getResId("R.id.shoppingcat_btn_img"));
        icon.setImageResource(ResourceLookup.getResId("R.drawable.shopping_basket_icon"));
        // The badge wraps the icon view and sits at position 2 with zero margin.
        badge = new BadgeView(c, icon);
        badge.setText(count + "");
        icon.setPadding(0, 0, 0, 0);
        badge.setTextSize(size - 2);
        badge.setBadgeMargin(0);
        badge.setPosition(2);
        badge.show();
        container.setLayoutParams(iconParams);
        // Replaces the initial "0" with the current cart total, so ShoppingCart.instance must be
        // available at construction.
        refreshCount();
    }

    public void refreshCount() {
        count = sumCounts(ShoppingCart.instance.getItems());
        badge.setText(count + "");
    }

    public void setIconResource(int resId) {
        if (icon != null)
            icon.setImageResource(resId);
    }

    /**
     * Any item whose getQuantity throws adds 0, so quantities 2, 3 and one failing item sum to 5;
     * an empty list gives 0.
     */
    private int sumCounts(List<CartItem> itemList) {
        int sum = 0;
        for (CartItem item : itemList) {
            int count = 0;
            try {
                count = item.getQuantity();
            } catch (Exception e) {
            }
            sum += count;
        }
        return sum;
    }

}
