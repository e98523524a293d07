/*
 * Drives a cargo-publishing form. It binds a layout's fields and fills them either from an
 * existing order (edit mode) or from values saved after the last successful publish, then turns
 * clicks into actions. Requests for pickers go out as events posted on the default EventBus, and
 * selections come back through the @Subscribe methods, which write them into the matching views on
 * the main thread. Start and end addresses are each shown as one text of up to five entries, each
 * built from a city picker plus a detail field and edited with add and delete buttons. Publishing
 * validates the form in a fixed order, then sends an update or a new-order request guarded by
 * isFabu. On success it saves the form to PrefUtil, posts FaBuSuccessEvent and finishes the
 * hosting Activity.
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
import com.dalrator.apps.wuliushijie.base.PickerHelper;
import com.dalrator.apps.wuliushijie.bean.OrderBean;
import com.dalrator.apps.wuliushijie.city.CityType;
import com.dalrator.apps.wuliushijie.event.CarLengthEvent;
import com.dalrator.apps.wuliushijie.event.CarLengthSelectedEvent;
import com.dalrator.apps.wuliushijie.event.CarTypeEvent;
import com.dalrator.apps.wuliushijie.event.CarTypeSelectedEvent;
import com.dalrator.apps.wuliushijie.event.CityEvent;
import com.dalrator.apps.wuliushijie.event.DateEvent;
import com.dalrator.apps.wuliushijie.event.EndCitySelectedEvent;
import com.dalrator.apps.wuliushijie.event.FaBuSuccessEvent;
import com.dalrator.apps.wuliushijie.event.StartCitySelectedEvent;
import com.dalrator.apps.wuliushijie.event.WeightOfEvent;
import com.dalrator.apps.wuliushijie.http.FabuOrderHttp;
import com.dalrator.apps.wuliushijie.http.OrderUpdateHttp;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.StringUtil;
import com.dalrator.apps.wuliushijie.util.StringUtils;
import com.dalrator.apps.wuliushijie.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One instance serves one form view. The context must be an Activity, since publish success and
 * the weight picker both cast it to Activity.
 */
public class CarViewHelper implements View.OnClickListener{

    private final EventBus bus;
    /**
     * The "1" suffix does not mark the same side everywhere: citySelect1 and input1 build end
     * addresses, while MAX_CITY_NUM1, zxView1 and ivDelete1 belong to the start address.
     */
    private TextView tvStartAddr,tvEndAddr,tvCarType,tvCarLength ,tvPublish,tvAddEndAddr,  tv_add_startaddr;
    private EditText etWeight,etPhoneNum,etOtherMsg,etLandNum;
    private OrderBean.RetmsgBean.ListBean order;
    private Context context;
    private String retMsg ="";
    private int zxView =1;
    private int zxView1 =1;
    /**
     * Per-side entry counters. Delete lowers them but keeps them at 1 or more, and each add
     * recomputes them from the current entry count capped at 4, so their value only matters inside
     * the add check.
     */
    private int MAX_CITY_NUM =1;
    private int MAX_CITY_NUM1 =1;
    private String[] array = {"13800000001", "13800000002", "13800000003", "13800000004", "13800000005", "13800000006"};
    private boolean isFabu = false;
    private ImageView ivDelete ,ivDelete1;
    private TextView weightType;
    private TextView citySelect;
    private TextView citySelect1;
    private EditText input;
    private EditText input1;

    /**
     * City choices land in citySelect only while the static IssueActivity.page is 1; with any
     * other page value the event leaves this form unchanged.
     */
    @Subscribe(threadMode  = ThreadMode.MAIN)
    public void setStartAddr(StartCitySelectedEvent obj){
        if (IssueActivity.page==1){
            citySelect.setText(obj.getCity());
        }
    }
    /**
     * Same page check as setStartAddr, but the city goes into citySelect1, the end-address picker.
     */
    @Subscribe(threadMode  = ThreadMode.MAIN)
    public void setEndAddr(EndCitySelectedEvent obj){
        if (IssueActivity.page==1){
            citySelect1.setText(obj.getCity());
        }
    }
    /**
     * EventBus picks the subscriber by parameter type, so the two setCarType overloads do not
     * clash; this one takes CarTypeSelectedEvent into tvCarType, skipping it if the view was not
     * found in the layout.
     */
    @Subscribe(threadMode  = ThreadMode.MAIN)
    public void setCarType(CarTypeSelectedEvent obj){
        if (tvCarType != null){
            tvCarType.setText(obj.getCarType());
        }
    }
    /**
     * Despite its name, this overload receives CarLengthSelectedEvent and fills tvCarLength.
     */
    @Subscribe(threadMode  = ThreadMode.MAIN)
    public void setCarType(CarLengthSelectedEvent obj){
        if (tvCarLength != null){
            tvCarLength.setText(obj.getCarLength());
        }
    }
    /**
     * A null order opens a blank publish form seeded from saved preferences, and a non-null order
     * switches the form to edit mode. The view must be stored first because init looks up every
     * child through it.
     */
    public  CarViewHelper(View view,Context context,OrderBean.RetmsgBean.ListBean order){
        this.view = view;
        bus = EventBus.getDefault();
        bus.register(this);
        // Leaves the bus when the form leaves the window, and joins it again when the form returns.
        view.addOnAttachStateChangeListener(new BusAttachListener(this));
        this.context = context;
        this.order = order;
        init();
    }
    /**
     * Finds all child views, fills them, then installs watchers and listeners. Because the
     * watchers are added after the initial setText calls, text loaded here does not trigger them
     * and keeps the color the layout gives it.
     */
    private void init() {
        tvStartAddr = (TextView) view.findViewById(R.id.tv_start_addr);
        tvEndAddr = (TextView) view.findViewById(R.id.tv_end_addr);
        etWeight = (EditText) view.findViewById(R.id.tv_weight);
        tvCarLength = (TextView) view.findViewById(R.id.tv_car_length);
        tvCarType = (TextView) view.findViewById(R.id.tv_car_type);
        etPhoneNum = (EditText) view.findViewById(R.id.et_phone_num);
        etOtherMsg = (EditText) view.findViewById(R.id.et_other_msg);
        tvPublish = (TextView) view.findViewById(R.id.tv_publish);
        etLandNum = (EditText) view.findViewById(R.id.et_land_num);

        tvAddEndAddr = (TextView) view.findViewById(R.id.tv_add_endaddr);
        tv_add_startaddr= (TextView) view.findViewById(R.id.tv_add_startaddr);
        ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
        ivDelete1 = (ImageView) view.findViewById(R.id.iv_delete1);
        weightType = (TextView) view.findViewById(R.id.weight_type);

        citySelect = (TextView) view.findViewById(R.id.citySelect);
        citySelect1 = (TextView) view.findViewById(R.id.citySelect1);
        input = (EditText) view.findViewById(R.id.input);
        input1 = (EditText) view.findViewById(R.id.input1);
        // Logged-in users get their stored phone number. The field is editable only when the
        // stored level is "0"; otherwise it is disabled and cannot be changed by hand.
        if (!StringUtils.isEmpty(PrefUtil.getUserId())){
            etPhoneNum.setText(PrefUtil.getUserPhone());
        }
        if ("0".equals(PrefUtil.getIaLevel())) {
            etPhoneNum.setFocusable(true);
            etPhoneNum.setEnabled(true);
        } else {
            etPhoneNum.setFocusable(false);
            etPhoneNum.setEnabled(false);
        }
        // Edit mode copies the order into the fields only for order type "0". Other types keep the
        // layout defaults while the button still reads "修改", and publishing them goes through the
        // new-order request, because the update path also requires type "0".
        if (order!=null){
            if ("0".equals(order.getOrderTypeID())){
                tvStartAddr.setText(order.getStartAddr());
                tvEndAddr.setText(order.getEndAddr());
                // strip the weight unit: "公斤" takes two characters, other units one
                String temp = order.getWeight().substring(order.getWeight().length() - 1);
                // Example: "12公斤" ends in "斤", so two characters are cut, giving "12"; "3吨" loses
                // one character, giving "3". The weight is expected to be a non-empty string
                // ending in its unit.
                if ("斤".equals(temp)){
                    etWeight.setText( order.getWeight().substring(0, order.getWeight().length()-2));
                }else {
                    etWeight.setText( order.getWeight().substring(0, order.getWeight().length()-1));
                }
                tvCarLength.setText(order.getCarTypeID());
                tvCarType.setText(order.getCarSortID());
                etPhoneNum.setText(order.getSenderPhone());
                etOtherMsg.setText(order.getCarRemark());
            }
            tvPublish.setText("修改");
        }else {
            // Restores what saveStore wrote after the last successful publish. Weight and other
            // message are set with whatever PrefUtil returns, while the other fields only replace
            // the layout text when non-empty, so placeholders such as "可选五个" remain when nothing
            // was saved. A saved phone number overrides the user phone set above.
            etWeight.setText(PrefUtil.getWeight1());
            etOtherMsg.setText(PrefUtil.getOtherMsg1());
            if (!TextUtils.isEmpty(PrefUtil.getEndAddr1())){
                tvEndAddr.setText(PrefUtil.getEndAddr1());
            }
            if (!TextUtils.isEmpty(PrefUtil.getStartAddr1())){
                tvStartAddr.setText(PrefUtil.getStartAddr1());
            }
            if (!TextUtils.isEmpty(PrefUtil.getCarLength2())){
                tvCarLength.setText(PrefUtil.getCarLength2());
            }
            if (!TextUtils.isEmpty(PrefUtil.getCarType2())) {
                tvCarType.setText(PrefUtil.getCarType2());
            }
            if (!TextUtils.isEmpty(PrefUtil.getPhoneNum2())){
                etPhoneNum.setText(PrefUtil.getPhoneNum2());
            }
        }
        // Gray #cccccc marks the "城市" placeholder and #666666 a chosen city; the address lists
        // below use the same colors for "可选五个". Because the check runs in onTextChanged, the color
        // follows every later setText, including the resets to "城市" after an address is added.
        citySelect.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equals("城市")){
                    citySelect.setTextColor(Color.parseColor("#cccccc"));
                }else {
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
                if (s.toString().equals("城市")){
                    citySelect1.setTextColor(Color.parseColor("#cccccc"));
                }else {
                    citySelect1.setTextColor(Color.parseColor("#666666"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvStartAddr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equals("可选五个")){
                    tvStartAddr.setTextColor(Color.parseColor("#cccccc"));
                }else {
                    tvStartAddr.setTextColor(Color.parseColor("#666666"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvEndAddr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equals("可选五个")){
                    tvEndAddr.setTextColor(Color.parseColor("#cccccc"));
                }else {
                    tvEndAddr.setTextColor(Color.parseColor("#666666"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The detail fields drop their hint while focused and show "详细地址" again on blur, whatever
        // text they hold.
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    input.setHint("");
                }else {
                    input.setHint("详细地址");
                }
            }
        });
        input1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    input1.setHint("");
                }else {
                    input1.setHint("详细地址");
                }
            }
        });
        // Focusing the phone field wipes it so a new number can be typed. It can only take focus
        // when enabled above (level "0"), and publish rejects it until a valid mobile number is
        // entered.
        etPhoneNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    etPhoneNum.setText("");
                }
            }
        });
        // All clickable views share this helper as their listener and are told apart by id in
        // onClick.
        tvStartAddr.setOnClickListener(this);
        tv_add_startaddr.setOnClickListener(this);
        tvEndAddr.setOnClickListener(this);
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
     * Puts the event's position text into weightType. The unit sent with a request is read from
     * PrefUtil.getUpdateWeightOf(), not from this view.
     */
    @Subscribe(threadMode  = ThreadMode.MAIN)
    public void setWeightType(WeightOfEvent obj){
        if (tvEndAddr != null){
            weightType.setText(obj.getPosition());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // ivDelete acts on the end list and ivDelete1 on the start list. The counter is
            // lowered but never below 1, and the new list text comes from StringUtil.deteleCity.
            case R.id.iv_delete:
                MAX_CITY_NUM --;
                if (MAX_CITY_NUM<=1){
                    MAX_CITY_NUM = 1;
                }
                String s = StringUtil.deteleCity(view.getContext(), tvEndAddr.getText());
                tvEndAddr.setText(s);
                break;
            case R.id.iv_delete1:
                MAX_CITY_NUM1 --;
                if (MAX_CITY_NUM1<=1){
                    MAX_CITY_NUM1 = 1;
                }
                String s1 = StringUtil.deteleCity(view.getContext(), tvStartAddr.getText());
                tvStartAddr.setText(s1);
                break;
            // Adds citySelect plus input as one start-address entry. While the list still shows
            // "可选五个", the entry replaces the placeholder outright without the duplicate check, and
            // break leaves the switch.
            case R.id.tv_add_startaddr:
                if (citySelect.getText().toString().equals("城市")){
                    ToastUtil.show("请选择城市");
                }else {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(citySelect.getText().toString());
                stringBuilder.append(input.getText().toString());
                    if (tvStartAddr.getText().toString().equals("可选五个")) {
                        tvStartAddr.setText(stringBuilder.toString());
                        citySelect.setText("城市");
                        input.setText("");
                        break;
                    }else {
                        zxView1 =5;
                        // Otherwise the list is split on commas, and an exact match of the new
                        // entry aborts with a toast. The counter then becomes the entry count
                        // capped at 4, so the check passes for 1 to 4 entries and fails at 5. For
                        // example, 4 entries give 4<=4 and a fifth is added, while 5 entries give
                        // 5<=4 and "最多添加五个" is shown.
                        String[] split1 = tvStartAddr.getText().toString().split(",");
                        for (int i = 0; i < split1.length; i++) {
                            if (stringBuilder.toString().equals(split1[i])){
                                ToastUtil.show("该地址已添加！");
                                return;
                            }
                        }
                        MAX_CITY_NUM1 = split1.length;
                        if (MAX_CITY_NUM1>=4){
                            MAX_CITY_NUM1 = 4;
                        }
                        if (split1.length<=MAX_CITY_NUM1) {
                            citySelect.setText("城市");
                            input.setText("");
                            // The picker and detail field are reset before the list text is
                            // rebuilt by StringUtil.getEndAddr from the current text and the new
                            // entry, so the next entry starts blank.
                            String endAddr = StringUtil.getEndAddr(view.getContext(), tvStartAddr.getText(), stringBuilder.toString());
                            tvStartAddr.setText(endAddr);
                            }else {
                                ToastUtil.show("最多添加五个");
                            }
                    }
                }
                break;
            // Same flow as the start side, for end addresses, using citySelect1, input1, tvEndAddr
            // and MAX_CITY_NUM.
            case R.id.tv_add_endaddr:
                if (citySelect1.getText().toString().equals("城市")) {
                    ToastUtil.show("请选择城市");
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(citySelect1.getText().toString());
                    stringBuilder.append(input1.getText().toString());
                    if (tvEndAddr.getText().toString().equals("可选五个")) {
                        tvEndAddr.setText(stringBuilder.toString());
                        citySelect1.setText("城市");
                        input1.setText("");
                        break;
                    } else {
                        zxView = 5;
                        String[] split1 = tvEndAddr.getText().toString().split(",");
                        for (int i = 0; i < split1.length; i++) {
                            if (stringBuilder.toString().equals(split1[i])){
                                ToastUtil.show("该地址已添加！");
                                return;
                            }
                        }
                        MAX_CITY_NUM = split1.length;
                        if (MAX_CITY_NUM>=4){
                            MAX_CITY_NUM = 4;
                        }
                        if (split1.length<=MAX_CITY_NUM) {
                            citySelect1.setText("城市");
                            input1.setText("");
                            String endAddr = StringUtil.getEndAddr(view.getContext(), tvEndAddr.getText(), stringBuilder.toString());
                            tvEndAddr.setText(endAddr);

                        }else {
                            ToastUtil.show("最多添加五个");
                        }
                    }
                }
                break;


            // Checks run in this order, and each failure returns before any request is sent: login
            // (opens LoginActivity), start list, end list, car length, car type, mobile number,
            // landline. An empty car length or car type posts the picker event instead of showing
            // a toast.
            case R.id.tv_publish:
                if (TextUtils.isEmpty(PrefUtil.getUserId())) {
                    ToastUtil.showToast(context, R.layout.my_toast, "请先登录");
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    return;
                }
                // The message distinguishes a city never picked ("城市" still shown) from a city
                // picked but not yet added with the add button.
                if ("可选五个".equals(tvStartAddr.getText().toString())){
                    if ("城市".equals(citySelect.getText().toString())) {
                        ToastUtil.showToast(context, R.layout.my_toast, "请选择发货城市");
                    }else {
                        ToastUtil.showToast(context, R.layout.my_toast, "请确定发货城市");
                    }
                    return;
                }
                if ("可选五个".equals(tvEndAddr.getText().toString())){
                    if ("城市".equals(citySelect1.getText().toString())) {
                        ToastUtil.showToast(context, R.layout.my_toast, "请选择收货城市");
                    }else {
                        ToastUtil.showToast(context, R.layout.my_toast, "请确定收货城市");
                    }
                    return;
                }
                if ("".equals(tvCarLength.getText().toString())) {
                    bus.post(new CarLengthEvent());
                    return;
                }
                if ("".equals(tvCarType.getText().toString())) {
                    bus.post(new CarTypeEvent());
                    return;
                }
                if (!StringUtils.isMobile(etPhoneNum.getText().toString())) {
                    ToastUtil.showToast(context, R.layout.my_toast, "请填写正确的手机号码");
                    return;
                }
                // The landline is optional: empty passes, 1 to 9 characters fail, and 10 or more
                // pass. For example, "12345" is rejected and "0101234567" is accepted.
                if (etLandNum.getText().toString().length()<10 &&etLandNum.getText().toString().length()>0){
                    ToastUtil.showToast(context, R.layout.my_toast, "请填写正确的联系号码");
                    return;
                }
                // isFabu blocks a second submit while a request is in flight. It is set before the
                // request and cleared in onFail and by any response.
                if (!isFabu) {
                    if (!TextUtils.isEmpty(PrefUtil.getUserId())) {
                        isFabu = true;
                        // The sent weight is the typed number with the saved unit string appended
                        // directly after it. An update needs a non-null order of type "0"; every
                        // other case, including a null order, creates a new order.
                        String updateWeightOf = PrefUtil.getUpdateWeightOf();
                        if (order != null && "0".equals(order.getOrderTypeID())) {// 修改货源信息
                            new OrderUpdateHttp(tvStartAddr.getText().toString(), etPhoneNum.getText().toString(), tvEndAddr.getText().toString(), tvCarType.getText().toString(),  tvCarLength.getText().toString(), "2016-12-26 12:26:26", etWeight.getText().toString()+updateWeightOf, "", etOtherMsg.getText().toString(), "0", PrefUtil.getUserId(), "","",etLandNum.getText().toString(),order.getId()) {

                                @Override
                                public void onFail() {
                                    isFabu = false;
                                }

                                @Override
                                public void onSuccess(String retcode, String retmsg) {
                                    // Only retcode "1" counts as success: the form is saved for
                                    // the next blank form, FaBuSuccessEvent is posted and the
                                    // Activity closes. Any other code shows the server message and
                                    // keeps the form open for another try.
                                    if ("1".equals(retcode)) {
                                        ToastUtil.showToast(context, R.layout.my_toast, "修改成功");
                                        saveStore();
                                        isFabu = false;
                                        bus.post(new FaBuSuccessEvent());
                                        Activity a = (Activity) context;
                                        a.finish();
                                    } else {
                                        retMsg = retmsg;
                                        ToastUtil.show(retmsg);
                                        isFabu = false;
                                    }
                                }
                            }.execute();
                            return;
                        }
                        // New-order path. Its success handling matches the update path but shows
                        // no "修改成功" toast.
                        new FabuOrderHttp(tvStartAddr.getText().toString(), etPhoneNum.getText().toString(), tvEndAddr.getText().toString(), tvCarType.getText().toString(),  tvCarLength.getText().toString(), "2016-12-26 12:26:26", etWeight.getText().toString()+updateWeightOf, "", etOtherMsg.getText().toString(), "0", PrefUtil.getUserId(), "", "",etLandNum.getText().toString()) {

                            @Override
                            public void onFail() {
                                isFabu = false;
                            }

                            @Override
                            public void onSuccess(String retcode, String retmsg) {
                                if ("1".equals(retcode)) {
                                    saveStore();
                                    isFabu = false;
                                    bus.post(new FaBuSuccessEvent());
                                    Activity a = (Activity) context;
                                    a.finish();

                                } else {
                                    retMsg = retmsg;
                                    ToastUtil.show(retmsg);
                                    isFabu = false;
                                }
                            }
                        }.execute();
                    }
                }
                break;
            case R.id.tv_use_time:
                bus.post(new DateEvent());
                break;
            case R.id.tv_car_length:
                bus.post(new CarLengthEvent());
                break;
            case R.id.tv_car_type:
                bus.post(new CarTypeEvent());
                break;
            // CityEvent carries which side the choice is for. The selected city comes back through
            // setStartAddr or setEndAddr as StartCitySelectedEvent or EndCitySelectedEvent.
            case R.id.citySelect:
                bus.post(new CityEvent(CityType.START_CITY));
                break;
            case R.id.citySelect1:
                bus.post(new CityEvent(CityType.END_CITY));
                break;
            case R.id.weight_type:
                // The weight dialog takes an Activity, so this cast also requires the
                // constructor's context to be one.
                PickerHelper.showWeightTwoTypeDialog((Activity) context);
                break;
        }
    }
    /**
     * Writes the displayed form values to PrefUtil for init's blank-form branch to restore. The
     * weight is saved without its unit, and neither the landline number nor weightType is saved.
     */
    private void saveStore(){
        PrefUtil.saveStartAddr1(tvStartAddr.getText().toString());
        PrefUtil.saveEndAddr1(tvEndAddr.getText().toString());
        PrefUtil.saveWeight1(etWeight.getText().toString());
        PrefUtil.saveOtherMsg1(etOtherMsg.getText().toString());
        PrefUtil.saveCarLength2(tvCarLength.getText().toString());
        PrefUtil.saveCarType2(tvCarType.getText().toString());
        PrefUtil.savePhoneNum2(etPhoneNum.getText().toString());
    }
    /**
     * Root of the form layout. It is assigned first in the constructor because init and the delete
     * handlers reach children and the context through it.
     */
    private View view;


}
