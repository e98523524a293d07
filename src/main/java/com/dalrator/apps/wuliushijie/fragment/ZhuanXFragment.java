/*
 * Runs a form for publishing an order whose start and end are each a comma-separated list of up to
 * five addresses. Each address is built from a chosen city plus typed detail. Setup happens in
 * initData: init wires the views and the picker callback, then prefills the form from preferences
 * and from an optional serialized order in the arguments, and the fragment stays registered on
 * EventBus until onDestroyView. onClick handles every tap. Publishing checks the fields in a fixed
 * order, sends one FabuOrderHttp request at a time, and on success saves the fields back to
 * preferences, posts FaBuSuccessEvent and finishes the host activity. The shared index field tells
 * the picker callback which city label to fill.
 */
package com.dalrator.apps.wuliushijie.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.activity.LoginActivity;
import com.dalrator.apps.wuliushijie.activity.ZhuanXianActivity;
import com.dalrator.apps.wuliushijie.base.BaseLazyFragment;
import com.dalrator.apps.wuliushijie.bean.OrderBean;
import com.dalrator.apps.wuliushijie.event.EndCitySelectedEvent;
import com.dalrator.apps.wuliushijie.event.FaBuSuccessEvent;
import com.dalrator.apps.wuliushijie.event.StartCitySelectedEvent;
import com.dalrator.apps.wuliushijie.http.FabuOrderHttp;
import com.dalrator.apps.wuliushijie.util.FastClickUtil;
import com.dalrator.apps.wuliushijie.util.NetUtil;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.StringUtil;
import com.dalrator.apps.wuliushijie.util.StringUtils;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.youth.picker.PickerView;
import com.youth.picker.entity.PickerData;
import com.youth.picker.listener.OnPickerClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZhuanXFragment extends BaseLazyFragment implements View.OnClickListener {
    private Context context;
    private TextView tvStartAddr, tvEndAddr;
    private EditText etPhoneNum, etPerson, etOtherMsg, etCompanyName, etLandNum, input, input1;
    private TextView tvPublish, tvAddEndAddr, citySelect, citySelect1, tvAddStartaddr;
    private ImageView ivDelete, ivDelete1;
    /**
     * Cached root view. initView reuses it, so typed text and address lists survive when the view
     * is recreated.
     */
    View mView;

    /**
     * Must be set through setPickerView before initData runs, because init dereferences it
     * straight away to attach the click listener.
     */
    public PickerView pickerView;
    /**
     * Selects which label the picker writes to: 1 means citySelect (start side), 2 means
     * citySelect1 (end side). Any other value makes the picker callbacks fill nothing.
     */
    private int index;

    private EventBus bus;

    private String retMsg = "";
    /**
     * Count used to cap the end-address list. The add-end branch recomputes it from the list
     * length and clamps it to 4, and iv_delete lowers it with a floor of 1.
     */
    private int MAX_CITY_NUM = 1;
    private int zxView1 = 1;
    /**
     * Same role as MAX_CITY_NUM, but for the start-address list.
     */
    private int MAX_CITY_NUM1 = 1;
    /**
     * True while a publish request is outstanding.
     */
    private boolean isFabu = false;
    /**
     * Prior order passed in as the "fromissueLine" argument. When present, it overrides the
     * prefilled values in init.
     */
    private OrderBean.RetmsgBean.ListBean fromissueLine;

    public void setPickerView(PickerView pickerView) {
        this.pickerView = pickerView;
    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected void onInvisible() {

    }

    /**
     * getActivity is captured before init so the publish branch can start LoginActivity through
     * context. Registering only when not already registered avoids a second registration if
     * initData runs again.
     */
    @Override
    protected void initData() {
        context = getActivity();
        init();

        bus = EventBus.getDefault();

        if (!bus.isRegistered(this)) {
            bus.register(this);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        } else {
            mView = inflater.inflate(R.layout.fragment_fabu_zhuanxian, container, false);

        }
        return mView;
    }

    /**
     * Unregisters the fragment that initData registered, so events stop reaching views that are
     * being torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (bus != null && bus.isRegistered(this)) {
            bus.unregister(this);
        }
    }

    /**
     * Needs mView (from initView), pickerView and non-null arguments, since
     * getArguments().getSerializable is called without a null check.
     */
    private void init() {
        // Both the plain click and the confirm click copy the picked value into the label chosen
        // by index. Only the plain click also dismisses the picker.
        pickerView.setOnPickerClickListener(new OnPickerClickListener() {
            @Override
            public void OnPickerClick(PickerData pickerData) {
                switch (index) {
                    case 1:
                        citySelect.setText(StringUtil.getPicker(pickerData));
                        break;
                    case 2:
                        citySelect1.setText(StringUtil.getPicker(pickerData));
                        break;
                }
                pickerView.dismiss();
            }

            @Override
            public void OnPickerConfirmClick(PickerData pickerData) {
                switch (index) {
                    case 1:
                        citySelect.setText(StringUtil.getPicker(pickerData));
                        break;
                    case 2:
                        citySelect1.setText(StringUtil.getPicker(pickerData));
                        break;
                }
            }
        });
        tvStartAddr = (TextView) mView.findViewById(R.id.tv_start_addr);
        tvEndAddr = (TextView) mView.findViewById(R.id.tv_end_addr);
        etPhoneNum = (EditText) mView.findViewById(R.id.et_phone_num);
        etPerson = (EditText) mView.findViewById(R.id.et_person);
        etOtherMsg = (EditText) mView.findViewById(R.id.et_other_msg);
        etCompanyName = (EditText) mView.findViewById(R.id.et_company_name);
        tvPublish = (TextView) mView.findViewById(R.id.tv_publish);
        etLandNum = (EditText) mView.findViewById(R.id.et_land_num);
        tvAddEndAddr = (TextView) mView.findViewById(R.id.zhuanxina_tv_endaddr);
        ivDelete = (ImageView) mView.findViewById(R.id.iv_delete);
        ivDelete1 = (ImageView) mView.findViewById(R.id.iv_delete1);
        citySelect = (TextView) mView.findViewById(R.id.citySelect);
        citySelect1 = (TextView) mView.findViewById(R.id.citySelect1);
        tvAddStartaddr = (TextView) mView.findViewById(R.id.zhuanxian_tv_startaddr);
        input = (EditText) mView.findViewById(R.id.input);
        input1 = (EditText) mView.findViewById(R.id.input1);


        tvStartAddr.setOnClickListener(this);
        tvEndAddr.setOnClickListener(this);
        tvPublish.setOnClickListener(this);
        tvAddEndAddr.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        ivDelete1.setOnClickListener(this);
        citySelect.setOnClickListener(this);
        citySelect1.setOnClickListener(this);
        tvAddStartaddr.setOnClickListener(this);

        // The phone field is filled by later steps overriding earlier ones. The stored user phone
        // is used if logged in, otherwise the user name if it is non-empty. A saved PhoneNum3 then
        // replaces either, and fromissueLine's sender phone replaces all of them.
        if (!StringUtils.isEmpty(PrefUtil.getUserId())) {
            etPhoneNum.setText(PrefUtil.getUserPhone());
        } else {
            if (!TextUtils.isEmpty(PrefUtil.getUserName())) {
                etPhoneNum.setText(PrefUtil.getUserName());
            }
        }

        if (!TextUtils.isEmpty(PrefUtil.getStartAddr2())) {
            tvStartAddr.setText(PrefUtil.getStartAddr2());
        }
        if (!TextUtils.isEmpty(PrefUtil.getEndAddr2())) {
            tvEndAddr.setText(PrefUtil.getEndAddr2());
        }
        if (!StringUtils.isEmpty(PrefUtil.getPerson2())) {
            etPerson.setText(PrefUtil.getPerson2());
        }
        // Unlike the fields above, company and remark are set without an emptiness check, so a
        // missing stored value is written straight into the field.
        etCompanyName.setText(PrefUtil.getCompanyName2());
        etOtherMsg.setText(PrefUtil.getOtherMsg2());

        if (!TextUtils.isEmpty(PrefUtil.getPhoneNum3())) {
            etPhoneNum.setText(PrefUtil.getPhoneNum3());
        }

        fromissueLine = (OrderBean.RetmsgBean.ListBean) getArguments().getSerializable("fromissueLine");

        // A prior order overrides all preference-based prefill, including the landline, which
        // preferences never fill.
        if (null != fromissueLine) {
            tvStartAddr.setText(fromissueLine.getStartAddr());
            tvEndAddr.setText(fromissueLine.getEndAddr());
            etPerson.setText(fromissueLine.getContactsName());
            etCompanyName.setText(fromissueLine.getCompany());
            etPhoneNum.setText(fromissueLine.getSenderPhone());
            etLandNum.setText(fromissueLine.getLandline());
            etOtherMsg.setText(fromissueLine.getCarRemark());
        }

        // When the label equals the sentinel "可选五个" it is shown in light grey (#cccccc); any real
        // address list is shown in dark grey (#333333).
        tvStartAddr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.equals("可选五个")) {
                    tvStartAddr.setTextColor(Color.parseColor("#cccccc"));
                } else {
                    tvStartAddr.setTextColor(Color.parseColor("#333333"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same colour rule as the start label, applied to the end-address label.
        tvEndAddr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.equals("可选五个")) {
                    tvEndAddr.setTextColor(Color.parseColor("#cccccc"));
                } else {
                    tvEndAddr.setTextColor(Color.parseColor("#333333"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Lowers the end-list counter with a floor of 1, then lets StringUtil.deteleCity
            // rewrite the end label. The next add recomputes the counter from the list length
            // anyway.
            case R.id.iv_delete:

                MAX_CITY_NUM--;
                if (MAX_CITY_NUM <= 1) {
                    MAX_CITY_NUM = 1;
                }
                tvEndAddr.setText(StringUtil.deteleCity(getContext(), tvEndAddr.getText()));
                break;
            // Mirrors iv_delete, but for the start list and its own counter.
            case R.id.iv_delete1:

                MAX_CITY_NUM1--;
                if (MAX_CITY_NUM1 <= 1) {
                    MAX_CITY_NUM1 = 1;
                }
                tvStartAddr.setText(StringUtil.deteleCity(getContext(), tvStartAddr.getText()));
                break;
            // Adds citySelect's text plus input's text as one start address. It refuses when no
            // city is chosen, either because the label still reads "城市" or because it is empty.
            case R.id.zhuanxian_tv_startaddr:
                if (citySelect.getText().toString().equals("城市") || TextUtils.isEmpty(citySelect.getText().toString())) {
                    ToastUtil.showToast(getActivity(), R.layout.my_toast, "请选择城市");
                    return;
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(citySelect.getText().toString()).append(input.getText().toString());
                    // While the label still shows the sentinel, the new address replaces it
                    // outright instead of being appended. Both inputs are then cleared.
                    if (tvStartAddr.getText().toString().equals("可选五个")) {
                        tvStartAddr.setText(stringBuilder.toString());
                        citySelect.setText("");
                        input.setText("");
                        return;
                    } else {
                        zxView1 = 5;
                        String tvaddr = tvStartAddr.getText().toString();
                        // Existing entries are split on commas. An exact match with the new
                        // address is rejected, so duplicates never enter the list.
                        String[] strings = tvaddr.split(",");
                        for (int i = 0; i < strings.length; i++) {
                            if (stringBuilder.toString().equals(strings[i])) {
                                ToastUtil.showToast(getActivity(), R.layout.my_toast, "该地址已添加！");
                                return;
                            }
                        }
                        // Caps the list at five. The counter takes the current length, clamped to
                        // 4, and the add is allowed only while length <= counter. With 4 entries
                        // the counter is 4 and 4 <= 4, so a fifth is added. With 5 entries the
                        // counter is clamped to 4 and 5 > 4, so the toast is shown.
                        MAX_CITY_NUM1 = strings.length;
                        if (MAX_CITY_NUM1 >= 4) {
                            MAX_CITY_NUM1 = 4;
                        }
                        if (strings.length <= MAX_CITY_NUM1) {
                            citySelect.setText("");
                            input.setText("");
                            // StringUtil.getEndAddr builds the new label text from the current
                            // list and the new address. The inputs are cleared first, so the next
                            // address starts empty.
                            tvStartAddr.setText(StringUtil.getEndAddr(getContext(), tvStartAddr.getText(), stringBuilder.toString()));
                        } else {
                            ToastUtil.showToast(getActivity(), R.layout.my_toast, "最多添加五个");
                        }
                    }
                }
                break;
            // Same add flow as the start branch, using citySelect1, input1, tvEndAddr and
            // MAX_CITY_NUM. It has the same five-entry limit and the same duplicate rejection.
            case R.id.zhuanxina_tv_endaddr:
                if (citySelect1.getText().toString().equals("城市") || TextUtils.isEmpty(citySelect1.getText().toString())) {
                    ToastUtil.showToast(getActivity(), R.layout.my_toast, "请选择城市");
                    return;
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(citySelect1.getText().toString()).append(input1.getText().toString());
                    if (tvEndAddr.getText().toString().equals("可选五个")) {
                        tvEndAddr.setText(stringBuilder.toString());
                        citySelect1.setText("");
                        input1.setText("");
                        return;
                    } else {
                        String tvaddr = tvEndAddr.getText().toString();
                        String[] strings = tvaddr.split(",");
                        for (int i = 0; i < strings.length; i++) {
                            if (stringBuilder.toString().equals(strings[i])) {
                                ToastUtil.showToast(getActivity(), R.layout.my_toast, "该地址已添加！");
                                return;
                            }
                        }

                        MAX_CITY_NUM = strings.length;
                        if (MAX_CITY_NUM >= 4) {
                            MAX_CITY_NUM = 4;
                        }
                        if (strings.length <= MAX_CITY_NUM) {
                            citySelect1.setText("");
                            input1.setText("");
                            tvEndAddr.setText(StringUtil.getEndAddr(getContext(), tvEndAddr.getText(), stringBuilder.toString()));
                        } else {
                            ToastUtil.showToast(getActivity(), R.layout.my_toast, "最多添加五个");
                        }
                    }
                }

                break;
            // Checks run in a fixed order, and the first failing one shows its toast and stops the
            // publish. The order is: network, login, start city, end city, contact person,
            // company, mobile number, landline length.
            case R.id.tv_publish:

                if (NetUtil.isWifi(getContext()) || NetUtil.isConnected(getContext())) {
                    // A logged-out user is sent to LoginActivity, and nothing is submitted.
                    if (TextUtils.isEmpty(PrefUtil.getUserId())) {
                        ToastUtil.showToast(getActivity(), R.layout.my_toast, "请先登录");
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        return;
                    }

                    // A city is required only while the label still shows the sentinel. A label
                    // that already holds addresses needs no pending city choice.
                    if ("可选五个".equals(tvStartAddr.getText().toString())) {
                        if ("城市".equals(citySelect.getText().toString()) || TextUtils.isEmpty(citySelect.getText().toString())) {
                            ToastUtil.showToast(getActivity(), R.layout.my_toast, "请选择发货城市");
                            return;
                        }
                    }

                    if ("可选五个".equals(tvEndAddr.getText().toString())) {
                        if ("城市".equals(citySelect1.getText().toString()) || TextUtils.isEmpty(citySelect1.getText().toString())) {
                            ToastUtil.showToast(getActivity(), R.layout.my_toast, "请选择收货城市");
                            return;
                        }
                    }


                    if (TextUtils.isEmpty(etPerson.getText())) {
                        etPerson.requestFocus();
                        ToastUtil.showToast(getActivity(), R.layout.my_toast, "请填写联系人");
                        return;
                    }


                    if (TextUtils.isEmpty(etCompanyName.getText())) {
                        etCompanyName.requestFocus();
                        ToastUtil.showToast(getActivity(), R.layout.my_toast, "请填写公司名称");
                        return;
                    }

                    if (!StringUtils.isMobile(etPhoneNum.getText().toString())) {
                        ToastUtil.showToast(getActivity(), R.layout.my_toast, "请填写正确的手机号码");
                        return;
                    }


                    // The landline may be empty. Otherwise it needs at least 10 characters: a
                    // length of 1 to 9 is rejected, while 0 or 10 and up passes.
                    if (etLandNum.getText().toString().length() < 10 && etLandNum.getText().toString().length() > 0) {
                        etLandNum.requestFocus();
                        ToastUtil.showToast(getActivity(), R.layout.my_toast, "请填写正确的联系号码");
                        return;

                    }
                    // isFabu blocks a second submission while a request is in flight. It is reset
                    // by onFail and by any server response.
                    if (!isFabu) {
                        if (!TextUtils.isEmpty(PrefUtil.getUserId())) {
                            isFabu = true;
                            // A label still holding the sentinel is replaced by the chosen city
                            // alone. The detail typed into input or input1 is not sent in that
                            // case.
                            String tvstartaddr = tvStartAddr.getText().toString();
                            String tvendaddr = tvEndAddr.getText().toString();
                            if (tvstartaddr.equals("可选五个")) {
                                tvstartaddr = citySelect.getText().toString();
                            }
                            if (tvendaddr.equals("可选五个")) {
                                tvendaddr = citySelect1.getText().toString();
                            }

                            new FabuOrderHttp(tvstartaddr, etPhoneNum.getText().toString(), tvendaddr, "",
                                    "", "2016-12-26 ", "", "", etOtherMsg.getText().toString(), "2", PrefUtil.getUserId(),
                                    etPerson.getText().toString(), etCompanyName.getText().toString(),
                                    etLandNum.getText().toString()) {
                                @Override
                                public void onFail() {
                                    super.onFail();
                                    isFabu = false;
                                }

                                @Override
                                public void onSuccess(String retcode, String retmsg) {
                                    if ("1".equals(retcode)) {
                                        // Fields are saved before the activity finishes, so the
                                        // next time this form opens init can prefill them from
                                        // preferences.
                                        saveStore();
                                        isFabu = false;
                                        bus.post(new FaBuSuccessEvent());
                                        // The fragment may already be detached when the response
                                        // arrives, so the activity is null-checked before finish.
                                        Activity context = getActivity();
                                        if (context != null) {
                                            context.finish();
                                        }

                                    } else {
                                        retMsg = retmsg;
                                        isFabu = false;
                                        // Skips the toast when the fragment is no longer attached,
                                        // because there is no activity to show it on.
                                        if (getActivity() != null) {
                                            ToastUtil.showToast(getActivity(), R.layout.my_toast, retmsg);
                                        }
                                    }
                                }
                            }.execute();
                        }
                    }

                } else {
                    ToastUtil.showToast(getActivity(), R.layout.my_toast, "请检查网络");
                }
                break;
            // FastClickUtil throttles repeated taps on the city label. index is set so the picker
            // callback fills the start-side label.
            case R.id.citySelect:
                if (!FastClickUtil.isFastClick()) {
                    pickerView.show(citySelect);
                    index = 1;
                }
                break;
            // Same as the start city tap, but index 2 routes the picked value to citySelect1.
            case R.id.citySelect1:
                if (!FastClickUtil.isFastClick()) {
                    pickerView.show(citySelect1);
                    index = 2;
                }
                break;

        }
    }

    /**
     * Writes the current form values to the preferences that init reads back: start and end lists,
     * person, company, remark and phone.
     */
    private void saveStore() {
        PrefUtil.saveStartAddr2(tvStartAddr.getText().toString());
        PrefUtil.saveEndAddr2(tvEndAddr.getText().toString());
        PrefUtil.savePerson2(etPerson.getText().toString());
        PrefUtil.saveCompanyName2(etCompanyName.getText().toString());
        PrefUtil.saveOtherMsg2(etOtherMsg.getText().toString());
        PrefUtil.savePhoneNum3(etPhoneNum.getText().toString());
    }

    /**
     * Delivered on the main thread so the label can be updated directly. The event is ignored
     * unless ZhuanXianActivity.page is 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setStartAddr(StartCitySelectedEvent obj) {
        if (ZhuanXianActivity.page == 0) {
            citySelect.setText(obj.getCity());
        }
    }

    /**
     * Same page check as setStartAddr, but the city goes to the end-side label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEndAddr(EndCitySelectedEvent obj) {
        if (ZhuanXianActivity.page == 0) {
            citySelect1.setText(obj.getCity());
        }
    }
}
