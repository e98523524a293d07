/*
 * Edits a user's credit card profile: seven text fields plus photos of the front and back of an ID
 * card, sent to the server through CreditCardHttp. On start, CreditCardGetHttp fills the form and
 * card images from any saved record and sets flagInt and the submit label, which later pick
 * between an update and a new submission. Tapping either card image records the side in flagchoose
 * and opens a popup to shoot with the camera or pick from the gallery. onActivityResult decodes
 * the result, shows it on that side and stores it as a base64 JPEG data URI. Submit checks login,
 * required fields, the phone pattern and the agreement tick before sending.
 */
package com.dalrator.apps.wuliushijie.activity.mine.activity;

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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.activity.LoginActivity;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.CreditCardBean;
import com.dalrator.apps.wuliushijie.http.CreditCardGetHttp;
import com.dalrator.apps.wuliushijie.http.CreditCardHttp;
import com.dalrator.apps.wuliushijie.myutils.MyViewPopupWindow;
import com.dalrator.apps.wuliushijie.myutils.PopupwindowCallBack;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 信誉卡
 */

public class CreditCardMineActivity extends BaseActivty{


    @Bind(R.id.activity_credit_card_mine)
    LinearLayout ac_layout;//整个布局
    @Bind(R.id.creditCard_ll_back)
    LinearLayout layout_back;//返回键
    @Bind(R.id.creditCard_et_mine)
    EditText et_name;//姓名
    @Bind(R.id.creditCard_id_card)
    EditText et_id_card;//身份证
    @Bind(R.id.creditCard_driver_card)
    EditText et_driver_card;//驾驶证
    @Bind(R.id.creditCard_mine_phone)
    EditText et_phone;//电话
    @Bind(R.id.creditCard_home_address)
    EditText et_home_address;//家庭住址
    @Bind(R.id.creditCard_emergency_name)
    EditText et_emergency_name;//紧急联系人姓名
    @Bind(R.id.creditCard_emergency_phone)
    EditText et_emergency_phone;//紧急联系人电话
    @Bind(R.id.creditCard_left_card)
    ImageView iv_left_card;//左侧身份证
    @Bind(R.id.creditCard_right_card)
    ImageView iv_right_card;//右侧身份证
    @Bind(R.id.creditCard_ll_choose)
    LinearLayout ll_choose;//协议选择区域
    @Bind(R.id.creditCard_iv_agreechoose)
    ImageView iv_agreechoose;//勾选按钮
    @Bind(R.id.creditCard_iv_nochoose)
    ImageView iv_nochoose;//未勾选按钮
    @Bind(R.id.creditCard_submit)//提交按钮
            TextView tv_submit;
    @Bind(R.id.creditCard_tanchu)
    LinearLayout layout_tanchu;//弹出菜单
    @Bind(R.id.iv_share)
    ImageView iv_share;
    /**
     * MIME type for the gallery pick intent, so any image type can be chosen.
     */
    public static final String IMAGE_UNSPECIFIED = "image/*";
    /**
     * Request code for the gallery pick; the pick intent passes the literal 22, which must stay
     * equal to this for onActivityResult to match it.
     */
    public static final int PICTRUE_LIBS = 22;
    public static final int LOCATION = 23;//定位地点
    /**
     * Request code for the camera intent in takePhoto, matched again in onActivityResult.
     */
    public static final int CAMERA = 33;    //相机
    private boolean isOne = true;
    /**
     * Empty means no new photo was chosen for that side in this session; onActivityResult fills
     * them, and submit picks its request by which of the two are empty.
     */
    private String base64ShootLeft = "", base64ShootRight = "";
    /**
     * Full image addresses built from the server's picture base URL and the stored file names when
     * a saved record loads.
     */
    private String urlLeft = "", urlRight = "";
    /**
     * Set by the card image taps before the popup opens; true sends the next photo result to the
     * left (front) image, false to the right.
     */
    private boolean flagchoose = false;//用以区分左右侧照片
    /**
     * Starts true to match the ticked image; toggled with the visibility of the two check images,
     * and submit refuses while false.
     */
    private boolean flagagreement = true;
    /**
     * 2 means no saved record was returned; 1 means the server sent one. Submit only takes the
     * update path when this is 1.
     */
    private int flagInt = 2;
    /**
     * Front-side placeholder shown while loading, for an empty address and on failure; cached in
     * memory and on disk.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder()         //按住图片导入(载入时)图片
            .showImageOnLoading(R.mipmap.id_card_positive)
            // 空白 URI 添加图片
            .showImageForEmptyUri(R.mipmap.id_card_positive)
            // 加载失败时添加图片
            .showImageOnFail(R.mipmap.id_card_positive)
            // 设置下载的图片是否缓存在内存中
            .cacheInMemory(true)
            // 设置下载的图片是否缓存在SD卡中
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();
    /**
     * Same setup as options but with the reverse-side placeholder, used for the right image.
     */
    private DisplayImageOptions option = new DisplayImageOptions.Builder()         //按住图片导入(载入时)图片
            .showImageOnLoading(R.mipmap.id_card_reverse)
            // 空白 URI 添加图片
            .showImageForEmptyUri(R.mipmap.id_card_reverse)
            // 加载失败时添加图片
            .showImageOnFail(R.mipmap.id_card_reverse)
            // 设置下载的图片是否缓存在内存中
            .cacheInMemory(true)
            // 设置下载的图片是否缓存在SD卡中
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();
    /**
     * Snapshots of the text fields, filled by getAllMessage and read by the submit checks.
     */
    private String mgname;
    private String mgidcard;
    private String mgdriver;
    private String mgphone;
    private String mgaddress;
    private String mgjinjiname;
    private String mgjinjiphone;
    private static final int REQUECT_CODE_SDCARD = 82;//写sd的请求码

    /**
     * Copies each field's current text into the mg fields; submit calls this first so its checks
     * and request use what is on screen at the moment of tapping.
     */
    public void getAllMessage() {
        mgname = et_name.getText().toString();
        mgidcard = et_id_card.getText().toString();
        mgdriver = et_driver_card.getText().toString();
        mgphone = et_phone.getText().toString();
        mgaddress = et_home_address.getText().toString();
        mgjinjiname = et_emergency_name.getText().toString();
        mgjinjiphone = et_emergency_phone.getText().toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit_card_mine;
    }

    @Override
    protected void initAfterSetContentView() {
        super.initAfterSetContentView();
        // Loads any saved record as soon as the layout is set; the result decides flagInt and the
        // submit label that submit reads later.
        new CreditCardGetHttp() {
            @Override
            public void onSuccess(CreditCardBean bean) {
                super.onSuccess(bean);
                // A null retmsg means no saved record: the form stays blank and flagInt becomes 2,
                // so submit will require both photos.
                if (bean.getRetmsg() != null) {
                    flagInt = 1;
                    CreditCardBean.CardBean cardBean = bean.getRetmsg();
                    et_name.setText(cardBean.getName().toString());
                    et_id_card.setText(cardBean.getIdCardNumber().toString());
                    et_driver_card.setText(cardBean.getDriverLicense().toString());
                    et_phone.setText(cardBean.getMobile().toString());
                    et_home_address.setText(cardBean.getAddress().toString());
                    et_emergency_name.setText(cardBean.getEmergencyName().toString());
                    et_emergency_phone.setText(cardBean.getEmergencyMobile().toString());
                    // Both images are loaded through ImageLoader from these addresses;
                    // base64ShootLeft and base64ShootRight stay empty, so an update without new
                    // photos sends none.
                    urlLeft = UrlCollect.getCreditCardPicUrl() + cardBean.getCertificate().toString();
                    urlRight = UrlCollect.getCreditCardPicUrl() + cardBean.getCertificates().toString();
                    ImageLoader.getInstance().displayImage(urlLeft, iv_left_card, options);
                    ImageLoader.getInstance().displayImage(urlRight, iv_right_card, option);
                    // The label doubles as state: only "修改" lets submit take the update path, so a
                    // saved record with an empty name is submitted as new.
                    if (cardBean.getName().isEmpty()) {
                        tv_submit.setText("提交");
                    }else {
                        tv_submit.setText("修改");
                    }
                }else {
                    flagInt = 2;
                }
            }

            @Override
            public void onFail() {
                super.onFail();
                // On failure only a toast is shown; flagInt keeps its starting value of 2.
                ToastUtil.show("获取失败");
            }
        }.execute();
    }

    @OnClick({R.id.iv_share,R.id.creditCard_ll_back, R.id.creditCard_left_card, R.id.creditCard_right_card, R.id.creditCard_ll_choose, R.id.creditCard_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                share();
                break;
            case R.id.creditCard_ll_back://后退
                finish();
                break;
            case R.id.creditCard_left_card://左侧身份证
                // The side must be recorded before the popup opens, because the photo arrives
                // later in onActivityResult, which reads only this flag.
                flagchoose = true;
                // 隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard through the root layout's window token so it does not cover
                // the popup shown at the bottom.
                boolean isOpen = imm.isActive();
                if (isOpen) {
                    imm.hideSoftInputFromWindow(ac_layout.getWindowToken(), 0);
                }
                showPopupWindow();
                break;
            case R.id.creditCard_right_card://右侧身份证
                flagchoose = false;
                // 隐藏键盘
                InputMethodManager immtwo = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                boolean isOpentwo = immtwo.isActive();
                if (isOpentwo) {
                    immtwo.hideSoftInputFromWindow(ac_layout.getWindowToken(), 0);
                }
                showPopupWindow();
                break;
            case R.id.creditCard_ll_choose:
                // Swaps which of the two check images is visible and keeps flagagreement equal to
                // the ticked state.
                if (iv_agreechoose.getVisibility() == View.GONE) {
                    iv_agreechoose.setVisibility(View.VISIBLE);
                    iv_nochoose.setVisibility(View.GONE);
                    flagagreement = true;
                } else {
                    iv_agreechoose.setVisibility(View.GONE);
                    iv_nochoose.setVisibility(View.VISIBLE);
                    flagagreement = false;
                }
                break;
            case R.id.creditCard_submit://提交按钮
                // With no stored user id the user is sent to login and nothing is checked or sent.
                if (TextUtils.isEmpty(PrefUtil.getUserId())){
                    ToastUtil.showToast(this,R.layout.my_toast,getResources().getString(R.string.mine_login_first));
                    Intent intent =new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }else {
                    getAllMessage();
                    // Checks run in form order and only the first failure is shown; for example, a
                    // blank ID number with a name filled in shows only the ID number message.
                    if (mgname.isEmpty()){
                        ToastUtil.show("请输入姓名");
                    }else if (mgidcard.isEmpty()) {
                        ToastUtil.show("请输入身份证号");
                    } else if (mgdriver.isEmpty()) {
                        ToastUtil.show("请输入驾驶证");
                    } else if (mgphone.isEmpty()) {
                        ToastUtil.show("请输入手机号");
                    } else if (mgaddress.isEmpty()) {
                        ToastUtil.show("请输入住址");
                    } else if (mgjinjiname.isEmpty()) {
                        ToastUtil.show("请输入紧急联系人");
                    } else if (mgjinjiphone.isEmpty()) {
                        ToastUtil.show("请输入紧急联系人手机号");
                    }else if (!et_phone.getText().toString().matches(getString(R.string.photo_reg))) {
                        et_phone.requestFocus();
                        ToastUtil.show(getResources().getString(R.string.mine_true_phone));
                    } else if (!flagagreement) {
                        ToastUtil.show(getResources().getString(R.string.mine_please_agree));
                    } else if (flagInt == 1 && "修改".equals(tv_submit.getText().toString().trim())) {
                        // For example, when only the back photo was replaced, base64ShootLeft is
                        // empty and base64ShootRight is not, so the third branch runs and sends ""
                        // for the front.
                        if (base64ShootLeft.isEmpty() && base64ShootRight.isEmpty()) {
                            new CreditCardHttp(mgname, mgidcard, mgdriver, mgphone, mgaddress, mgjinjiname, mgjinjiphone, "", "", "", "1") {
                                @Override
                                public void onSuccess() {
                                    super.onSuccess();
                                    // On success the screen closes; on failure only the superclass
                                    // handler runs and the form stays open for another try.
                                    finish();
                                }

                                @Override
                                public void onFail() {
                                    super.onFail();
                                }
                            }.execute();
                        }else if (!base64ShootLeft.isEmpty() && !base64ShootRight.isEmpty()){
                            new CreditCardHttp(mgname, mgidcard, mgdriver, mgphone, mgaddress, mgjinjiname, mgjinjiphone, base64ShootLeft, base64ShootRight, "", "1") {
                                @Override
                                public void onSuccess() {
                                    super.onSuccess();
                                    finish();
                                }

                                @Override
                                public void onFail() {
                                    super.onFail();
                                }
                            }.execute();
                        }else if (base64ShootLeft.isEmpty() ){
                            new CreditCardHttp(mgname, mgidcard, mgdriver, mgphone, mgaddress, mgjinjiname, mgjinjiphone, "", base64ShootRight, "", "1") {
                                @Override
                                public void onSuccess() {
                                    super.onSuccess();
                                    finish();
                                }

                                @Override
                                public void onFail() {
                                    super.onFail();
                                }
                            }.execute();
                        }else if (base64ShootRight.isEmpty()) {
                            new CreditCardHttp(mgname, mgidcard, mgdriver, mgphone, mgaddress, mgjinjiname, mgjinjiphone, base64ShootLeft, "", "", "1") {
                                @Override
                                public void onSuccess() {
                                    super.onSuccess();
                                    finish();
                                }

                                @Override
                                public void onFail() {
                                    super.onFail();
                                }
                            }.execute();
                        }
                    } else if (!base64ShootLeft.isEmpty() && !base64ShootRight.isEmpty()) {
                        new CreditCardHttp(mgname, mgidcard, mgdriver, mgphone, mgaddress, mgjinjiname, mgjinjiphone, base64ShootLeft, base64ShootRight, "", "0") {
                            @Override
                            public void onSuccess() {
                                super.onSuccess();
                                finish();
                            }

                            @Override
                            public void onFail() {
                                super.onFail();
                            }
                        }.execute();
                    } else {
                        // Reached when a new submission is missing at least one photo.
                        ToastUtil.show(getResources().getString(R.string.mine_both_sides));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 弹出菜单
     */
    private void showPopupWindow() {
        // Builds the photo source popup. Its three buttons are wired in popupwindowFindById, and
        // each one dismisses the popup after doing its work.
        final MyViewPopupWindow popupWindow = new MyViewPopupWindow(this, R.layout.pwluntan_photo);
        popupWindow.setEnableBack(true, R.id.popupWindow_chosse_rl);
        popupWindow.setpopupwindowListener(new PopupwindowCallBack() {
            @Override
            public void onclick(View view) {

            }

            @Override
            public void dialogsetListener(MyViewPopupWindow popwindow) {

            }

            @Override
            public void popupwindowFindById(View view) {
                LinearLayout takePhoto = (LinearLayout) view.findViewById(R.id.layout_takePhoto_pw);
                LinearLayout photo = (LinearLayout) view.findViewById(R.id.layout_photo_pw);
                LinearLayout cancle = (LinearLayout) view.findViewById(R.id.layout_cancle);
                takePhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without the camera permission, asks for camera and external storage with
                        // request code 1; onRequestPermissionsResult then calls takePhoto if it is
                        // granted.
                        if (ContextCompat.checkSelfPermission(CreditCardMineActivity.this, android.Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(CreditCardMineActivity.this, new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        } else {
                            takePhoto();
                        }
                        // The popup is dismissed whether the camera opened or a permission prompt
                        // is showing.
                        popupWindow.setpopupwindowDismiss(R.id.popupWindow_chosse_rl);
                        popupWindow.dismiss();
                    }
                });
                photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isOne = false;
                        // Gallery pick with request code 22, which onActivityResult handles as
                        // PICTRUE_LIBS.
                        Intent i = new Intent("android.intent.action.PICK", null);
                        i.setType(IMAGE_UNSPECIFIED);
                        startActivityForResult(i, 22);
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
        });
        // Shows the popup at the bottom of the window, using layout_tanchu only to reach the
        // window.
        popupWindow.showAtLocation(layout_tanchu, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both photo sources end in the same steps: decode to a bitmap, show it on the side chosen
        // by flagchoose, compress to JPEG at quality 20 and store it as a base64 data URI.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // Request code 0 only clears isOne.
                isOne = false;
                break;
            case PICTRUE_LIBS:
                if (resultCode == RESULT_OK) {
                    Uri selectedImageUri = data.getData();
                    // The picked content URI is turned into a file path so BitmapFactory can
                    // decode it from disk.
                    String cropImagePath = getRealFilePathFromUri(this,
                            selectedImageUri);

                    Bitmap bitMap = BitmapFactory.decodeFile(cropImagePath);
                    // If the path cannot be decoded, the image and stored string for that side
                    // keep their earlier values.
                    if (bitMap == null) {
                        break;
                    }
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    if (flagchoose) {
                        iv_left_card.setImageBitmap(bitMap);
                    } else {
                        iv_right_card.setImageBitmap(bitMap);
                    }
                    bitMap.compress(Bitmap.CompressFormat.JPEG, 20, stream);
                    if (flagchoose) {
                        // Base64.DEFAULT breaks the output into lines; the data:image/jpeg;base64,
                        // prefix is added before it is sent.
                        base64ShootLeft = "data:image/jpeg;base64," + Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                    } else {
                        base64ShootRight = "data:image/jpeg;base64," + Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                    }
                }
                break;
            case CAMERA:
                if (resultCode == RESULT_OK) {
                    // The camera wrote its output to temp.jpg at the root of external storage, as
                    // asked through EXTRA_OUTPUT in takePhoto, so the result intent's data is not
                    // read here.
                    File out = new File(Environment
                            .getExternalStorageDirectory(), "temp.jpg");
                    Uri uriForFile = Uri.fromFile(out);
                    String cropImagePath = getRealFilePathFromUri(this, uriForFile);
                    Bitmap bitMap = BitmapFactory.decodeFile(cropImagePath);
                    if (bitMap == null) {
                        break;
                    }
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    if (flagchoose) {
                        iv_left_card.setImageBitmap(bitMap);
                    } else {
                        iv_right_card.setImageBitmap(bitMap);
                    }
                    bitMap.compress(Bitmap.CompressFormat.JPEG, 20, stream);
                    if (flagchoose) {
                        base64ShootLeft = "data:image/jpeg;base64," + Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                    } else {
                        base64ShootRight = "data:image/jpeg;base64," + Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which is CAMERA because it comes first in the
        // requested array; the camera opens only when it is granted.
        if (requestCode == 1 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        }
    }

    /**
     * 打开手机相机，去拍照。
     */
    private void takePhoto() {
        // The camera is asked to save to external storage, so it only starts when that storage is
        // mounted; otherwise a toast is shown.
        String sdcard = Environment.getExternalStorageState();
        if (sdcard.equals(Environment.MEDIA_MOUNTED)) {
            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 指定调用相机拍照后照片的储存路径
            Uri picFileFullName = Uri.fromFile(new File(Environment
                    .getExternalStorageDirectory(), "temp.jpg"));
            i.putExtra(MediaStore.EXTRA_OUTPUT, picFileFullName);
            startActivityForResult(i, CAMERA);
        } else {
            ToastUtil.show("请插入内存卡");
        }
    }

    /**
     * Try to return the absolute file path from the given Uri
     *
     * @return the file path or null
     */
    public static String getRealFilePathFromUri(final Context context, final Uri uri) {
        // Resolves a Uri to a file path: with no scheme or a file scheme it returns the Uri's
        // path; with a content scheme it reads the MediaStore DATA column of the first row. A null
        // Uri, any other scheme, no row or no such column returns null.
        String filePathUri = null;
        if (uri != null) {
            String scheme = uri.getScheme();
            if (scheme == null)
                filePathUri = uri.getPath();
            else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                filePathUri = uri.getPath();
            } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                ContentResolver cr = context.getContentResolver();
                Cursor cursor = cr.query(uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        if (columnIndex > -1) {
                            filePathUri = cursor.getString(columnIndex);
                        }
                    }
                    // The cursor is closed whether or not a row was found.
                    cursor.close();
                }
            }
        }
        return filePathUri;
    }

    /**
     * Opens the ShareSDK one-key share panel with a fixed title, text and link, and shows it over
     * this activity.
     */
    private void share() {
        String url = "http://www.logistics.example/wapMyCenter/creditCard.do";
        cn.sharesdk.onekeyshare.OnekeyShare oks = new cn.sharesdk.onekeyshare.OnekeyShare();
        // 标题
        oks.setTitle("物流世界");
        // 标题的网络链接
        oks.setTitleUrl(url);
        // 分享文本
        oks.setText("我发现了一个非常好的物流平台,大家快来看看啊!");
        // 分享链接
        oks.setUrl(url);

        // Runs for each platform the user picks: share type 4 is set for the platforms named
        // Wechat and WechatMoments, and all others keep the defaults.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            @Override

            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {

                if ("Wechat".equals(platform.getName())) {

                    paramsToShare.setShareType(4);

                }

                if ("WechatMoments".equals(platform.getName())) {

                    paramsToShare.setShareType(4);

                }

            }

        });

        oks.show(this);

    }
}
