/*
 * A popup offering two gender choices and a cancel row, inflated from R.layout.xingbie. The
 * constructor sizes and configures the window, then wires the rows. Each choice passes its label
 * to the listener's getString and closes the popup, and cancel only closes it. showAsDropDown
 * toggles the popup: it shows it if hidden and dismisses it if showing.
 */
package com.dalrator.apps.wuliushijie.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.listener.ChexingPopClickListener;

public class GenderPopWindow extends PopupWindow {

    private View pop_popview;

    public GenderPopWindow(Activity context, final ChexingPopClickListener popClickListener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        pop_popview = inflater.inflate(R.layout.xingbie, null);
        int height = context.getWindowManager().getDefaultDisplay().getHeight();
        int width = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹出窗体的View
        this.setContentView(pop_popview);
        // 设置弹出窗体的宽
        this.setWidth(width / 2+50);
        // 设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Together with setFocusable(true), this lets a tap outside the popup dismiss it.
        this.setOutsideTouchable(true);
        // 刷新状态
        this.update();

        TextView men =  (TextView) pop_popview.findViewById(R.id.men);
        TextView women = (TextView) pop_popview.findViewById(R.id.women);
        TextView quxiao = (TextView)pop_popview.findViewById(R.id.qx);
        men.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popClickListener.getString("男");
                dismiss();
            }
        });

        women.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popClickListener.getString("女");
                dismiss();
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


    /**
     * 显示popWindow
     */
    @Override
    public void showAsDropDown(View parent) {
        if (!isShowing()) {
            // 以下拉方式显示popwindow
            int width = parent.getLayoutParams().width;
            // This calls the three-argument overload, so this override is not re-entered.
            this.showAsDropDown(parent, width, 0);
        } else {
            this.dismiss();
        }
    }
}
