/*
 * Posts a cropped photo with a caption and an optional place. The image path arrives in the
 * launching intent; initAfterSetContentView shows the image and keeps a JPEG data URI in
 * base64Shoot. Tapping the location row opens VicinityActivity, whose result fills wz and the
 * location label. Tapping send posts the image, caption and location through FabuLunTanPicHttp,
 * and flag blocks a second post until the first one fails.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.http.FabuLunTanPicHttp;
import com.dalrator.apps.wuliushijie.quanxian.MPermission;
import com.dalrator.apps.wuliushijie.util.Constant;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.baidu.mapapi.map.BaiduMap;

import java.io.ByteArrayOutputStream;

public class PictureActivity extends BaseActivty {


    private BaiduMap mBaiduMap;
    private String miaoshu;
    private String msgLocation;
    @Bind(R.id.ed_msg)
    EditText edMsg;
    private String base64Shoot;
    @Bind(R.id.img_pic)
    ImageView imgPic;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.rl_location)
    RelativeLayout rl_location;
    /**
     * Full address from the picker; empty until a pick returns, so an unset location is posted as
     * an empty string.
     */
    private String wz="";
    /**
     * True while no post is pending; it is set false on send and back to true only on failure,
     * since success closes the screen.
     */
    private boolean flag=true;
    private static final int REQUECT_CODE_SDCARD = 2;
    @Override
    protected void initAfterSetContentView() {
        super.initAfterSetContentView();
        String cropImagePath = this.getIntent().getStringExtra("cropImagePath");

        Bitmap bitMap = BitmapFactory.decodeFile(cropImagePath);
        imgPic.setImageBitmap(bitMap);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG quality 20 of 100 trades image detail for a smaller upload.
        bitMap.compress(Bitmap.CompressFormat.JPEG, 20, baos);
        byte[] imageBytes = baos.toByteArray();
        // The "data:image/jpeg;base64," prefix plus the Base64 text forms a data URI;
        // Base64.DEFAULT wraps the encoded text with line breaks.
        base64Shoot = "data:image/jpeg;base64," + Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_picture;
    }

    @OnClick({R.id.tv_break, R.id.tv_send,R.id.img_pic,R.id.rl_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_location:
                //权限申请
                MPermission.with(this).addRequestCode(REQUECT_CODE_SDCARD).permissions(
                        Manifest.permission.READ_PHONE_STATE
                ).request();
                // Request code 20; onActivityResult checks for result code 20, not this request
                // code.
                Intent intent = new Intent(this, VicinityActivity.class);
                startActivityForResult(intent,20);
                break;
            case R.id.tv_break:
                finish();
                break;
            case R.id.tv_send:
                miaoshu = edMsg. getText().toString();
                String msg = wz;
                // These two picker labels mean no place was chosen, so they are sent as an empty
                // location.
                if ("所在位置".equals(msg) || "不显示位置".equals(msg)) {
                    msgLocation = "";
                } else {
                    msgLocation = msg;
                }
                if (miaoshu.equals("")){
                    miaoshu="";
                }
                if (flag){
                    flag=false;
                    // The first argument is empty, and the caption sent is the field's current
                    // text.
                    new FabuLunTanPicHttp("", base64Shoot, edMsg.getText().toString(), msgLocation){
                        @Override
                        public void onFail() {
                            super.onFail();
                            flag=true;
                        }

                        @Override
                        public void onSuccess() {
                            super.onSuccess();
                            finish();
                        }
                    }.execute();
                }else {
                    // A tap while a post is pending only shows a wait message.
                    ToastUtil.showToast(this, R.layout.my_toast,getResources().getString(R.string.please_wait));
                }
                    break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 20 with data is handled; any other result leaves wz and the label
        // unchanged.
        if (20 == resultCode && data != null) {
            wz = data.getStringExtra(Constant.ADDRESS);
            // The label shows the text after the first "~": "A~B" shows "B", and with no "~"
            // indexOf gives -1, so the whole string shows.
            String substring = wz.substring(wz.indexOf("~") + 1, wz.length());
            tvLocation.setText(substring);

        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
