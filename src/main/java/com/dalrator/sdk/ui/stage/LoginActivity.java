package com.dalrator.sdk.ui.stage;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.dalrator.myapp.AppContext;
import com.dalrator.sdk.config.AppConfig;
import com.dalrator.sdk.engine.ResourceLookup;
import com.dalrator.sdk.http.SessionHolder;
import com.dalrator.sdk.tools.AppLogger;
import com.dalrator.sdk.ui.module.common.LoginState;
import com.dalrator.sdk.ui.stage.base.DalratorActivity;
import com.dalrator.sdk.ui.stage.base.UIViewAcitivity;
import com.dalrator.sdk.ui.view.LoadingDialog;

public class LoginActivity extends DalratorActivity {

    WebView webView;
    String url;
    String cookie;

    LoadingDialog loadingDialog;

    WindowManager.LayoutParams layoutParams;
    Window window;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(ResourceLookup.getResourceId("R.layout.login_activity"));
	try {
	    window = this.getWindow();
	    layoutParams = window.getAttributes();
	    // This assignment replaces every existing window flag with keep-screen-on rather than
	    // adding to them.
	    layoutParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
	    //透明化当前登陆页面
	    setWindowAlpha(0f);
	    url = getIntent().getStringExtra("weburl");
	    initWebView();
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    /**
     * Needs window and layoutParams from onCreate; any exception here is only printed.
     */
    private void setWindowAlpha(float f) {
	try {
	    layoutParams.alpha = f;
	    window.setAttributes(layoutParams);
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    /**
     * pageState lets a page reveal itself only when its load started and finished with no override
     * in between. An intercepted redirect sets stateLoading, so the finished event of the dropped
     * load leaves the dialog up and the window hidden until the reloaded URL starts.
     */
    private class LoginWebViewClient extends WebViewClient {

	private final int stateStarted = 1;
	private final int stateLoading = 2;

	private int pageState;
	LoadingDialog dialog;

	public LoginWebViewClient(LoadingDialog loadingDialog) {
	    super();
	    this.dialog = loadingDialog;
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
		SslError error) {
	    // Any certificate error cancels the load, so that page is never shown.
	    handler.cancel();
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
		String description, String failingUrl) {
	    super.onReceivedError(view, errorCode, description, failingUrl);
	    AppLogger.log("onReceivedError:", errorCode + ":" + description);
	    AppConfig.loggedIn = false;
	    finish();
	    if (LoginUiActivity.activeInstance != null) {
		LoginUiActivity.activeInstance.finish();
		LoginUiActivity.activeInstance = null;
	    }

	    // The screens close on every error, but code -10 skips the failure toast.
	    if (errorCode != -10) {
		Toast.makeText(
			LoginActivity.this,
			LoginActivity.this.getResources().getString(
				ResourceLookup
					.getResourceId("R.string.login_unsuccess")),
			Toast.LENGTH_SHORT).show();
	    }

	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
	    Log.d("登陆测试", "shouldOverrideUrlLoading ---->" + url);
	    // Every navigation other than the login callbacks is reloaded with the session headers.
	    // Returning true stops the WebView from loading it on its own.
	    pageState = stateLoading;
	    if (!url.startsWith("ay-login://")) {
		view.loadUrl(url, SessionHolder.getHeaders());
	    }
	    // finish() only schedules the close, so the steps after it still run: the current module
	    // is reloaded, and the cookie for the start URL is stored and passed to SessionHolder. The
	    // current reference must be a UIViewAcitivity or the cast throws.
	    if (url.equals("ay-login://loginSuccess")) {
		Toast.makeText(
			LoginActivity.this,
			LoginActivity.this.getResources().getString(
				ResourceLookup
					.getResourceId("R.string.login_success")),
			Toast.LENGTH_SHORT).show();
		LoginState.pending = false;
		AppConfig.loggedIn = true;
		if (LoginUiActivity.activeInstance != null) {
		    LoginUiActivity.activeInstance.finish();
		    LoginUiActivity.activeInstance = null;
		}
		finish();

		((UIViewAcitivity) AppContext.getCurrentRef().get())
			.getModule().reload();

		cookie = CookieManager.getInstance().getCookie(
			LoginActivity.this.url);
		com.dalrator.sdk.engine.AppEngine.preferences.edit()
			.putString("aycookie", cookie).commit();
		SessionHolder.setCookie(cookie);
		SessionHolder.onLoginSuccess(LoginActivity.this, null);

		// A pending page opens only when both the page and its params are set.
		if (SessionHolder.pendingPage != null
			&& SessionHolder.pendingParams != null) {
		    com.dalrator.sdk.engine.AppEngine.PageTable.openPage(
			    SessionHolder.pendingPage, SessionHolder.pendingParams);
		}
	    } else if (url.equals("ay-login://loginFailed")) {
		// Failure also finishes the current activity from AppContext, not only the login screens.
		AppConfig.loggedIn = false;
		((UIViewAcitivity) AppContext.getCurrentRef().get()).finish();

		if (LoginUiActivity.activeInstance != null) {
		    LoginUiActivity.activeInstance.finish();
		    LoginUiActivity.activeInstance = null;
		}
		finish();

		Toast.makeText(
			LoginActivity.this,
			LoginActivity.this.getResources().getString(
				ResourceLookup
					.getResourceId("R.string.login_unsuccess")),
			Toast.LENGTH_SHORT).show();

	    }
	    // Returning true for the callback URLs as well keeps the WebView from trying to load the
	    // ay-login scheme.
	    return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
	    super.onPageStarted(view, url, favicon);
	    pageState = stateStarted;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
	    Log.d("登陆测试", "onPageFinished ---->" + url);
	    if (pageState == stateStarted) {
		if (dialog != null && dialog.isShowing()) {
		    dialog.dismiss();
		}
		setWindowAlpha(1f);
	    }
	}

    }

    private void initWebView() {
	webView = (WebView) findViewById(ResourceLookup
		.getResourceId("R.id.login_activity_webview"));
	// The dialog cannot be cancelled, so it stays until onPageFinished or onDestroy dismisses it.
	loadingDialog = new LoadingDialog(this, 0);
	loadingDialog.show();
	loadingDialog.setCancelable(false);

	WebSettings settings = webView.getSettings();
	settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
	settings.setJavaScriptEnabled(true);
	settings.setBuiltInZoomControls(true);
	settings.setDefaultTextEncodingName("utf-8");
	webView.setWebViewClient(new LoginWebViewClient(loadingDialog));
	webView.loadUrl(url, SessionHolder.getHeaders());

	CookieManager.getInstance().removeAllCookie();
	CookieSyncManager.getInstance().sync();
    }

    @Override
    protected void onDestroy() {
	// The dialog is dismissed before super.onDestroy so it does not outlive its window; the
	// WebView is then cleared and destroyed.
	if (loadingDialog != null && loadingDialog.isShowing()) {
	    loadingDialog.dismiss();
	}
	super.onDestroy();
	if (webView != null) {
	    webView.clearCache(true);
	    webView.clearHistory();
	    webView.destroy();
	}
    }

}
