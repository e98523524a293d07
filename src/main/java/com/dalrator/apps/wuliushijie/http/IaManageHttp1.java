/*
 * Posts a batch of string settings, tagged oper=update, to the URL from UrlCollect.getIaManage()
 * and acts on the JSON reply. The long constructor stores every value and execute turns them into
 * form parameters, so the short constructor leaves them all null. The reply's retCode picks one of
 * three paths: a toast for "1", a return to LoginActivity with saved preferences cleared for
 * "10002", or onSuccess with retMsg for any other code. onFail and onSuccess are empty here, so
 * callers only learn the outcome by overriding them. Network errors and unparsable replies both
 * end in onFail.
 */
package com.dalrator.apps.wuliushijie.http;

import android.content.Context;
import android.content.Intent;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.activity.LoginActivity;
import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.util.ClearPrefUtil;
import com.dalrator.apps.wuliushijie.util.OkHttpBuilderUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import galdavo.camera.util.Log;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class IaManageHttp1 implements MyHttp {

	/**
	 * Used both for toasts and for starting LoginActivity, so it must be a Context able to start
	 * activities.
	 */
	private Context context;
	private String cName;
	private String iaId;
	private String superiorId;
	private String pjbMinC;
	private String pyqMinC;
	private String pzrMinC;
	private String gjbMinC;
	private String zjbMinC;
	private String zyqMinC;
	private String jjbMinC;
	private String jyqMinC;
	private String pjbRate;
	private String pyqRate;
	private String pzrRate;
	private String gjbRate;
	private String zjbRate;
	private String zyqRate;
	private String jjbRate;
	private String jyqRate;
	private String pjbMinCSh;
	private String pjbRateSh;
	private String zjbMinCSh;
	private String zjbRateSh;
	private String jzhMinC;
	private String jzhRate;
	private String agentId;
	private String pNum;
	private String ialevel;

	private String zzhMinC;
	private String pzhMinC;
	private String zzhRate;
	private String pzhRate;

	// 构造方法
	public IaManageHttp1(Context context) {
		this.context = context;
	}

	/**
	 * All 28 values after context are positional Strings, so two swapped arguments compile without
	 * complaint. The order here also differs from the order of the form fields in execute.
	 */
	public IaManageHttp1(Context context, String cName, String iaId,
			String superiorId, String pjbMinC, String pyqMinC, String pzrMinC,
			String gjbMinC, String zjbMinC, String zyqMinC, String jjbMinC,
			String jyqMinC, String pjbRate, String pyqRate, String pzrRate,
			String gjbRate, String zjbRate, String zyqRate, String jjbRate,
			String jyqRate, String pjbMinCSh, String pjbRateSh, String zjbMinCSh,
			String zjbRateSh, String jzhMinC, String jzhRate, String agentId,
			String pNum, String ialevel) {
		this.context = context;
		this.cName = cName;
		this.iaId = iaId;
		this.superiorId = superiorId;
		this.pjbMinC = pjbMinC;
		this.pyqMinC = pyqMinC;
		this.pzrMinC = pzrMinC;
		this.gjbMinC = gjbMinC;
		this.zjbMinC = zjbMinC;
		this.zyqMinC = zyqMinC;
		this.jjbMinC = jjbMinC;
		this.jyqMinC = jyqMinC;
		this.pjbRate = pjbRate;
		this.pyqRate = pyqRate;
		this.pzrRate = pzrRate;
		this.gjbRate = gjbRate;
		this.zjbRate = zjbRate;
		this.zyqRate = zyqRate;
		this.jjbRate = jjbRate;
		this.jyqRate = jyqRate;
		this.pjbMinCSh = pjbMinCSh;
		this.pjbRateSh = pjbRateSh;
		this.zjbMinCSh = zjbMinCSh;
		this.zjbRateSh = zjbRateSh;
		this.jzhMinC = jzhMinC;
		this.jzhRate = jzhRate;
		this.agentId = agentId;
		this.pNum = pNum;
		this.ialevel= ialevel;
	}


	/**
	 * Empty hook, called after a transport error or a reply that fails JSON parsing; override it
	 * to react to either.
	 */
	@Override
	public void onFail() {

	}

	@Override
	public void execute() {
		// Each field is sent under its own name, except iaId, which goes as IAId, and ialevel,
		// which goes as IALevel. The server reads these exact spellings, so a renamed key would
		// silently drop that value.
		OkHttpBuilderUtil.postRequest(UrlCollect.getIaManage())
				.addParams("cName", cName)
				.addParams("IAId", iaId)
				.addParams("superiorId", superiorId)
				.addParams("oper", "update") //操作
				.addParams("pjbMinC", pjbMinC)
				.addParams("pyqMinC", pyqMinC)
				.addParams("pzrMinC", pzrMinC)
				.addParams("zyqMinC", zyqMinC)
				.addParams("zyqRate", zyqRate)
				.addParams("gjbMinC", gjbMinC)
				.addParams("zjbMinC", zjbMinC)
				.addParams("jjbMinC", jjbMinC)
				.addParams("jyqMinC", jyqMinC)
				.addParams("pjbRate", pjbRate)
				.addParams("gjbRate", gjbRate)
				.addParams("pyqRate", pyqRate)
				.addParams("pzrRate", pzrRate)
				.addParams("zjbRate", zjbRate)
				.addParams("jjbRate", jjbRate)
				.addParams("jyqRate", jyqRate)
				.addParams("pjbMinCSh", pjbMinCSh)
				.addParams("pjbRateSh", pjbRateSh)
				.addParams("zjbMinCSh", zjbMinCSh)
				.addParams("zjbRateSh", zjbRateSh)
				.addParams("jzhMinC", jzhMinC)
				.addParams("jzhRate", jzhRate)
				.addParams("agentId", agentId)

				.addParams("pNum", pNum)
				.addParams("IALevel", ialevel)
				.build().execute(new StringCallback() {
			// Transport failures, such as no connection, land here: the code shows a toast, logs
			// the exception, then calls onFail.
			@Override
			public void onError(Call call, Exception e, int id) {
				ToastUtil.showToast(context, R.layout.my_toast,"\u8bf7\u68c0\u67e5\u7f51\u7edc\u72b6\u51b5");
				Log.d("TAGSS", "IaManageHttp \u7f51\u7edc e= " + e.toString());
				onFail();
			}

			@Override
			public void onResponse(String response, int id) {
				String retcode;
				String retmsg;
				try {
					// If retCode or retMsg is missing, JSONException is thrown. The catch below
					// prints it and calls onFail. retCode is read as a
					// JSON string and compared as text.
					retcode = (String) new JSONObject(response).get("retCode");
					retmsg = (String) new JSONObject(response).get("retMsg");
					// Code "1" only shows a toast and calls no hook, so an onSuccess override is
					// not reached on this path.
					if ("1".equals(retcode)) {
						ToastUtil.showToast(context, R.layout.my_toast,"\u4fee\u6539\u6210\u529f");
					} else if("10002".equals(retcode)){
						// 用户登录已失效，跳转登录页面重新登录
						Intent intent = new Intent(context,LoginActivity.class);
						// LoginActivity receives the code "10002" under the extra key "token".
						intent.putExtra("token", "10002");
						context. startActivity(intent);
						// Saved preferences are cleared after the login screen has been started
						// and before the toast is shown.
						ClearPrefUtil.clearSp();
						ToastUtil.show("\u7528\u6237\u767b\u9646\u5df2\u5931\u6548");
					}else{
						// Every code other than "1" and "10002" lands here. onSuccess therefore
						// gets retMsg for those codes, never for "1".
						onSuccess(retmsg);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					onFail();
				}
			}
		});
	}

	/**
	 * Empty hook; gets retMsg for reply codes other than "1" and "10002", as chosen in onResponse.
	 */
	public void onSuccess(String retmsg) {

	}
}
