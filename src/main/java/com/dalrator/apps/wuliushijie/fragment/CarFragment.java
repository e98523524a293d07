/*
 * Drives an order form for a vehicle shipment: the user builds start and end address lists of up
 * to five comma-separated entries, enters weight, vehicle length and type, phone numbers and
 * remarks, then publishes a new order or updates an existing one. initData registers on the
 * default EventBus and calls init, which binds views from the cached mView and fills the form from
 * an order being edited, an order being copied, or values saved after the last successful publish.
 * A PickerView shared with the host writes the chosen city into the start or end city label, as
 * chosen by the index field, while EventBus events from elsewhere fill cities, vehicle length,
 * type and weight unit. A publish tap validates the form and sends FabuOrderHttp or
 * OrderUpdateHttp; on success the form is saved to PrefUtil, FaBuSuccessEvent is posted and the
 * host activity finishes. setPickerView must be called before init runs, because init attaches the
 * listener to pickerView directly.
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
import com.dalrator.apps.wuliushijie.activity.IssueActivity;
import com.dalrator.apps.wuliushijie.activity.LoginActivity;
import com.dalrator.apps.wuliushijie.base.BaseLazyFragment;
import com.dalrator.apps.wuliushijie.base.PickerHelper;
import com.dalrator.apps.wuliushijie.bean.OrderBean;
import com.dalrator.apps.wuliushijie.event.CarLengthEvent;
import com.dalrator.apps.wuliushijie.event.CarLengthSelectedEvent;
import com.dalrator.apps.wuliushijie.event.CarTypeEvent;
import com.dalrator.apps.wuliushijie.event.CarTypeSelectedEvent;
import com.dalrator.apps.wuliushijie.event.DateEvent;
import com.dalrator.apps.wuliushijie.event.EndCitySelectedEvent;
import com.dalrator.apps.wuliushijie.event.FaBuSuccessEvent;
import com.dalrator.apps.wuliushijie.event.StartCitySelectedEvent;
import com.dalrator.apps.wuliushijie.event.WeightOfEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarFragment extends BaseLazyFragment implements View.OnClickListener {
    /**
     * Supplied by the host through setPickerView; init calls setOnPickerClickListener on it
     * without a null check.
     */
    private PickerView pickerView;
    /** The picker is shared with the other page's form, so each show takes this form's listener back. */
    private OnPickerClickListener pickerListener;
    /**
     * Which city label the picker listener writes to: 1 is the start label citySelect, 2 is the
     * end label citySelect1, and any other value writes nothing.
     */
    private int index;
    /**
     * The host activity, captured in initData; used for toasts, starting LoginActivity and the
     * weight-unit dialog, which casts it to Activity.
     */
    private Context context;
    private TextView tvStartAddr;
    private TextView tvEndAddr;
    private EditText etWeight;
    /**
     * Shows the weight unit; publish appends the unit read from PrefUtil.getUpdateWeightOf, not
     * this label's text.
     */
    private TextView weightType;
    private TextView tvCarLength;
    private TextView tvCarType;
    private EditText etPhoneNum;
    private EditText etLandNum;
    private EditText etOtherMsg;
    private TextView tvPublish;
    /**
     * The default EventBus; registered in initData and unregistered in onDestroyView.
     */
    private EventBus bus;
    private TextView tvAddEndAddr, tv_add_startaddr;
    /**
     * The names cross over: ivDelete removes from the end list tvEndAddr, and ivDelete1 from the
     * start list tvStartAddr.
     */
    private ImageView ivDelete, ivDelete1;
    /**
     * citySelect and input compose start entries; citySelect1 and input1 compose end entries. The
     * text "城市" in a city label is the unselected placeholder.
     */
    private TextView citySelect, citySelect1;
    private EditText input;
    private EditText input1;
    /**
     * Kept across view recreation so initView can hand back the same inflated tree and the form
     * keeps its contents.
     */
    View mView;

    public void setPickerView(PickerView pickerView) {
        this.pickerView = pickerView;
    }
    /**
     * Last error message from the server; shown again when publish is tapped while a request is
     * pending. Starts empty.
     */
    private String retMsg = "";
    private int zxView = 1;
    private int zxView1 = 1;
    /**
     * Entry counter for the end list, held between 1 and 4; lowered by ivDelete and raised by the
     * add rule in onClick.
     */
    private int MAX_CITY_NUM = 1;
    /**
     * Entry counter for the start list, with the same range and rules as MAX_CITY_NUM.
     */
    private int MAX_CITY_NUM1 = 1;
    private boolean isFabu = false;
    @Override
    protected void initPrepare() {

    }

    @Override
    protected void onInvisible() {
    }

    /**
     * Registers only if not already registered, since EventBus throws when the same subscriber
     * registers twice. init reads every view from mView, so it relies on initView having inflated
     * it first.
     */
    @Override
    protected void initData() {
        context = getActivity();
        bus = EventBus.getDefault();
        if (!bus.isRegistered(this)) {
            bus.register(this);
        }
        init();
    }

    /**
     * Returns the cached view when one exists. It is first removed from its old parent, because
     * Android refuses to add a view that already has a parent.
     */
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();

            if (parent != null) {
                parent.removeView(mView);
            }
        } else {
            mView = inflater.inflate(R.layout.fragment_car, container, false);
        }
        return mView;
    }
    /**
     * Only the bus subscription ends here; mView is kept, and initData registers again when the
     * view comes back.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bus != null && bus.isRegistered(this)) {
            bus.unregister(this);
        }
    }
    /**
     * Binds views and click listeners, prefills the form, attaches placeholder-colour watchers and
     * installs the picker listener. getArguments() must return a bundle, or the reads below fail.
     */
    private void init() {
        tvStartAddr = (TextView) mView.findViewById(R.id.tv_start_addr);
        tvEndAddr = (TextView) mView.findViewById(R.id.tv_end_addr);
        etWeight = (EditText) mView.findViewById(R.id.tv_weight);
        tvCarLength = (TextView) mView.findViewById(R.id.tv_car_length);
        tvCarType = (TextView) mView.findViewById(R.id.tv_car_type);
        etPhoneNum = (EditText) mView.findViewById(R.id.et_phone_num);
        etOtherMsg = (EditText) mView.findViewById(R.id.et_other_msg);
        tvPublish = (TextView) mView.findViewById(R.id.tv_publish);
        etLandNum = (EditText) mView.findViewById(R.id.et_land_num);
        tvAddEndAddr = (TextView) mView.findViewById(R.id.tv_add_endaddr);
        tv_add_startaddr = (TextView) mView.findViewById(R.id.tv_add_startaddr);
        ivDelete = (ImageView) mView.findViewById(R.id.iv_delete);
        ivDelete1 = (ImageView) mView.findViewById(R.id.iv_delete1);
        weightType = (TextView) mView.findViewById(R.id.weight_type);
        citySelect = (TextView) mView.findViewById(R.id.citySelect);
        citySelect1 = (TextView) mView.findViewById(R.id.citySelect1);
        input = (EditText) mView.findViewById(R.id.input);
        input1 = (EditText) mView.findViewById(R.id.input1);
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
        // A logged-in user gets the stored phone; otherwise the saved user name is used if it is
        // not empty. The branches below may overwrite either value.
        if (!StringUtils.isEmpty(PrefUtil.getUserId())) {
            etPhoneNum.setText(PrefUtil.getUserPhone());
        } else {
            if (!TextUtils.isEmpty(PrefUtil.getUserName())) {
                etPhoneNum.setText(PrefUtil.getUserName());
            }
        }
        // "bean" carries an order to edit and "fromissueCar" an order to copy. When both are
        // present the edit branch wins.
        order = (OrderBean.RetmsgBean.ListBean) getArguments()
                .getSerializable("bean");
        fromissueCar = (OrderBean.RetmsgBean.ListBean) getArguments().getSerializable("fromissueCar");
        // 来自于修改
        if (order != null) {
            // Only order type "0" fills the fields, yet any edited order turns the button into
            // "修改". The update request is sent only for type "0" (see the publish case).
            if ("0".equals(order.getOrderTypeID())) {
                tvStartAddr.setText(order.getStartAddr());
                tvEndAddr.setText(order.getEndAddr());
                // The weight string must end with its unit. When the last char is 斤 two chars are
                // cut, otherwise one: "30公斤" gives "30" and "30吨" gives "30".
                String s = order.getWeight().substring(order.getWeight().length() - 1);
                if ("斤".equals(s)) {
                    etWeight.setText(order.getWeight().substring(0, order.getWeight().length() - 2));
                } else {
                    etWeight.setText(order.getWeight().substring(0, order.getWeight().length() - 1));
                }
                // The unit is whatever follows the number just placed in etWeight. For "30公斤" the
                // number has length 2, so u is "公斤". It is saved so that publish appends it again.
                String u = order.getWeight().substring(etWeight.getText().length());
                weightType.setText(u);
                PrefUtil.saveUpdateWeightOf(u);
                tvCarLength.setText(order.getCarTypeID());
                tvCarType.setText(order.getCarSortID());
                etPhoneNum.setText(order.getSenderPhone());
                etOtherMsg.setText(order.getCarRemark());
            }
            tvPublish.setText("修改");
        } else if (fromissueCar != null) {
            // Copies the order into a fresh form. Unlike the edit branch it also fills the
            // landline, and the button keeps its publish label, so publishing creates a new order.
            tvStartAddr.setText(fromissueCar.getStartAddr());
            tvEndAddr.setText(fromissueCar.getEndAddr());
            String s = fromissueCar.getWeight().substring(fromissueCar.getWeight().length() - 1);
            if ("斤".equals(s)) {
                etWeight.setText(fromissueCar.getWeight().substring(0, fromissueCar.getWeight().length() - 2));
            } else {
                etWeight.setText(fromissueCar.getWeight().substring(0, fromissueCar.getWeight().length() - 1));
            }
            String u = fromissueCar.getWeight().substring(etWeight.getText().length());
            weightType.setText(u);
            PrefUtil.saveUpdateWeightOf(u);
            tvCarLength.setText(fromissueCar.getCarTypeID());
            tvCarType.setText(fromissueCar.getCarSortID());
            etPhoneNum.setText(fromissueCar.getSenderPhone());
            etLandNum.setText(fromissueCar.getLandline());
            etOtherMsg.setText(fromissueCar.getCarRemark());
        } else {
            // 来自于新建（保存上一次的数据）
            etWeight.setText(PrefUtil.getWeight1());
            // New form: restores the values saveStore wrote after the last success. Weight and
            // remark are set even when empty; the others only when non-empty, so the layout's
            // placeholders stay otherwise.
            etOtherMsg.setText(PrefUtil.getOtherMsg1());
            if (!TextUtils.isEmpty(PrefUtil.getEndAddr1())) {
                tvEndAddr.setText(PrefUtil.getEndAddr1());
            }
            if (!TextUtils.isEmpty(PrefUtil.getStartAddr1())) {
                tvStartAddr.setText(PrefUtil.getStartAddr1());
            }
            if (!TextUtils.isEmpty(PrefUtil.getCarLength2())) {
                tvCarLength.setText(PrefUtil.getCarLength2());
            }
            if (!TextUtils.isEmpty(PrefUtil.getCarType2())) {
                tvCarType.setText(PrefUtil.getCarType2());
            }
            if (!TextUtils.isEmpty(PrefUtil.getPhoneNum2())) {
                etPhoneNum.setText(PrefUtil.getPhoneNum2());
            }
        }

        // Shows the placeholder "城市" in light grey (#cccccc) and a chosen city in darker grey
        // (#666666). setText calls from the picker and from events also fire this watcher.
        citySelect.addTextChangedListener(new TextWatcher() {//监听的textview
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String str = charSequence.toString();
                if (str.equals("城市")) {

                    citySelect.setTextColor(Color.parseColor("#cccccc"));
                } else {
                    citySelect.setTextColor(Color.parseColor("#666666"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        citySelect1.addTextChangedListener(new TextWatcher() {//监听的textview
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String str = charSequence.toString();
                if (str.equals("城市")) {
                    citySelect1.setTextColor(Color.parseColor("#cccccc"));
                } else {
                    citySelect1.setTextColor(Color.parseColor("#666666"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Same colouring for the address lists, whose placeholder text is "可选五个".
        tvStartAddr.addTextChangedListener(new TextWatcher() {//监听的textview
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String str = charSequence.toString();
                if (str.equals("可选五个")) {
                    tvStartAddr.setTextColor(Color.parseColor("#cccccc"));
                } else {
                    tvStartAddr.setTextColor(Color.parseColor("#666666"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        tvEndAddr.addTextChangedListener(new TextWatcher() {//监听的textview
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String str = charSequence.toString();
                if (str.equals("可选五个")) {
                    tvEndAddr.setTextColor(Color.parseColor("#cccccc"));//设置不显示颜色
                } else {
                    tvEndAddr.setTextColor(Color.parseColor("#666666"));//设置显示的

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Clears the hint while the detail field has focus and puts back "详细地址" when focus leaves.
        // input1 below does the same.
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
        // The listener is kept in pickerListener so each city-label tap can attach it again before
        // showing. Both callbacks write StringUtil.getPicker(data) to the label chosen by index;
        // only the plain click dismisses the picker here.
        pickerView.setOnPickerClickListener(pickerListener = new OnPickerClickListener() {
            @Override
            public void OnPickerClick(PickerData data) {
                switch (index) {
                    case 1:
                        citySelect.setText(StringUtil.getPicker(data));
                        break;
                    case 2:
                        citySelect1.setText(StringUtil.getPicker(data));
                        break;
                    default:
                        break;
                }
                pickerView.dismiss();
            }

            @Override
            public void OnPickerConfirmClick(PickerData data) {
                switch (index) {
                    case 1:
                        citySelect.setText(StringUtil.getPicker(data));
                        break;
                    case 2:
                        citySelect1.setText(StringUtil.getPicker(data));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private OrderBean.RetmsgBean.ListBean order;
    private OrderBean.RetmsgBean.ListBean fromissueCar;

    /**
     * Dispatches every registered click by view id. Add and delete change the address lists, city
     * labels open the picker, length and type are requested through events, and publish validates
     * and sends.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Lowers the end-list counter, never below 1, and lets StringUtil.deteleCity produce
            // the shortened list text.
            case R.id.iv_delete:
                MAX_CITY_NUM--;
                if (MAX_CITY_NUM <= 1) {
                    MAX_CITY_NUM = 1;
                }
                tvEndAddr.setText(StringUtil.deteleCity(getContext(), tvEndAddr.getText()));
                break;
            case R.id.iv_delete1:
                MAX_CITY_NUM1--;
                if (MAX_CITY_NUM1 <= 1) {
                    MAX_CITY_NUM1 = 1;
                }
                tvStartAddr.setText(StringUtil.deteleCity(getContext(), tvStartAddr.getText()));
                break;
            // Builds an entry from the end city label plus the detail text: city "A" and detail
            // "B" give "AB". The city must be chosen first; the detail may be empty.
            case R.id.tv_add_endaddr:
                String text = citySelect1.getText().toString();
                if (text.equals("城市")) {
                    ToastUtil.showToast(context, R.layout.my_toast, "请选择城市");
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append(citySelect1.getText().toString());
                    sb.append(input1.getText().toString());
                                      String text1 = tvEndAddr.getText().toString();
                    // While the list shows its placeholder, the first entry simply replaces it and
                    // skips the duplicate and limit checks.
                    if (text1.equals("可选五个")) {
                        tvEndAddr.setText(sb.toString());
                        citySelect1.setText("城市");
                        input1.setText("");
                    } else {
                        zxView = 5;
                        String s = tvEndAddr.getText().toString();
                        // Entries are comma-separated; an exact match of the composed text against
                        // any entry rejects the add and leaves the inputs as they are.
                        String[] split = s.split(",");
                        for (int i = 0; i < split.length; i++) {
                            if (sb.toString().equals(split[i])) {
                                ToastUtil.showToast(context, R.layout.my_toast, "该地址已添加！");
                                return;
                            }
                        }
                        // The counter is raised to at least the list length before the check and
                        // capped at 4, so the list can grow to five entries. For example, with 5
                        // entries split.length is 5, which is more than 4, so the add is refused.
                        // With 4 entries, even ones from an order or prefs, it is accepted.
                        MAX_CITY_NUM = Math.max(MAX_CITY_NUM, split.length - 1) + 1;
                        if (MAX_CITY_NUM >= 4) {
                            MAX_CITY_NUM = 4;
                        }
                        // The inputs reset to the placeholder only when the add is accepted, so a
                        // refused entry stays on screen. StringUtil.getEndAddr merges the new
                        // entry into the list text.
                        if (split.length > MAX_CITY_NUM) {
                            ToastUtil.showToast(context, R.layout.my_toast, "最多添加五个");
                        } else {

                            citySelect1.setText("城市");
                            input1.setText("");
                            tvEndAddr.setText(StringUtil.getEndAddr(getContext(), tvEndAddr.getText(), sb.toString()));
                        }
                    }
                }
                break;
            // Mirror of the end-address add for the start list, using citySelect, input,
            // tvStartAddr and MAX_CITY_NUM1.
            case R.id.tv_add_startaddr:
                String text2 = citySelect.getText().toString();
                if (text2.equals("城市")) {
                    ToastUtil.showToast(context, R.layout.my_toast, "请选择城市");
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append(citySelect.getText().toString());
                    sb.append(input.getText().toString());
                    String text1 = tvStartAddr.getText().toString();
                    if (text1.equals("可选五个")) {
                        tvStartAddr.setText(sb.toString());
                        citySelect.setText("城市");
                        input.setText("");
                    } else {
                        zxView1 = 5;
                        String s = tvStartAddr.getText().toString();
                        String[] split = s.split(",");
                        for (int i = 0; i < split.length; i++) {
                            if (sb.toString().equals(split[i])) {
                                ToastUtil.showToast(context, R.layout.my_toast, "该地址已添加！");
                                return;
                            }
                        }
                        // Same counter rule as the end list: raised to at least the entry count,
                        // then capped at 4.
                        MAX_CITY_NUM1 = Math.max(MAX_CITY_NUM1, split.length - 1) + 1;
                        if (MAX_CITY_NUM1 >= 4) {
                            MAX_CITY_NUM1 = 4;
                        }
                        if (split.length > MAX_CITY_NUM1) {
                            ToastUtil.showToast(context, R.layout.my_toast, "最多添加五个");
                        } else {
                            citySelect.setText("城市");
                            input.setText("");
                            tvStartAddr.setText(StringUtil.getEndAddr(getContext(), tvStartAddr.getText(), sb.toString()));
                        }
                    }
                }
                break;

            case R.id.weight_type:
                // context holds getActivity(), so the cast holds while the fragment is attached.
                // The chosen unit comes back as a WeightOfEvent.
                PickerHelper.showWeightTwoTypeDialog((Activity) context);
                break;
            case R.id.citySelect:
                // 防止频繁点击，直接 return
                if (FastClickUtil.isFastClick())
                    return;
                // The shared picker may carry the other form's listener, so this form's listener
                // is put back before showing. index is set after show(), and the listener reads it
                // only on a later pick.
                pickerView.setOnPickerClickListener(pickerListener);
                pickerView.show(citySelect);
                index = 1;
                break;
            case R.id.citySelect1:
                // 防止频繁点击，直接 return
                if (FastClickUtil.isFastClick())
                    return;
                pickerView.setOnPickerClickListener(pickerListener);
                pickerView.show(citySelect);
                index = 2;

                break;
            case R.id.tv_car_length:
                // Length and type are picked outside this fragment; the answers arrive as
                // CarLengthSelectedEvent and CarTypeSelectedEvent in the subscribers below.
                bus.post(new CarLengthEvent());
                break;
            case R.id.tv_car_type:
                bus.post(new CarTypeEvent());
                break;
            case R.id.tv_use_time:
                bus.post(new DateEvent());
                break;
            case R.id.tv_publish:
                // Checks run in order and stop at the first failure: network, login (opening
                // LoginActivity), start and end given, length and type chosen, mobile number
                // valid, landline length.
                if (!NetUtil.isWifi(getContext()) && !NetUtil.isConnected(getContext())) {
                    ToastUtil.showToast(context, R.layout.my_toast, "请检查网络");
                    return;
                }
                if (TextUtils.isEmpty(PrefUtil.getUserId())) {
                    ToastUtil.showToast(context, R.layout.my_toast, "请先登录");
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    return;
                }
                // An end is counted as given if either its list has entries or its city label has
                // a city. A new order then sends the city label in place of an empty list.
                if ("可选五个".equals(tvStartAddr.getText().toString()) && "城市".equals(citySelect.getText().toString())) {
                    ToastUtil.showToast(context, R.layout.my_toast, "请选择发货城市");
                    return;
                }
                if ("可选五个".equals(tvEndAddr.getText().toString()) && "城市".equals(citySelect1.getText().toString())) {
                    ToastUtil.showToast(context, R.layout.my_toast, "请选择收货城市");
                    return;
                }
                // An empty length or type reopens its selection by event instead of showing a
                // toast.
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
                // The landline is optional: empty passes, 1 to 9 chars are rejected, and 10 or
                // more pass. For example, "12345" is refused.
                if (etLandNum.getText().toString().length() < 10 && etLandNum.getText().toString().length() > 0) {
                    ToastUtil.showToast(context, R.layout.my_toast, "请填写正确的联系号码");
                    return;
                }
                // isFabu blocks a second request while one is in flight. It is cleared when the
                // answer comes or the request fails; a tap in between repeats the last retMsg.
                if (!isFabu && !TextUtils.isEmpty(PrefUtil.getUserId())) {
                    // Set before the request starts, so a second tap reaches the retMsg branch
                    // instead of sending twice.
                    isFabu = true;
                    // The unit saved by init or the unit dialog is appended to the number: "30"
                    // plus "公斤" sends "30公斤".
                    String updateWeightOf = PrefUtil.getUpdateWeightOf();
                    // Only an edited order of type "0" is updated, by its id. Any other case,
                    // including a copied order, publishes a new one.
                    if (order != null && "0".equals(order.getOrderTypeID())) {

                        // Sends the list texts exactly as shown, plus the order id as the last
                        // argument.
                        new OrderUpdateHttp(tvStartAddr.getText().toString(), etPhoneNum.getText()
                                .toString(), tvEndAddr.getText().toString(), tvCarType.getText().toString(),
                                tvCarLength.getText().toString(), "2016-12-26 12:26:26", etWeight.getText().toString()
                                + updateWeightOf, "", etOtherMsg.getText()
                                .toString(), "0", PrefUtil.getUserId(), "", "", etLandNum.getText().toString(), order.getId()) {
                            @Override
                            public void onFail() {
                                isFabu = false;
                            }

                            @Override
                            public void onSuccess(String retcode, String retmsg) {
                                // Retcode "1" means success: a toast, form saved for the next new
                                // form, flag cleared, listeners notified, and the host finished if
                                // the fragment is still attached (getActivity() returns null when
                                // it is detached).
                                if ("1".equals(retcode)) {
                                    ToastUtil.showToast(context, R.layout.my_toast, "修改成功");
                                    saveStore();
                                    isFabu = false;
                                    bus.post(new FaBuSuccessEvent());
                                    Activity context = getActivity();
                                    if (context != null) {
                                        context.finish();
                                    }
                                } else {
                                    // Any other retcode keeps the message for repeat taps, shows
                                    // it and allows a retry.
                                    retMsg = retmsg;
                                    ToastUtil.show(retmsg);
                                    isFabu = false;
                                }
                            }
                        }.execute();
                    } else {
                        // A list still showing "可选五个" is replaced by its city label. With start
                        // list "可选五个" and start city "A", the start sent is "A", without the
                        // detail text.
                        String tvStart = tvStartAddr.getText().toString();
                        String tvEnd = tvEndAddr.getText().toString();
                        String texts = citySelect.getText().toString();
                        String texts1 = citySelect1.getText().toString();
                        if (tvStart.equals("可选五个")) {
                            tvStart = texts;
                        }
                        if (tvEnd.equals("可选五个")) {
                            tvEnd = texts1;
                        }
                        new FabuOrderHttp(tvStart, etPhoneNum
                                .getText().toString(), tvEnd, tvCarType.getText().toString(),
                                tvCarLength.getText().toString(), "2016-12-26 12:26:26", etWeight.getText().toString()
                                + updateWeightOf, "", etOtherMsg.getText()
                                .toString(), "0", PrefUtil.getUserId(), "", "", etLandNum.getText().toString()) {
                            @Override
                            public void onFail() {
                                isFabu = false;
                            }

                            @Override
                            public void onSuccess(String retcode, String retmsg) {
                                // Same success handling as the update, except that no toast is
                                // shown.
                                if ("1".equals(retcode)) {
                                    saveStore();
                                    isFabu = false;
                                    bus.post(new FaBuSuccessEvent());
                                    Activity context = getActivity();
                                    if (context != null) {
                                        context.finish();
                                    }
                                } else {
                                    retMsg = retmsg;
                                    ToastUtil.show(retmsg);
                                    isFabu = false;
                                }
                            }
                        }.execute();
                    }
                } else {
                    // Reached only while a request is pending, because a missing login already
                    // returned above. Before any server error retMsg is empty.
                    ToastUtil.show(retMsg);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Writes the values the new-form branch of init reads back. The landline is neither saved nor
     * restored.
     */
    private void saveStore() {
        PrefUtil.saveStartAddr1(tvStartAddr.getText().toString());
        PrefUtil.saveEndAddr1(tvEndAddr.getText().toString());
        PrefUtil.saveWeight1(etWeight.getText().toString());
        PrefUtil.saveOtherMsg1(etOtherMsg.getText().toString());
        PrefUtil.saveCarLength2(tvCarLength.getText().toString());
        PrefUtil.saveCarType2(tvCarType.getText().toString());
        PrefUtil.savePhoneNum2(etPhoneNum.getText().toString());

    }

    /**
     * Handles the event only when IssueActivity.page is 1, so events meant for the other page's
     * form are ignored. The city goes into the start label, not the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setStartAddr(StartCitySelectedEvent obj) {
        if (IssueActivity.page == 1) {
            citySelect.setText(obj.getCity());
        }
    }

    /**
     * Same page check as setStartAddr; the city goes into the end label citySelect1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEndAddr(EndCitySelectedEvent obj) {
        if (IssueActivity.page == 1) {
            citySelect1.setText(obj.getCity());
        }
    }

    /**
     * The null check covers events that arrive before init has bound the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCarType(CarTypeSelectedEvent obj) {
        if (tvCarType != null) {
            tvCarType.setText(obj.getCarType());
        }
    }

    /**
     * Shares the name setCarType with the type handler. EventBus chooses a subscriber by its
     * parameter type, so this overload receives only length events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCarType(CarLengthSelectedEvent obj) {
        if (tvCarLength != null) {
            tvCarLength.setText(obj.getCarLength());
        }
    }

    /**
     * tvEndAddr and weightType are both bound in init, so the null check also covers weightType.
     * The event's position text becomes the shown unit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setWeightType(WeightOfEvent obj) {
        if (tvEndAddr != null) {
            weightType.setText(obj.getPosition());
        }
    }

}
