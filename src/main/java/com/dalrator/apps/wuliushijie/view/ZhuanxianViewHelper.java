/*
 * Drives a shipping-route publish form inside a root view: it binds the fields, prefills them from
 * PrefUtil, and routes the clicks it registers through one onClick switch. Start and end addresses
 * are each built one entry at a time from a city picker plus a detail box, and gathered as
 * comma-separated lists in tvStartAddr and tvEndAddr, capped at five entries. The city choice goes
 * out as a CityEvent on the default EventBus and comes back through the two subscriber methods.
 * Publishing checks the fields in a fixed order and sends one FabuOrderHttp request at a time,
 * guarded by isFabu.
 */
package com.dalrator.apps.wuliushijie.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.activity.IssueActivity;
import com.dalrator.apps.wuliushijie.activity.LoginActivity;
import com.dalrator.apps.wuliushijie.city.CityType;
import com.dalrator.apps.wuliushijie.event.CityEvent;
import com.dalrator.apps.wuliushijie.event.EndCitySelectedEvent;
import com.dalrator.apps.wuliushijie.event.FaBuSuccessEvent;
import com.dalrator.apps.wuliushijie.event.StartCitySelectedEvent;
import com.dalrator.apps.wuliushijie.http.FabuOrderHttp;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.StringUtil;
import com.dalrator.apps.wuliushijie.util.StringUtils;
import com.dalrator.apps.wuliushijie.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZhuanxianViewHelper implements View.OnClickListener {

	private View view;
	private EditText etLandNum;
	/**
	 * Last error message from the server, shown again if publish is tapped while a request is
	 * pending; it stays empty until a failed response arrives.
	 */
	private String retMsg = "";
	private int zxView = 1;
	/**
	 * Limit for the end-address list, kept between 1 and 4; because the add step compares the
	 * current entry count with split.length <= MAX_CITY_NUM, a value of 4 still lets the list
	 * reach five entries.
	 */
	private int MAX_CITY_NUM = 1;
	private int zxView1 = 1;
	/**
	 * Same limit as MAX_CITY_NUM, but for the start-address list.
	 */
	private int MAX_CITY_NUM1 = 1;
	private String[] array = new String[] { "13800000001", "13800000002", "13800000003", "13800000004", "13800000005", "13800000006" };
	private EditText etPerson;
	private EditText etOtherMsg;
	private EditText etCompanyName;
	private TextView tvPublish;
	private TextView tvAddEndAddr;
	private ImageView ivDelete;
	private ImageView ivDelete1;
	private TextView citySelect;
	TextView tvAddStartaddr;

	private EditText input;
	private EditText input1;
	private TextView citySelect1;
	private Context context;

	private EventBus bus;
	private TextView tvStartAddr;
	private EditText etPhoneNum;
	private TextView tvEndAddr;

	/**
	 * Registers with the bus before the fields are bound. The context passed in must be an
	 * Activity, because a successful publish casts it and finishes it.
	 */
	public ZhuanxianViewHelper(View rootView, Context context) {
		this.view = rootView;
		this.bus = EventBus.getDefault();
		bus.register(this);
		// Leaves the bus when the form leaves the window, and joins it again when the form returns.
		view.addOnAttachStateChangeListener(new BusAttachListener(this));
		this.context = context;
		init();
	}

	private void init() {
		tvStartAddr = (TextView) view.findViewById(R.id.tv_start_addr);
		tvEndAddr = (TextView) view.findViewById(R.id.tv_end_addr);
		etPhoneNum = (EditText) view.findViewById(R.id.et_phone_num);
		etPerson = (EditText) view.findViewById(R.id.et_person);
		etOtherMsg = (EditText) view.findViewById(R.id.et_other_msg);
		etCompanyName = (EditText) view.findViewById(R.id.et_company_name);
		tvPublish = (TextView) view.findViewById(R.id.tv_publish);
		etLandNum = (EditText) view.findViewById(R.id.et_land_num);
		tvAddEndAddr = (TextView) view.findViewById(R.id.tv_add_endaddr);
		ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
		 ivDelete1 = (ImageView) view.findViewById(R.id.iv_delete1);
		 citySelect = (TextView) view.findViewById(R.id.citySelect);
		 citySelect1 = (TextView) view.findViewById(R.id.citySelect1);
		 tvAddStartaddr = (TextView) view.findViewById(R.id.tv_add_startaddr);
		input = (EditText) view.findViewById(R.id.input);
		input1 = (EditText) view.findViewById(R.id.input1);
		// The phone field is prefilled only when a user id is stored, that is, when someone is
		// logged in.
		if (!StringUtils.isEmpty(PrefUtil.getUserId())) {
			etPhoneNum.setText(PrefUtil.getUserPhone());
		}
		if (!TextUtils.isEmpty(PrefUtil.getStartAddr2())) {
			tvStartAddr.setText(PrefUtil.getStartAddr2());
		}
		
		if (!TextUtils.isEmpty(PrefUtil.getEndAddr2())) {
			tvEndAddr.setText(PrefUtil.getEndAddr2());
		}
		
		// The phone is editable only when the stored level is exactly "0"; any other value,
		// including null, locks the field to the prefilled number.
		if ("0".equals(PrefUtil.getIaLevel())) {
			etPhoneNum.setFocusable(true);
			etPhoneNum.setEnabled(true);
		} else {
			etPhoneNum.setFocusable(false);
			etPhoneNum.setEnabled(false);
		}
		if (!StringUtils.isEmpty(PrefUtil.getPerson2())) {
			etPerson.setText(PrefUtil.getPerson2());
		}
		// Company name and other message are set even when the stored value is empty, unlike the
		// guarded person field above.
		etCompanyName.setText(PrefUtil.getCompanyName2());
		etOtherMsg.setText(PrefUtil.getOtherMsg2());
		
		tvStartAddr.setOnClickListener(this);
		tvEndAddr.setOnClickListener(this);
		tvPublish.setOnClickListener(this);
		tvAddEndAddr.setOnClickListener(this);
		ivDelete.setOnClickListener(this);
		ivDelete1.setOnClickListener(this);
		citySelect.setOnClickListener(this);
		citySelect1.setOnClickListener(this);
		tvAddStartaddr.setOnClickListener(this);
		
		// These watchers are attached after the prefill above, so that prefill does not trigger
		// them; the grey and dark colours change only on later text changes.
		citySelect.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				if (s.toString().equals("城市")) {
					citySelect.setTextColor(Color.parseColor("#cccccc"));
				} else {
					citySelect.setTextColor(Color.parseColor("#666666"));
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		citySelect1.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				if (s.toString().equals("城市")) {
					citySelect1.setTextColor(Color.parseColor("#cccccc"));
				} else {
					citySelect1.setTextColor(Color.parseColor("#666666"));
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		tvStartAddr.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				if (s.toString().equals("可选五个")) {
					tvStartAddr.setTextColor(Color.parseColor("#cccccc"));
				} else {
					tvStartAddr.setTextColor(Color.parseColor("#666666"));
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		tvEndAddr.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.toString().equals("可选五个")) {
					tvEndAddr.setTextColor(Color.parseColor("#cccccc"));
				} else {
					tvEndAddr.setTextColor(Color.parseColor("#666666"));
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		// The hint is cleared while the box has focus and restored when focus leaves.
		input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					input.setHint("");
				} else {
					input.setHint("详细地址");
				}
			}
		});

		input1.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					input1.setHint("");
				} else {
					input1.setHint("详细地址");
				}
			}
		});
		// Gaining focus wipes the phone field, including a number prefilled from the login, so the
		// user retypes it.
		etPhoneNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					etPhoneNum.setText("");
				}
			}
		});
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Lowers the end-list limit, never below 1, then shows whatever StringUtil.deteleCity
		// returns for the current end-address text.
		case R.id.iv_delete:
		    MAX_CITY_NUM--;
			if (MAX_CITY_NUM <= 1) {
				MAX_CITY_NUM = 1;
			}
			tvEndAddr.setText(StringUtil.deteleCity(view.getContext(), tvEndAddr.getText()));
			break;
		case R.id.tv_add_endaddr:
			// The city must be chosen first; the new entry is the city text followed directly by
			// the detail text.
			if (citySelect1.getText().toString().equals("城市")) {
				ToastUtil.show("请选择城市");
			} else {
				StringBuilder sb = new StringBuilder();
				sb.append(citySelect1.getText().toString());
				sb.append(input1.getText().toString());
				
				// While the placeholder is showing, the first entry simply replaces it, and the
				// limit counter is not touched.
				if (tvEndAddr.getText().toString().equals("可选五个")) {
					tvEndAddr.setText(sb.toString());
					citySelect1.setText("城市");
					input1.setText("");
				} else {
					zxView = 5;
					// Existing entries are recovered by splitting on commas; an exact match
					// rejects the entry and returns before the limit changes.
					String[] split = tvEndAddr.getText().toString().split(",");
					for (int i = 0; i < split.length; i++) {
						if (sb.toString().equals(split[i])) {
							ToastUtil.show("该地址已添加！");
							return;
						}
					}
					// Worked example: with one entry, MAX becomes 2 and 1 <= 2 passes. Later
					// additions take MAX to 3 and then 4 while the list grows to four entries. The
					// fifth addition passes with 4 <= 4. A sixth attempt sees 5 entries against a
					// MAX held at 4 and is refused.
					MAX_CITY_NUM++;
					if (MAX_CITY_NUM >= 4) {
						MAX_CITY_NUM = 4;
					}
					if (split.length <= MAX_CITY_NUM) {
						citySelect1.setText("城市");
						input1.setText("");
						tvEndAddr.setText(StringUtil.getEndAddr(view.getContext(), tvEndAddr.getText(), sb.toString()));
						
					} else {
						ToastUtil.show("最多添加五个");
					}
				}
			}
			break;
		case R.id.tv_publish:// 发布
			// Checks run in this order, and each failure stops at its own message: login, start
			// list, end list, contact person, company name, mobile number, landline.
			if (TextUtils.isEmpty(PrefUtil.getUserId())) {
				ToastUtil.showToast(context, R.layout.my_toast, "请先登录");
				Intent intent = new Intent(context,LoginActivity.class);
				context.startActivity(intent);
			} else {
				// A list still showing its placeholder gets one of two messages: one when no city
				// was chosen, another when a city was chosen but never added.
				if ("可选五个".equals(tvStartAddr.getText().toString())) {
					if ("城市".equals(citySelect.getText().toString())) {
						ToastUtil.showToast(context, R.layout.my_toast, "请选择发货城市");
					} else {
						ToastUtil.showToast(context, R.layout.my_toast,  "请确定发货城市");
					}
				} else if ("可选五个".equals(tvEndAddr.getText().toString())) {
					if ("城市".equals(citySelect1.getText().toString())) {
						ToastUtil.showToast(context, R.layout.my_toast, "请选择收货城市");
					} else {
						ToastUtil.showToast(context, R.layout.my_toast, "请确定收货城市");
					}
				} else if (TextUtils.isEmpty(etPerson.getText())) {
					etPerson.requestFocus();
					ToastUtil.showToast(context, R.layout.my_toast,  "请填写联系人");
				} else if (TextUtils.isEmpty(etCompanyName.getText())) {
					etCompanyName.requestFocus();
					ToastUtil.showToast(context, R.layout.my_toast,  "请填写公司名称");
				} else if (!StringUtils.isMobile(etPhoneNum.getText().toString())) {
					ToastUtil.showToast(context, R.layout.my_toast,  "请填写正确的手机号码");
				} else if (etLandNum.getText().toString().length() < 10 && etLandNum.getText().toString().length() > 0) {
					etLandNum.requestFocus();
					ToastUtil.showToast(context, R.layout.my_toast,  "请填写正确的联系号码");
				} else {
					// isFabu blocks a second request while one is pending; a tap meanwhile shows the
					// last server message. Any response clears it.
					if (!isFabu && !TextUtils.isEmpty(PrefUtil.getUserId())) {
						isFabu = true;
						FabuOrderHttp request = new FabuOrderHttp(tvStartAddr.getText().toString(), 
								              etPhoneNum.getText().toString(), 
								              tvEndAddr.getText().toString(), 
								              "", 
								              "", 
								              "2016-12-26 00:00:00", 
								              "", "", 
								              etOtherMsg.getText().toString(), 
								              "2", 
								              PrefUtil.getUserId(),
								              etPerson.getText().toString(), 
								              etCompanyName.getText().toString(), 
								              etLandNum.getText().toString()) {
							@Override
							public void onFail() {
								super.onFail();
								isFabu= false;
							}
							
							@Override
							public void onSuccess(String retcode, String retmsg) {
								// Only retcode "1" counts as success. It notifies subscribers with
								// FaBuSuccessEvent and closes the hosting activity. Any other code
								// keeps the form open and stores the message for repeat taps.
								if ("1".equals(retcode)) {
									isFabu = false;
									bus.post(new FaBuSuccessEvent());
									Activity context = (Activity) ZhuanxianViewHelper.this.context;
									context.finish();
								} else {
									retMsg = retmsg;
									ToastUtil.show(retmsg);
									isFabu = false;
								}
							}
						};
						request.execute();
					} else {
						ToastUtil.show(retMsg);
					}
				}
			}
			break;
		// Asks for a start-city pick over the bus; the picked city comes back through
		// setStartAddr.
		case R.id.citySelect:
			bus.post(new CityEvent(CityType.START_CITY)	);
			break;
		// Mirrors the end-address add step, using citySelect, input, tvStartAddr and
		// MAX_CITY_NUM1, with the same duplicate check and five-entry cap.
		case R.id.tv_add_startaddr:
			if (citySelect.getText().toString().equals("城市")) {
				ToastUtil.show("请选择城市");
			} else {
				StringBuilder sb = new StringBuilder();
				sb.append(citySelect.getText().toString());
				sb.append(input.getText().toString());

				if (tvStartAddr.getText().toString().equals("可选五个")) {
					tvStartAddr.setText(sb.toString());
					citySelect.setText("城市");
					input.setText("");
				} else {
					zxView1 = 5;
					String[] split = tvStartAddr.getText().toString()
							.split(",");
					for (int i = 0; i < split.length; i++) {
						if (sb.toString().equals(split[i])) {
							ToastUtil.show("该地址已添加！");
							return;
						}
					}
					MAX_CITY_NUM1++;
					if (MAX_CITY_NUM1 >= 4) {
						MAX_CITY_NUM1 = 4;
					}
					if (split.length <= MAX_CITY_NUM1) {
						citySelect.setText("城市");
						input.setText("");
						tvStartAddr.setText(StringUtil.getEndAddr(
								view.getContext(), tvStartAddr.getText(),
								sb.toString()));
					} else {
						ToastUtil.show("最多添加五个");
					}
				}
			}
			break;
		// Lowers the start-list limit, never below 1, then shows what StringUtil.deteleCity
		// returns for the start-address text.
		case R.id.iv_delete1:
			MAX_CITY_NUM1--;
			if (MAX_CITY_NUM1 <= 1) {
				MAX_CITY_NUM1 = 1;
			}
			tvStartAddr.setText(StringUtil.deteleCity(view.getContext(), tvStartAddr.getText()));
			break;

		case R.id.citySelect1:
			bus.post(new CityEvent(CityType.END_CITY)	);
			break;
		}
		
	}
	
	private boolean isFabu = false;
	
	/**
	 * Writes the current addresses, person, company and message to the same preference keys that
	 * init reads back, so a later form opens with them prefilled. The phone number and landline
	 * are not saved.
	 */
	private void saveStore() {

		PrefUtil.saveStartAddr2(tvStartAddr.getText().toString());
		PrefUtil.saveEndAddr2(tvEndAddr.getText().toString());
		PrefUtil.savePerson2(etPerson.getText().toString());
		PrefUtil.saveCompanyName2(etCompanyName.getText().toString());
		PrefUtil.saveOtherMsg2(etOtherMsg.getText().toString());
	}
	
	/**
	 * Delivered on the main thread because it updates a view. The city is applied only while
	 * IssueActivity.page is 2; on any other page this form ignores the selection.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void setStartAddr(StartCitySelectedEvent obj) {
		if (IssueActivity.page == 2) {
			citySelect.setText(obj.getCity());
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void setEndAddr(EndCitySelectedEvent obj) {
		// Same page check as setStartAddr, but it fills the end-city picker.
		if (IssueActivity.page == 2) {
			citySelect1.setText(obj.getCity());
		}
	}
}
