/*
 * A dialog pinned to the bottom of the screen for choosing an avatar image. The camera and gallery
 * rows start system activities on the owning Activity, and startPhotoZoom starts a crop; each uses
 * its own request code so the Activity's result handling can tell them apart. Only the
 * one-argument constructor inflates the layout and sets mActivity, and both onClick and
 * startPhotoZoom need them.
 */
package com.dalrator.apps.wuliushijie.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.util.ToastUtil;

import java.io.File;

public class SettingAvatarDialog extends Dialog implements View.OnClickListener {


	private TextView tv_camera;
	private TextView tv_picture_libs;
	private TextView tv_cancel;
	private Activity mActivity;
	private View view;

	// 请求相机
	public static final int CAMERA = 33;
	// 请求相册
	public static final int PICTRUE_LIBS = 22;
	// 请求截图
	public static final int CUTTING = 11;

	public static final String IMAGE_UNSPECIFIED = "image/*";

	/**
	 * This constructor and the themed one below do not inflate the layout or set mActivity.
	 */
	public SettingAvatarDialog(Context context , boolean cancelable , DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public SettingAvatarDialog(Context context , int theme) {
		super(context, theme);
	}

	public SettingAvatarDialog(Context context) {
		super(context);
		// The context must be an Activity, because results come back through its
		// startActivityForResult; any other Context throws ClassCastException here.
		this.mActivity = (Activity) context;
		view = View.inflate(context, R.layout.camera, null);
		// The title feature must be requested before setContentView is called.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(view);
		initView();
		initOnclickListener();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		Display d = window.getWindowManager().getDefaultDisplay();
		// The window is stretched to the full display width and pinned to the bottom.
		// setCancelable(false) then stops back presses from closing it, so only the rows dismiss
		// it.
		int width = d.getWidth();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = width;
		window.setAttributes(lp);
		this.setCancelable(false);
	}

	private void initOnclickListener() {
		tv_camera.setOnClickListener(this);
		tv_picture_libs.setOnClickListener(this);
		tv_cancel.setOnClickListener(this);
	}

	private void initView() {
		tv_camera = (TextView) view.findViewById(R.id.tv_camera);
		tv_picture_libs = (TextView) view.findViewById(R.id.tv_picture_libs);
		tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.tv_camera:
				// The camera app writes the photo to temp.jpg at the root of external storage
				// through EXTRA_OUTPUT, so the caller reads that file rather than the result
				// intent. Without mounted storage, only a toast is shown. The dialog closes in
				// both cases.
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					Intent i = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
					Uri picFileFullName = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg"));
					i.putExtra(MediaStore.EXTRA_OUTPUT, picFileFullName);
					mActivity.startActivityForResult(i, CAMERA);
				} else {
					ToastUtil.show("请插入内存卡");
				}
				dismiss();
				break;
			case R.id.tv_picture_libs:
				Intent intent = new Intent(Intent.ACTION_PICK, null);
				intent.setType(IMAGE_UNSPECIFIED);
				mActivity.startActivityForResult(intent,PICTRUE_LIBS);
				dismiss();
				break;
			case R.id.tv_cancel:
				dismiss();
				break;
		}
	}

	/**
	 * 裁剪图片
	 */

	public void startPhotoZoom(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, IMAGE_UNSPECIFIED);
		intent.putExtra("crop", "true");
		intent.putExtra("outputFormat", "JPEG");
		intent.putExtra("noFaceDetection", true);
		// Asks the crop activity to return the cropped image inside the result intent that arrives
		// under CUTTING.
		intent.putExtra("return-data", true);
		mActivity.startActivityForResult(intent, CUTTING);
		dismiss();
	}
}
