/*
 * Shows the activity_lun_tan_fb_detials layout and nothing more.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;

import com.dalrator.apps.wuliushijie.R;

public class LunTanFbDetials extends AppCompatActivity {


    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lun_tan_fb_detials);

    }


}
