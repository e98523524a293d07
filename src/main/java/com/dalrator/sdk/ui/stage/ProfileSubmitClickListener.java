/*
 * Handles submit on the profile page of a new account. It reads the last name, first name and
 * nickname into fields on the activity, then requires a last name, a nickname and a picked
 * birthday. It posts the fields to /ayrest/profile under the phone typed on the register page. On
 * success it signs in with the nickname and phone and closes the activity.
 */
package com.dalrator.sdk.ui.stage;

import android.view.View;
import android.widget.Toast;

import com.dalrator.sdk.model.UserInfo;
import com.dalrator.sdk.session.SessionHolder;

import java.util.HashMap;
import java.util.Map;

/** Profile page's submit: sends names, nickname, gender and birthday of the new account; on success signs in and closes. */
class ProfileSubmitClickListener implements View.OnClickListener {
    private final LoginUiActivity activity;

    ProfileSubmitClickListener(LoginUiActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // The trimmed values are kept on the activity, because onSuccess later reads
        // profileDisplayName from there.
        activity.profileLastName = activity.profileLastNameEdit.getText().toString().trim();
        activity.profileFirstName = activity.profileFirstNameEdit.getText().toString().trim();
        activity.profileDisplayName = activity.profileDisplayNameEdit.getText().toString().trim();
        // The first name may be empty. The birthday check relies on birthPicked, which
        // BirthDateSetListener sets.
        if (activity.profileLastName.isEmpty() || activity.profileDisplayName.isEmpty() || !activity.birthPicked) {
            Toast.makeText(activity, "请填写姓、昵称和生日", Toast.LENGTH_SHORT).show();
            return;
        }
        // The phone comes from the register page's field, not the login page's.
        final String phone = activity.registerPhoneEdit.getText().toString().trim();
        Map<String, String> fields = new HashMap<String, String>();
        fields.put("lastName", activity.profileLastName);
        fields.put("firstName", activity.profileFirstName);
        fields.put("nickName", activity.profileDisplayName);
        // A null gender or "男" sends "M". Any other value sends "F".
        fields.put("sex", activity.selectedGender == null || activity.selectedGender.equals("男") ? "M" : "F");
        // profileBirthDate is already yyyy-MM-dd, as formatted by BirthDateSetListener.
        fields.put("birthday", activity.profileBirthDate);
        new LoginFormTask(activity, "/ayrest/profile", phone, fields) {
            @Override
            void onSuccess() {
                SessionHolder.onLoginSuccess(activity, new UserInfo(activity.profileDisplayName, phone));
                activity.finish();
            }
        }.execute();
    }
}
