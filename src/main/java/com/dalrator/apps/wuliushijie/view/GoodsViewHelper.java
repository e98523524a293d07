/*
 * Drives a goods-order form: it fills the fields, keeps a start and an end address list as
 * comma-separated text, opens pickers and sends the order to the server. init fills the views
 * either from values held in PrefUtil or, for an order whose type ID is "1", from that order, then
 * points the clickable views at onClick. onClick edits the address lists in place or posts request
 * events on the shared bus, and the @Subscribe methods write the chosen city, date, weight unit,
 * car type and car length back into the views. A publish tap checks the form and sends a create or
 * an update request. On success it stores the fields, posts FaBuSuccessEvent and finishes the
 * hosting Activity, so the Context passed in must be an Activity.
 */
package com.dalrator.apps.wuliushijie.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.activity.IssueActivity;
import com.dalrator.apps.wuliushijie.activity.LoginActivity;
import com.dalrator.apps.wuliushijie.base.PickerHelper;
import com.dalrator.apps.wuliushijie.bean.OrderBean;
import com.dalrator.apps.wuliushijie.city.CityType;
import com.dalrator.apps.wuliushijie.event.CarLengthEvent;
import com.dalrator.apps.wuliushijie.event.CarLengthSelectedEvent;
import com.dalrator.apps.wuliushijie.event.CarTypeEvent;
import com.dalrator.apps.wuliushijie.event.CarTypeSelectedEvent;
import com.dalrator.apps.wuliushijie.event.CityEvent;
import com.dalrator.apps.wuliushijie.event.DateEvent;
import com.dalrator.apps.wuliushijie.event.DateSelectedEvent;
import com.dalrator.apps.wuliushijie.event.EndCitySelectedEvent;
import com.dalrator.apps.wuliushijie.event.FaBuSuccessEvent;
import com.dalrator.apps.wuliushijie.event.LoginEvent;
import com.dalrator.apps.wuliushijie.event.StartCitySelectedEvent;
import com.dalrator.apps.wuliushijie.event.WeightEvent;
import com.dalrator.apps.wuliushijie.http.FabuOrderHttp;
import com.dalrator.apps.wuliushijie.http.OrderUpdateHttp;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.StringUtil;
import com.dalrator.apps.wuliushijie.util.StringUtils;
import com.dalrator.apps.wuliushijie.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Binds the goods publish form inside the given view. It registers itself on the default EventBus
 * in the constructor, so picker results posted anywhere on that bus reach the subscriber methods
 * below while the form is in a window. It also posts its own requests on that bus (car type, car
 * length, date, city).
 */
public class GoodsViewHelper implements View.OnClickListener{
    
    /**
     * The default bus instance. It is used to post picker requests and, through the register call
     * in the constructor, to receive their results.
     */
    private final EventBus bus;
    private Context context;
    private TextView tvStartAddr;//发货地址
    private TextView tvEndAddr;//收货地址
    private EditText etWeight;//货物重量
    private EditText etVolume;//货物体积
    private TextView tvUseTime;//用车时间
    private TextView tvCarLength;//车长
    private TextView tvCarType;//车型
    private EditText etPhoneNum;//手机号码
    private EditText etLandNum;//固定电话
    private EditText etOtherMsg;//其他信息
    private TextView tvPublish;//发布信息
    private View view;

    OrderBean.RetmsgBean.ListBean bean;
    /**
     * Last failure message from the server. A publish tap while a request is pending shows it, so
     * it stays empty until a response with a retcode other than "1" arrives.
     */
    private String retMsg = "";
    private ImageView ivDelete;
    private TextView tvAddEndAddr;
    private ImageView ivDelete1;
    private int zxView =1;
    private int zxView1 =1;
    private TextView weightType;
    private TextView citySelect;
    private TextView citySelect1;

    /**
     * Writes the date chosen in the picker that showDateTimePicker opens. Publish later sends this
     * text with " 00:00:00" appended.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUseTime(DateSelectedEvent obj) {
        if (tvUseTime != null) {
            tvUseTime.setText(obj.getDateString());
        }
    }

    /**
     * A city picked for the start list goes into the start city selector, but only while
     * IssueActivity.page is 0. Any other page value leaves the selector unchanged, since the bus
     * delivers the event to every registered subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setStartAddr(StartCitySelectedEvent obj){
            if(IssueActivity.page==0){
                citySelect.setText(obj.getCity());
            }
    }

    /**
     * Same as setStartAddr for the end city selector, under the same page-0 condition.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEndAddr(EndCitySelectedEvent obj){
            if(IssueActivity.page==0){
                citySelect1.setText(obj.getCity());
            }
    }

    /**
     * Shows the weight unit chosen in the dialog opened from the weight_type view. At publish time
     * this unit text is appended to the weight number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setWeightType(WeightEvent obj) {
        if (tvEndAddr != null) {
            weightType.setText(obj.getPosition());
        }
    }

    /**
     * Receives the car type picker's result after a CarTypeEvent request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCarType(CarTypeSelectedEvent obj) {
        if (tvCarType != null) {
            tvCarType.setText(obj.getCarType());
        }
    }

    /**
     * Shares the setCarType name with the method above but takes CarLengthSelectedEvent. EventBus
     * tells the two apart by parameter type, and this one fills the car length view, which has the
     * ID register.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCarType(CarLengthSelectedEvent obj) {
        if (tvCarLength != null) {
            tvCarLength.setText(obj.getCarLength());
        }
    }
    /**
     * Detail address fields typed after the start city (input) and the end city (input1). Each add
     * appends this text to the chosen city.
     */
    private EditText input;
    private EditText input1;
    private TextView tv_add_startaddr;

    /**
     * Registration happens before init. order is stored before init because init reads it to
     * choose between restoring saved values and filling in the edited order.
     */
    public GoodsViewHelper(View view, Context context, OrderBean.RetmsgBean.ListBean order) {
        this.view = view;
        bus = EventBus.getDefault();
        bus.register(this);
        // Leaves the bus when the form leaves the window, and joins it again when the form returns.
        view.addOnAttachStateChangeListener(new BusAttachListener(this));
        this.context = context;
        this.order = order;
        init(view);
    }

    /**
     * View lookups come first because every listener and prefill below uses those fields.
     */
    private void init(View view) {
        tvStartAddr = view.findViewById(R.id.tv_start_addr);
        tvEndAddr = view.findViewById(R.id.tv_end_addr);
        etWeight = (EditText) view.findViewById(R.id.tv_weight);
        etVolume = (EditText)view.findViewById(R.id.tv_volume);
        tvUseTime = (TextView)view.findViewById(R.id.tv_use_time);
        tvCarLength = (TextView)view.findViewById(R.id.register);
        tvCarType = (TextView)view.findViewById(R.id.tv_car_type);
        etPhoneNum = (EditText)view.findViewById(R.id.et_phone_num);
        etOtherMsg = (EditText)view.findViewById(R.id.et_other_msg);
        tvPublish=(TextView)view.findViewById(R.id.tv_publish);
        etLandNum = (EditText)view.findViewById(R.id.et_land_num);
        tvAddEndAddr = (TextView) view.findViewById(R.id.tv_add_endaddr);
        ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
        ivDelete1 = (ImageView) view.findViewById(R.id.iv_delete1);
        weightType = (TextView) view.findViewById(R.id.weight_type);
        citySelect = (TextView) view.findViewById(R.id.citySelect);
        citySelect1 = (TextView) view.findViewById(R.id.citySelect1);
        input = (EditText) view.findViewById(R.id.input);
        input1 = (EditText) view.findViewById(R.id.input1);
        tv_add_startaddr = view.findViewById(R.id.tv_add_startaddr);

        // Prefills the phone from the stored user profile when a user ID exists. The branches
        // below may overwrite it with the login phone or the order's sender phone.
        if(!StringUtils.isEmpty(PrefUtil.getUserId())){
            etPhoneNum.setText(PrefUtil.getUserPhone());
        }
        // The use date defaults to today in yyyy-MM-dd, so publish passes its empty-date check
        // without the picker ever being opened.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = "";
        Date date = new Date();
        dateStr = formatter.format(date);
        tvUseTime.setText(dateStr);

        // Hides the detail-address hint while the field has focus and restores it on blur. input1
        // below does the same.
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    input.setHint("");
                }else{
                    input.setHint("详细地址");
                }
            }
        });

        input1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    input1.setHint("");
                }else{
                    input1.setHint("详细地址");
                }
            }
        });
        // Paints the city selector light gray while it shows the placeholder "城市" and darker gray
        // for a real city. onClick compares against the same text to tell whether a city was
        // chosen.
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

        // The address lists use "可选五个" as their empty placeholder. onClick compares against it to
        // decide whether an add replaces or appends, and whether publish may proceed.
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

        // Same placeholder coloring for the end address list.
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

        //仅 iaLevel 为 0 时可修改手机号
        PrefUtil.getIaLevel();
        // Only an iaLevel of "0" leaves the phone field editable. Otherwise the field is disabled
        // and cannot take focus, so the focus listener below has no effect.
        if ("0".equals(PrefUtil.getIaLevel())){
            etPhoneNum.setFocusable(true);
            etPhoneNum.setEnabled(true);
        }else {
            etPhoneNum.setFocusable(false);
            etPhoneNum.setEnabled(false);
        }

        // Gaining focus wipes the whole number, so the user retypes it rather than editing it.
        etPhoneNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etPhoneNum.setText("");
                }
            }
        });

        // With no order, the form restores values held in PrefUtil. Empty saved addresses, car
        // length and car type leave the layout's own text in place, while weight, volume and other
        // message are set even when empty.
        if (order == null) {
            if(!TextUtils.isEmpty(PrefUtil.getEndAddr())) {
                tvEndAddr.setText(PrefUtil.getEndAddr());
            }
            if(!TextUtils.isEmpty(PrefUtil.getStartAddr())) {
                tvStartAddr.setText(PrefUtil.getStartAddr());
            }
            etWeight.setText(PrefUtil.getWeight());
            etVolume.setText(PrefUtil.getVolume());
            etOtherMsg.setText(PrefUtil.getOtherMsg());
            if(!TextUtils.isEmpty(PrefUtil.getCarLength())) {
                tvCarLength.setText(PrefUtil.getCarLength());
            }
            if(!TextUtils.isEmpty(PrefUtil.getCarType())) {
                tvCarType.setText(PrefUtil.getCarType());
            }
            // The login phone, when present, replaces the profile phone set earlier.
            if (!TextUtils.isEmpty(PrefUtil.getLoginPhoneNum())) {
                etPhoneNum.setText(PrefUtil.getLoginPhoneNum());
            }

        } else {
            // Only orders whose type ID is "1" copy their fields into the form. Any non-null order
            // still switches the button to the edit label.
            if ("1".equals(order.getOrderTypeID())) {
                tvStartAddr.setText(order.getStartAddr());
                tvEndAddr.setText(order.getEndAddr());
                if (!StringUtils.isEmpty(order.getWeight())) {
                    // Strips the unit from the stored weight. If the last character is 斤, two
                    // characters are dropped, otherwise one. So "50公斤" gives "50" and "3吨" gives
                    // "3".
                    String weightType = order.getWeight().substring(order.getWeight().length() - 1);
                    if ("斤".equals(weightType)) {
                        etWeight.setText(order.getWeight().substring(0, order.getWeight().length() - 2));
                    }else {
                        etWeight.setText(order.getWeight().substring(0, order.getWeight().length() - 1));
                    }
                }

                etVolume.setText(order.getVolume());
                tvUseTime.setText(StringUtils.longformString(order.getUpDates()));
                // The order's car type ID fills the car length view, and its car sort ID fills the
                // car type view.
                tvCarLength.setText(order.getCarTypeID());
                tvCarType.setText(order.getCarSortID());
                etPhoneNum.setText(order.getSenderPhone());
                etOtherMsg.setText(order.getCarRemark());
            }
            tvPublish.setText("修改");
        }
        // Every listener set here is this object, and onClick tells the views apart by ID.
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
    }
        /**
         * The order being edited, or null for a new one. It decides how init fills the form and
         * whether publish creates or updates.
         */
        private OrderBean.RetmsgBean.ListBean order;
    /**
     * These counters track how many more addresses each list may take. An address that replaces
     * the placeholder does not touch them. Each later accepted or over-limit add first lifts the
     * counter to at least the current entry count, then raises it, capped at 4. The add is refused
     * when the current entry count exceeds the counter.
     * Starting from 1: the 2nd, 3rd and 4th adds raise it to 2, 3 and 4. The 5th add passes
     * because 4 > 4 is false. The 6th add is refused because 5 > 4. Each delete lowers the
     * counter, but never below 1.
     */
    private int MAX_CITY_NUM = 1;
    /**
     * MAX_CITY_NUM belongs to the end address list and MAX_CITY_NUM1 to the start list.
     */
    private int MAX_CITY_NUM1 = 1;
    private boolean isFabu = false;
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_startaddr://添加发货地址
                // Adding requires a chosen city. The detail text may be empty, in which case the
                // city alone is added.
                if(citySelect.getText().toString().equals("城市")){
                    ToastUtil.showToast(context, R.layout.my_toast, "请选择城市");
                    return;
                }

                zxView1 =5;
                StringBuilder sb= new StringBuilder();
                sb.append(citySelect.getText().toString()).append(input.getText().toString());
                // A list still showing the placeholder takes the new address as its only entry,
                // and the counter is left unchanged.
                if(tvStartAddr.getText().toString().equals("可选五个")){
                    tvStartAddr.setText(sb.toString());
                    citySelect.setText("城市");
                    input.setText("");
                    return;
                }
                // Entries are found by splitting on commas. A duplicate must match an existing
                // entry exactly, city and detail text together.
                String[] split = tvStartAddr.getText().toString().split(",");
                //查找重复地址
                for(int i=0; i<split.length; i++){
                    boolean equals = sb.toString().equals(split[i]);
                    if(equals){
                        ToastUtil.showToast(context, R.layout.my_toast,"该地址已添加！");
                        return;
                    }
                }
                MAX_CITY_NUM1 = Math.max(MAX_CITY_NUM1, split.length);
                MAX_CITY_NUM1++;
                if (MAX_CITY_NUM1 >= 4) {
                    MAX_CITY_NUM1 = 4;
                }
                if(split.length>MAX_CITY_NUM1){
                    ToastUtil.showToast(context, R.layout.my_toast,"最多添加五个");
                    return;
                }
                // The selector and detail field are reset only after the add passes every check,
                // so a refused add keeps what the user typed.
                citySelect.setText("城市");
                input.setText("");
                // StringUtil.getEndAddr builds the new list text from the current text and the new
                // address.
                tvStartAddr.setText(StringUtil.getEndAddr(view.getContext(), tvStartAddr.getText(), sb.toString()));
                break;
            // Removal is done by StringUtil.deteleCity on the current start list text. The counter
            // drops by one with a floor of 1, however many entries remain.
            case R.id.iv_delete1:
                MAX_CITY_NUM1--;
                if (MAX_CITY_NUM1 <= 1) {
                    MAX_CITY_NUM1 = 1;
                }
                tvStartAddr.setText(StringUtil.deteleCity(view.getContext(), tvStartAddr.getText()));
                break;
            // Mirror of iv_delete1 for the end list and MAX_CITY_NUM.
            case R.id.iv_delete://删除收货地址
                MAX_CITY_NUM--;
                if (MAX_CITY_NUM <= 1) {
                    MAX_CITY_NUM = 1;
                }
                tvEndAddr.setText(StringUtil.deteleCity(view.getContext(), tvEndAddr.getText()));
                break;
            // Same add flow as tv_add_startaddr, applied to the end list with citySelect1, input1
            // and MAX_CITY_NUM.
            case R.id.tv_add_endaddr:
                if(citySelect1.getText().toString().equals("城市")){
                    ToastUtil.showToast(context, R.layout.my_toast, "请选择城市");
                    return;
                }

                zxView =5;
                StringBuilder sb1= new StringBuilder();
                sb1.append(citySelect1.getText().toString()).append(input1.getText().toString());
                if(tvEndAddr.getText().toString().equals("可选五个")){
                    tvEndAddr.setText(sb1.toString());
                    citySelect1.setText("城市");
                    input1.setText("");
                    return;
                }
                String[] split1 = tvEndAddr.getText().toString().split(",");
                //查找重复地址
                for(int i=0; i<split1.length; i++){
                    boolean equals = sb1.toString().equals(split1[i]);
                    if(equals){
                        ToastUtil.showToast(context, R.layout.my_toast,"该地址已添加！");
                        return;
                    }
                }
                MAX_CITY_NUM = Math.max(MAX_CITY_NUM, split1.length);
                MAX_CITY_NUM++;
                if (MAX_CITY_NUM >= 4) {
                    MAX_CITY_NUM = 4;
                }
                if(split1.length>MAX_CITY_NUM){
                    ToastUtil.showToast(context, R.layout.my_toast,"最多添加五个");
                    return;
                }
                citySelect1.setText("城市");
                input1.setText("");
                tvEndAddr.setText(StringUtil.getEndAddr(view.getContext(), tvEndAddr.getText(), sb1.toString()));
                break;
            // These taps only post request events. Whatever subscribes to them opens the picker;
            // showDateTimePicker below is the subscriber for DateEvent.
            case R.id.tv_car_type://车型
                bus.post(new CarTypeEvent());
                break;
            case R.id.tv_use_time://用车时间
                bus.post(new DateEvent());
                break;
            case R.id.register://车长
                bus.post(new CarLengthEvent());
                break;
            // The weight unit dialog is opened directly and needs the context to be an Activity.
            case R.id.weight_type:
                PickerHelper.showWeightTypeDialog((Activity) context);
                break;
            // CityType tells the city picker which of the two selectors asked for a city.
            case R.id.citySelect:
                bus.post(new CityEvent(CityType.START_CITY));
                break;
            case R.id.citySelect1:
                bus.post(new CityEvent(CityType.END_CITY));
                break;
            case R.id.tv_publish://发布
                // Without a user ID, the tap opens login instead of sending. The login subscriber
                // below refills the phone when a LoginEvent arrives.
                if (TextUtils.isEmpty(PrefUtil.getUserId())) {
                    ToastUtil.showToast(context, R.layout.my_toast, "请先登录");
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    return;
                }
                // A list still holding the placeholder blocks publish. With no city chosen, the
                // user is asked to pick one. With a city chosen but not yet added, the user is
                // asked to confirm it.
                if ("可选五个".equals(tvStartAddr.getText().toString())) {
                    if ("城市".equals(citySelect.getText().toString())) {
                        ToastUtil.showToast(context, R.layout.my_toast,"请选择发货城市");
                        return;
                    }
                            ToastUtil.showToast(context, R.layout.my_toast,"请确定发货城市");
                            return;
                }
                if ("可选五个".equals(tvEndAddr.getText().toString())) {
                    if ("城市".equals(citySelect1.getText().toString())) {

                        ToastUtil.showToast(context, R.layout.my_toast,"请选择收货城市");
                        return;
                    }
                    ToastUtil.showToast(context, R.layout.my_toast,"请确定收货城市");
                    return;
                }
                // An empty car length, car type or use date opens the matching picker instead of
                // showing a message, and publish stops until the user taps again.
                if ("".equals(tvCarLength.getText().toString())) {
                    bus.post(new CarLengthEvent());
                    return;
                }
                if ("".equals(tvCarType.getText().toString())) {
                    bus.post(new CarTypeEvent());
                    return;
                }
                if ("".equals(tvUseTime.getText().toString())) {
                    bus.post(new DateEvent());
                    return;
                }
                if (!StringUtils.isMobile(etPhoneNum.getText().toString())){
                    ToastUtil.showToast(context, R.layout.my_toast, "请填写正确的手机号码");
                    return;
                }
                // The landline is optional. An empty field passes, 1 to 9 characters are refused,
                // and 10 or more pass.
                if(etLandNum.getText().toString().length() < 10 && etLandNum.getText().toString().length() > 0){
                    ToastUtil.showToast(context, R.layout.my_toast, "请填写正确的联系号码");
                    return;
                }
                // isFabu blocks repeat taps while a request is in flight, and the tap instead
                // shows the last server message (empty at first). Any response clears the flag.
                if (isFabu||TextUtils.isEmpty(PrefUtil.getUserId())) {
                    ToastUtil.show(retMsg);
                    return;
                }
                isFabu = true;
                // An empty weight sends an empty string instead of a bare unit. A weight of 20
                // with unit 吨 is sent as "20吨".
                String finalWeightType = weightType.getText().toString();
                String weight = etWeight.getText().toString();
                if (weight.isEmpty() | weight.length()==0) {
                    finalWeightType = "";
                    weight = "";

                }

                // An update carrying the order's ID is sent only for an order whose type ID is
                // "1". A null order, or any other type, creates a new order.
                if (order==null||!"1".equals(order.getOrderTypeID())) {
                    new FabuOrderHttp(tvStartAddr.getText().toString(), etPhoneNum.getText().toString(),
                            tvEndAddr.getText().toString(),tvCarType.getText().toString(),
                            tvCarLength.getText().toString(), tvUseTime.getText().toString() + " 00:00:00",
                            weight + finalWeightType, etVolume.getText().toString(), etOtherMsg.getText().toString(), "1", PrefUtil.getUserId(), "", "", etLandNum.getText().toString()) {
                        // A failed request only clears the flag, so the next tap can send again.
                        @Override
                        public void onFail() {
                            isFabu = false;
                        }

                        @Override
                        public void onSuccess(String retcode, String retmsg) {
                            // Retcode "1" means accepted: the fields are saved, FaBuSuccessEvent
                            // goes out and the hosting Activity is finished. Any other code is
                            // shown and also kept in retMsg.
                            if ("1".equals(retcode)) {
                                saveStore();
                                isFabu = false;
                                bus.post(new FaBuSuccessEvent());
                                ((Activity) GoodsViewHelper.this.context).finish();
                            } else {
                                retMsg = retmsg;
                                ToastUtil.show(retmsg);
                                isFabu = false;
                            }
                        }
                    }.execute();
                } else {
                    new OrderUpdateHttp(tvStartAddr.getText().toString(), etPhoneNum.getText().toString(),
                            tvEndAddr.getText().toString(),tvCarType.getText().toString(),
                            tvCarLength.getText().toString(), tvUseTime.getText().toString() + " 00:00:00",
                            weight + finalWeightType, etVolume.getText().toString(), etOtherMsg.getText().toString(), "1", PrefUtil.getUserId(), "", "", etLandNum.getText().toString(), order.getId()) {
                        @Override
                        public void onFail() {
                            isFabu = false;
                        }

                        @Override
                        public void onSuccess(String retcode, String retmsg) {
                            // Same outcome handling as the create request, with an edit-success
                            // message shown first.
                            if ("1".equals(retcode)) {
                                ToastUtil.showToast(GoodsViewHelper.this.context, R.layout.my_toast, "修改成功");
                                saveStore();
                                isFabu = false;
                                bus.post(new FaBuSuccessEvent());
                                ((Activity) GoodsViewHelper.this.context).finish();
                            } else {
                                retMsg = retmsg;
                                ToastUtil.show(retmsg);
                                isFabu = false;
                            }
                        }
                    }.execute();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stores the form's current texts in PrefUtil after a successful send. The weight is saved as
     * typed, without its unit.
     */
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

    /**
     * Opens the date picker for any DateEvent on the bus, including those posted by this form's
     * own taps. The chosen date is posted as DateSelectedEvent, which setUseTime writes into the
     * form.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showDateTimePicker(DateEvent obj) {
        PickerHelper.showDateTimePicker1((Activity) context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, so it is shifted by one, and no zero padding is
                // added. Month index 2 and day 7 give "-3-7" after the year, unlike the padded
                // yyyy-MM-dd default.
                EventBus.getDefault().post(new DateSelectedEvent(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth));
            }
        });
    }

    /**
     * After a login, the stored login phone replaces the phone field when it is not empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(LoginEvent obj) {
        if (!TextUtils.isEmpty(PrefUtil.getLoginPhoneNum())) {
            etPhoneNum.setText(PrefUtil.getLoginPhoneNum());
        }
    }

}
