/*
 * Collects a route listing, with start and end addresses, details, contact, phone, company name
 * and company address, and submits it. onCreateView binds the views, registers on the default
 * EventBus, prepares a camera temp file and hooks the shared PickerView, which writes into
 * whichever address row last opened it. Publishing checks the fields in a fixed order, posts a
 * CityEvent when an address is blank, and otherwise sends everything through FabuZhuanxianHttp,
 * with isFabu allowing one request at a time. A capture-then-crop path turns a photo into a base64
 * JPEG data URI. onDestroyView unregisters from the bus and unbinds the views.
 */
package com.dalrator.apps.wuliushijie.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.activity.ClipImageActivity;
import com.dalrator.apps.wuliushijie.activity.LoginActivity;
import com.dalrator.apps.wuliushijie.base.BaseFragment;
import com.dalrator.apps.wuliushijie.base.MyApplication;
import com.dalrator.apps.wuliushijie.city.CityType;
import com.dalrator.apps.wuliushijie.event.CityEvent;
import com.dalrator.apps.wuliushijie.event.EndCitySelectedEvent;
import com.dalrator.apps.wuliushijie.event.StartCitySelectedEvent;
import com.dalrator.apps.wuliushijie.http.FabuZhuanxianHttp;
import com.dalrator.apps.wuliushijie.util.DialogThridUtils;
import com.dalrator.apps.wuliushijie.util.FastClickUtil;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.StringUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.picker.PickerView;
import com.youth.picker.entity.PickerData;
import com.youth.picker.listener.OnPickerClickListener;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZhuanXianFabuFragment extends BaseFragment {



    @Bind(R.id.et_other_msg)
    EditText etOtherMsg;
    @Bind(R.id.et_person)
    EditText etPerson;
    @Bind(R.id.et_phone_num)
    EditText etPhoneNum;
    @Bind(R.id.et_company_name)
    EditText etCompanyName;
    @Bind(R.id.et_company_addr)
    EditText etCompanyAddr;
    @Bind(R.id.tv_publish)
    TextView tvPublish;
    @Bind(R.id.et_start_addr)
    TextView etStartAddr;
    @Bind(R.id.li_start_addr)
    LinearLayout liStartAddr;
    @Bind(R.id.et_end_addr)
    TextView etEndAddr;
    @Bind(R.id.li_end_addr)
    LinearLayout liEndAddr;

    /**
     * setPickerView must be called before onCreateView, because init attaches a listener to this
     * picker straight away.
     */
    public PickerView pickerView;

    public void setPickerView(PickerView pickerView) {
        this.pickerView = pickerView;
    }

    /**
     * Set to 0 until an address row is tapped, then 1 for start and 2 for end. For any other value
     * the picker callbacks write no text.
     */
    private int index;
    private Context context;
    private Dialog mDialog;
    /**
     * True while a publish request is in flight. It blocks a second submission until onFail or
     * onSuccess clears it.
     */
    private boolean isFabu = false;
    private EventBus bus;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zhuan_xian_fabu;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view comes from the base class, which uses getLayoutId. Binding must happen before
        // init and before any event handler touches the bound fields.
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, inflate);
        bus = EventBus.getDefault();
        // Registering lets the @Subscribe methods below receive city selections. onDestroyView
        // undoes it.
        bus.register(this);
        context = MyApplication.getContext();
        createCameraTempFile(savedInstanceState);
        // init runs last because it needs both pickerView and the bound TextViews.
        init();
        return inflate;
    }

    private void init() {
        pickerView.setOnPickerClickListener(new OnPickerClickListener() {

            @Override
            public void OnPickerClick(PickerData data) {
                switch (index) {
                    case 1:
                        etStartAddr.setText(StringUtil.getPicker(data));
                        break;
                    case 2:
                        etEndAddr.setText(StringUtil.getPicker(data));
                        break;
                }
                pickerView.dismiss();
            }

            @Override
            public void OnPickerConfirmClick(PickerData data) {
                switch (index) {
                    case 1:
                        etStartAddr.setText(StringUtil.getPicker(data));
                        break;
                    case 2:
                        etEndAddr.setText(StringUtil.getPicker(data));
                        break;
                }
            }
        });
    }

    /**
     * These codes let onActivityResult and the permission request tell their results apart.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_CROP_PHOTO = 102;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;

    private void pronPhotograph() {
        // The camera opens right away only when the storage permission is already granted.
        // Otherwise only the permission request is made here.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_REQUEST_CODE);
        } else {
            gotoCarema();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // bus is null if onCreateView never ran, and unregistering an object that was never
        // registered would fail.
        if (bus != null) {
            bus.unregister(this);
        }
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_publish, R.id.li_start_addr, R.id.li_end_addr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_publish:
                commitZhuanXian();
                break;
            case R.id.li_start_addr:
                // index is set only when the picker actually opens, so a skipped fast click leaves
                // the previous target in place.
                if (!FastClickUtil.isFastClick()) {
                    pickerView.show(liStartAddr);
                    index = 1;
                }
                break;
            case R.id.li_end_addr:
                if (!FastClickUtil.isFastClick()) {
                    pickerView.show(liEndAddr);
                    index = 2;
                }
                break;
        }
    }

    /**
     * The first failing check wins and nothing is sent. For example, a logged-in user with a start
     * address but an empty end address gets only a CityEvent for END_CITY.
     */
    private void commitZhuanXian() {
        if (TextUtils.isEmpty(PrefUtil.getUserId())) {
            ToastUtil.showToast(context, R.layout.my_toast, "发布信息,请先登录!");
            // The login screen starts from the view's own context rather than the application
            // context kept in the context field.
            if (etCompanyAddr.getContext() != null) {
                etCompanyAddr.getContext().startActivity(new Intent(etCompanyAddr.getContext(), LoginActivity.class));
            }
        } else if ("".equals(etStartAddr.getText().toString())) {
            // A blank start address makes a CityEvent for the start city that other bus
            // subscribers handle. No toast is shown.
            bus.post(new CityEvent(CityType.START_CITY));
        } else if (etEndAddr.getText().toString().equals("")) {
            bus.post(new CityEvent(CityType.END_CITY));
        } else if (TextUtils.isEmpty(etOtherMsg.getText())) {
            ToastUtil.showToast(context, R.layout.my_toast, "请填写详情");
            etOtherMsg.requestFocus();
        } else if (TextUtils.isEmpty(etPerson.getText())) {
            etPerson.requestFocus();
            ToastUtil.showToast(context, R.layout.my_toast, "请填写联系人");
        } else if (etPhoneNum.getText().toString().length() != 11) {
            etPhoneNum.requestFocus();
            ToastUtil.showToast(context, R.layout.my_toast, "请填写正确的联系方式");
        } else if (TextUtils.isEmpty(etCompanyName.getText())) {
            ToastUtil.showToast(context, R.layout.my_toast, "请填写公司名称");
            etCompanyName.requestFocus();
        } else if (TextUtils.isEmpty(etCompanyAddr.getText())) {
            etCompanyAddr.requestFocus();
            ToastUtil.showToast(context, R.layout.my_toast, "请填写公司地址");
        } else if (!isFabu) {
            isFabu = true;
            mDialog = DialogThridUtils.createLoadingDialog(getActivity(), "正在加载");
            new FabuZhuanxianHttp(etStartAddr.getText().toString(), etEndAddr.getText().toString(),
                    etPhoneNum.getText().toString(), etPerson.getText().toString(), etOtherMsg.getText().toString(), etCompanyName.getText().toString(), etCompanyAddr.getText().toString()) {
                @Override
                public void onFail() {
                    // isFabu is reset on both outcomes so the user can publish again. The form
                    // keeps its values after success.
                    DialogThridUtils.closeDialog(mDialog);
                    isFabu=false;
                }

                @Override
                public void onSuccess() {
                    isFabu = false;
                    DialogThridUtils.closeDialog(mDialog);
                }
            }.execute();
        }
    }

    /**
     * MAIN delivery runs setText on the UI thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setStartAddr(StartCitySelectedEvent obj) {
        etStartAddr.setText(obj.getCity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEndAddr(EndCitySelectedEvent obj) {
        etEndAddr.setText(obj.getCity());
    }

    private SimpleDraweeView iv;
    private File tempFile;
    private String base64Photo;
    private ImageView imgUploading1;
    private ImageView imgUploadingFront1;
    private ImageView imgUploadingSide1;
    private int num = 0;

    /**
     * A path saved under "tempFile" is reused. Otherwise a new file is named from the current time
     * in milliseconds in /image/aptitude/ on external storage.
     */
    private void createCameraTempFile(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("tempFile")) {
            tempFile = (File) savedInstanceState.getSerializable("tempFile");
        } else {
            tempFile = new File(checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/aptitude/"),
                    System.currentTimeMillis() + ".jpg");
        }
    }

    /**
     * An empty path returns "" unchanged. Otherwise the directory is created if it is missing and
     * the same path is returned.
     */
    private static String checkDirPath(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        File dir = new File(filePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        return filePath;
    }

    private void gotoCarema() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri fileUri = Uri.fromFile(tempFile);
        // With EXTRA_OUTPUT set, the camera writes the image into tempFile, so the capture result
        // is read from that file and not from the returned intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A successful capture leads to cropping, and a successful crop is decoded, shown and
        // encoded. Any non-OK result leaves the state as it was.
        switch (requestCode) {
            case REQUEST_CAPTURE:
                if (resultCode == Activity.RESULT_OK) {
                    gotoClipActivity(Uri.fromFile(tempFile));
                }
                break;
            case REQUEST_CROP_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = intent.getData();
                    if (uri != null) {
                        String cropImagePath = getRealFilePathFromUri(getActivity().getApplicationContext(), uri);
                        Bitmap bitMap = BitmapFactory.decodeFile(cropImagePath);
                        // num picks which image view shows the crop. With its default of 0 no view
                        // is updated, but the photo is still encoded below.
                        if (num == 1) {
                            imgUploading1.setImageBitmap(bitMap);
                        } else if (num == 2) {
                            imgUploadingFront1.setImageBitmap(bitMap);
                        } else if (num == 3) {
                            imgUploadingSide1.setImageBitmap(bitMap);
                        }
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        // JPEG quality 100 keeps as much detail as possible. The Base64 text gets
                        // a "data:image/jpeg;base64," prefix so it reads as a data URI.
                        bitMap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        base64Photo = "data:image/jpeg;base64," + Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
                    }
                }
                break;
        }
    }

    // 跳到剪切页面
    public void gotoClipActivity(Uri uri) {
        // A null uri starts no crop and so produces no REQUEST_CROP_PHOTO result.
        if (uri == null) {
            return;
        }

        // The crop screen receives this shape name under the "type" extra and the image as the
        // intent's data.
        String type = "rectangle";
        Intent intent = new Intent();
        intent.setClass(getActivity(), ClipImageActivity.class);
        intent.putExtra("type", type);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }

    /**
     * The path is resolved by scheme. With no scheme or a file scheme, the uri's own path is used.
     * A content scheme reads the DATA column from the first row of a query, and any other scheme,
     * or a query that fails or finds nothing, returns null.
     */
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
                // The cursor is closed whether or not a row or column was found.
                cursor.close();
            }
        }
        return data;
    }

}
