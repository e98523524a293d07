/*
 * Screen for publishing a route listing: a start city, a comma-separated list of destination
 * cities, details, contact person, phone and company data. City pickers are opened by posting a
 * CityEvent on the default EventBus, and choices come back as start or end selection events
 * handled on the main thread. Publishing checks login, then each field in a fixed order, and sends
 * one FabuZhuanxianHttp request at a time. The isFabu flag and a loading dialog guard the request,
 * and success closes the screen. A camera path also exists: the photo is written to tempFile,
 * cropped in ClipImageActivity, decoded, shown in an image view picked by num, and kept as a
 * base64 data URI.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.Manifest;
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
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.base.MyApplication;
import com.dalrator.apps.wuliushijie.city.CityType;
import com.dalrator.apps.wuliushijie.event.CityEvent;
import com.dalrator.apps.wuliushijie.event.EndCitySelectedEvent;
import com.dalrator.apps.wuliushijie.event.StartCitySelectedEvent;
import com.dalrator.apps.wuliushijie.http.FabuZhuanxianHttp;
import com.dalrator.apps.wuliushijie.util.DialogThridUtils;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.ShareUtil;
import com.dalrator.apps.wuliushijie.util.StringUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZhuanxianSignActivity extends BaseActivty {

    @Bind(R.id.tv_start_addr)
    TextView tvStartAddr;
    @Bind(R.id.tv_end_addr)
    TextView tvEndAddr;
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

    private EventBus bus;

    private Context context;

    /**
     * Cap checked in setEndAddr against the number of comma-separated destinations already shown.
     */
    private static final int MAX_CITY_NUM = 5;

    /**
     * Result code for the camera capture started in gotoCarema.
     */
    private static final int REQUEST_CAPTURE = 100;

    /**
     * Used as the request code when asking for WRITE_EXTERNAL_STORAGE in pronPhotograph.
     */
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;

    /**
     * Result code for ClipImageActivity, started from gotoClipActivity.
     */
    private static final int REQUEST_CROP_PHOTO = 102;

    /**
     * Target the camera writes into through EXTRA_OUTPUT; onActivityResult reads the capture from
     * here, not from the returned intent.
     */
    private File tempFile;

    private ImageView imgUploading1;
    /**
     * Holds "data:image/jpeg;base64," plus the encoded bytes of the last cropped image.
     */
    private String base64Photo;
    private SimpleDraweeView iv;
    private ImageView imgUploadingSide1;
    private ImageView imgUploadingFront1;

    /**
     * Registers for the city selection events; context is the application context, used for every
     * toast on this screen.
     */
    @Override
    protected void initAfterSetContentView() {
        bus = EventBus.getDefault();
        bus.register(this);
        context = MyApplication.getContext();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_zhuanxian_sign;
    }


    /**
     * The null check skips events that arrive while the views are not bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setStartAddr(StartCitySelectedEvent startCitySelectedEvent) {
        if (tvStartAddr != null) {
            tvStartAddr.setText(startCitySelectedEvent.getCity());
        }
    }

    /**
     * Adds a city only while fewer than MAX_CITY_NUM entries are present, e.g. "A,B,C,D" splits to
     * 4 so a fifth is added, but "A,B,C,D,E" splits to 5 and the event is ignored. Empty text
     * still splits to length 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEndAddr(EndCitySelectedEvent endCitySelectedEvent) {
        // 目的地最多 MAX_CITY_NUM 个
        if (tvEndAddr != null) {
            String addr = tvEndAddr.getText().toString();
            String[] split = addr.split(",");
            if (split.length < MAX_CITY_NUM) {
                tvEndAddr.setText(StringUtil.getEndAddr(this, tvEndAddr.getText(), endCitySelectedEvent.getCity()));
            }
        }
    }

    /**
     * Both the destination text and the add button open the destination picker; delete replaces
     * the text with whatever StringUtil.deteleCity returns for it.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_start_addr, R.id.tv_end_addr, R.id.iv_delete, R.id.tv_add_endaddr})
    public void onClick(View view) {
        switch (view.getId()) {
            //选取始发地
            case R.id.tv_start_addr:
                bus.post(new CityEvent(CityType.START_CITY));
                break;
            //选取目的地
            case R.id.tv_end_addr:
                bus.post(new CityEvent(CityType.END_CITY));
                break;
            //删除目的地城市
            case R.id.iv_delete:
                tvEndAddr.setText(StringUtil.deteleCity(view.getContext(), tvEndAddr.getText()));
                break;
            //增加目的地城市
            case R.id.tv_add_endaddr:
                bus.post(new CityEvent(CityType.END_CITY));
                break;
            case R.id.iv_share:
                ShareUtil.showShareWindow(this);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Loading dialog shown while the publish request runs, closed in both callbacks.
     */
    private Dialog mDialog;
    /**
     * True from request start until onFail or onSuccess; taps in between do nothing.
     */
    private boolean isFabu = false;

    /**
     * Checks run in order and the first failure returns, so only one prompt appears per tap.
     * Without a user id it shows a toast and opens LoginActivity instead of validating.
     */
    @OnClick(R.id.tv_publish)
    public void onClick() {

        if (TextUtils.isEmpty(PrefUtil.getUserId())) {
            ToastUtil.showToast(context, R.layout.my_toast, "发布信息,请先登录!");
            // 用户没有登录
            if (etCompanyAddr.getContext() != null) {
                etCompanyAddr.getContext().startActivity(new Intent(etCompanyAddr
                        .getContext(), LoginActivity.class));
            }
        } else {
            // 请选择始发地
            if ("请选择".equals(tvStartAddr.getText().toString())) {
                bus.post(new CityEvent(CityType.START_CITY));
                return;
            }
            // 请目的地
            if (tvEndAddr.getText().toString().equals(this.getResources().getString(R.string
                    .msg_01))) {
                bus.post(new CityEvent(CityType.END_CITY));
                return;
            }
            // 请填写其他详情
            if (TextUtils.isEmpty(etOtherMsg.getText())) {
                ToastUtil.showToast(context, R.layout.my_toast, "请填写详情");
                etOtherMsg.requestFocus();
                return;
            }
            // 请填写联系人
            if (TextUtils.isEmpty(etPerson.getText())) {
                etPerson.requestFocus();
                ToastUtil.showToast(context, R.layout.my_toast, "请填写联系人");
                return;
            }
            // 请填写联系方式
            if (etPhoneNum.getText().toString().length() != 11) {
                etPhoneNum.requestFocus();
                ToastUtil.showToast(context, R.layout.my_toast, "请填写正确的联系方式");
                return;
            }
            // 请填写公司名称
            if (TextUtils.isEmpty(etCompanyName.getText())) {
                ToastUtil.showToast(context, R.layout.my_toast, "请填写公司名称");
                etCompanyName.requestFocus();
                return;
            }
            // 请填写公司地址
            if (TextUtils.isEmpty(etCompanyAddr.getText())) {
                etCompanyAddr.requestFocus();
                ToastUtil.showToast(context, R.layout.my_toast, "请填写公司地址");
                return;
            }
            //增加一个防抖
            if (!isFabu) {
                isFabu = true;
                mDialog = DialogThridUtils.createLoadingDialog(this, "正在加载");
                // Arguments go in the constructor's order (start, end, phone, person, details,
                // company name, company address), not the form's order.
                FabuZhuanxianHttp fat = new FabuZhuanxianHttp(tvStartAddr.getText().toString()
                        , tvEndAddr.getText().toString()
                        , etPhoneNum.getText().toString()
                        , etPerson.getText().toString()
                        , etOtherMsg.getText().toString()
                        , etCompanyName.getText().toString()
                        , etCompanyAddr.getText().toString()) {
                    @Override
                    public void onFail() {
                        // Clearing the flag lets the user retry after a failure.
                        DialogThridUtils.closeDialog(mDialog);
                        isFabu = false;
                    }

                    @Override
                    public void onSuccess() {
                        isFabu = false;
                        DialogThridUtils.closeDialog(mDialog);
                        // On success the screen closes; the form is not reset.
                        ZhuanxianSignActivity.this.finish();
                    }
                };
                fat.execute();
            }
        }
    }

    /**
     * Opens the camera only if storage write permission is already granted; otherwise it asks for
     * it with code 103 and returns without starting the camera.
     */
    private void pronPhotograph() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission
                .WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //没有新建文件夹权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                            .WRITE_EXTERNAL_STORAGE},
                    READ_EXTERNAL_STORAGE_REQUEST_CODE);
        } else {
            //已经授权了,直接操作
            gotoCarema();
        }
    }

    private void gotoCarema() {
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(tempFile));
        startActivityForResult(openCameraIntent, REQUEST_CAPTURE);
    }

    /**
     * Views are bound here, after the base class's onCreate, and tempFile is prepared before any
     * camera result can arrive.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        createCameraTempFile(savedInstanceState);
    }

    /**
     * A restored file is reused so a capture that finishes after recreation lands in the expected
     * file. Otherwise the name is the current time in milliseconds plus ".jpg" under
     * /image/aptitude/ on external storage.
     */
    private void createCameraTempFile(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("tempFile")) {
            tempFile = (File) savedInstanceState.getSerializable("tempFile");
        } else {
            tempFile = new File(checkDirPath(Environment.getExternalStorageDirectory()
                    .getPath() + "/image/aptitude/"),
                    System.currentTimeMillis() + ".jpg");
        }
    }

    /**
     * Creates the directory chain if missing, ignoring whether mkdirs succeeds; empty input
     * returns "" with no directory created.
     */
    private static String checkDirPath(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return "";
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dirPath;
    }

    /**
     * A capture result starts cropping of tempFile; a crop result is decoded from its file path,
     * shown, and encoded. Cancelled results (not RESULT_OK) change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CAPTURE:
                if (resultCode == RESULT_OK) {
                    gotoClipActivity(Uri.fromFile(tempFile));
                }
                break;
            case REQUEST_CROP_PHOTO:
                if (resultCode == RESULT_OK) {
                    // A crop result without a data URI leaves the previous image and base64Photo
                    // unchanged.
                    final Uri uri = data.getData();
                    if (uri == null) {
                        return;
                    }
                    String cropImagePath = getRealFilePathFromUri(getApplicationContext(), uri);
                    Bitmap bitMap = BitmapFactory.decodeFile(cropImagePath);

                    // num picks the target view: 1, 2 or 3 select one of three image views, and
                    // any other value displays nothing, though the image is still encoded below.
                    if (num == 1) {
                        imgUploading1.setImageBitmap(bitMap);
                    } else if (num == 2) {
                        imgUploadingFront1.setImageBitmap(bitMap);
                    } else if (num == 3) {
                        imgUploadingSide1.setImageBitmap(bitMap);
                    }

                    //压缩图片并转换为Base64字符串
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    // Quality 100 re-encodes at maximum JPEG quality, so the string can be large;
                    // Base64.DEFAULT also inserts line breaks in the output.
                    bitMap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    byte[] bit = bos.toByteArray();
                    base64Photo = "data:image/jpeg;base64," + Base64.encodeToString
                            (bit, Base64
                                    .DEFAULT);
                }

                break;
        }
    }

    /**
     * Slot selector read in onActivityResult to choose which image view shows the cropped bitmap.
     */
    private int num = 0;

    /**
     * The crop screen gets the source as intent data plus a "type" extra of "rectangle"; its
     * result returns under REQUEST_CROP_PHOTO.
     */
    public void gotoClipActivity(Uri uri) {
        if (uri == null) {
            return;
        }
        String type = "rectangle";
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity.class);
        intent.putExtra("type", type);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }

    /**
     * 根据Uri获取图片的绝对路径
     *
     * @param context 上下文对象
     * @param uri     图片的Uri
     * @return 如果Uri对应的图片存在, 那么返回该图片的绝对路径, 否则返回null
     */
    public static String getRealFilePathFromUri(final Context context, final Uri uri) {
        if (null == uri) {
            return null;
        }

        // A missing scheme or the file scheme uses the URI path directly; a content URI queries
        // the DATA column; any other scheme returns null.
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore
                    .Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                // An empty cursor or a missing DATA column leaves data null; the cursor is closed
                // either way.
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
