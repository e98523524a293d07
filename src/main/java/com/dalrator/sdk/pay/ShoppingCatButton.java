/*
 * Shows a shopping basket icon whose red badge holds the total quantity of all items in
 * ShoppingCart.instance. The inflated layout and the icon inside it both fill the parent, and a
 * BadgeView is attached to the icon. The badge text is set at construction and otherwise changes
 * only when refreshCount is called after cart updates.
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

public class ShoppingCatButton extends RelativeLayout {

    private SpotliveImageView icon;
    private RelativeLayout.LayoutParams iconParams;

    private int iconPadding;

    private RelativeLayout container;

    private BadgeView badge;

    private int count = 0;
    boolean selected = false;

    public ShoppingCatButton(Context c) {
        super(c);
        init(c);
    }

    public ShoppingCatButton(Context c, AttributeSet att) {
        super(c, att);
        init(c);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private void init(Context c) {
        // The scaled value is kept in iconPadding and reused as the badge text size.
        int size = (int) EngineUtils.scaleSize(11,
                9, 12);
        iconPadding = size;
        iconParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        container = (RelativeLayout) View.inflate(c,
                ResourceLookup.getResId("R.layout.shoppingcat_btn"), null);
        addView(container, iconParams);
        icon = (SpotliveImageView) container
                .findViewById(ResourceLookup.getResId("R.id.shoppingcat_btn_img"));
        icon.setImageResource(ResourceLookup.getResId("R.drawable.shopping_basket_icon"));
        // The icon receives the same match-parent params as the container, so it fills this view.
        icon.setLayoutParams(iconParams);
        badge = new BadgeView(c, icon);
        badge.setText(count + "");
        badge.setTextSize(iconPadding);
        // The color comes from a named resource looked up at runtime, so a missing resource would
        // fail here during construction.
        badge.setBadgeColor(getResources().getColor(ResourceLookup.getResId("R.color.red_dalrator_color")));
        badge.show();
        container.setLayoutParams(iconParams);
        // Swaps the initial "0" for the cart total, so ShoppingCart.instance must exist before
        // this view is built.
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
     * An item whose getQuantity throws contributes 0, so quantities 4 and 1 plus a failing item
     * give 5; an empty cart gives 0.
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
