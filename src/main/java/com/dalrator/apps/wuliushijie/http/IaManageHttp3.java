/*
 * Posts an oper=update request to UrlCollect.getIaManage() with a different set of values from
 * IaManageHttp1 and IaManageHttp2. It sends hjb, gjk and gck entries and no zjb, jjb or jzh
 * minimum and rate entries, while still sending the four Sh values. Only retCode is read from the
 * reply, and every result is shown to the user here as a toast. There is no onSuccess hook; onFail
 * runs only for transport errors and unparsable replies.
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

public class IaManageHttp3 implements MyHttp {

	/**
	 * Used for each toast and for the LoginActivity intent.
	 */
	private Context context;
	private String cName;
	private String iaId;
	private String superiorId;
	private String pjbMinC;
	private String pyqMinC;
	private String pzhMinC;
	private String pzrMinC;
	private String gjbMinC;
	private String hjbMinC;
	private String zyqMinC;
	private String gjkMinC;
	private String jyqMinC;
	private String pjbRate;
	private String pyqRate;
	private String pzhRate;
	private String pzrRate;
	private String gjbRate;
	private String hjbRate;
	private String zyqRate;
	private String gjkRate;
	private String jyqRate;
	private String pjbMinCSh;
	private String pjbRateSh;
	private String zjbMinCSh;
	private String zjbRateSh;
	private String gckMinC;
	private String gckRate;
	private String agentId;
	private String pNum;
	private String ialevel;

	private String jzhMinC;
	private String jzhRate;
	
	private String jjbMinC;
	private String zjbMinC;
	private String jjbRate;
	private String zjbRate;

	// 构造方法
	public IaManageHttp3(Context context) {
		this.context = context;
	}

	/**
	 * Takes 30 positional Strings after context, in an order unlike the two other IaManageHttp
	 * classes. For example, hjbMinC follows gjbMinC and gjkMinC follows zyqMinC, so calls can't be
	 * copied between classes.
	 */
	public IaManageHttp3(Context context, String cName, String iaId,
			String superiorId, String pjbMinC, String pyqMinC, String pzhMinC,
			String pzrMinC, String gjbMinC, String hjbMinC, String zyqMinC,
			String gjkMinC, String jyqMinC, String pjbRate, String pyqRate,
			String pzhRate, String pzrRate, String gjbRate, String hjbRate,
			String zyqRate, String gjkRate, String jyqRate, String pjbMinCSh,
			String pjbRateSh, String zjbMinCSh, String zjbRateSh,
			String gckMinC, String gckRate, String agentId, String pNum,
			String ialevel) {
		this.context = context;
		this.cName = cName;
		this.iaId = iaId;
		this.superiorId = superiorId;
		this.pjbMinC = pjbMinC;
		this.pyqMinC = pyqMinC;
		this.pzhMinC = pzhMinC;
		this.pzrMinC = pzrMinC;
		this.gjbMinC = gjbMinC;
		this.hjbMinC = hjbMinC;
		this.zyqMinC = zyqMinC;
		this.gjkMinC = gjkMinC;
		this.jyqMinC = jyqMinC;
		this.pjbRate = pjbRate;
		this.pyqRate = pyqRate;
		this.pzhRate = pzhRate;
		this.pzrRate = pzrRate;
		this.gjbRate = gjbRate;
		this.hjbRate = hjbRate;
		this.zyqRate = zyqRate;
		this.gjkRate = gjkRate;
		this.jyqRate = jyqRate;
		this.pjbMinCSh = pjbMinCSh;
		this.pjbRateSh = pjbRateSh;
		this.zjbMinCSh = zjbMinCSh;
		this.zjbRateSh = zjbRateSh;
		this.gckMinC = gckMinC;
		this.gckRate = gckRate;
		this.agentId = agentId;
		this.pNum = pNum;
		this.ialevel= ialevel;
	}


	/**
	 * Not called when the server answers with an unknown code; that case only shows a toast.
	 */
	@Override
	public void onFail() {

	}

	@Override
	public void execute() {
		// Sends hjbMinC, hjbRate, gjkMinC, gjkRate, gckMinC and gckRate alongside the shared keys.
		// iaId goes as IAId and ialevel as IALevel.
		OkHttpBuilderUtil.postRequest(UrlCollect.getIaManage())
				.addParams("cName", cName)
				.addParams("IAId", iaId)
				.addParams("superiorId", superiorId)
				.addParams("oper", "update") //操作
				.addParams("pjbMinC", pjbMinC)
				.addParams("pyqMinC", pyqMinC)
				.addParams("pzrMinC", pzrMinC)
				.addParams("hjbMinC", hjbMinC)
				.addParams("zyqMinC", zyqMinC)
				.addParams("hjbRate", hjbRate)
				.addParams("zyqRate", zyqRate)
				.addParams("pzhMinC", pzhMinC)
				.addParams("gjbMinC", gjbMinC)
				.addParams("gjkMinC", gjkMinC)
				.addParams("jyqMinC", jyqMinC)
				.addParams("pjbRate", pjbRate)
				.addParams("pzhRate",pzhRate)
				.addParams("gjbRate", gjbRate)
				.addParams("pyqRate", pyqRate)
				.addParams("pzrRate", pzrRate)
				.addParams("gjkRate", gjkRate)
				.addParams("jyqRate", jyqRate)
				.addParams("pjbMinCSh", pjbMinCSh)
				.addParams("pjbRateSh", pjbRateSh)
				.addParams("zjbMinCSh", zjbMinCSh)
				.addParams("zjbRateSh", zjbRateSh)
				.addParams("gckMinC", gckMinC)
				.addParams("gckRate", gckRate)
				.addParams("agentId", agentId)
				.addParams("pNum", pNum)
				.addParams("IALevel", ialevel)
				.build()
				.execute(new StringCallback() {
			// Shows the network toast and logs the exception before calling onFail.
			@Override
			public void onError(Call call, Exception e, int id) {
				ToastUtil.showToast(context, R.layout.my_toast,"\u8bf7\u68c0\u67e5\u7f51\u7edc\u72b6\u51b5");
				Log.d("TAGSS", "IaManageHttp \u7f51\u7edc e= " + e.toString());
				onFail();
			}

			@Override
			public void onResponse(String response, int id) {
				String retcode;
				try {
					// Only retCode is read, so retMsg may be absent. A missing retCode throws
					// JSONException, which is reported with a toast and onFail.
					retcode = (String) new JSONObject(response).get("retCode");
					// Code "1" shows one toast; codes other than "1" and "10002" show a second
					// toast, the same one the catch block uses.
					if ("1".equals(retcode)) {
						ToastUtil.showToast(context, R.layout.my_toast,"\u4fee\u6539\u6210\u529f");
					} else if("10002".equals(retcode)){
						// 用户登录已失效，跳转登录页面重新登录
						Intent intent = new Intent(context,LoginActivity.class);
						// LoginActivity receives "10002" under the extra key "token".
						intent.putExtra("token", "10002");
						context. startActivity(intent);
						// Preferences are cleared after the login activity has been started.
						ClearPrefUtil.clearSp();
						ToastUtil.show("\u7528\u6237\u767b\u9646\u5df2\u5931\u6548");
					}else{
						// An unrecognised code shows the same toast as a parse failure but does
						// not call onFail, so callers can't tell it happened.
						ToastUtil.showToast(context, R.layout.my_toast,"\u4fee\u6539\u5931\u8d25");
					}
				} catch (JSONException e) {
					// Unlike the unknown-code branch, a parse failure both shows the toast and
					// calls onFail.
					e.printStackTrace();
					ToastUtil.showToast(context, R.layout.my_toast,"\u4fee\u6539\u5931\u8d25");
					onFail();
				}
			}
		});
	}
}
