/*
 * Hosts one SpotliveModule per screen. onCreate reads the page type, ids and theme stored in the
 * "next_ui" preferences, builds a PageRequest from them and asks the module manager for the
 * module, which becomes the content view. Results from the album, camera, crop, address and other
 * picker screens are passed to the module as text, and any result carrying pay_result opens a
 * dialog. Pause, resume and destroy are forwarded to the module, and destroy also removes the page
 * request from the module manager for all page types except 100020 and 100021.
 */
package com.dalrator.sdk.ui.stage.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.dalrator.myapp.AppContext;
import com.dalrator.sdk.config.Constants;
import com.dalrator.sdk.engine.AppConfig;
import com.dalrator.sdk.engine.EngineUtils;
import com.dalrator.sdk.engine.page.PageRequest;
import com.dalrator.sdk.system.event.LifecycleListener;
import com.dalrator.sdk.tools.imagecache.SpotliveImageView;
import com.dalrator.sdk.ui.module.base.SpotliveModule;
import com.dalrator.sdk.ui.module.dazibao.DazibaoConstants;
import com.dalrator.sdk.ui.stage.camera.DalratorCamera;
import com.dalrator.sdk.ui.stage.host.ModuleHost;

public class UIViewAcitivity extends DalratorActivity implements ModuleHost {

	private int flag = 0;
	private int pageType;
	private Long itemId;
	private String theme;
	private Long spotLayoutId;
	private Long parentId;

	public SpotliveModule module;
	private PageRequest pageRequest;

	private LifecycleListener lifecycleListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered for the whole engine and cleared again at the start of onDestroy.
		EngineUtils.setWindowManager((WindowManager) this.getApplicationContext().getSystemService("window"));

		// Cached in the static AppConfig so later screens reuse the same preferences object.
		if (AppConfig.nextUiPrefs == null) {
			AppConfig.nextUiPrefs = getSharedPreferences("next_ui", Context.MODE_PRIVATE);
		}
		// Missing keys give page type 0 and ids of 0.
		pageType = AppConfig.nextUiPrefs.getInt("type", 0);
		itemId = AppConfig.nextUiPrefs.getLong("itemId", 0L);
		theme = AppConfig.nextUiPrefs.getString("theme", "");
		spotLayoutId = AppConfig.nextUiPrefs.getLong("spotlayout", 0L);
		parentId = AppConfig.nextUiPrefs.getLong("parentId", 0L);

		AppContext.attach(this);

		// Without a module manager nothing is loaded and module stays null;
		// DalratorActivity.onCreate has already started a relaunch in that case.
		if (AppConfig.moduleManager != null) {
			// Portrait is forced for every page type except 7, and type 7 also gets it when
			// hideBackButton is set.
			if (pageType != 7 || Constants.hideBackButton) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}

			pageRequest = new PageRequest(itemId, parentId);
			long th = 2;
			// 判断一个字符串是否都为数字
			boolean isNum = false;
			if (theme != null) {
				try {
					Long.parseLong(theme);
					isNum = true;
				} catch (Exception e) {
					isNum = false;
				}
			}

			// A numeric theme such as "5" gives id 5, while null or text such as "blue" gives the
			// default id 2.
			th = isNum ? Long.parseLong(theme) : 2;
			pageRequest.setThemeId(th);
			// Runs after the theme id is set because loadModule hands pageRequest to the module.
			loadModule(savedInstanceState);
		}

	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if ((requestCode == DazibaoConstants.REQUEST_ALBUM) || (requestCode == DazibaoConstants.REQUEST_TAKE_PHOTO)) {
			if ((resultCode == Activity.RESULT_OK) && (data != null)) {
				Uri uri = data.getData();
				String path = null;

				String[] pro = { MediaStore.Images.Media.DATA };
				// Looks up the file path in the media store's data column for the returned URI.
				Cursor cursor = getContentResolver().query(uri, pro, null, null, null);

				// Without a cursor, the URI's own path is used instead.
				if (cursor == null) {
					path = uri.getPath();
				} else {
					try {
						cursor.moveToFirst();
						int columnIndex = cursor.getColumnIndex(pro[0]);
						path = cursor.getString(columnIndex);
						cursor.close();
					} catch (Exception e) {
						// Reached when the read fails, leaving path null so the module is not
						// updated.
						cursor.close();
					}
				}
				if (path != null) {
					// 获取照片的全局路径
					module.setSubtitle(path);
				}
			}
		} else if (requestCode == DazibaoConstants.REQUEST_CAMERA) {
			if (resultCode == Activity.RESULT_OK) {
				String path = data.getStringExtra(DalratorCamera.EXTRA_PHOTO_PATH);
				module.setSubtitle(path);
			}
		}

		else if (requestCode == DazibaoConstants.REQUEST_CROP) { // 照片裁剪
			// Crop results go to setExtraText; every other branch uses setSubtitle.
			if (resultCode == Activity.RESULT_OK) {
				String path = data.getStringExtra("after_crop_image");
				module.setExtraText(path);
			}
		}

		else if (requestCode == DazibaoConstants.REQUEST_ADDRESS) { // 选择地址
			if (resultCode == Activity.RESULT_OK) {
				String addressInfo = data.getStringExtra("addressInfo");
				module.setSubtitle(addressInfo);
			}
		} else if (requestCode == DazibaoConstants.REQUEST_COMMON_ROUTE) {
			if (resultCode == Activity.RESULT_OK) {
				String commonRoute = data.getStringExtra("commonRoute");
				module.setSubtitle(commonRoute);
			}
		} else if (requestCode == DazibaoConstants.REQUEST_TIME) {
			if (resultCode == Activity.RESULT_OK) {
				String time_choosed = data.getStringExtra("time_choosed");
				module.setSubtitle(time_choosed);
			}
		} else if (requestCode == DazibaoConstants.REQUEST_POST) {
			if (resultCode == Activity.RESULT_OK) {
				String post_result = data.getStringExtra("post_result");
				module.setSubtitle(post_result);
			}
		} else if (requestCode == DazibaoConstants.REQUEST_WLSJ_ADDRESS) {
			if (resultCode == Activity.RESULT_OK) {
				String chooseAddress = data.getStringExtra("WLSJ_chooseAddress");
				module.setSubtitle(chooseAddress);
			}
		} else if (requestCode == DazibaoConstants.REQUEST_MM_KIND) {
			if (resultCode == Activity.RESULT_OK) {
				String chooseKind = data.getStringExtra("MM_chooseKinds");
				module.setSubtitle(chooseKind);
			}
		} else if (requestCode == DazibaoConstants.REQUEST_MM_POINT) {
			if (resultCode == Activity.RESULT_OK) {
				String choosePoint = data.getStringExtra("MM_choosePoint");
				module.setSubtitle(choosePoint);
			}
		}
		// Checked for every request code, after the branches above.
		if (null != data) {
			try {
				// getExtras() may return null, which throws inside this try and is ignored, so no
				// dialog appears.
				String payResultCode = data.getExtras().getString("pay_result");
				// An unrecognised pay_result still opens the dialog, with resultText left at its
				// initial value.
				if (null != payResultCode && !payResultCode.equals("")) {
					String resultText = "";
					if (payResultCode.equalsIgnoreCase("success")) {
						resultText = "";
					} else if (payResultCode.equalsIgnoreCase("fail")) {
						resultText = "";
					} else if (payResultCode.equalsIgnoreCase("cancel")) {
						resultText = "用户取消了支付";
					}
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("");
					builder.setMessage(resultText);
					builder.setInverseBackgroundForced(true);
					builder.setNegativeButton("", new PayResultDialogListener(this));
					builder.create().show();
				}
			} catch (Exception e) {
			}
		}
	}

	@Override
	public SpotliveModule getModule() {
		return module;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always reported as handled; a locked module simply keeps the screen, otherwise
		// AppContext decides where to go.
		boolean resultFlag = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (null != module && module.isLocked()) {
				// the module keeps the current screen
			} else {
				AppContext.handleBack();
			}
		} else {
			resultFlag = super.onKeyDown(keyCode, event);
		}
		return resultFlag;
	}

	private void loadModule(Bundle savedInstanceState) {
		// If this returns null, no content view is set and module stays null.
		module = AppConfig.moduleManager.createModule(pageType, theme, spotLayoutId, this);
		if (module != null) {
			module.setArguments(savedInstanceState);
			// The module must be the content view before buildLayout, and the page request is set
			// only once its layout exists.
			setContentView(module);
			module.buildLayout();
			module.setPageRequest(pageRequest);
		}
	}

	protected void onStop() {
		super.onStop();
	}

	protected void onResume() {
		// The module resumes before super.onResume, so before the lifecycle helper is registered
		// and any pending page refresh runs.
		if (module != null) {
			module.onResume();
		}
		if (lifecycleListener != null) {
			lifecycleListener.start();
		}
		super.onResume();
	}

	protected void onPause() {
		// Pausing runs the superclass first, the reverse of onResume.
		super.onPause();
		if (module != null) {
			module.onPause();
		}
		if (lifecycleListener != null) {
			lifecycleListener.stop();
		}
	}

	protected void onDestroy() {
		EngineUtils.setWindowManager(null);
		super.onDestroy();
		SpotliveImageView.shutdownExecutor();
		if (AppConfig.moduleManager != null) {
			boolean needRemove = true;
			// Page types 100020 and 100021 keep their page request registered after the screen
			// closes.
			if ((pageRequest != null) && (needRemove) && (pageType != 100020) && (pageType != 100021)) {
				AppConfig.moduleManager.removePageRequest(pageRequest);
			}
		}
		if (module != null) {
			// Released after the page request is removed, then dropped so later callbacks see
			// null.
			module.release();
			module = null;
		}
		if (pageRequest != null) {
			pageRequest = null;
		}
		if (lifecycleListener != null) {
			lifecycleListener.setListener(null);
			lifecycleListener = null;
		}
	}

}
