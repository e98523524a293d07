/*
 * Camera-based QR scanning screen that shows the preview with a viewfinder overlay and receives
 * decoded results in handleDecode. It opens the camera only once the activity is resumed and the
 * preview surface exists. A scanned text equal to the configured code opens the configuration
 * screen, a URL is rewritten by parseScanUrl and handed to a QrDecodeTask, and any other text goes
 * to QrDecodeTask.handleText. A picture chosen from the gallery takes a similar path through
 * onActivityResult. Each resume builds a fresh CameraManager, and each pause quits the capture
 * handler and closes the camera driver.
 */
package com.dalrator.sdk.tools.qrcode.Zxing;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrator.apps.theme.ThemeColors;
import com.dalrator.myapp.CrashApplication;
import com.dalrator.sdk.config.SdkConfig;
import com.dalrator.sdk.engine.AppConfig;
import com.dalrator.sdk.engine.EngineUtils;
import com.dalrator.sdk.engine.ResourceLookup;
import com.dalrator.sdk.tools.AppLogger;
import com.dalrator.sdk.tools.qrcode.Zxing.camera.CameraManager;
import com.dalrator.sdk.tools.qrcode.Zxing.helper.InactivityTimer;
import com.dalrator.sdk.tools.qrcode.Zxing.helper.PreviewCallbackHelper;
import com.dalrator.sdk.tools.qrcode.Zxing.capture.AmbientLightManager;
import com.dalrator.sdk.tools.qrcode.Zxing.capture.CaptureHandler;
import com.dalrator.sdk.tools.qrcode.Zxing.capture.FinishListener;
import com.dalrator.sdk.tools.qrcode.Zxing.view.ViewfinderView;
import com.dalrator.sdk.ui.module.QrCodeDecoder;
import com.dalrator.sdk.ui.module.dazibao.DazibaoConstants;
import com.dalrator.sdk.ui.module.qrcode.QrDecodeTask;
import com.dalrator.sdk.ui.stage.DalratorShowConfig;
import com.dalrator.sdk.ui.stage.SpotliveTabBarRootActivity;
import com.dalrator.sdk.ui.stage.base.DalratorActivity;
import com.dalrator.sdk.ui.view.TextView_Login;
import com.google.zxing.Result;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;

public class QrCodeScannerActivity extends DalratorActivity implements
		SurfaceHolder.Callback {
	private InactivityTimer inactivityTimer;
	private CaptureHandler captureHandler;
	private ViewfinderView viewfinderView;
	/**
	 * True while the preview surface exists; surfaceCreated sets it and surfaceDestroyed clears
	 * it.
	 */
	private boolean hasSurface;
	private Collection decodeFormats;
	private Map decodeHints;
	private String characterSet;
	private AmbientLightManager ambientLight;
	private PreviewCallbackHelper previewHelper;

	private RelativeLayout titleLayout;
	private TextView titleView;
	ImageView shareButton;
	ImageView qrcodeButton;
	private TextView_Login descriptionView;
	private SurfaceView previewView;
	private SurfaceHolder surfaceHolder;
	/**
	 * Holds a result that arrived while no capture handler existed, for sendDecodeSucceeded to
	 * deliver later.
	 */
	private Result lastResult;
	private CameraManager cameraManager;
	private QrDecodeTask decodeTask;
	private String scannedText;

	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	public Handler getCaptureHandler() {
		return captureHandler;
	}

	public CameraManager getCameraManager() {
		return cameraManager;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// ResourceLookup is initialised when it reports state 0, because the layout and every view
		// below are found through it.
		if (ResourceLookup.getInitState() == 0) {
			ResourceLookup.init("");
		}

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(ResourceLookup.getId("R.layout.scan"));
		initViews();
		CrashApplication.getInstance().addActivity(this);
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == DazibaoConstants.pickImageRequest) {
			if (resultCode == RESULT_OK && data != null) {
				AppLogger.log("ImagePath", "上传本地图片入口:onActivityResult");
				Uri dataUri = data.getData();
				String imagePath = null;
				// The picked image's file path is read from the MediaStore DATA column; with no
				// row or no such column, imagePath stays null. The cursor is closed before
				// decoding.
				String[] filePathColumns = { MediaStore.Images.Media.DATA };
				Cursor c = getContentResolver().query(dataUri, filePathColumns,
						null, null, null);
				int columnIndex = c.getColumnIndex(filePathColumns[0]);
				if (c.moveToFirst() && columnIndex >= 0) {
					imagePath = c.getString(columnIndex);
				}
				c.close();
				Bitmap imageBitmap = BitmapFactory.decodeFile(imagePath);
				String uri = QrCodeDecoder.decode(imageBitmap);
				if (uri == null) {
					// Duration 0 is Toast.LENGTH_SHORT; handling of an undecodable image ends
					// here.
					Toast toast = Toast.makeText(
							this,
							this.getResources().getString(
									ResourceLookup
											.getId("R.string.scanner_no_parsing")),
							0);
					toast.show();
					return;
				}
				// Unlike the camera path, a gallery URL is passed on without parseScanUrl, and the
				// task is not kept in decodeTask.
				if (EngineUtils.isUrl(uri)) {
					new QrDecodeTask(uri, this).execute();
				} else {
					QrDecodeTask.handleText(uri, this);
				}
			}
		}
	}

	private void initViews() {
		viewfinderView = (ViewfinderView) findViewById(ResourceLookup
				.getId("R.id.viewfinder_view"));
		descriptionView = (TextView_Login) findViewById(ResourceLookup
				.getId("R.id.shuoming"));
		descriptionView.setTextColor(ThemeColors.colorWhite);
		descriptionView.setText(getResources().getString(
				ResourceLookup.getId("R.string.qrcode_text")));

		LinearLayout shuoming_LinearLayout = (LinearLayout) this
				.findViewById(ResourceLookup.getId("R.id.shuoming_layout"));
		// Sizes come from the screen: for example, 1920 by 1080 gives the description block a
		// bottom margin of 147 (1920 / 13) and side margins of 135 (1080 / 8).
		int select_edit_heigeht = SpotliveTabBarRootActivity.getScreenHeight() / 13;
		int scan_left_margin = SpotliveTabBarRootActivity.getScreenWidth() / 8;

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(scan_left_margin, 0, scan_left_margin,
				select_edit_heigeht);
		params.gravity = Gravity.BOTTOM;

		shuoming_LinearLayout.setLayoutParams(params);

		titleLayout = (RelativeLayout) findViewById(ResourceLookup
				.getId("R.id.window_title_layout"));
		// The title bar's height is taken from SdkConfig.screenWidth.
		titleLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				SdkConfig.screenWidth));

		titleView = (TextView) findViewById(ResourceLookup.getId("R.id.title_aylist"));
		titleView.setVisibility(View.VISIBLE);
		titleView.setTextSize(SdkConfig.textSizeBase);

		shareButton = (ImageView) titleLayout.findViewById(ResourceLookup
				.getId("R.id.title_share"));
		// With an empty app id the title is blanked and the button becomes a back button;
		// otherwise it shows the scanner title and a touch-driven icon.
		if (AppConfig.appId.equals("")) {
			titleView.setText("");
			shareButton.setImageResource(ResourceLookup
					.getId("R.drawable.back_icon"));
			shareButton.setOnClickListener(new BackClickListener(this));
		} else {
			titleView.setText(getResources().getString(
					ResourceLookup.getId("R.string.qrCodeScannerActivityTitle")));
			shareButton.setImageResource(ResourceLookup
					.getId("R.drawable.qrcode_history_new_before"));
			shareButton.setEnabled(true);
			shareButton.setClickable(true);
			shareButton.setOnTouchListener(new ShareTouchListener(this));
		}

		qrcodeButton = (ImageView) findViewById(ResourceLookup
				.getId("R.id.title_qrcode"));
		qrcodeButton.setImageResource(ResourceLookup
				.getId("R.drawable.qrcode_file_new_before"));
		qrcodeButton.setEnabled(true);
		qrcodeButton.setClickable(true);
		qrcodeButton.setOnTouchListener(new QrcodeTouchListener(this));

		previewView = (SurfaceView) findViewById(ResourceLookup
				.getId("R.id.preview_view"));
		surfaceHolder = previewView.getHolder();
		// Starts false, so onResume waits for surfaceCreated before opening the camera.
		hasSurface = false;
		ambientLight = new AmbientLightManager(this);
		inactivityTimer = new InactivityTimer(this);
		previewHelper = new PreviewCallbackHelper(this);
	}

	protected void onResume() {
		super.onResume();
		// A new manager is made each time because onPause closes the driver of the previous one;
		// the viewfinder draws its frame from it.
		cameraManager = new CameraManager(this);

		viewfinderView.setFrameProvider(cameraManager);

		// Cleared so that initCamera builds a fresh capture handler for this resume.
		captureHandler = null;
		showViewfinder();
		// If the surface survived the pause, the camera opens now; otherwise the surface callback
		// opens it when the surface is created.
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		inactivityTimer.onResume();

		previewHelper.start(cameraManager);
		ambientLight.onResume();

		decodeFormats = null;
		characterSet = null;
	}

	protected void onPause() {
		// The capture handler is stopped before the camera driver closes.
		if (captureHandler != null) {
			captureHandler.quit();
			captureHandler = null;
		}

		ambientLight.onPause();
		previewHelper.stop();
		cameraManager.closeDriver();
		// The callback is removed only while still waiting for a surface; with a surface present
		// it stays, so surfaceDestroyed can still reset hasSurface.
		if (!hasSurface) {
			SurfaceView surfaceView = (SurfaceView) findViewById(ResourceLookup
					.getId("R.id.preview_view"));
			SurfaceHolder surfaceHolder = surfaceView.getHolder();
			surfaceHolder.removeCallback(this);
		}
		super.onPause();
	}

	protected void onDestroy() {
		ambientLight.shutdown();
		viewfinderView.releaseDrawables();
		EngineUtils.release(decodeTask);
		EngineUtils.release(descriptionView);
		super.onDestroy();
	}

	/**
	 * Without a handler the result is only stored. With one, a non-null result replaces the stored
	 * one, which is then sent as a decode_succeeded message and cleared. initCamera calls this
	 * with nulls to flush a stored result.
	 */
	private void sendDecodeSucceeded(Bitmap bitmap, Result result) {
		if (captureHandler == null) {
			lastResult = result;
			return;
		}
		if (result != null)
			lastResult = result;
		if (lastResult != null) {
			Message message = Message.obtain(captureHandler,
					ResourceLookup.getId("R.id.decode_succeeded"), lastResult);
			captureHandler.sendMessage(message);
		}
		lastResult = null;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Only the first creation opens the camera; hasSurface blocks repeats until
		// surfaceDestroyed.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	private void initCamera(SurfaceHolder surfaceHolder) {
		if (surfaceHolder == null) {
			return;
		}
		// Opening is skipped for a missing holder or an already open camera, so the onResume and
		// surfaceCreated paths cannot open it twice.
		if (cameraManager.isOpen())
			return;
		try {
			cameraManager.openDriver(surfaceHolder);

			if (captureHandler == null) {
				captureHandler = new CaptureHandler(this, decodeFormats,
						decodeHints, characterSet, cameraManager);
			}
			sendDecodeSucceeded(null, null);
		} catch (IOException ioe) {
			// Either failure shows a dialog whose button and cancel both use FinishListener.
			showCameraError();
		} catch (RuntimeException e) {
			showCameraError();
		}
	}

	private void showCameraError() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setPositiveButton("", new FinishListener(this));
		builder.setOnCancelListener(new FinishListener(this));
		builder.show();
	}

	private void showViewfinder() {
		viewfinderView.setVisibility(View.VISIBLE);
	}

	public void drawViewfinder() {
		viewfinderView.clearResultBitmap();
	}

	public void handleDecode(Result result, Bitmap barcode, float scaleFactor) {
		// Light handling is shut down after a decode, and the decoded barcode image is shown in
		// the viewfinder.
		ambientLight.onDecoded();
		viewfinderView.setResultBitmap(barcode);

		inactivityTimer.onDecoded();
		ambientLight.shutdown();

		scannedText = result.getText();

		// Both sides are trimmed, so surrounding whitespace does not prevent a match with the
		// configured code; a match opens the configuration screen and closes the scanner.
		if (scannedText.trim().equals(SdkConfig.configCode.trim())) {
			Intent intent = new Intent();
			intent.setClass(QrCodeScannerActivity.this, DalratorShowConfig.class);
			startActivity(intent);
			finish();
		} else if (EngineUtils.isUrl(scannedText)) {
			scannedText = parseScanUrl(scannedText);

			// decodeTask then refers to the newest camera-path task, which onDestroy releases.
			if (decodeTask != null) {
				decodeTask = null;
			}
			decodeTask = new QrDecodeTask(scannedText, QrCodeScannerActivity.this);
			decodeTask.execute(scannedText);
		} else {
			QrDecodeTask.handleText(scannedText, this);
		}
	}

	/**
	 * Only URLs whose path is exactly /ayrest/appinfo or /ayfo are rebuilt on SdkConfig.serverUrl
	 * from the second piece of the split; any other URL is returned as given.
	 */
	private String parseScanUrl(String url) {
		AppLogger.log("", url + "");
		Uri uri = Uri.parse(url);
		String path = uri.getPath();
		if (path.equals("/ayrest/appinfo")) {
			String[] splitSecondSlash = url.split("");
			url = SdkConfig.serverUrl + "/ayfo" + ""
					+ splitSecondSlash[1];
			AppLogger.log("", url + "");
		} else if (path.equals("/ayfo")) {
			String[] splitSecondSlash = url.split("");
			url = SdkConfig.serverUrl + uri.getPath() + ""
					+ splitSecondSlash[1];
			AppLogger.log("", url + "");
		} else {
			AppLogger.log("", url + "");
		}
		return url;
	}
}
