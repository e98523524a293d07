/*
 * Callback that MyViewPopupWindow uses to find views, receive the popup and handle clicks.
 */
package com.dalrator.apps.wuliushijie.myutils;

import android.view.View;

public interface PopupwindowCallBack {
	public void dialogsetListener(MyViewPopupWindow popupwindow);

	public void popupwindowFindById(View view);
	
	public void onclick(View v);
}
