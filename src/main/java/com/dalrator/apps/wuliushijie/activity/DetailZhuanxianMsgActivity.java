/*
 * Shows one dedicated freight line from values passed in the launching intent, with no network
 * request. The view fields are filled from the extras, and two click targets start a phone call to
 * the number on screen, after a runtime permission check on newer Android versions.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.util.PhoneCallUtil;

public class DetailZhuanxianMsgActivity extends BaseActivty {

	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.iv_back)
	ImageView ivBack;
	@Bind(R.id.tv_msg)
	TextView tvMsg;
	@Bind(R.id.tv_phone_num)
	TextView tvPhoneNum;
	@Bind(R.id.iv_call_phone)
	ImageView ivCallPhone;
	@Bind(R.id.tv_other_msg)
	TextView tvOtherMsg;
	@Bind(R.id.tv_people)
	TextView tvPeople;
	@Bind(R.id.tv_userid)
	TextView tvUserId;

	@OnClick(R.id.iv_back)
	void back() {
		finish();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_detail_zhuanxian_msg;
	}

	@OnClick(R.id.tv_report)
	public void report() {
		PhoneCallUtil.call(this, getResources().getString(R.string.boss_phone));
	}

	@Override
	protected void initAfterSetContentView() {
		// Each view is filled from a string extra, and a missing extra reads as null.
		Intent intent = getIntent();
		if (intent != null) {
			// The route line is written only when both cities are present.
			if (!TextUtils.isEmpty(intent.getStringExtra("endSite")) &&
					!TextUtils.isEmpty(intent.getStringExtra
							("startSite"))) {//判断开始结束城市名是否为空
				tvMsg.setText(intent.getStringExtra("startSite") + "---" +
						intent.getStringExtra("endSite") + "物流专线");
			}
			// With no phone extra, the number view keeps the text from the layout, and callPhone
			// will dial that text.
			if (!TextUtils.isEmpty(intent.getStringExtra("linePhone"))) {
				tvPhoneNum.setText(intent.getStringExtra("linePhone"));
			}
			// A missing line-detail extra shows as "null" before the fixed note, since null
			// concatenates as that word.
			tvOtherMsg.setText(intent.getStringExtra("specoalLineDetail") +
							" (联系时,请说是在物流世界看到的) "
			);
			tvPeople.setText(getCorrentString(intent));
			tvUserId.setText(intent.getStringExtra("faburen"));
		}
	}

	/**
	 * Company name, then address, then contact, each added only when non-empty. With only an
	 * address "A", the result starts with a newline: "\n公司地址 : A". With all three missing it is
	 * empty.
	 */
	private String getCorrentString(Intent intent) {
		String s1 = intent.getStringExtra("companyName");
		String s2 = intent.getStringExtra("job");
		String s3 = intent.getStringExtra("companyAddr");
		StringBuilder sb = new StringBuilder();
		if (!TextUtils.isEmpty(s1)) {
			sb.append("公司名称 : " + s1);
		}
		if (!TextUtils.isEmpty(s3)) {
			sb.append("\n公司地址 : " + s3);
		}
		if (!TextUtils.isEmpty(s2)) {
			sb.append("\n联系人 : " + s2);
		}
		return sb.toString();
	}

	@OnClick(R.id.tv_phone_num)
	public void callPhone01() {
		callPhone();
	}

	@OnClick(R.id.iv_call_phone)
	public void callPhone() {
		// The number is read from the view, so it is whatever initAfterSetContentView or the
		// layout left there.
		final String phoneNum = tvPhoneNum.getText().toString();
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			//校验是否已具有拨打电话权限
			int checkCallPhonePermission = ContextCompat.checkSelfPermission(DetailZhuanxianMsgActivity.this, Manifest.permission.CALL_PHONE);
			// Without CALL_PHONE it only asks for the permission and returns; no call starts in
			// this tap, and the request result is handled elsewhere.
			if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(DetailZhuanxianMsgActivity.this, new String[]{Manifest.permission.CALL_PHONE},0);
				return;
			} else {
				//拨打电话
				startActivity(intent);
			}
		}else {
			//拨打电话
			startActivity(intent);
		}
	}
}
