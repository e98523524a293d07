/*
 * Shows the forum feed in a pull-to-refresh list and lets the user post text with inline emoji
 * images, take or pick a photo, record a short video, open a map and share the forum. One
 * LunTanMsgHttp, created in init, fetches pages of 10: onRefresh resets to page 1 and drops the
 * adapter so the next reply replaces the list, while onLoadMore asks for later pages that are
 * appended. Emoji taps arrive over EventBus as EmoClickEvent and are written into the input as
 * bracketed tokens carrying an ImageSpan. The isOne flag and three stored preference flags decide
 * when onResume reloads the feed. Views are bound in onCreateView, set up in onActivityCreated and
 * unbound in onDestroyView, so async callbacks null-check lv and etMsg first.
 */
package com.dalrator.apps.wuliushijie.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.activity.LoginActivity;
import com.dalrator.apps.wuliushijie.activity.MapActivity;
import com.dalrator.apps.wuliushijie.activity.PictureActivity;
import com.dalrator.apps.wuliushijie.activity.SendSmallVideoActivity;
import com.dalrator.apps.wuliushijie.activity.TextIssueActivity;
import com.dalrator.apps.wuliushijie.adapter.FaceViewPagerAdapter;
import com.dalrator.apps.wuliushijie.adapter.LunTanAdapter;
import com.dalrator.apps.wuliushijie.base.BaseFragment;
import com.dalrator.apps.wuliushijie.base.MyApplication;
import com.dalrator.apps.wuliushijie.bean.LunTanMsgBean;
import com.dalrator.apps.wuliushijie.event.EmoClickEvent;
import com.dalrator.apps.wuliushijie.event.PageSelectedChangeEvent;
import com.dalrator.apps.wuliushijie.event.TouchEvent;
import com.dalrator.apps.wuliushijie.http.FabuLunTanHttp;
import com.dalrator.apps.wuliushijie.http.LunTanMsgHttp;
import com.dalrator.apps.wuliushijie.myutils.MyViewPopupWindow;
import com.dalrator.apps.wuliushijie.myutils.PopupwindowCallBack;
import com.dalrator.apps.wuliushijie.quanxian.MPermission;
import com.dalrator.apps.wuliushijie.util.FileUtils;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.ResourceUtil;
import com.dalrator.apps.wuliushijie.util.SpanUtil;
import com.dalrator.apps.wuliushijie.util.StringUtil;
import com.dalrator.apps.wuliushijie.util.StringUtils;
import com.dalrator.apps.wuliushijie.view.DotView;
import com.dalrator.apps.wuliushijie.view.XListView;

import java.io.File;
import java.util.List;
import java.util.Timer;

import galdavo.camera.MediaRecorderActivity;
import galdavo.camera.VCamera;
import galdavo.camera.model.AutoVBRMode;
import galdavo.camera.model.MediaRecorderConfig;
import galdavo.camera.util.DeviceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IXListViewListener so the list's pull-down and pull-up gestures call onRefresh and
 * onLoadMore here.
 */
public class LuntanFragment extends BaseFragment implements XListView.IXListViewListener {

    /**
     * These fields are filled by the generated binder in onCreateView and set back to null in
     * onDestroyView.
     */
    @Bind(R.id.lv)
    XListView lv;
    @Bind(R.id.iv_face)
    ImageView ivFace;
    @Bind(R.id.et_msg)
    EditText etMsg;
    @Bind(R.id.btn_send)
    Button btnSend;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.view)
    DotView dotView;
    @Bind(R.id.ll)
    View ll;
    @Bind(R.id.img_popwindow)
    ImageView fabu;
    @Bind(R.id.layout_more)
    LinearLayout layoutMore;
    @Bind(R.id.img_shoot)
    ImageView imgShoot;
    @Bind(R.id.img_photo)
    ImageView imgPhoto;
    @Bind(R.id.layout_video)
    LinearLayout layoutVideo;
    /**
     * Holds the latest publish menu so onStop can dismiss it; a fresh window replaces it on each
     * tap of the publish icon.
     */
    private PopupWindow popupWindow;
    /**
     * True while the emoji pager is shown; the face button toggles it and touching the input
     * clears it.
     */
    private boolean isFackShowing = false;
    /**
     * Backing list handed to the adapter; load-more replies are appended to it in place.
     */
    private List<LunTanMsgBean.RetmsgBean.ListBean> list;
    private LunTanMsgHttp lunTanMsgHttp;
    private LunTanAdapter lunTanAdapter;
    private int countDown;
    private Timer timer;
    /**
     * True while a text post is in flight, so extra taps on send do nothing until the request
     * reports back.
     */
    private boolean isSending = false;
    /**
     * When true, the next onResume reloads page 1 and then clears it; it is set false before
     * leaving for the camera or album so coming back does not reload.
     */
    private boolean isOne=true;
    private EventBus eventBus;
    /**
     * One-based page number of the last page requested.
     */
    private int currentPageIndex = 1;
    private ProgressDialog progressDialog;
    private static final int TAKE_PHOTO_REQUEST_CODE = 1; //动态调用相机权限
    public static final String IMAGE_UNSPECIFIED = "image/*"; //设置返回的图片的类型
    public static final int PICTRUE_LIBS = 22; //相册
    /**
     * Used both as the permission request code in the photo menu and as the capture request code
     * read in onActivityResult.
     */
    public static final int  CAMERA=33;
    private static final int REQUECT_CODE_SDCARD = 2; //小视频


    /**
     * One handler for every bound click, chosen by the view id.
     */
    @OnClick({R.id.btn_send, R.id.iv_face, R.id.send_wz, R.id.layout_shoot, R.id.layout_location, R.id.img_popwindow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                // With no stored user id the user is sent to login and nothing is posted.
                if (TextUtils.isEmpty(PrefUtil.getUserId())) {
                    showToast("请先登录");
                    startActivity(LoginActivity.class);
                    break;
                }
                if (TextUtils.isEmpty(etMsg.getText())) {
                    etMsg.requestFocus();
                    showToast("请输入要发布的内容");
                    break;
                }
                // The isSending guard keeps a second post from starting while one is pending.
                if (!isSending) {
                    if (StringUtils.containsEmoji(etMsg.getText().toString())) {
                        showToast("该版本暂不支持表情发送");
                    } else {
                        // isSending is false at this point, so this sets it to true until
                        // onSuccess or onFail resets it.
                        isSending =  isSending ? false:true;
                        // Hides the emoji panel before the request goes out.
                        pager.setVisibility(View.GONE);
                        dotView.setVisibility(View.GONE);
                        new FabuLunTanHttp("", SpanUtil.getEm0String(etMsg.getText().toString()), "") {
                            @Override
                            public void onSuccess() {

                                // On success sending is allowed again; while the view is there
                                // the box is cleared, the keyboard is hidden and page 1 is
                                // reloaded so the new post is fetched.
                                isSending = false;
                                if (etMsg != null) {
                                    etMsg.setText(null);
                                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(etMsg.getWindowToken(), 0);
                                    onRefresh();
                                }
                            }

                            @Override
                            public void onFail() {
                                // On failure the typed text is left in the box so the user can
                                // send it again.
                                super.onFail();
                                showToast("发送失败，请检查网络！");
                                isSending = false;
                            }
                        }.execute();
                    }
                }
                break;
            //表情
            case R.id.iv_face:
                // Opening the emoji panel hides the keyboard first; closing it does not. Example:
                // with isFackShowing false, pager and dots become VISIBLE and the flag becomes
                // true; the next tap sets both GONE and the flag back to false.
                layoutMore.setVisibility(View.GONE);
                if (!isFackShowing) {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etMsg.getWindowToken(), 0);
                }
                pager.setVisibility(isFackShowing ? View.GONE : View.VISIBLE);
                dotView.setVisibility(!isFackShowing ? View.VISIBLE : View.GONE);
                isFackShowing = !isFackShowing ? true : false;
                break;
//            文字发送
            case R.id.send_wz:
                // This item only hides the keyboard and the emoji panel.
                InputMethodManager img = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                img.hideSoftInputFromWindow(etMsg.getWindowToken(), 0);
                pager.setVisibility(View.GONE);
                dotView.setVisibility(View.GONE);
                break;
//        拍摄
            case R.id.layout_shoot:
                if (TextUtils.isEmpty(PrefUtil.getUserId())) {
                    showToast("请先登录");
                    startActivity(LoginActivity.class);
                    break;
                }else {
                    // Clearing isOne keeps the return from the camera from reloading the feed.
                    isOne=false;
                    //动态申请拍摄权限
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        // Until the camera permission is granted this tap only asks for camera and
                        // storage access with code 1; the photo is taken on a later tap.
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                TAKE_PHOTO_REQUEST_CODE);
                    }else {
                        takePhoto();
                    }
                }
                break;
//            定位
            case R.id.layout_location:
                // Opens MapActivity with the extra "Luntan" set to "1".
                Intent intent =new Intent(getActivity(),MapActivity.class);
                intent.putExtra("Luntan","1");
                getActivity().startActivity(intent);
                break;
//                发布
            case R.id.img_popwindow:
                View popview = View.inflate(getActivity(), R.layout.luntan_popupwindow, null);
                // Built anew on every tap and kept in the field so onStop can close it.
                popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setBackgroundDrawable(null);
                popupWindow.setFocusable(true);
                popupWindow.setSplitTouchEnabled(true);
                popupWindow.setOutsideTouchable(true);
                LinearLayout llForumText=(LinearLayout) popview.findViewById(R.id.ll_forum_text);
                LinearLayout llForumPhoto=(LinearLayout) popview.findViewById(R.id.ll_forum_photo);
                LinearLayout llForumVedio=(LinearLayout) popview.findViewById(R.id.ll_forum_vedio);
//                文章
                llForumText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Text item opens TextIssueActivity.
                        startActivity(TextIssueActivity.class);
                    }
                });
//                照相
                llForumPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Photo item opens a second menu to choose between camera and album.
                        showPopupWindow();
                    }
                });
//                小视频
                llForumVedio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //动态申请拍摄权限
                        MPermission.with(getActivity())
                                .addRequestCode(REQUECT_CODE_SDCARD)
                                .permissions(
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.RECORD_AUDIO,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE//写入权限
                                )
                                .request();
                        // The recorder opens once camera and microphone are granted; until then
                        // the tap only asks for them.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                            xiaoShiPing();
                        }
                    }
                });
                popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
                // Shown below the publish icon, shifted by -43 and 38 pixels, with START gravity.
                popupWindow.showAsDropDown(fabu, -43, 38,Gravity.START);
                // Dims the activity window to half alpha while the menu is open; the dismiss
                // listener restores 1.0, and without it the screen would stay dimmed.
                final WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 0.5f;
                getActivity().getWindow().setAttributes(lp);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        getActivity().getWindow().setAttributes(lp);
                    }
                });
                break;
        }
    }

//录制小视频
    private void xiaoShiPing() {
        // Sets the video cache path and initializes the VCamera SDK before the recorder activity
        // is started.
        initSmallVideo(mContext);
        // Recorder settings: 480 by 480 frames at up to 20 fps, clips between 1500 ms and 60*1000
        // = 60000 ms (60 s), with AutoVBRMode for both compression and bitrate.
        MediaRecorderConfig config = new MediaRecorderConfig.Buidler()
                .doH264Compress(new AutoVBRMode())
                .setMediaBitrateConfig(new AutoVBRMode())
                .smallVideoWidth(480)
                .smallVideoHeight(480)
                .recordTimeMax(60*1000)
                .maxFrameRate(20)
                .captureThumbnailsTime(1)
                .recordTimeMin(1500)
                .build();
        MediaRecorderActivity.goSmallVideoRecorder(getActivity(),SendSmallVideoActivity.class.getName(),config);
        MediaRecorderActivity.goData("","","");
    }

    //弹出窗口
    private void showPopupWindow() {
        // This local window shadows the popupWindow field, so onStop does not dismiss it.
        final MyViewPopupWindow popupWindow = new MyViewPopupWindow(mContext, R.layout.pwluntan_photo);
        popupWindow.setEnableBack(true, R.id.popupWindow_chosse_rl);
        popupWindow.setpopupwindowListener(new PopupwindowCallBack() {

            @Override
            public void popupwindowFindById(View view) {
                LinearLayout takePhoto = (LinearLayout) view.findViewById(R.id.layout_takePhoto_pw);
                LinearLayout photo = (LinearLayout) view.findViewById(R.id.layout_photo_pw);
                LinearLayout cancle = (LinearLayout) view.findViewById(R.id.layout_cancle);
                //拍照 调用相机
                takePhoto.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        //动态申请拍摄权限
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    CAMERA);
                        }else {
                            takePhoto();
                        }
                        popupWindow.setpopupwindowDismiss(R.id.popupWindow_chosse_rl);
                        popupWindow.dismiss();
                    }
                });
                //相册 调用相册
                photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing isOne stops onResume from reloading the feed after the album
                        // returns.
                        isOne = false;
                        Intent intent2 = new Intent(Intent.ACTION_PICK, null);
                        intent2.setType(LuntanFragment.IMAGE_UNSPECIFIED);
                        startActivityForResult(intent2, PICTRUE_LIBS);
                        popupWindow.setpopupwindowDismiss(R.id.popupWindow_chosse_rl);
                        popupWindow.dismiss();
                    }
                });
                //点击取消  窗口消失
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
        // Anchored to the bottom of the window via layoutMore.
        popupWindow.showAtLocation(layoutMore, Gravity.BOTTOM, 0, 0);

    }

    /**
     * 调用相机
     */
    private void takePhoto() {

        //检查SD卡是否存在
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //存文件SD卡路径
            File file = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
            // The camera writes the full image to temp.jpg in the external storage root;
            // onActivityResult reads the same path under CAMERA, so both names must change
            // together. This runs only when storage is mounted.
            Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            //存储  temp.jpg路径
            intent2.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            startActivityForResult(intent2, CAMERA);

        } else {
            // Without mounted storage the camera is not opened.
            showToast("请插入内存卡");
        }
    }

    //  设置小视频的缓存路径
    private void initSmallVideo(Context context) {
        // Cache path is the public DCIM folder plus "/wuliushjie/".
        File PictureDir =  Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        if (DeviceUtils.isZte()) {
            if (PictureDir.exists()) {
                VCamera.setVideoCachePath(PictureDir + "/wuliushjie/");
            } else {
                // On ZTE devices with no DCIM folder the path moves to the external card; for
                // example "/sdcard/DCIM" becomes "/sdcard-ext/DCIM/wuliushjie/". A path without
                // "/sdcard/" is left unchanged.
                VCamera.setVideoCachePath(PictureDir.getPath().replace("/sdcard/",
                        "/sdcard-ext/") + "/wuliushjie/");
            }
        } else {
            VCamera.setVideoCachePath(PictureDir + "/wuliushjie/");
        }
        // 开启调试模式
        VCamera.setDebugMode(true);
        // 初始化拍摄SDK
        VCamera.initialize(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setting isOne here makes the first onResume, which runs after this, load page 1.
        isOne=true;
        eventBus = EventBus.getDefault();
        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        init();
    }

    private void init() {
        etMsg.setText(null);
        // Hint is cleared while the input has focus and restored when focus leaves; the null check
        // covers calls after the views are unbound.
        etMsg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (etMsg != null) {
                    if (hasFocus) {
                        etMsg.setHint("");
                    } else {
                        etMsg.setHint("   请输入内容...");
                    }
                }
            }
        });
// 刷新和上拉加载
        lunTanMsgHttp = new LunTanMsgHttp(getActivity()) {
            @Override
            public void onSuccess(LunTanMsgBean bean) {
                // One listener serves both refresh and load-more replies.
                try {
                    // Spinners are stopped first, whatever the reply holds.
                    onLoad();
                    // An empty page ends paging: load-more is turned off, and only init turns it
                    // on again.
                    if (bean.getRetmsg().getList().size() == 0) {
                        showToast("没有更多信息了");
                        if (lv != null) {
                            lv.setPullLoadEnable(false);
                        }
                    } else {
                        // A null adapter means a first load or a refresh, so the list becomes this
                        // page and a new adapter is set.
                        if (lunTanAdapter == null) {
                            list = bean.getRetmsg().getList();
                            lunTanAdapter = new LunTanAdapter(getActivity(), LuntanFragment.this, list);
                            if (lv != null) {
                                lv.setAdapter(lunTanAdapter);
                            }

                        } else {

//                            用该方法前先检查是否有新数据,第一次下拉  or  新数据和全部数据的第一条信息相同时 做排重处理
                            try {
                                // Duplicate check: when the first post of the reply has the same
                                // content as the first post already held, the reply is dropped;
                                // otherwise it is appended. Example: held list starts with "A", a
                                // reply starting with "A" adds nothing, one starting with "B" is
                                // added.
                                if (!TextUtils.isEmpty(list.get(0).getContent()) && !TextUtils.isEmpty(bean.getRetmsg().getList().get(0).getContent()) && list.get(0).getContent().equals(bean.getRetmsg().getList().get(0).getContent())) {

                                } else {
                                    list.addAll(bean.getRetmsg().getList());
                                    lunTanAdapter.setBean(list);
                                    lunTanAdapter.notifyDataSetChanged();
                                }
                            } catch (NullPointerException e) {

                            }
                        }

                    }

                } catch (NullPointerException e) {
                    showToast("数据异常");
                }
            }
        };

//        表情功能
        pager.setAdapter(new FaceViewPagerAdapter(mContext));
        //        多少页面
        dotView.initData(4, 0);
        // Touching the input closes the emoji panel and the more panel; returning false lets the
        // EditText still handle the touch for cursor and keyboard.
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
//表情之间的切换
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the dots in step with the pager's four pages and posts the new page index
                // on the bus.
                dotView.notifyDataSetChanged(4, position);
                eventBus.post(new PageSelectedChangeEvent(position));
            }
        });
//        等待刷新
        if (lv != null) {
            // Registers this fragment for the list's refresh and load-more callbacks and turns on
            // pull-up loading.
            lv.setXListViewListener(this);
//                    设置上下加载功能
            lv.setPullLoadEnable(true);
        }
    }

    @Override
    public void onRefresh() {
        // Hides open panels, resets to page 1 and drops the adapter so the next reply replaces the
        // list instead of appending, then asks for 10 posts.
        layoutMore.setVisibility(View.GONE);
        pager.setVisibility(View.GONE);
        dotView.setVisibility(View.GONE);
        currentPageIndex = 1;
        lunTanAdapter = null;
        lunTanMsgHttp.execute(currentPageIndex + "", String.valueOf(10));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Any of three stored flags set to 1 triggers one reload; all three are then written back
        // to 0 so later resumes do not reload again.
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        int wzfb = sp.getInt("wzfb", 0);
        int tpfb = sp.getInt("tpfb", 0);
        int spfb = sp.getInt("spfb", 0);
        if (wzfb == 1 || tpfb == 1 || spfb == 1) {
            onRefresh();
            sp.edit().putInt("wzfb", 0).commit();
            sp.edit().putInt("tpfb", 0).commit();
            sp.edit().putInt("spfb", 0).commit();

        }

//            从activity返回到该界面刷新数据
        if (isOne) {
            // Reloads once after creation, or after isOne is set true again.
            onRefresh();
            isOne = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the timer when one has been set.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onLoadMore() {
        // Load-more asks for the next page of the same size as the refresh (10), so no post is
        // skipped; for example, the first call after a refresh requests page 2 with size 10.
        currentPageIndex++;
        lunTanMsgHttp.execute(currentPageIndex + "", String.valueOf(10));
    }

    /**
     * Runs on the main thread, since it edits the input's text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickEmoItemClick(EmoClickEvent obj) {
        int position = obj.position;
        int currentPage = obj.currentPageIndex;

        // Page and position map to one emoji number, 23 per page. Example: page 1, position 5
        // gives 28 and the name "em_28"; page 0, position 3 gives 3, padded to "em_03".
        int mappingIndex = currentPage * 23 + position;
        StringBuilder emoName = new StringBuilder();
        emoName.append("em_");
        if (mappingIndex < 10) {
            emoName.append("0");
        }
        emoName.append(mappingIndex);
        // Numbers above 73 produce no insertion.
        if (mappingIndex > 73) {
            emoName = null;
        }
        if (emoName != null) {
            // The drawable is looked up by its resource name.
            Drawable drawable = getResources().getDrawable(ResourceUtil.getIdByName(mContext, emoName));
            // After "[" is inserted the length already counts it, so "]" lands at the end: "em_28"
            // becomes "[em_28]".
            emoName.insert(0, "[").insert(emoName.length(), "]");
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(emoName);
            // Emoji is drawn 30 dp square; at density 2.0 that is 60 by 60 pixels.
            int emoSize = (int) (30 * getResources().getDisplayMetrics().density);
            drawable.setBounds(0, 0, emoSize, emoSize);
            ImageSpan span = new ImageSpan(drawable);
            // The span covers the whole token, so the bracketed text shows as one image.
            spannableStringBuilder.setSpan(span, 0, emoName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            Editable editable = etMsg.getText();
            // Inserted at the cursor, or appended when the cursor sits at the end.
            int endIndex = etMsg.getSelectionEnd();
            if (endIndex < editable.length()) {
                editable.insert(endIndex, spannableStringBuilder);
            } else {
                editable.append(spannableStringBuilder);
            }
            // Cursor moves past the token; for example, cursor at 4 with "[em_28]" (7 chars) moves
            // to 11.
            etMsg.setSelection(endIndex + emoName.length());
        }

    }

    private void onLoad() {
        // Called from each list reply: stops both the refresh and load-more spinners and stamps
        // the refresh time.
        countDown = 5;
        if (lv != null) {
            lv.stopRefresh();
            lv.stopLoadMore();
            lv.setRefreshTime(StringUtil.getFormatTime());
        }
    }


    //    分享
    @OnClick(R.id.luntan_iv_share)
    public void share() {
        String urlLuntan = "http://www.logistics-forum.example/forum/wapForum/selectAllForumOfPage.do?pageNum=1&pageSize=20";
        // OnekeyShare shows the share panel with a fixed title, text and link.
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle("这个论坛，还有这么多功能呀？");
        oks.setTitleUrl(urlLuntan);
        oks.setText("现了一个非常好的物流平台,大家快来看看啊!");//可以自已编辑

        oks.setUrl(urlLuntan);
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // WeChat chats and Moments get the web page share type, so the link is sent as a
                // page.
                if ("Wechat".equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                if ("WechatMoments".equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
            }
        });
        oks.show(mContext);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void touchEvent(TouchEvent obj) {
        // Each TouchEvent on the bus sets countDown back to 5.
        countDown = 5;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 0 only clears isOne.
            case 0:
                isOne = false;
                break;
            /*
             *判断相册
             */
            case PICTRUE_LIBS:
                // Only a successful pick opens PictureActivity; a cancelled pick does nothing.
                if (getActivity().RESULT_OK == resultCode) {
                    Uri uri = data.getData();
                    // The picked uri is turned into a file path and passed as "cropImagePath"; the
                    // path is null when the uri cannot be resolved.
                    String cropImagePath = getRealFilePathFromUri(getActivity(), uri);
                    Intent intent = new Intent(mContext, PictureActivity.class);
                    intent.putExtra("cropImagePath", cropImagePath);//图片地址  字符串
                    startActivity(intent);

                }
                break;
            /*
             * 判断是否是拍照
             */
            case CAMERA:
                if (getActivity().RESULT_OK == resultCode) {
                    // Reads the same temp.jpg that takePhoto told the camera to write.
                    File file = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
                    //获取照片路径的Uri
                    Uri uri = Uri.fromFile(file);
                    //获取照片的具体路径
                    String cropImagePath = getRealFilePathFromUri(getActivity(), uri);
                    BitmapFactory.decodeFile(cropImagePath);

                    Intent intent = new Intent(mContext, PictureActivity.class);
                    intent.putExtra("cropImagePath", cropImagePath);//图片地址  字符串
                    startActivity(intent);
            }
            break;
            default:
                break;
        }
    }
    /**
     * Converts a uri to a file path: null uri gives null; no scheme or the file scheme gives the
     * uri path; the content scheme reads the DATA column of the first row; any other scheme gives
     * null.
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
            // Queries only the DATA column, so an empty cursor or a missing column leaves the
            // result null.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was read.
                cursor.close();
            }
        }
        return data;
    }

    //    发布照片返回的回调这里
    private void onSendPrint(final String base64Shoot) {
        if (!isSending) {
            isSending = !isSending;
            progressDialog = ProgressDialog.show(getActivity(), null, "图片上传中...");
            progressDialog.setCancelable(true);
            new FabuLunTanHttp("", base64Shoot, "") {
                @Override
                public void onSuccess() {
                    isSending = false;
                    progressDialog.dismiss();
                    onRefresh();
                    isOne=true;

                }

                @Override
                public void onFail() {
                    super.onFail();
                    isSending = false;
                    progressDialog.dismiss();
                    isOne=true;
                }
            }.execute();

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the publish menu so it is not left showing when the fragment stops.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout that the base fragment inflates in onCreateView.
        return R.layout.fragment_luntan;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater,container,savedInstanceState);
        // Binding here fills the view fields before onActivityCreated runs init, which uses them.
        ButterKnife.bind(this,rootView);
        FileUtils.init();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Leaves the bus that onActivityCreated joined, then nulls the bound views; later
        // callbacks guard against this with their lv and etMsg null checks.
        eventBus.unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * 显示的Toast
     *
     * @param message 要显示的信息
     */
    private void showToast(String message) {
        // Shows the message in a custom toast layout centered on screen.
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.my_toast,null);  //获得自定义的布局
        Toast toast = new Toast(getActivity());                 //创建Toast
        toast.setView(layout);                              //设置Toast显示自定义布局
        toast.setGravity(Gravity.CENTER, 0, 0);            //设置Toast显示位置，居中
        TextView tv = (TextView) layout.findViewById(R.id.TextViewInfo);
        tv.setText(message);
        toast.show();
    }

}
