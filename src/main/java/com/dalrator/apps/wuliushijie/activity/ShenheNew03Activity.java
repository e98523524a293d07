/*
 * Loads any existing shipper verification record when the screen opens, fills the form, and shows
 * its pictures and review state; submit then sends the form and any newly picked pictures. Two
 * fields, qualificationId and operate, decide between creating a record and changing the existing
 * one. They switch when a record is found on open or after a submit succeeds. Picked pictures are
 * previewed at once and kept as Base64 JPEG data URIs until submit.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.bean.QualificationBean;
import com.dalrator.apps.wuliushijie.http.QualificationHttp;
import com.dalrator.apps.wuliushijie.http.UserIdentityHttp;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.StringUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 发货人(企业/个人)提交认证资料: name, address, contact, phone and three pictures (licence, ID card
 * front and back) sent with QualificationHttp, type "2" for a company and "3" for a person (the
 * logistics company is "0", the car owner "1"). A record already on the server is loaded first
 * and then modified.
 */
public class ShenheNew03Activity extends BaseActivty {

    /**
     * Request code for the picture picker, checked in onActivityResult.
     */
    private static final int PICK_IMAGE = 22;
    private EditText etName, etAddr, etLinkman, etPhone;
    private TextView tvMsg, tvSubmit;
    /**
     * Slots 0, 1 and 2 line up across ivOpen, materialBase64 and the material URLs: licence, ID
     * front, ID back.
     */
    private final ImageView[] ivOpen = new ImageView[3];
    /**
     * An empty slot means no new picture was picked, and it is sent as an empty string.
     */
    private final String[] materialBase64 = {"", "", ""};
    /**
     * The slot being picked, set on tap and read when the picker returns.
     */
    private int index;
    private String qualificationId = "";
    /**
     * An empty id with operate 0 creates a record; a known id with operate 1 modifies it.
     */
    private String operate = "0";
    /**
     * Blocks repeat submits while a request runs; each callback clears it.
     */
    private boolean isClicked;

    @Override
    protected int getLayoutId() {
        return R.layout.act_shenhe_new03;
    }

    @Override
    protected void initAfterSetContentView() {
        etName = (EditText) findViewById(R.id.et_name);
        etAddr = (EditText) findViewById(R.id.et_addr);
        etLinkman = (EditText) findViewById(R.id.et_linkman);
        etPhone = (EditText) findViewById(R.id.et_phone);
        tvMsg = (TextView) findViewById(R.id.tv_msg);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        int[] ids = {R.id.iv_open_01, R.id.iv_open_02, R.id.iv_open_03};
        for (int i = 0; i < 3; i++) {
            // Copy of i for the click lambda, which needs an effectively final value.
            final int slot = i;
            ivOpen[i] = (ImageView) findViewById(ids[i]);
            ivOpen[i].setOnClickListener(v -> {
                index = slot;
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), PICK_IMAGE);
            });
        }
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvSubmit.setOnClickListener(v -> submit());
        new UserIdentityHttp(PrefUtil.getUserId()) {
            @Override
            public void onSuccess(QualificationBean bean) {
                if (bean == null || bean.getRetmsg() == null) {
                    return;
                }
                QualificationBean.RetmsgBean retmsg = bean.getRetmsg();
                // Only a non-empty id switches to modify mode; the fields are filled either way.
                if (!TextUtils.isEmpty(retmsg.getId())) {
                    qualificationId = retmsg.getId();
                    operate = "1";
                    tvSubmit.setText("修改");
                }
                etName.setText(retmsg.getName());
                etAddr.setText(retmsg.getCompanyAddr());
                etLinkman.setText(retmsg.getStartContact());
                etPhone.setText(retmsg.getTelephone());
                // Loaded pictures are only displayed; their slots in materialBase64 stay empty
                // until the user picks a new picture.
                String[] urls = {retmsg.getMaterial1Url(), retmsg.getMaterial2Url(), retmsg.getMaterial3Url()};
                for (int i = 0; i < 3; i++) {
                    if (!TextUtils.isEmpty(urls[i])) {
                        ImageLoader.getInstance().displayImage(StringUtil.getQualificationUrl(urls[i]), ivOpen[i]);
                    }
                }
                // 0 means under review, 1 passed and 2 refused; any other status leaves the
                // message as it was.
                if (retmsg.getStatus() == 0) {
                    tvMsg.setText("  基本信息(审核中)");
                } else if (retmsg.getStatus() == 1) {
                    tvMsg.setText("  基本信息(审核通过)");
                } else if (retmsg.getStatus() == 2) {
                    tvMsg.setText("  基本信息(审核未通过,请修改)");
                }
            }
        }.execute();
    }

    private void submit() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        if (name.isEmpty()) {
            etName.requestFocus();
            ToastUtil.show("名称不可为空");
            return;
        }
        // Only name and phone are checked; the phone must match the photo_reg string resource, and
        // the other fields may be blank.
        if (!phone.matches(getString(R.string.photo_reg))) {
            etPhone.requestFocus();
            ToastUtil.show("请输入正确的手机号码");
            return;
        }
        // Checked after validation, so invalid input never blocks a later try.
        if (isClicked) {
            return;
        }
        isClicked = true;
        String identity = PrefUtil.getIdentity();
        // An identity containing 企业 sends type 2; any other identity, or none, sends 3.
        String type = identity != null && identity.contains("企业") ? "2" : "3";
        new QualificationHttp(qualificationId, PrefUtil.getUserId(), operate, type, name,
                etAddr.getText().toString().trim(), etLinkman.getText().toString().trim(), phone,
                materialBase64[0], materialBase64[1], materialBase64[2]) {
            @Override
            public void onSuccess() {
                isClicked = false;
                tvMsg.setText("  基本信息(审核中)");
                ToastUtil.show("提交成功,我们会在24小时之后完成审核!");
                // Fetches the record again to learn its new id, so the next submit modifies it
                // instead of creating another.
                new UserIdentityHttp(PrefUtil.getUserId()) {
                    @Override
                    public void onSuccess(QualificationBean bean) {
                        if (bean != null && bean.getRetmsg() != null
                                && !TextUtils.isEmpty(bean.getRetmsg().getId())) {
                            qualificationId = bean.getRetmsg().getId();
                            operate = "1";
                            tvSubmit.setText("修改");
                        }
                    }
                }.execute();
            }

            @Override
            public void onFail() {
                // Clearing the flag lets the user try again.
                isClicked = false;
                ToastUtil.show("提交审核失败,请稍后再试!");
            }
        }.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, a cancelled picker and a result without a Uri.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap bitmap;
        // Decodes at full size; a failure to open or decode falls through to the toast below.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            bitmap = null;
        }
        if (bitmap == null) {
            ToastUtil.show("图片无法打开");
            return;
        }
        ivOpen[index].setImageBitmap(bitmap);
        // a JPEG at quality 20 in a data URI, as the other review screens send
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 20 keeps the string small; Base64.DEFAULT inserts line breaks in the output.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 20, stream);
        materialBase64[index] = "data:image/jpeg;base64," + Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
    }
}
