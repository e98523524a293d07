/*
 * Drives a goods-shipping order form. It fills the fields from an order passed in for editing,
 * from an order passed in for reissue, or from a locally saved draft, then checks the input and
 * sends either an update request or a new-order request. The start and end addresses are each kept
 * as comma-separated text in one TextView, built from a city picked in the shared PickerView plus
 * typed detail, with a counter capping each list at five entries. Choices made in dialogs (date,
 * car length, car type, weight unit, cities) and logins reach the form as EventBus events handled
 * on the main thread. A successful request saves the form as a draft, posts FaBuSuccessEvent and
 * closes the host activity.
 */
package com.dalrator.apps.wuliushijie.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.activity.IssueActivity;
import com.dalrator.apps.wuliushijie.activity.LoginActivity;
import com.dalrator.apps.wuliushijie.base.BaseLazyFragment;
import com.dalrator.apps.wuliushijie.base.PickerHelper;
import com.dalrator.apps.wuliushijie.bean.OrderBean;
import com.dalrator.apps.wuliushijie.event.AddreSaveEvent;
import com.dalrator.apps.wuliushijie.event.CarLengthEvent;
import com.dalrator.apps.wuliushijie.event.CarLengthSelectedEvent;
import com.dalrator.apps.wuliushijie.event.CarTypeEvent;
import com.dalrator.apps.wuliushijie.event.CarTypeSelectedEvent;
import com.dalrator.apps.wuliushijie.event.DateEvent;
import com.dalrator.apps.wuliushijie.event.DateSelectedEvent;
import com.dalrator.apps.wuliushijie.event.EndCitySelectedEvent;
import com.dalrator.apps.wuliushijie.event.FaBuSuccessEvent;
import com.dalrator.apps.wuliushijie.event.LoginEvent;
import com.dalrator.apps.wuliushijie.event.StartCitySelectedEvent;
import com.dalrator.apps.wuliushijie.event.WeightEvent;
import com.dalrator.apps.wuliushijie.http.FabuOrderHttp;
import com.dalrator.apps.wuliushijie.http.OrderUpdateHttp;
import com.dalrator.apps.wuliushijie.util.FastClickUtil;
import com.dalrator.apps.wuliushijie.util.NetUtil;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.StringUtil;
import com.dalrator.apps.wuliushijie.util.StringUtils;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.youth.picker.PickerView;
import com.youth.picker.entity.PickerData;
import com.youth.picker.listener.OnPickerClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IssueActivity.shownew so the host activity can push a start address into the form
 * through setdata. Clicks on every interactive view go to the single onClick switch below.
 */
public class GoodsFragment extends BaseLazyFragment implements View.OnClickListener, IssueActivity.shownew {


    /**
     * Holds the whole start-address list as comma-separated text. The exact text 可选五个 is treated
     * as "no address yet" in the watcher, the add handler and the publish checks, so all of them
     * must use the same string.
     */
    private TextView tvStartAddr;
    private TextView tvEndAddr;
    /**
     * Holds only the number. The unit lives in weightType, and the two are joined when the form is
     * published.
     */
    private EditText etWeight;
    private EditText etVolume;
    private TextView tvUseTime;
    private TextView tvCarLength;
    private TextView tvCarType;
    private EditText etPhoneNum;
    private EditText etOtherMsg;
    private TextView tvPublish;
    /**
     * Set to the default EventBus in initData and used both to receive events and to post the
     * chooser and success events.
     */
    private EventBus bus;
    /**
     * Root view inflated once and returned again on later initView calls.
     */
    View mView;
    /**
     * Optional landline. When it is filled, publishing needs at least 10 characters.
     */
    private EditText etLandNum;
    private TextView tvAddEndAddr;
    private ImageView ivDelete;
    private ImageView ivDelete1;
    private int zxView = 1;
    private int zxView1 = 1;
    /**
     * Ceiling for the end-address add check, kept between 1 and 4. iv_delete lowers it, and
     * tv_add_endaddr raises it to track the current list length.
     */
    private int MAX_CITY_NUM = 1;
    /**
     * Same ceiling as MAX_CITY_NUM, for the start-address list.
     */
    private int MAX_CITY_NUM1 = 1;
    /**
     * Unit label for the weight, set from a saved order or from WeightEvent.
     */
    private TextView weightType;
    /**
     * True while a publish request is in flight. Both onFail and every onSuccess branch clear it.
     * A tap while it is set only repeats retMsg.
     */
    private boolean isFabu = false;
    /**
     * Last non-success message from the server. It stays empty until a request comes back with a
     * code other than "1".
     */
    private String retMsg = "";

    /**
     * City picker supplied by the host through setPickerView and shared with the other form.
     */
    public PickerView pickerView;
    /** The picker is shared with the other page's form, so each show takes this form's listener back. */
    private OnPickerClickListener pickerListener;

    /**
     * Must be called before initData, because init attaches its listener to this picker at once
     * and would fail on a null picker.
     */
    public void setPickerView(PickerView pickerView) {
        this.pickerView = pickerView;
    }

    /**
     * Left empty: all view setup happens in initData.
     */
    @Override
    protected void initPrepare() {

    }

    @Override
    protected void onInvisible() {

    }

    /**
     * Registers only when not yet registered, because EventBus throws if the same subscriber
     * registers twice. init reads every view from mView, so the layout must already be inflated
     * when this runs.
     */
    @Override
    protected void initData() {
        bus = EventBus.getDefault();
        if (!bus.isRegistered(this)) {
            bus.register(this);
        }
        init();

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {
        // A View can have only one parent, so the cached view is removed from its old container
        // before being returned again. Adding it while it still has a parent would throw.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        } else {
            mView = inflater.inflate(R.layout.fragment_goods, container, false);
        }
        return mView;

    }

    /**
     * Unregisters so events posted after the view is gone do not reach handlers that write into
     * detached widgets. The null check covers a view destroyed before initData assigned bus.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bus != null && bus.isRegistered(this)) {
            bus.unregister(this);
        }
    }

    /**
     * Order passed under the "bean" argument. When its type ID is "1", publishing updates that
     * order by its ID instead of creating a new one.
     */
    private OrderBean.RetmsgBean.ListBean order;
    /**
     * Order passed under "fromissueGoods". It is used only to prefill the form, so publishing
     * still creates a new order.
     */
    private OrderBean.RetmsgBean.ListBean fromissueGoods;

    /**
     * Looks up and wires every view, then sets the phone number and today's date, the placeholder
     * styling and the picker listener, and last the field values from one of three sources.
     */
    private void init() {
        tvStartAddr = (TextView) mView.findViewById(R.id.tv_start_addr);
        tvEndAddr = (TextView) mView.findViewById(R.id.tv_end_addr);
        etWeight = (EditText) mView.findViewById(R.id.tv_weight);
        etVolume = (EditText) mView.findViewById(R.id.tv_volume);
        tvUseTime = (TextView) mView.findViewById(R.id.tv_use_time);
        tvCarLength = (TextView) mView.findViewById(R.id.register);
        tvCarType = (TextView) mView.findViewById(R.id.tv_car_type);
        etPhoneNum = (EditText) mView.findViewById(R.id.et_phone_num);
        etOtherMsg = (EditText) mView.findViewById(R.id.et_other_msg);
        tvPublish = (TextView) mView.findViewById(R.id.tv_publish);
        etLandNum = (EditText) mView.findViewById(R.id.et_land_num);
        tvAddEndAddr = (TextView) mView.findViewById(R.id.tv_add_endaddr);
        ivDelete = (ImageView) mView.findViewById(R.id.iv_delete);
        ivDelete1 = (ImageView) mView.findViewById(R.id.iv_delete1);
        weightType = (TextView) mView.findViewById(R.id.weight_type);
        citySelect = (TextView) mView.findViewById(R.id.citySelect);
        citySelect1 = (TextView) mView.findViewById(R.id.citySelect1);
        input = (EditText) mView.findViewById(R.id.input);
        input1 = (EditText) mView.findViewById(R.id.input1);
        tv_add_startaddr = (TextView) mView.findViewById(R.id.tv_add_startaddr);
        tv_add_startaddr.setOnClickListener(this);
        tvStartAddr.setOnClickListener(this);
        tvEndAddr.setOnClickListener(this);
        tvUseTime.setOnClickListener(this);
        tvCarLength.setOnClickListener(this);
        tvCarType.setOnClickListener(this);
        tvPublish.setOnClickListener(this);
        tvAddEndAddr.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        ivDelete1.setOnClickListener(this);
        weightType.setOnClickListener(this);
        citySelect.setOnClickListener(this);
        citySelect1.setOnClickListener(this);
        // With a user ID, a level of "0" plus a stored contact number gives that number; otherwise
        // the account phone is used. Without a user ID, the saved user name fills the field when
        // present. The source branches further down may overwrite this.
        if (!StringUtils.isEmpty(PrefUtil.getUserId())) {
            if ("0".equals(PrefUtil.getIaLevel()) && !StringUtils.isEmpty(PrefUtil.getPhoneNum())) {
                etPhoneNum.setText(PrefUtil.getPhoneNum());
            } else {
                etPhoneNum.setText(PrefUtil.getUserPhone());
            }
        } else {
            if (!TextUtils.isEmpty(PrefUtil.getUserName())) {

                etPhoneNum.setText(PrefUtil.getUserName());
            }
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        String date = df.format(new Date());// new Date()为获取当前系统时间
        // Because the date defaults to today, the empty-date check on publish only catches a date
        // cleared later.
        tvUseTime.setText(date);

        //出发地输入监听
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // The hint is hidden while the field has focus and comes back when focus leaves, even
            // if text was typed.
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    input.setHint("");

                } else {
                    input.setHint("详细地址");
                }
            }
        });
        //目的地输入监听
        input1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    input1.setHint("");
                } else {
                    input1.setHint("详细地址");
                }
            }
        });


        // Greys the city label while it shows the placeholder 城市 and darkens it once a real city
        // is set. This runs on every text change, so resetting the label to 城市 after an add
        // restores the grey automatically.
        citySelect.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equals("城市")) {
                    citySelect.setTextColor(Color.parseColor("#cccccc"));
                } else {
                    citySelect.setTextColor(Color.parseColor("#666666"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same placeholder styling for the end-city label.
        citySelect1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equals("城市")) {
                    citySelect1.setTextColor(Color.parseColor("#cccccc"));
                } else {
                    citySelect1.setTextColor(Color.parseColor("#666666"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Same grey or dark styling for the start list, keyed on the placeholder 可选五个 instead of
        // 城市.
        tvStartAddr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equals("可选五个")) {
                    tvStartAddr.setTextColor(Color.parseColor("#cccccc"));
                } else {
                    tvStartAddr.setTextColor(Color.parseColor("#666666"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same styling for the end list.
        tvEndAddr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equals("可选五个")) {
                    tvEndAddr.setTextColor(Color.parseColor("#cccccc"));
                } else {
                    tvEndAddr.setTextColor(Color.parseColor("#666666"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // index decides which label receives the pick: 1 is the start city, 2 is the end city, and
        // any other value ignores it. onClick sets index right after showing the picker, so it is
        // current by the time the user picks.
        pickerView.setOnPickerClickListener(pickerListener = new OnPickerClickListener() {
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
                // Tapping an item also closes the picker. The confirm callback below only updates
                // the label.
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
        PrefUtil.getIaLevel();
        // getArguments() must be non-null here. Each key is optional and reads as null when
        // absent.
        order = (OrderBean.RetmsgBean.ListBean) getArguments().getSerializable("bean");
        fromissueGoods = (OrderBean.RetmsgBean.ListBean) getArguments().getSerializable("fromissueGoods");
        // Precedence: an order to edit wins, then an order to reissue, then the saved draft.
        if (order != null) {
            // Fields are copied only for type "1", but the button reads 修改 for any passed order.
            // The landline is not copied in this branch.
            if ("1".equals(order.getOrderTypeID())) {
                tvStartAddr.setText(order.getStartAddr());
                tvEndAddr.setText(order.getEndAddr());
                if (!StringUtils.isEmpty(order.getWeight())) {
                    // Splits the weight into number and unit. If the last character is 斤, the unit
                    // is taken as two characters; otherwise it is one. For a value like 12公斤 the
                    // number is 12 and the unit is 公斤. For 3吨 the number is 3 and the unit is 吨.
                    String suffix = order.getWeight().substring(order.getWeight().length() - 1);
                    if ("斤".equals(suffix)) {
                        etWeight.setText(order.getWeight().substring(0, order.getWeight().length() - 2));
                    } else {
                        etWeight.setText(order.getWeight().substring(0, order.getWeight().length() - 1));
                    }
                    // Uses the length of the number just written, so the unit is whatever follows
                    // the number in the original string.
                    weightType.setText(order.getWeight().substring(etWeight.getText().length()));
                }
                etVolume.setText(order.getVolume());
                tvUseTime.setText(StringUtils.longformString(order.getUpDates()));
                tvCarLength.setText(order.getCarTypeID());
                tvCarType.setText(order.getCarSortID());
                // The level-"0" contact number still takes priority over the order's sender phone.
                if ("0".equals(PrefUtil.getIaLevel()) && !StringUtils.isEmpty(PrefUtil.getPhoneNum())) {
                    etPhoneNum.setText(PrefUtil.getPhoneNum());
                } else {
                    etPhoneNum.setText(order.getSenderPhone());
                }
                etOtherMsg.setText(order.getCarRemark());
            }
            tvPublish.setText("修改");
        } else if (fromissueGoods != null) {
            tvStartAddr.setText(fromissueGoods.getStartAddr());
            tvEndAddr.setText(fromissueGoods.getEndAddr());
            if (!StringUtils.isEmpty(fromissueGoods.getWeight())) {
                String suffix = fromissueGoods.getWeight().substring(fromissueGoods.getWeight().length() - 1);
                if ("斤".equals(suffix)) {
                    etWeight.setText(fromissueGoods.getWeight().substring(0, fromissueGoods.getWeight().length() - 2));
                } else {
                    etWeight.setText(fromissueGoods.getWeight().substring(0, fromissueGoods.getWeight().length() - 1));
                }
                weightType.setText(fromissueGoods.getWeight().substring(etWeight.getText().length()));
            }
            etVolume.setText(fromissueGoods.getVolume());
            // Unlike the edit branch, this one also copies the landline.
            etLandNum.setText(fromissueGoods.getLandline());

            tvUseTime.setText(StringUtils.longformString(fromissueGoods.getUpDates()));
            tvCarLength.setText(fromissueGoods.getCarTypeID());
            tvCarType.setText(fromissueGoods.getCarSortID());

            if ("0".equals(PrefUtil.getIaLevel()) && !StringUtils.isEmpty(PrefUtil.getPhoneNum())) {
                etPhoneNum.setText(PrefUtil.getPhoneNum());
            } else {
                etPhoneNum.setText(fromissueGoods.getSenderPhone());
            }
            etOtherMsg.setText(fromissueGoods.getCarRemark());
        } else {
            // Draft restore. Addresses are set only when saved non-empty, so the placeholder
            // otherwise stays. Weight, volume and remarks are set even when empty. The phone
            // number changes only if a login phone was saved.
            if (!TextUtils.isEmpty(PrefUtil.getEndAddr())) {
                tvEndAddr.setText(PrefUtil.getEndAddr());
            }
            if (!TextUtils.isEmpty(PrefUtil.getStartAddr())) {
                tvStartAddr.setText(PrefUtil.getStartAddr());
            }
            etWeight.setText(PrefUtil.getWeight());
            etVolume.setText(PrefUtil.getVolume());
            etOtherMsg.setText(PrefUtil.getOtherMsg());
            if (!TextUtils.isEmpty(PrefUtil.getLoginPhoneNum())) {
                if ("0".equals(PrefUtil.getIaLevel()) && !StringUtils.isEmpty(PrefUtil.getPhoneNum())) {
                    etPhoneNum.setText(PrefUtil.getPhoneNum());
                } else {
                    etPhoneNum.setText(PrefUtil.getLoginPhoneNum());
                }
            }

        }
    }


    /**
     * One switch handles all clicks. Ids with no case fall to default and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Lowers the end-list ceiling by one, never below 1. It then drops an address through
            // StringUtil.deteleCity and saves the resulting text as the draft end address, so the
            // draft matches the screen.
            case R.id.iv_delete:
                MAX_CITY_NUM--;
                if (MAX_CITY_NUM <= 1) {
                    MAX_CITY_NUM = 1;
                }
                tvEndAddr.setText(StringUtil.deteleCity(getContext(), tvEndAddr.getText()));

                PrefUtil.saveEndAddr(tvEndAddr.getText().toString());
                break;
            case R.id.tv_add_endaddr: {
                // A picked city is required. The typed detail may be empty, so a bare city name is
                // a valid entry.
                if (citySelect1.getText().toString().equals("城市")) {
                    ToastUtil.showToast(getActivity(), R.layout.my_toast, "请选择城市");
                } else {
                    zxView = 5;
                    // The entry is the city immediately followed by the detail text, with no
                    // separator between them.
                    StringBuilder value = new StringBuilder();
                    value.append(citySelect1.getText().toString());
                    value.append(input1.getText().toString());
                    // A list still showing the placeholder is replaced by the first entry
                    // outright, with no duplicate or size check.
                    if (tvEndAddr.getText().toString().equals("可选五个")) {
                        tvEndAddr.setText(value.toString());
                        citySelect1.setText("城市");
                        input1.setText("");
                    } else {
                        String v1 = tvEndAddr.getText().toString();
                        // Compares the entry against each comma-separated item. An exact match
                        // stops with a toast and leaves the typed input in place for editing.
                        String[] str = v1.split(",");
                        for (int i = 0; i < str.length; i++) {
                            if (value.toString().equals(str[i])) {
                                ToastUtil.showToast(getActivity(), R.layout.my_toast, "该地址已添加！");
                                return;
                            }
                        }

                        MAX_CITY_NUM = Math.max(MAX_CITY_NUM, str.length - 1) + 1;
                        // The counter is raised to at least the list length before the check,
                        // capped at 4, also for a list filled in from an order or the draft. The
                        // fifth address passes (4 <= 4) and the sixth is refused (5 > 4). The first
                        // address replaces the placeholder without touching the counter, so five
                        // addresses is the limit.
                        if (MAX_CITY_NUM >= 4) {
                            MAX_CITY_NUM = 4;

                        }

                        // str.length counts the entries before this add, so passing means the list
                        // grows to str.length + 1.
                        if (str.length <= MAX_CITY_NUM) {
                            citySelect1.setText("城市");
                            input1.setText("");
                            // StringUtil.getEndAddr builds the new list text from the current text
                            // and the entry. The inputs are reset first, so the city label returns
                            // to its grey placeholder.
                            tvEndAddr.setText(StringUtil.getEndAddr(getContext(), tvEndAddr.getText(), value.toString()));
                            PrefUtil.saveEndAddr(tvEndAddr.getText().toString());


                        } else {
                            ToastUtil.showToast(getActivity(), R.layout.my_toast, "最多添加五个");
                        }
                    }
                }
                break;
            }

            case R.id.tv_publish:
                // Publishing needs a connection, a user ID, and at least a picked city for each
                // side whose list is still empty.
                if (NetUtil.isWifi(getContext()) || NetUtil.isConnected(getContext())) {
                    if (TextUtils.isEmpty(PrefUtil.getUserId())) {
                        ToastUtil.showToast(getActivity(), R.layout.my_toast, "请先登录");
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        return;
                    }
                    // A start list still showing the placeholder is accepted if a city is picked,
                    // because the new-order path sends that city in its place.
                    if ("可选五个".equals(tvStartAddr.getText().toString())) {
                        if ("城市".equals(citySelect.getText().toString())) {
                            ToastUtil.showToast(getActivity(), R.layout.my_toast, "请选择发货城市");
                            return;
                        }
                    }
                    if ("可选五个".equals(tvEndAddr.getText().toString())) {
                        if ("城市".equals(citySelect1.getText().toString())) {
                            ToastUtil.showToast(getActivity(), R.layout.my_toast, "请选择收货城市");
                            return;
                        }

                    }
                    // A missing car length, car type or date is not reported as an error. The
                    // matching event is posted so its subscriber can open the chooser; the date
                    // one goes to showDateTimePicker in this class. Only the first missing value
                    // is handled per tap.
                    if ("".equals(tvCarLength.getText().toString())) {
                        bus.post(new CarLengthEvent());
                    } else if ("".equals(tvCarType.getText().toString())) {
                        bus.post(new CarTypeEvent());
                    } else if ("".equals(tvUseTime.getText().toString())) {
                        bus.post(new DateEvent());
                    } else if (!StringUtils.isMobile(etPhoneNum.getText().toString())) {
                        ToastUtil.showToast(getActivity(), R.layout.my_toast, "请填写正确的手机号码");
                    } else if ((etLandNum.getText().toString().length() < 10) && (etLandNum.getText().toString().length() > 0)) {
                        ToastUtil.showToast(getActivity(), R.layout.my_toast, "请填写正确的联系号码");
                    } else {
                        // 防止重复提交，请求结束前 isFabu 保持为 true
                        if (!isFabu && !TextUtils.isEmpty(PrefUtil.getUserId())) {
                            isFabu = true;
                            // The unit is sent joined to the number, so 12 and 公斤 become 12公斤, the
                            // same form init splits apart. With no number the unit is dropped too,
                            // so a unit alone is never sent.
                            String weightType1 = weightType.getText().toString();
                            String weight = etWeight.getText().toString();
                            if (weight.isEmpty() | (weight.length() == 0)) {
                                weight = "";
                                weightType1 = "";
                            }
                            // Only an edited order of type "1" is updated by its ID. The date gets
                            // a fixed midnight time appended here, which the new-order request
                            // does not add.
                            if (order != null && "1".equals(order.getOrderTypeID())) {
                                //修改发布
                                new OrderUpdateHttp(tvStartAddr.getText().toString(), etPhoneNum.getText().toString()
                                        , tvEndAddr.getText().toString(), tvCarType.getText().toString(), tvCarLength.getText().toString()
                                        , tvUseTime.getText().toString() + " 00:00:00", weight + weightType1, etVolume.getText().toString(), etOtherMsg.getText().toString()
                                        , "1", PrefUtil.getUserId()
                                        , "", "", etLandNum.getText().toString(), order.getId()) {

                                    // Clears the flag so the user can tap publish again.
                                    @Override
                                    public void onFail() {
                                        isFabu = false;
                                    }

                                    @Override
                                    public void onSuccess(String retCode, String retMsg) {
                                        // Code "1" means success: save the form as the draft,
                                        // clear the flag, notify subscribers, and close the host.
                                        // getActivity() returns null once the fragment is
                                        // detached, hence the check.
                                        if ("1".equals(retCode)) {
                                            ToastUtil.showToast(getActivity(), R.layout.my_toast, "修改成功");
                                            saveStore();
                                            isFabu = false;
                                            bus.post(new FaBuSuccessEvent());
                                            Activity context = getActivity();
                                            if (context != null) {
                                                context.finish();
                                            }
                                        } else {
                                            // Kept for the else branch below, which shows it on a
                                            // tap made while the next request is on its way.
                                            GoodsFragment.this.retMsg = retMsg;
                                            ToastUtil.show(retMsg);
                                            isFabu = false;
                                        }
                                    }
                                }.execute();

                            } else {
                                String startAddr = tvStartAddr.getText().toString();
                                String endAddr = tvEndAddr.getText().toString();
                                // A side whose list is still empty sends the picked city alone, as
                                // the checks above allow.
                                if ((startAddr.equals("可选五个"))) {
                                    startAddr = citySelect.getText().toString();
                                }
                                if ((endAddr.equals("可选五个"))) {
                                    endAddr = citySelect1.getText().toString();
                                }
                                new FabuOrderHttp(startAddr, etPhoneNum.getText().toString()
                                        , endAddr, tvCarType.getText().toString(), tvCarLength.getText().toString()
                                        , tvUseTime.getText().toString(), weight + weightType1, etVolume.getText().toString(), etOtherMsg.getText().toString()
                                        , "1", PrefUtil.getUserId()
                                        , "", "", etLandNum.getText().toString()) {

                                    @Override
                                    public void onFail() {
                                        // Clears the flag so a failed request can be retried.
                                        isFabu = false;
                                    }

                                    @Override
                                    public void onSuccess(String retCode, String retMsg) {
                                        // Same success handling as the update, without the success
                                        // toast.
                                        if ("1".equals(retCode)) {
                                            saveStore();
                                            isFabu = false;
                                            bus.post(new FaBuSuccessEvent());
                                            Activity context = getActivity();
                                            if (context != null) {
                                                context.finish();
                                            }
                                        } else {
                                            GoodsFragment.this.retMsg = retMsg;
                                            ToastUtil.show(retMsg);
                                            isFabu = false;
                                        }
                                    }
                                }.execute();

                            }


                        } else {
                            // Reached while a request is in flight, because the login check above
                            // has already returned when there is no user ID. Repeats the last
                            // server message, which is empty if no request has failed yet.
                            ToastUtil.show(retMsg);
                        }
                    }
                } else {
                    ToastUtil.showToast(getActivity(), R.layout.my_toast, "请检查网络");
                }
                break;

            // R.id.register is the car-length label. Tapping it asks for a length through the bus.
            case R.id.register:
                bus.post(new CarLengthEvent());
                break;
            case R.id.citySelect:
                // FastClickUtil drops rapid repeat taps so the picker is not shown twice. The
                // listener is reattached before showing, and index 1 sends the pick to the start
                // city.
                if (!FastClickUtil.isFastClick()) {
                    pickerView.setOnPickerClickListener(pickerListener);
                    pickerView.show(citySelect);
                    index = 1;
                }

                break;

            case R.id.tv_add_startaddr:
                if (citySelect.getText().toString().equals("城市")) {
                    ToastUtil.showToast(getActivity(), R.layout.my_toast, "请选择城市");
                } else {
                    zxView1 = 5;
                    StringBuilder value = new StringBuilder();
                    value.append(citySelect.getText().toString());
                    value.append(input.getText().toString());
                    if (tvStartAddr.getText().toString().equals("可选五个")) {
                        tvStartAddr.setText(value.toString());
                        citySelect.setText("城市");
                        input.setText("");
                    } else {
                        String v1 = tvStartAddr.getText().toString();
                        String[] str = v1.split(",");
                        for (int i = 0; i < str.length; i++) {
                            if (value.toString().equals(str[i])) {
                                ToastUtil.showToast(getActivity(), R.layout.my_toast, "该地址已添加！");
                                return;
                            }
                        }

                        // Same ceiling rule as the end list. With three entries,
                        // max(MAX_CITY_NUM1, 2) + 1 is at least 3, so 3 <= 3 passes and a fourth
                        // is added. With five entries it becomes 5, is capped to 4, and 5 <= 4
                        // refuses.
                        MAX_CITY_NUM1 = Math.max(MAX_CITY_NUM1, str.length - 1) + 1;
                        if (MAX_CITY_NUM1 >= 4) {
                            MAX_CITY_NUM1 = 4;

                        }

                        if (str.length <= MAX_CITY_NUM1) {
                            citySelect.setText("城市");
                            input.setText("");
                            tvStartAddr.setText(StringUtil.getEndAddr(getContext(), tvStartAddr.getText(), value.toString()));
                            // Unlike the end list, adding a start address also saves the phone
                            // number to preferences.
                            PrefUtil.saveStartAddr(tvStartAddr.getText().toString());
                            PrefUtil.savePhoneNum(etPhoneNum.getText().toString());

                        } else {
                            ToastUtil.showToast(getActivity(), R.layout.my_toast, "最多添加五个");
                        }


                    }
                }
                break;

            case R.id.iv_delete1:
                // Mirrors iv_delete for the start list and also saves the phone number.
                MAX_CITY_NUM1--;
                if (MAX_CITY_NUM1 <= 1) {
                    MAX_CITY_NUM1 = 1;
                }
                tvStartAddr.setText(StringUtil.deteleCity(getContext(), tvStartAddr.getText()));

                PrefUtil.saveStartAddr(tvStartAddr.getText().toString());
                PrefUtil.savePhoneNum(etPhoneNum.getText().toString());
                break;


            case R.id.citySelect1:
                // Same throttled show as citySelect, with index 2 so the pick fills the end-city
                // label.
                if (!FastClickUtil.isFastClick()) {
                    pickerView.setOnPickerClickListener(pickerListener);
                    pickerView.show(citySelect1);
                    index = 2;
                }
                break;


            // The chosen unit comes back through WeightEvent, handled in setWeightType.
            case R.id.weight_type:
                PickerHelper.showWeightTypeDialog(getActivity());
                break;
            case R.id.tv_car_type:
                bus.post(new CarTypeEvent());
                break;
            // Goes through the bus rather than calling showDateTimePicker directly, so a tap and a
            // missing date on publish both open the dialog the same way.
            case R.id.tv_use_time:
                bus.post(new DateEvent());
                break;
            default:
                break;
        }
    }

    private EditText input;
    private EditText input1;
    private TextView tv_add_startaddr;

    //    保存草稿
    private void saveStore() {
        PrefUtil.saveStartAddr(tvStartAddr.getText().toString());
        PrefUtil.saveEndAddr(tvEndAddr.getText().toString());
        PrefUtil.saveWeight(etWeight.getText().toString());
        PrefUtil.saveVolume(etVolume.getText().toString());
        PrefUtil.saveOtherMsg(etOtherMsg.getText().toString());
        PrefUtil.saveCarLength1(tvCarLength.getText().toString());
        PrefUtil.saveCarType1(tvCarType.getText().toString());
        PrefUtil.savePhoneNum(etPhoneNum.getText().toString());
    }

    private TextView citySelect;
    private TextView citySelect1;
    /**
     * Which city label the shared picker fills: 1 for start, 2 for end. It is set on each show.
     */
    private int index;

    //点击选择时间
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showDateTimePicker(final DateEvent obj) {
        PickerHelper.showDateTimePicker1(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear 从 0 开始
                EventBus.getDefault().post(new DateSelectedEvent(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(final LoginEvent obj) {
        if (!TextUtils.isEmpty(PrefUtil.getLoginPhoneNum())) {
            if ("0".equals(PrefUtil.getIaLevel()) && !StringUtils.isEmpty(PrefUtil.getPhoneNum())) {
                etPhoneNum.setText(PrefUtil.getPhoneNum());
            } else {
                etPhoneNum.setText(PrefUtil.getLoginPhoneNum());

            }
        }

    }


    //事件处理方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTvAddEndAddr(AddreSaveEvent event) {
        // Replaces the whole start list with the event message followed by the text new, and shows
        // the message in a long toast.
        String string = "onEventMainThread收到了消息：" + event.getMsg();
        tvStartAddr.setText(event.getMsg() + "new");
        Toast.makeText(getActivity(), string, Toast.LENGTH_LONG).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUseTime(DateSelectedEvent obj) {
        // tvUseTime is null until init runs, so a date arriving earlier is dropped.
        if (tvUseTime != null) {
            tvUseTime.setText(obj.getDateString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setStartAddr(StartCitySelectedEvent obj) {
        // Acts only while IssueActivity.page is 0, so a city event posted while another page is
        // current leaves this form unchanged.
        if (IssueActivity.page == 0) {
            citySelect.setText(obj.getCity());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEndAddr(EndCitySelectedEvent obj) {
        // Same page check as setStartAddr, for the end-city label.
        if (IssueActivity.page == 0) {
            citySelect1.setText(obj.getCity());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setWeightType(WeightEvent obj) {
        if (tvEndAddr != null) {
            weightType.setText(obj.getPosition());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCarType(CarTypeSelectedEvent obj) {
        if (tvCarType != null) {
            tvCarType.setText(obj.getCarType());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCarType(CarLengthSelectedEvent obj) {
        if (tvCarLength != null) {
            tvCarLength.setText(obj.getCarLength());
        }
    }


    /**
     * Adds nothing to the base behaviour; the form's content is not written to the bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setdata(String title) {
        tvStartAddr.setText(title);
    }
}
