/*
 * A full-screen, focusable popup that inflates a layout and lets a PopupwindowCallBack find its
 * views and handle clicks. setpopupwindowListener first gives the callback the inflated root, then
 * the popup itself so the callback can attach it as a click listener. onClick then sends each
 * click back to that same callback. setEnableBack adds a background and a touch handler that
 * closes the popup when a touch is released above a chosen child view.
 */
package com.dalrator.apps.wuliushijie.myutils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class MyViewPopupWindow extends PopupWindow implements
		android.view.View.OnClickListener {
	public void setpopupwindowListener(PopupwindowCallBack listener) {
		this.listener = listener;
		if (view != null) {
			// The callback must look up views before it receives the popup, so it can register
			// click listeners on them.
			this.listener.popupwindowFindById(view);
			this.listener.dialogsetListener(this);
		}
	}

	PopupwindowCallBack listener;

	private View view;
	private Context context;

	public MyViewPopupWindow(Context context, int layoutid) {
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(layoutid, null);
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		setHeight(ViewGroup.LayoutParams.FILL_PARENT);
		setFocusable(true);
		ColorDrawable dw = new ColorDrawable(00000000);
		setBackgroundDrawable(null);
	}

	@Override
	public void onClick(View v) {
		// The callback must be set first, or this line throws NullPointerException.
		listener.onclick(v);
	}

	/**
	 * 当外围被点击,消失的判断!
	 */
	public void setEnableBack(boolean isBack, int idPopwindow) {
		if (isBack) {
			ColorDrawable dw = new ColorDrawable(00000000);
			setBackgroundDrawable(dw);
			setpopupwindowDismiss(idPopwindow);
		}
	}

	public void setpopupwindowDismiss(final int idpopwindow) {
		if (view != null) {
			view.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					// The child's top edge is compared with the touch y. With a top of 400, a
					// release at y=300 dismisses the popup and a release at y=500 does not.
					int height = view.findViewById(idpopwindow).getTop();
					int y = (int) event.getY();
					if (event.getAction() == MotionEvent.ACTION_UP) {
						if (y < height) {
							dismiss();
						}
					}
					// Returning true consumes every touch on the root view, not just the release.
					return true;
				}
			});

		}
	}
}
