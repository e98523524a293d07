/*
 * Lets a driver fill in and submit identity details (name, phone, ID number, plate, start and end
 * city) plus up to three photos for qualification review. On setup it registers with the default
 * EventBus and fetches the user's previous submission, filling the form, loading the stored images
 * and showing the review status; a non-empty record id switches the submit button to a modify
 * operation. The city pickers report back through EventBus events. The three photo buttons open a
 * camera or gallery chooser, and onActivityResult shows the result and keeps it as a JPEG data URI
 * for the matching slot. Submit validates the fields, sends everything in one request and, on
 * success, fetches the record id again.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.base.MyApplication;
import com.dalrator.apps.wuliushijie.base.PickerHelper;
import com.dalrator.apps.wuliushijie.bean.QualificationBean;
import com.dalrator.apps.wuliushijie.city.CityType;
import com.dalrator.apps.wuliushijie.event.CityEvent;
import com.dalrator.apps.wuliushijie.event.EndCitySelectedEvent;
import com.dalrator.apps.wuliushijie.event.StartCitySelectedEvent;
import com.dalrator.apps.wuliushijie.http.QualificationHttp;
import com.dalrator.apps.wuliushijie.http.UserIdentityHttp;
import com.dalrator.apps.wuliushijie.myutils.MyViewPopupWindow;
import com.dalrator.apps.wuliushijie.myutils.PopupwindowCallBack;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.StringUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.dalrator.apps.wuliushijie.view.SettingAvatarDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人申请提交认证资料
 */
public class ShenheNew02Activity extends BaseActivty {
    @Bind(R.id.scroll_view)
    ScrollView scrollView;
    @Bind(R.id.ll_shenhe_new02)
    LinearLayout ll_shenhe_new02;
    @Bind(R.id.tv_msg)
    TextView tvMsg;
    @Bind(R.id.ll_slStartCity)
    View ll_startCity;
    @Bind(R.id.ll_slEndCity)
    View ll_endCity;
    @Bind(R.id.driverName)
    EditText driverName;
    @Bind(R.id.telephone)
    EditText et_telephone;
    @Bind(R.id.idCardNo)
    EditText et_idCardNo;
    @Bind(R.id.carNo)
    EditText et_carNo;
    @Bind(R.id.slStartCity)
    TextView slStartCity;
    @Bind(R.id.slEndCity)
    TextView slEndCity;
    @Bind(R.id.iv01)
    SimpleDraweeView iv01;
    @Bind(R.id.iv02)
    SimpleDraweeView iv02;
    @Bind(R.id.iv03)
    SimpleDraweeView iv03;
    @Bind(R.id.iv_open_01)
    ImageView ivOpen01;
    @Bind(R.id.iv_open_02)
    ImageView ivOpen02;
    @Bind(R.id.iv_open_03)
    ImageView ivOpen03;
    @Bind(R.id.rl_submit)
    View rlSubmit;
    @Bind(R.id.tv_submit)
    TextView tv_submit;
    /**
     * Application context from MyApplication, used as the context for the custom toasts.
     */
    private Context context;
    private SettingAvatarDialog dialog;
    public static final String IMAGE_UNSPECIFIED = "image/*";

    /**
     * Request codes that onActivityResult switches on; the camera permission request uses its own
     * code, 1.
     */
    public static final int PICTRUE_LIBS = 22;// 相册
    public static final int CAMERA = 33;// 相机
    private EventBus bus;
    private DisplayImageOptions options1;
    /**
     * An empty id with operate "0" means a new submission, and a stored id with operate "1" means
     * the request updates that record. Both are set together, by the first lookup and again after
     * a successful submit.
     */
    private String qualificationId = "";
    private String operate = "0";
    /**
     * Blocks a second submit while one request is outstanding; both onSuccess and onFail reset it.
     */
    private boolean isClicked = false;
    /**
     * Photo slot (1 to 3) that the next camera or gallery result fills; set by the photo button
     * before the chooser opens.
     */
    private int index;
    // 用于传给服务器
    private String name = "";
    private String telephone = "";
    private String carNo = "";
    private String idCardNo = "";
    private String startPro = "";
    private String startCity = "";
    private String desPro = "";
    private String desCity = "";
    private ProgressDialog progressDialog;
    /**
     * An empty string means no new photo for that slot and is sent as-is. Otherwise it holds the
     * data:image/jpeg;base64 prefix followed by the encoded JPEG.
     */
    private String material1Base64 = "";
    private String material2Base64 = "";
    private String material3Base64 = "";

    @Override
    protected int getLayoutId() {
        return R.layout.act_shenhe_new02;
    }

    @Override
    protected void initAfterSetContentView() {
        context = MyApplication.getContext();
        bus = EventBus.getDefault();
        // Registering here lets the two @Subscribe methods below receive city events; it must
        // happen before a picker is opened.
        bus.register(this);
        // Each of loading, empty URI and failure shows pic_dir. RGB_565 stores 2 bytes per pixel
        // instead of ARGB_8888's 4, at the cost of transparency.
        options1 = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.pic_dir)
                .showImageForEmptyUri(R.mipmap.pic_dir)
                .showImageOnFail(R.mipmap.pic_dir)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        new UserIdentityHttp(PrefUtil.getUserId()) {
            @Override
            public void onSuccess(QualificationBean qualificationBean1) {
                // A null bean or null retmsg leaves the form blank, with operate still "0".
                if (qualificationBean1 == null || qualificationBean1.getRetmsg() == null) {
                    return;
                }
                QualificationBean.RetmsgBean retmsg = qualificationBean1.getRetmsg();
                // 表示刚刚注册,并没有提交审核资料的时候,那么就重新赋值
                if (retmsg.getId().isEmpty()) {
                    qualificationId = "";
                    operate = "0";
                } else {
                    qualificationId = retmsg.getId();
                    tv_submit.setText("修改");
                    operate = "1";
                }

                // 恢复上一次数据
                driverName.setText(retmsg.getName());
                et_telephone.setText(retmsg.getTelephone());
                et_idCardNo.setText(retmsg.getIdCardNo());
                et_carNo.setText(retmsg.getCarNo());
                slStartCity.setText(retmsg.getStartCity());
                slEndCity.setText(retmsg.getDesCity());

                //ivOpen01
                String url = StringUtil.getQualificationUrl(retmsg.getMaterial1Url());
                ImageLoader.getInstance().displayImage(url, ivOpen01, options1);
                //ivOpen02
                url = StringUtil.getQualificationUrl(retmsg.getMaterial2Url());
                ImageLoader.getInstance().displayImage(url, ivOpen02, options1);
                //ivOpen03
                url = StringUtil.getQualificationUrl(retmsg.getMaterial3Url());
                ImageLoader.getInstance().displayImage(url, ivOpen03, options1);

                // Status 0 is under review, 1 is approved and 2 is rejected with a request to
                // edit; any other value leaves tvMsg as it is.
                if (retmsg.getStatus() == 0) {
                    tvMsg.setText("  基本信息(审核中)");
                } else if (retmsg.getStatus() == 1) {
                    tvMsg.setText("  基本信息(审核通过)");
                } else if (retmsg.getStatus() == 2) {
                    tvMsg.setText("  基本信息(审核未通过,请修改)");
                }


            }

            // On failure the form stays blank and submit keeps operate "0".
            @Override
            public void onFail() {

            }
        }.execute();


    }


    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.ll_slStartCity, R.id.ll_slEndCity, R.id.iv_open_01, R.id.iv_open_02, R.id.iv_open_03, R.id.iv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                //-----验证非空
                if (TextUtils.isEmpty(driverName.getText().toString())) {
                    driverName.requestFocus();
                    ToastUtil.showToast(context, R.layout.my_toast, "司机姓名不可为空");
                    return;
                } else {
                    name = driverName.getText().toString().trim();
                }

                if (TextUtils.isEmpty(et_telephone.getText().toString())) {
                    et_telephone.requestFocus();
                    ToastUtil.showToast(context, R.layout.my_toast, "请输入您的联系方式");
                    return;
                }
                //验证正确手机号码
                if (!et_telephone.getText().toString().matches(getString(R.string.photo_reg))) {
                    et_telephone.requestFocus();
                    ToastUtil.showToast(context, R.layout.my_toast, "请输入正确的手机号码");
                    return;
                } else {
                    telephone = et_telephone.getText().toString().trim();
                }
                if (TextUtils.isEmpty(et_idCardNo.getText().toString())) {
                    et_idCardNo.requestFocus();
                    ToastUtil.showToast(context, R.layout.my_toast, "请输入您的身份证号");
                    return;
                } else {
                    idCardNo = et_idCardNo.getText().toString().trim();
                }
                if (TextUtils.isEmpty(et_carNo.getText().toString())) {
                    et_carNo.requestFocus();
                    ToastUtil.showToast(context, R.layout.my_toast, "请输入车牌号");
                    return;
                } else {
                    carNo = et_carNo.getText().toString().trim();
                }

                // A label that still contains the prompt "请选择" ("please select") means no city was
                // picked, so an empty string is sent.
                startCity = slStartCity.getText().toString().contains("请选择")?"":slStartCity.getText().toString();
                desCity = slEndCity.getText().toString().contains("请选择")?"":slEndCity.getText().toString();
                // The guard is checked only after validation, so an invalid form never sets it.
                // While a request is outstanding, a second tap returns here without sending.
                if (!isClicked) {
                    isClicked = true;
                } else {
                    return;
                }
                new QualificationHttp(qualificationId, PrefUtil.getUserId(), operate, name, telephone, idCardNo, carNo, startPro, startCity, desPro, desCity, material1Base64, material2Base64, material3Base64) {
                    @Override
                    public void onSuccess() {
                        // Success re-enables submit, shows the in-review status and scrolls to the
                        // top. It then fetches the record again so that a later tap sends the
                        // server's id with operate "1".
                        isClicked = false;
                        tvMsg.setText("  基本信息(审核中)");
                        ToastUtil.show("提交成功,我们会在24小时之后完成审核!");
                        scrollView.smoothScrollTo(0, 0);
                        new UserIdentityHttp(PrefUtil.getUserId()) {
                            @Override
                            public void onSuccess(QualificationBean bean) {
                                // A missing or empty id leaves qualificationId and operate as they
                                // were.
                                if (bean != null && bean.getRetmsg() != null
                                        && !TextUtils.isEmpty(bean.getRetmsg().getId())) {
                                    qualificationId = bean.getRetmsg().getId();
                                    operate = "1";
                                    tv_submit.setText("修改");
                                }
                            }
                        }.execute();
                    }

                    @Override
                    public void onFail() {
                        // Failure only re-enables submit; the entered values and chosen photos are
                        // kept for a retry.
                        isClicked = false;
                        ToastUtil.show("提交审核失败,请稍后再试!");
                    }
                }.execute();

                break;
            case R.id.iv_open_01:
                // index must be set before the chooser opens because onActivityResult reads it to
                // pick the slot. The keyboard is hidden first so it does not cover the popup. The
                // three photo cases differ only in this value.
                index = 1;
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                boolean isOpen = imm.isActive();
                if (isOpen) {
                    imm.hideSoftInputFromWindow(ll_shenhe_new02.getWindowToken(), 0);
                }
                showPopupWindow();
                break;
            case R.id.iv_open_02:
                index = 2;
                InputMethodManager immtwo = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                boolean isOpentwo = immtwo.isActive();
                if (isOpentwo) {
                    immtwo.hideSoftInputFromWindow(ll_shenhe_new02.getWindowToken(), 0);
                }
                showPopupWindow();
                break;
            case R.id.iv_open_03:
                index = 3;
                InputMethodManager immthree = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                boolean isOpenthree = immthree.isActive();
                if (isOpenthree) {
                    immthree.hideSoftInputFromWindow(ll_shenhe_new02.getWindowToken(), 0);
                }
                showPopupWindow();
                break;
            case R.id.ll_slStartCity:
                //选择起始城市
                PickerHelper.showStartCityPicker(this, new CityEvent(CityType.START_CITY));
                break;
            case R.id.ll_slEndCity:
                //选择结束城市
                PickerHelper.showStartCityPicker(this, new CityEvent(CityType.END_CITY));
                break;
        }

    }

    /**
     * Puts the screen into read-only form by disabling the inputs and hiding the three photo
     * buttons and the submit area.
     */
    private void setShenInd() {
        setEditTextUnabled();
        ivOpen01.setVisibility(View.GONE);
        ivOpen02.setVisibility(View.GONE);
        ivOpen03.setVisibility(View.GONE);
        rlSubmit.setVisibility(View.GONE);
    }


    /**
     * Disabled fields get the hint "无" ("none") so empty ones still show text. The two city rows
     * are disabled too, so their clicks no longer open a picker.
     */
    private void setEditTextUnabled() {
        slEndCity.setEnabled(false);
        slStartCity.setEnabled(false);
        et_carNo.setEnabled(false);
        et_carNo.setHint("无");
        et_idCardNo.setEnabled(false);
        et_idCardNo.setHint("无");
        et_telephone.setEnabled(false);
        et_telephone.setHint("无");
        driverName.setEnabled(false);
        driverName.setHint("无");
        ll_startCity.setEnabled(false);
        ll_endCity.setEnabled(false);
    }


    /**
     * Runs on the main thread because it writes to a view; the null check covers an event that
     * arrives after the views were unbound. The province is read from PrefUtil rather than from
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setStartAddr(StartCitySelectedEvent obj) {
        if (slStartCity != null) {
            slStartCity.setText(obj.getCity());
        }
        startPro = PrefUtil.getStartPro();
    }

    /**
     * Destination counterpart of setStartAddr, filling slEndCity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEndAddr(EndCitySelectedEvent obj) {
        if (slEndCity != null) {
            slEndCity.setText(obj.getCity());
        }
        desPro = PrefUtil.getStartPro();
    }

    private boolean isOne = true;

    /**
     * Builds the chooser with camera, gallery and cancel rows; each choice dismisses the window.
     * It is shown at the bottom of the window that holds rlSubmit.
     */
    private void showPopupWindow() {
        final MyViewPopupWindow popupWindow = new MyViewPopupWindow(this, R.layout.pwluntan_photo);
        popupWindow.setEnableBack(true, R.id.popupWindow_chosse_rl);
        popupWindow.setpopupwindowListener(new PopupwindowCallBack() {
            @Override
            public void popupwindowFindById(View view) {
                LinearLayout takePhoto = (LinearLayout) view.findViewById(R.id.layout_takePhoto_pw);//拍照
                LinearLayout photo = (LinearLayout) view.findViewById(R.id.layout_photo_pw);//图库
                LinearLayout cancle = (LinearLayout) view.findViewById(R.id.layout_cancle);//取消
                takePhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without camera permission it requests CAMERA and WRITE_EXTERNAL_STORAGE
                        // with code 1, and onRequestPermissionsResult then opens the camera. The
                        // popup is dismissed on either branch.
                        if (ContextCompat.checkSelfPermission(ShenheNew02Activity.this,
                                Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(ShenheNew02Activity.this,
                                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    1);
                        } else {
                            takePhoto();
                        }
                        popupWindow.setpopupwindowDismiss(R.id.popupWindow_chosse_rl);
                        popupWindow.dismiss();
                    }
                });
                photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isOne = false;
                        // A pick intent limited to images; its result returns under PICTRUE_LIBS.
                        final Intent intent1 = new Intent(Intent.ACTION_PICK, null);
                        intent1.setType(IMAGE_UNSPECIFIED);
                        startActivityForResult(intent1, PICTRUE_LIBS);
                        popupWindow.setpopupwindowDismiss(R.id.popupWindow_chosse_rl);
                        popupWindow.dismiss();
                    }
                });
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.setpopupwindowDismiss(R.id.popupWindow_chosse_rl);
                        popupWindow.dismiss();
                    }
                });
            }

            @Override
            public void onclick(View view) {

            }

            @Override
            public void dialogsetListener(MyViewPopupWindow popwindow) {

            }
        });
        //显示PopupWindow
        popupWindow.showAtLocation(rlSubmit, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri;
        String cropImagePath;
        Bitmap bitMap;
        switch (requestCode) {
            case 0:
                isOne = false;
                break;
            case PICTRUE_LIBS:
                // The picked URI is resolved to a file path and decoded at full size; a file that
                // cannot be decoded leaves the slot unchanged.
                if (resultCode == RESULT_OK) {
                    uri = data.getData();
                    cropImagePath = getRealFilePathFromUri(this, uri);
                    bitMap = BitmapFactory.decodeFile(cropImagePath);
                    // 图片无法解码时不处理
                    if (bitMap == null) {
                        break;
                    }
                    // Only index values 1 to 3 update a slot; any other value neither shows nor
                    // stores the image.
                    switch (index) {
                        case 1:
                            ivOpen01.setImageBitmap(bitMap);
                            break;
                        case 2:
                            ivOpen02.setImageBitmap(bitMap);
                            break;
                        case 3:
                            ivOpen03.setImageBitmap(bitMap);
                            break;
                    }
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // The preview shows the full bitmap, while the upload gets a JPEG at quality
                    // 20 of 100. Base64.DEFAULT wraps its output with line breaks, so the stored
                    // string contains newlines.
                    bitMap.compress(Bitmap.CompressFormat.JPEG, 20, stream);
                    switch (index) {
                        case 1:
                            material1Base64 = "data:image/jpeg;base64," + Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                            break;
                        case 2:
                            material2Base64 = "data:image/jpeg;base64," + Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                            break;
                        case 3:
                            material3Base64 = "data:image/jpeg;base64," + Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                            break;
                    }
                }
                break;
            case CAMERA:
                if (resultCode == RESULT_OK) {
                    // The camera wrote its image to the temp.jpg path that takePhoto passed as
                    // EXTRA_OUTPUT, so it is read from that same file and the result intent is not
                    // used. Each capture overwrites the previous one.
                    File file = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
                    uri = Uri.fromFile(file);
                    cropImagePath = getRealFilePathFromUri(this, uri);
                    bitMap = BitmapFactory.decodeFile(cropImagePath);
                    // 图片无法解码时不处理
                    if (bitMap == null) {
                        break;
                    }
                    switch (index) {
                        case 1:
                            ivOpen01.setImageBitmap(bitMap);
                            break;
                        case 2:
                            ivOpen02.setImageBitmap(bitMap);
                            break;
                        case 3:
                            ivOpen03.setImageBitmap(bitMap);
                            break;
                    }
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitMap.compress(Bitmap.CompressFormat.JPEG, 20, stream);

                    switch (index) {
                        case 1:
                            material1Base64 = "data:image/jpeg;base64," + Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                            break;
                        case 2:
                            material2Base64 = "data:image/jpeg;base64," + Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                            break;
                        case 3:
                            material3Base64 = "data:image/jpeg;base64," + Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                            break;
                    }
                }
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, for CAMERA, is checked before the camera opens.
        if (requestCode == 1 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        }
    }

    /**
     * 获取系统相机,拍照
     */
    private void takePhoto() {
        // The capture needs mounted external storage for temp.jpg; otherwise a toast asks the user
        // to insert a memory card.
        String storageState = Environment.getExternalStorageState();
        //判断内存卡是否可用
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri picFileFullName = Uri.fromFile(new File(Environment.
                    getExternalStorageDirectory(), "temp.jpg"));
            i.putExtra(MediaStore.EXTRA_OUTPUT, picFileFullName);
            startActivityForResult(i, CAMERA);

        } else {
            ToastUtil.show("请插入内存卡");
        }

    }

    public static String getRealFilePathFromUri(Context context, Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }
}
