/*
 * Shows one forum thread with its replies and lets the user answer with text and emoji, a photo, a
 * short video or a location. initAfterSetContentView reads the thread id and praise count from the
 * intent, adds the list header and sets up the emoji pager. onResume calls initListView, which
 * fetches the thread, fills the header and installs a fresh reply adapter, unless isOne was
 * cleared on the way out to a picker, camera or viewer; in that case one reload is skipped. Button
 * clicks arrive in onClick, emoji and reply choices arrive as EventBus events on the main thread,
 * and photos come back through onActivityResult to be compressed and uploaded by onSendPrint.
 * mBean holds the last fetched thread and replyPhoneNum holds the current reply target.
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
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.util.Base64;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.adapter.FaceViewPagerAdapter;
import com.dalrator.apps.wuliushijie.adapter.ReplyAdapter;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.base.MyApplication;
import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.LunTanMsgDetailBean;
import com.dalrator.apps.wuliushijie.event.EmoClickEvent;
import com.dalrator.apps.wuliushijie.event.PageSelectedChangeEvent;
import com.dalrator.apps.wuliushijie.event.ReplyEvent;
import com.dalrator.apps.wuliushijie.http.FabuLunTanHttp;
import com.dalrator.apps.wuliushijie.http.FabuLunTanPicHttp;
import com.dalrator.apps.wuliushijie.http.LunTanMsgDetailHttp;
import com.dalrator.apps.wuliushijie.http.PraiseHttp;
import com.dalrator.apps.wuliushijie.util.ClipboardManagerUtil;
import com.dalrator.apps.wuliushijie.util.LogUtil;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.ResourceUtil;
import com.dalrator.apps.wuliushijie.util.SpanUtil;
import com.dalrator.apps.wuliushijie.util.StringUtil;
import com.dalrator.apps.wuliushijie.util.StringUtils;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.dalrator.apps.wuliushijie.view.CircleImageView;
import com.dalrator.apps.wuliushijie.view.DotView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;

import galdavo.camera.MediaRecorderActivity;
import galdavo.camera.VCamera;
import galdavo.camera.model.AutoVBRMode;
import galdavo.camera.model.MediaRecorderConfig;
import galdavo.camera.util.DeviceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReplyActivity extends BaseActivty {
    /**
     * CAMERA and PICTRUE_LIBS are matched in onActivityResult. TAKE_PHOTO_REQUEST_CODE serves both
     * permission requests, which onRequestPermissionsResult tells apart by how many permissions
     * were asked for.
     */
    public static final int CAMERA = 33;
    public static final String IMAGE_UNSPECIFIED = "image/*";
    public static final int PICTRUE_LIBS = 22;
    private static final int TAKE_PHOTO_REQUEST_CODE = 1;
    @Bind(R.id.et_msg)
    EditText etMsg;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.view)
    DotView dotView;
    @Bind(R.id.reply_listview)
    ListView lv;
    @Bind(R.id.layout_more)
    LinearLayout layoutMore;

    /**
     * Registered in initAfterSetContentView; it delivers EmoClickEvent and ReplyEvent to this
     * activity and carries the PageSelectedChangeEvent posted by the emoji pager.
     */
    private EventBus eventBus;
    /**
     * Thread id from the intent. It is used for the fetch, for text and photo posts, in the share
     * link, and is handed to the video recorder and to MapActivity.
     */
    private String id;
    private LunTanMsgDetailBean mBean;
    private DisplayImageOptions options;
    /**
     * Praise count, shown as "(n)" in tvzan. It comes from the intent extra or else from the
     * fetched thread, and rises by one after each successful praise request.
     */
    private int zannum;
    private TextView tvzan;
    private ImageView imgzan;
    private TextView tvMsg;
    private TextView tvdingweimsg;
    private LinearLayout reDw;
    private TextView tvDw;
    private ProgressDialog progressDialog;
    /**
     * True while the emoji pager is shown. iv_face flips it, and touching the input or choosing a
     * reply clears it.
     */
    private boolean isFackShowing = false;
    /**
     * When true, onResume reloads the thread. It is set false before leaving for the gallery or
     * camera, and when a viewer started with request code 0 returns, so the next onResume skips
     * one reload and sets it back to true.
     */
    private boolean isOne = true;
    /**
     * Thread text from the last successful fetch; share and the long-press copy both use it. It is
     * null until a fetch succeeds.
     */
    String message;
    private FrameLayout frameLayout;
    private ImageView imgShoot;
    private ImageView playBig;
    private ImageView imgdw;
    private TextView mywz;
    private DisplayImageOptions options1;
    private TextView tvply;
    /**
     * Current reply target. A ReplyEvent sets it, and each successful send resets it to "". The
     * video recorder and MapActivity receive it.
     */
    private String replyPhoneNum = "";
    private CircleImageView ivHead;
    private TextView tvPhoneNum;
    private TextView tvTime;

    /**
     * Besides returning the layout, this builds two image option sets. options uses the head
     * placeholder for the avatar, and options1 uses the pic_dir placeholder for thread images.
     * Both cache in memory and on disk, follow EXIF orientation, and decode as RGB_565, which
     * takes two bytes per pixel instead of four.
     */
    @Override
    protected int getLayoutId() {
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.head_grap)
                .showImageForEmptyUri(R.mipmap.head_grap)
                .showImageOnFail(R.mipmap.head_grap)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        options1 = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.pic_dir)
                .showImageForEmptyUri(R.mipmap.pic_dir)
                .showImageOnFail(R.mipmap.pic_dir)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        return R.layout.act_reply;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The attachment menu is always collapsed when the screen comes back, including after a
        // picker or recorder returns.
        layoutMore.setVisibility(View.GONE);
        // isOne false means a picker, camera or viewer just returned; its own upload reloads the
        // thread, or nothing changed, so this pass only re-arms the flag.
        if (isOne) {
            initListView();
        } else {
            isOne = true;
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_face, R.id.btn_send, R.id.send_wz, R.id.layout_photo, R.id.layout_shoot, R.id.layout_location, R.id.layout_video})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                share(message);
                break;
            case R.id.iv_face:
                layoutMore.setVisibility(View.GONE);
                if (!isFackShowing) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etMsg.getWindowToken(), 0);
                }
                // Both visibilities follow the old flag, which is then flipped. From false, the
                // keyboard is hidden, the pager and dots show, and the flag becomes true; a second
                // tap hides them again.
                pager.setVisibility(isFackShowing ? View.GONE : View.VISIBLE);
                dotView.setVisibility(isFackShowing ? View.GONE : View.VISIBLE);
                isFackShowing = !isFackShowing ? true : false;
                break;
            case R.id.btn_send:
                // An empty input stops here with a toast and focus on the field, so nothing is
                // posted.
                if (TextUtils.isEmpty(etMsg.getText())) {
                    etMsg.requestFocus();
                    showToast("评论内容不能为空");
                    return;
                }
                // With no stored user id, any chosen reply target is cleared before posting.
                if (PrefUtil.getUserId().isEmpty()) {
                    replyPhoneNum = "";
                } else {
                    if (mBean != null) {
                    }
                }
                // The text goes through SpanUtil.getEm0String before posting. On success the post
                // is reloaded and the input, reply target and emoji panel are reset.
                new FabuLunTanHttp(id, SpanUtil.getEm0String(etMsg.getText().toString()), "") {
                    @Override
                    public void onSuccess() {
                        ToastUtil.show("发送成功");
                        InputMethodManager imm = (InputMethodManager) ReplyActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etMsg.getWindowToken(), 0);
                        // The reload runs regardless of isOne so the new comment appears in the
                        // list at once.
                        initListView();
                        etMsg.setText("");
                        etMsg.setHint("   发表评论...");
                        replyPhoneNum = "";
                        pager.setVisibility(View.GONE);
                        dotView.setVisibility(View.GONE);
                    }
                }.execute();
                break;
            case R.id.send_wz:
                // Toggles the attachment menu and always hides the emoji pager, so at most one of
                // the two panels is open after this click.
                if (layoutMore.getVisibility() == View.GONE) {
                    layoutMore.setVisibility(View.VISIBLE);
                } else {
                    layoutMore.setVisibility(View.GONE);
                }
                pager.setVisibility(View.GONE);
                dotView.setVisibility(View.GONE);
                break;
            case R.id.layout_photo:
                //图库
                isOne = false;
                // isOne was cleared just above. onActivityResult runs before the next onResume, so
                // the upload in onSendPrint does the reload and onResume does not duplicate it.
                // The result comes back under PICTRUE_LIBS.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                // 设置数据类型
                intent.setType(IMAGE_UNSPECIFIED);
                startActivityForResult(intent, PICTRUE_LIBS);
                break;
            case R.id.layout_shoot:
                //相机
                isOne = false;
                // If the camera permission is missing, a one-permission request is made;
                // onRequestPermissionsResult recognises its length of one and calls takePhoto once
                // it is granted.
                if (ContextCompat.checkSelfPermission(ReplyActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ReplyActivity.this, new String[]{Manifest.permission.CAMERA}, TAKE_PHOTO_REQUEST_CODE);
                } else {
                    takePhoto();
                }
                break;
            case R.id.layout_video:
                //视频
                if (TextUtils.isEmpty(replyPhoneNum)) {
                    // When no reply has been picked, the thread author's phone number from mBean
                    // becomes the target.
                    if (mBean != null) {
                        replyPhoneNum = mBean.getRetmsg().getThemeForum().getUser().getPhoneNum();
                    } else {
                        replyPhoneNum = "13888888888";
                    }
                }
                //摄像头检测
                if (ContextCompat.checkSelfPermission(ReplyActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(ReplyActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(ReplyActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // 申请摄像头、录音和存储权限
                    ActivityCompat.requestPermissions(ReplyActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, //摄像头准备和录音同时授权
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, TAKE_PHOTO_REQUEST_CODE);
                    // After asking for the three permissions the case stops;
                    // onRequestPermissionsResult replays this case through onClick once all three
                    // are granted.
                    break;
                }
                // This must run before the recorder opens, because it sets the cache folder and
                // initializes VCamera.
                initSmallVideo(this);
                // The recorder uses a 480x480 frame, at most 20 frames per second, a 6000 ms
                // maximum and a 1500 ms minimum ((int)(1.5 * 1000)), with AutoVBRMode for both
                // compression and bitrate.
                MediaRecorderConfig config = new MediaRecorderConfig.Buidler()
                        .doH264Compress(new AutoVBRMode())
                        .setMediaBitrateConfig(new AutoVBRMode())
                        .smallVideoWidth(480).smallVideoHeight(480).recordTimeMax(6 * 1000).maxFrameRate(20)
                        .captureThumbnailsTime(1).recordTimeMin((int) (1.5 * 1000)).build();
                // SendSmallVideoActivity is passed by class name as the screen the recorder opens
                // next. goData hands it the thread id, the reply target and the user's phone.
                MediaRecorderActivity.goSmallVideoRecorder(ReplyActivity.this, SendSmallVideoActivity.class.getName(), config);
                MediaRecorderActivity.goData(id, replyPhoneNum, PrefUtil.getUserPhone());
                break;
            case R.id.layout_location:
                //地理位置
                Intent intent2 = new Intent(this, MapActivity.class);
                intent2.putExtra("Luntan", "1");
                intent2.putExtra("id", id);
                intent2.putExtra("replyPhoneNum", replyPhoneNum);
                intent2.putExtra("userPhone", PrefUtil.getUserPhone());
                startActivity(intent2);
                break;
        }
    }

    // 拍照
    private void takePhoto() {
        // The photo is written to a fixed temp.jpg at the storage root, and each shot overwrites
        // the last. The CAMERA branch of onActivityResult reads the same file back. Without
        // mounted storage only a toast is shown.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri picFileFullName = Uri.fromFile(new File(Environment
                    .getExternalStorageDirectory(), "temp.jpg"));
            i.putExtra(MediaStore.EXTRA_OUTPUT, picFileFullName);
            startActivityForResult(i, CAMERA);
        } else {
            showToast("请插入内存卡");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are ignored, and so is an empty result array, which Android delivers
        // when the request is interrupted.
        if (requestCode != TAKE_PHOTO_REQUEST_CODE || grantResults.length == 0) {
            return;
        }
        // A single denied permission ends the flow with no further action.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // A one-element request can only come from layout_shoot, so it goes to the camera.
        // Otherwise it is the three-permission video request, which is replayed by passing the
        // layout_video view to onClick.
        if (permissions.length == 1) {
            isOne = false;
            takePhoto();
        } else {
            onClick(findViewById(R.id.layout_video));
        }
    }

    //初始化小视频拍摄
    private void initSmallVideo(Context context) {
        // 设置拍摄视频缓存路径
        File dcim = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // When DeviceUtils.isZte() is true and DCIM is missing, "/sdcard/" in the path becomes
        // "/sdcard-ext/". For example "/sdcard/DCIM" becomes "/sdcard-ext/DCIM/galdavo/".
        if (DeviceUtils.isZte()) {
            if (dcim.exists()) {
                VCamera.setVideoCachePath(dcim + "/galdavo/");
            } else {
                VCamera.setVideoCachePath(dcim.getPath().replace("/sdcard/",
                        "/sdcard-ext/") + "/galdavo/");
            }
        } else {
            // On non-ZTE devices the cache path is simply the public DCIM folder plus "/galdavo/".
            VCamera.setVideoCachePath(dcim + "/galdavo/");
        }
        // 开启log输出
        VCamera.setDebugMode(true);
        // 初始化拍摄SDK
        VCamera.initialize(context);
    }


    @Override
    protected void initAfterSetContentView() {
        super.initAfterSetContentView();
        eventBus = EventBus.getDefault();
        eventBus.register(this);
        if(getIntent()!=null){
            id = getIntent().getStringExtra("id");
            // The "zannum" extra holds an integer between the first "(" and the last ")". For
            // example " (12) " is trimmed to "(12)" and parsed as 12. Without it (a notice opens
            // the thread by id only) the count comes with the thread.
            String zan = getIntent().hasExtra("zannum") ? getIntent().getStringExtra("zannum").trim() : "(0)";
            // The extra must hold "(" before ")" with only an integer between them. Without both
            // brackets the substring call throws, and non-digits make parseInt throw.
            int beginIndex = zan.indexOf("(");
            int endIndex = zan.lastIndexOf(")");
            String news = zan.substring(beginIndex + 1, endIndex);
            zannum = Integer.parseInt(news);
            LogUtil.e("123",zannum+"");
        }
        // initView adds the list header here, before initListView sets any adapter. Older Android
        // versions only accept addHeaderView before setAdapter.
        initView();
        initEmoji();
    }

    private void initView() {
        // The view is inflated against lv without attaching it, so the header gets list layout
        // params and is then added with addHeaderView.
        View view = getLayoutInflater().inflate(R.layout.act_reoly_header, lv, false);
        ivHead = (CircleImageView) view.findViewById(R.id.reply_iv_head);
        tvPhoneNum = (TextView) view.findViewById(R.id.reply_tv_phonenum);
        tvTime = (TextView) view.findViewById(R.id.reply_tv_time);
        tvMsg = (TextView) view.findViewById(R.id.tv_msg);
        reDw = (LinearLayout) view.findViewById(R.id.re_dw);
        tvdingweimsg = (TextView) view.findViewById(R.id.tv_dingwei_msg);
        tvDw = (TextView) view.findViewById(R.id.tv_dw);
        imgShoot = (ImageView) view.findViewById(R.id.img_shoot);
        playBig = (ImageView) view.findViewById(R.id.play_big);
        frameLayout = (FrameLayout) view.findViewById(R.id.reply_fram);
        LinearLayout lizan = (LinearLayout) view.findViewById(R.id.reply_li_zan);
        imgzan = (ImageView) view.findViewById(R.id.luntan_img_zan);
        tvzan = (TextView) view.findViewById(R.id.reply_tv_praise);
        tvply = (TextView) view.findViewById(R.id.reply_tv_reply);
        imgdw = (ImageView) view.findViewById(R.id.img_dw);
        mywz = (TextView) view.findViewById(R.id.tv_mywz);
        lv.addHeaderView(view);
        tvzan.setText("(" + zannum + ")");

        // The icon changes right away, but the request takes the forum id from mBean. A tap
        // therefore needs a thread already loaded by initListView.
        lizan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgzan.setImageResource(R.drawable.zan2);
                new PraiseHttp(String.valueOf(mBean.getRetmsg().getThemeForum().getForum_Id())) {
                    @Override
                    public void onSuccess() {
                        // The count is raised locally only after the server accepts the praise; no
                        // reload happens.
                        zannum++;
                        tvzan.setText("(" + zannum + ")");
                    }
                }.execute();
            }
        });
    }

    private void initListView() {
        // With no id, nothing is fetched and the header keeps its inflated state.
        if (!TextUtils.isEmpty(id)) {
            new LunTanMsgDetailHttp() {
                @Override
                public void onSuccess(LunTanMsgDetailBean bean) {
                    // An incomplete response is dropped, so the previous mBean and views stay as
                    // they were.
                    if (bean == null || bean.getRetmsg() == null || bean.getRetmsg().getThemeForum() == null) {
                        return;
                    }
                    mBean = bean;
                    // A count passed in the intent takes priority. Only without it is the server's
                    // praise count shown.
                    if (!getIntent().hasExtra("zannum")) {
                        zannum = bean.getRetmsg().getThemeForum().getPraiseCount();
                        tvzan.setText("(" + zannum + ")");
                    }
                    tvPhoneNum.setText(bean.getRetmsg().getThemeForum().getUserID()+"");
                    // The creation date is parsed with Long.valueOf, formatted by
                    // StringUtil.getTime, and turned into relative text by friendly_time.
                    tvTime.setText(StringUtils.friendly_time(StringUtil.getTime(Long.valueOf(bean.getRetmsg().getThemeForum().getForCreateDate()))));
                    tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
                    // The reply count shown is the size of the reply list in this response.
                    tvply.setText(bean.getRetmsg().getList().size() + "");
                    final String strMsg = bean.getRetmsg().getThemeForum().getLocation();
                    final String strPicMsg = bean.getRetmsg().getThemeForum().getVideoPicPath();
                    final String videoPath = bean.getRetmsg().getThemeForum().getVideoPath();
                    message = bean.getRetmsg().getThemeForum().getMessage();
                    // The header layout depends on the media fields. With both a picture and a
                    // video path it shows a thumbnail with a play icon; with only a picture it
                    // shows the image; with neither it shows location and/or text.
                    if (!TextUtils.isEmpty(strPicMsg) && !TextUtils.isEmpty(videoPath)) {
                        frameLayout.setVisibility(View.VISIBLE);
                        playBig.setVisibility(View.VISIBLE);
                        imgShoot.setVisibility(View.VISIBLE);
                        reDw.setVisibility(View.GONE);
                        tvMsg.setVisibility(View.GONE);
                        String url = StringUtil.getLuntanVideoPicUrl(strPicMsg);
                        LogUtil.e("图片1", url);
                        ImageLoader.getInstance().displayImage(url, imgShoot, options1);
                        if (!TextUtils.isEmpty(message)) {
                            tvMsg.setVisibility(View.VISIBLE);
                            tvMsg.setText(SpanUtil.parpserEmo(ReplyActivity.this, message));
                        }
                        if (!TextUtils.isEmpty(strMsg)) {
                            String s = null;
                            // Location parsing: when the string contains "~", it is split on "&"
                            // and the third part is used if there are at least three parts;
                            // otherwise the text after the first "~" is used. "x~y&z&Place" gives
                            // "Place", "lat~Place" gives "Place", and a string without "~" gives
                            // "".
                            int i = strMsg.indexOf("~");
                            if (i != -1) {
                                String[] split = strMsg.split("&");
                                if (split.length >= 3) {
                                    s = split[2];
                                } else {
                                    s = strMsg.substring(i + 1, strMsg.length());
                                }
                            } else if (i != -1) {
                                s = strMsg.substring(i + 1, strMsg.length());
                            } else {
                                s = "";
                            }
                            reDw.setVisibility(View.VISIBLE);
                            // An empty place name also shows the mywz label inside the location
                            // row.
                            if (s.equals("")) {
                                mywz.setVisibility(View.VISIBLE);
                            }
                            tvdingweimsg.setText(s);
                        } else {
                            reDw.setVisibility(View.GONE);
                        }
                    } else if (!TextUtils.isEmpty(strPicMsg) && TextUtils.isEmpty(videoPath)) {
                        frameLayout.setVisibility(View.VISIBLE);
                        playBig.setVisibility(View.GONE);
                        imgShoot.setVisibility(View.VISIBLE);
                        reDw.setVisibility(View.GONE);
                        tvMsg.setVisibility(View.GONE);
                        String url = StringUtil.getLuntanUrl(strPicMsg);
                        ImageLoader.getInstance().displayImage(url, imgShoot, options1);
                        if (!TextUtils.isEmpty(message)) {
                            tvMsg.setVisibility(View.VISIBLE);
                            tvMsg.setText(SpanUtil.parpserEmo(ReplyActivity.this, message));
                        }
                    } else {
                        // With no media, the location row appears only if the string contains "&".
                        // It is then parsed exactly as in the video branch.
                        if (!TextUtils.isEmpty(strMsg) && strMsg.indexOf("&") != -1) {
                            frameLayout.setVisibility(View.GONE);
                            imgShoot.setVisibility(View.GONE);
                            playBig.setVisibility(View.GONE);
                            tvMsg.setVisibility(View.GONE);
                            strMsg.substring(strMsg.indexOf("~") + 1, strMsg.length());
                            if (!TextUtils.isEmpty(strMsg)) {
                                String s = null;
                                int i = strMsg.indexOf("~");
                                if (i != -1) {
                                    String[] split = strMsg.split("&");
                                    if (split.length >= 3) {
                                        s = split[2];
                                    } else {
                                        s = strMsg.substring(i + 1, strMsg.length());
                                    }
                                } else if (i != -1) {
                                    s = strMsg.substring(i + 1, strMsg.length());
                                } else {
                                    s = "";
                                }
                                reDw.setVisibility(View.VISIBLE);
                                if (s.equals("")) {
                                    mywz.setVisibility(View.VISIBLE);
                                }
                                tvdingweimsg.setText(s);
                            } else {
                                reDw.setVisibility(View.GONE);
                            }
                            if (!TextUtils.isEmpty(message)) {
                                tvMsg.setVisibility(View.VISIBLE);
                                tvMsg.setText(SpanUtil.parpserEmo(ReplyActivity.this, message));
                            }
                        } else if (!TextUtils.isEmpty(message)) {
                            imgShoot.setVisibility(View.GONE);
                            playBig.setVisibility(View.GONE);
                            reDw.setVisibility(View.GONE);
                            tvMsg.setVisibility(View.VISIBLE);
                            tvMsg.setText(SpanUtil.parpserEmo(ReplyActivity.this, message));
                        }
                    }
                    // Copies the message to the clipboard. Returning false lets the long press carry
                    // on to other handlers.
                    tvMsg.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            ClipboardManagerUtil.copy(message, ReplyActivity.this);
                            showToast("文本已复制");
                            return false;
                        }
                    });
                    // The raw location string goes to PointMapActivity with request code 0. On
                    // return onActivityResult clears isOne, so the thread is not refetched.
                    reDw.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ReplyActivity.this, PointMapActivity.class);
                            intent.putExtra("strMsg", strMsg);
                            startActivityForResult(intent, 0);
                        }
                    });
                    // For a video thread the video path is turned into a URL and played in
                    // VideoPlayerActivity; otherwise ShootActivity shows the full image. Both use
                    // request code 0 to skip the next reload.
                    imgShoot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(strPicMsg) && !TextUtils.isEmpty(videoPath)) {
                                String url = StringUtil.getLuntanVideoPicUrl(videoPath);
                                startActivityForResult(new Intent(ReplyActivity.this, VideoPlayerActivity.class).putExtra("path", url), 0);
                            } else {
                                Intent i = new Intent(ReplyActivity.this, ShootActivity.class);
                                String url = StringUtil.getLuntanUrl(strPicMsg);
                                i.putExtra("url", url);
                                startActivityForResult(i, 0);
                            }
                        }
                    });

                    // When the author is missing the URL is "", and the image loader then shows
                    // the head placeholder that options sets for empty URIs.
                    String url = bean.getRetmsg().getThemeForum().getUser() == null ? "" : StringUtil.getHeadUrl(bean.getRetmsg().getThemeForum().getUser().getHeadPortraitUrl());
                    ImageLoader.getInstance().displayImage(url, ivHead, options);

                    // Each successful fetch installs a new ReplyAdapter built from the whole bean,
                    // replacing the old list contents.
                    lv.setAdapter(new ReplyAdapter(ReplyActivity.this, bean));
                }
            }.execute("1", "100", id);
        }
    }

    private void initEmoji() {
        // The dot indicator follows the pager: each page change updates the dot position and posts
        // PageSelectedChangeEvent for other subscribers.
        pager.setAdapter(new FaceViewPagerAdapter(this));
        dotView.initData(4, 0);
        // Touching the input closes both the emoji pager and the attachment menu. Returning false
        // lets the EditText still take focus, place the cursor and open the keyboard.
        etMsg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isFackShowing = false;
                layoutMore.setVisibility(View.GONE);
                pager.setVisibility(View.GONE);
                dotView.setVisibility(View.GONE);
                return false;
            }
        });
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                dotView.notifyDataSetChanged(4, position);
                eventBus.post(new PageSelectedChangeEvent(position));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickEmoItemClick(EmoClickEvent obj) {
        // The emoji number is page times 23 plus position. Page 1, position 5 gives 28 and
        // "em_28"; page 0, position 3 gives "em_03" because numbers below 10 get a leading zero.
        // Numbers above 73 insert nothing.
        int s = obj.currentPageIndex * 23 + obj.position;
        StringBuilder sb = new StringBuilder("em_");
        if (s < 10) {
            sb.append("0");
        }
        sb.append(s);

        if (s > 73) {
            sb = null;
        }
        if (sb != null) {
            // The drawable is found by resource name, then the text becomes "[em_28]". The
            // ImageSpan covers the whole token, so the field shows an image while its text keeps
            // the token that btn_send passes through SpanUtil.getEm0String.
            Drawable drawable = getResources().getDrawable(ResourceUtil.getIdByName(this, sb));
            sb.insert(0, "[").insert(sb.length(), "]");
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sb);
            // The image is 30 dp square; at a density of 2.0 that is 60 px.
            int d = (int) (30 * getResources().getDisplayMetrics().density);
            drawable.setBounds(0, 0, d, d);
            ImageSpan imageSpan = new ImageSpan(drawable);
            spannableStringBuilder.setSpan(imageSpan, 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            Editable editable = etMsg.getText();
            // The token goes in at the cursor, or is appended when the cursor is at the end. The
            // cursor then moves past it: at index 4, "[em_28]" of length 7 puts it at 11.
            int index = etMsg.getSelectionEnd();
            if (index < editable.length()) {
                editable.insert(index, spannableStringBuilder);
            } else {
                editable.append(spannableStringBuilder);
            }
            etMsg.setSelection(sb.length() + index);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickReply(ReplyEvent obj) {
        // The reply target is the getReplyA value of the reply at the event's position. The hint
        // shows it masked by getStarString. Without a loaded thread only the focus and keyboard
        // change.
        if (mBean != null) {
            replyPhoneNum = mBean.getRetmsg().getList().get(obj.getPosition()).getReplyA();
            etMsg.setHint("回复 @" + StringUtil.getStarString(replyPhoneNum));
        }
        etMsg.requestFocus();
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(etMsg, 2);
        // The emoji panel is closed so it does not show together with the keyboard that was just
        // opened.
        if (isFackShowing) {
            isFackShowing = false;
            pager.setVisibility(View.GONE);
            dotView.setVisibility(View.GONE);
        }
    }

    //分享
    private void share(String message) {
        // The share link is the base URL plus this path with the thread id. It is used as both the
        // title URL and the page URL, and the thread text is the body.
        String urlLuntan = "wapForum/toWapReplyPage.do?forumId=" + id;
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        //标题
        oks.setTitle("免费广告，先来体验吧！");
        oks.setTitleUrl(UrlCollect.getBaseUrl()+urlLuntan);
        // 分享文本
        oks.setText(message);
        oks.setUrl(UrlCollect.getBaseUrl()+urlLuntan);
        // For the two platform names compared here, the content is sent as a web page share.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, cn.sharesdk.framework.Platform.ShareParams paramsToShare) {
                if ("Wechat".equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                if ("WechatMoments".equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
            }
        });
        oks.show(this);
    }


    //获取图片相应的数据
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CAMERA:
                //照相
                if (resultCode == RESULT_OK) {
                    // The photo is read back from the same temp.jpg that takePhoto told the camera
                    // to write. If decoding fails, nothing is uploaded.
                    File temp = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
                    Uri photoUri = Uri.fromFile(temp);
                    String string = getRealFilePathFromUri(this, photoUri);
                    Bitmap bitMap = BitmapFactory.decodeFile(string);
                    if (bitMap == null) {
                        break;
                    }
                    //压缩
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // The image is re-encoded as JPEG at quality 20 of 100, then Base64-encoded
                    // with flag 0 (DEFAULT, which inserts line breaks) and prefixed as a data URI;
                    // onSendPrint uploads that string.
                    bitMap.compress(Bitmap.CompressFormat.JPEG, 20, stream);
                    String shoot = "data:image/jpeg;base64," + Base64.encodeToString(stream.toByteArray(), 0);
                    layoutMore.setVisibility(View.GONE);
                    onSendPrint(shoot);
                }
                break;
            case PICTRUE_LIBS:
                //图库
                if (resultCode == RESULT_OK) {
                    // The picker returns a content URI. It is resolved to a file path so
                    // BitmapFactory can decode the file directly.
                    Uri uri = data.getData();
                    String photo = getRealFilePathFromUri(this, uri);
                    Bitmap photoBitMap = BitmapFactory.decodeFile(photo);
                    if (photoBitMap == null) {
                        break;
                    }
                    //压缩
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    photoBitMap.compress(Bitmap.CompressFormat.JPEG, 20, stream);
                    String photoImage = "data:image/jpeg;base64," + Base64.encodeToString(stream.toByteArray(), 0);
                    layoutMore.setVisibility(View.GONE);
                    onSendPrint(photoImage);
                }
                break;
            // Request code 0 is used by the location, video and image viewers started from the
            // header. Clearing isOne keeps the next onResume from refetching.
            case 0:
                isOne = false;
                break;
        }
    }

    /**
     * A null uri returns null. A URI with no scheme or a file scheme returns its path. A content
     * URI returns the DATA column of the first row, or null when there is no row or column. Any
     * other scheme returns null. The cursor is always closed.
     */
    public static String getRealFilePathFromUri(final Context context, final Uri uri) {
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

    private void onSendPrint(String shoot) {
        // The dialog can be cancelled while the upload keeps running. Both outcomes dismiss it,
        // set isOne to true and reload the thread; only success also clears the input and the
        // reply target.
        progressDialog = ProgressDialog.show(this, null, "图片上传中...");
        progressDialog.setCancelable(true);
        new FabuLunTanPicHttp(id, shoot, "", "") {
            @Override
            public void onFail() {
                super.onFail();
                progressDialog.dismiss();
                isOne = true;
                initListView();
            }

            @Override
            public void onSuccess() {
                progressDialog.dismiss();
                initListView();
                etMsg.setText("");
                etMsg.setHint("   发表评论...");
                replyPhoneNum = "";
                pager.setVisibility(View.GONE);
                dotView.setVisibility(View.GONE);
                isOne = true;
            }
        }.execute();
    }
    /**
     * Shows a centered toast using the my_toast layout, built on the application context and
     * holding the given text.
     */
    private void showToast(String string){
        View view = getLayoutInflater().inflate(R.layout.my_toast, null);
        Toast toast = new Toast(MyApplication.getContext());
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        TextView tv = (TextView) view.findViewById(R.id.TextViewInfo);
        tv.setText(string);
        toast.show();
    }
}
