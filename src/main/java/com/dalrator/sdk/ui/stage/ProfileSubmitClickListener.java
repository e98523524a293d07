package com.dalrator.sdk.ui.stage;

import android.view.View;
import android.widget.Toast;

import com.dalrator.sdk.model.UserInfo;
import com.dalrator.sdk.session.SessionHolder;

import java.util.HashMap;
import java.util.Map;

/** Profile page's submit: sends names, nickname, gender and birthday of the new account; on success signs in and closes. */
class ProfileSubmitClickListener implements View.OnClickListener {
    private final LoginUiActivity a;

    ProfileSubmitClickListener(LoginUiActivity activity) { this.a = activity; }

    @Override
    public void onClick(View v) {
        a.profileLastName = a.profileLastNameEdit.getText().toString().trim();
        a.profileFirstName = a.profileFirstNameEdit.getText().toString().trim();
        a.profileDisplayName = a.profileDisplayNameEdit.getText().toString().trim();
        if (a.profileLastName.isEmpty() || a.profileDisplayName.isEmpty() || !a.birthPicked) {
            Toast.makeText(a, "请填写姓、昵称和生日", Toast.LENGTH_SHORT).show();
            return;
        }
        final String phone = a.registerPhoneEdit.getText().toString().trim();
        Map<String, String> fields = new HashMap<String, String>();
        fields.put("lastName", a.profileLastName);
        fields.put("firstName", a.profileFirstName);
        fields.put("nickName", a.profileDisplayName);
        fields.put("sex", a.selectedGender == null || a.selectedGender.equals("男") ? "M" : "F");
        fields.put("birthday", a.profileBirthDate);
        new LoginFormTask(a, "/ayrest/profile", phone, fields) {
            @Override
            void onSuccess() {
                SessionHolder.onLoginSuccess(activity, new UserInfo(activity.profileDisplayName, phone));
                activity.finish();
            }
        }.execute();
    }
}
