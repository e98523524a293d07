/*
 * Lets the user add text and an optional location to a recorded video, then uploads the video
 * together with its screenshot. initView loads the layout, finds the views, reads the video path,
 * screenshot path and forumId from the launching Intent, and shows the screenshot. Tapping send
 * checks that both files exist and posts them through SaveVideoHttp, with flag guarding against
 * repeat sends. The location row opens VicinityActivity, and the address it returns fills the
 * location label. Cancel and the back key both go through a confirmation dialog before the screen
 * closes.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.http.SaveVideoHttp;
import com.dalrator.apps.wuliushijie.quanxian.MPermission;
import com.dalrator.apps.wuliushijie.util.Constant;
import com.dalrator.apps.wuliushijie.util.ToastUtil;

import java.io.File;

/**
 * 发送视频的页面
 */

public class SendSmallVideoActivity extends AppCompatActivity implements View.OnClickListener {

    private String videoUri;

    private ImageView iv_video_screenshot;
    private TextView tv_cancel, tv_send;
    private EditText et_send_content;
    private String videoScreenshot;
    private String forumId, replyB, phoneNo;
    private String et_content,address;
    private String vaddress;
    private AlertDialog dialog;
    private RelativeLayout rl_locationv;
    private TextView tv_locationv;
    /**
     * Request code given to MPermission when asking for the phone state permission.
     */
    private static final int REQUECT_CODE_SDCARD = 2;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        address="";
        initView();
    }

   /**
    * True while no upload is running.
    */
   private boolean flag=true;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                final File videos = new File(videoUri);
                final File videoscreen = new File(videoScreenshot);
                // Text that is blank after trimming is sent as "". Otherwise the untrimmed text is
                // sent, so "  hi " keeps its spaces.
                if (et_send_content.getText().toString().trim().equals("")) {
                    et_content="";
                }else {
                    et_content=et_send_content.getText().toString();
                }
                // address starts as "" in onCreate but can become null from the returned Intent; a
                // null address is sent as "".
                if (address!=null) {
                    vaddress=address;
                }else {
                    vaddress="";
                }
                // Both paths must name existing regular files. Otherwise a wait message is shown
                // and nothing is sent.
                if (videos.isFile()&&videoscreen.isFile()) {
                    //发布秒拍
                    if(flag){
                       // Cleared before the request so a second tap during the upload is ignored;
                       // only onFail sets it back to true.
                       flag=false;
                        new SaveVideoHttp(){
                            @Override
                            public void onSuccess(String retCode) {
                                super.onSuccess(retCode);
                                // Only a retCode of "1" shows the success toast and closes the
                                // screen.
                                if ("1".equals(retCode)){
                                    ToastUtil.show("发送成功");
                                    finish();
                                }
                            }

                            @Override
                            public void onFail() {
                                super.onFail();
                                flag=true;
                            }
                        }.execute(videos,videoscreen,forumId,et_content,vaddress);
                    }

                }else {
                    ToastUtil.showToast(this, R.layout.my_toast, getResources().getString(R.string.please_wait));
                }

                break;

            case R.id.tv_cancel:
                hesitate();
                break;
            case R.id.iv_video_screenshot:
                // Tapping the screenshot plays the video at videoUri.
                startActivity(new Intent(this, VideoPlayerActivity.class).putExtra("path", videoUri));
                break;
            case R.id.rl_locationv:
                //动态申请的权限
                MPermission.with(this).addRequestCode(REQUECT_CODE_SDCARD).permissions(Manifest.permission.READ_PHONE_STATE).request();

                // Starts the picker with request code 20; onActivityResult checks for a resultCode
                // of 20, not the request code.
                startActivityForResult(new Intent(SendSmallVideoActivity.this, VicinityActivity.class),20);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Example: for the address "a~b" the label shows "b". If there is no "~", indexOf returns
        // -1, plus 1 gives 0, and the label shows the whole address. The address field keeps the
        // full string for the upload.
        if((20==resultCode) && (data!=null)){
            address=data.getStringExtra(Constant.ADDRESS);
            Log. i("json", "aaa"+address);
            String tv_address=address.substring(address.indexOf("~")+1, address.length());;
            tv_locationv.setText(tv_address);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 重写返回
     */
    @Override
    public void onBackPressed() {
        // Back does not close the screen directly; it opens the same confirmation dialog as
        // cancel.
        hesitate();
    }

    private void hesitate() {
        // The dialog is built once on first use and reused after that. The negative button closes
        // the screen, the positive one only dismisses the dialog, and outside taps or the back key
        // cannot cancel it.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this).setTitle(R.string.hint)
                    .setMessage(R.string.record_camera_exit_dialog_message)
                    .setNegativeButton(R.string.record_camera_cancel_dialog_yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).setPositiveButton(R.string.record_camera_cancel_dialog_no, null).setCancelable(false).show();
        } else {
            dialog.show();
        }
    }
    /**
     * 初始化视图
     */
    private void initView() {
        // The layout is set first because the findViewById calls and initData that follow depend
        // on it.
        setContentView(R.layout.smallvideo_text_edit_activity);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_send = (TextView) findViewById(R.id.tv_send);
        et_send_content = (EditText) findViewById(R.id.et_send_contents);
        iv_video_screenshot = (ImageView) findViewById(R.id.iv_video_screenshot);
        rl_locationv= (RelativeLayout) findViewById(R.id.rl_locationv);
        tv_locationv= (TextView) findViewById(R.id.tv_locationv);
        // initData runs only after the views are found, because it sets the screenshot on
        // iv_video_screenshot.
        initData();
        initEvent();
    }
    /**
     * 事件绑定
     */
    private void initEvent() {
        tv_cancel.setOnClickListener(this);
        tv_send.setOnClickListener(this);
        iv_video_screenshot.setOnClickListener(this);
        rl_locationv.setOnClickListener(this);
    }
    /**
     * 准备好数据
     */
    private void initData() {
        Intent intent = getIntent();
        videoUri = intent.getStringExtra("video_uri");//视频地址
        videoScreenshot = intent.getStringExtra("video_screenshot");//视频缩略图地址
        forumId=intent.getStringExtra("forumId");
        replyB=intent.getStringExtra("replyB");
        phoneNo=intent.getStringExtra("phoneNo");
        //封面设置图片
        Bitmap bitmap = BitmapFactory.decodeFile(videoScreenshot);
        iv_video_screenshot.setImageBitmap(bitmap);
    }
}
