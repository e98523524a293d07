/*
 * Connects the camera picture callback to the photo-selection screen. `init` gets the shared
 * `PictureProxy` and registers this object as its listener. After that, each successful picture
 * delivers a path, and `Success` forwards it to `PhontSelectActivity`. `init` has to run before
 * any picture result can reach this class.
 */
package com.dalrator.apps.wuliushijie;

import android.content.Context;
import android.content.Intent;

import com.dalrator.apps.wuliushijie.activity.PhontSelectActivity;

import galdavo.camera.OnPictureListener;
import galdavo.camera.PictureProxy;

public class VideoPresenters implements OnPictureListener {
    /**
     * Created on the first `getInstant` call and reused afterwards. There is no locking, so the
     * lazy check only holds up when it is called from one thread.
     */
    private static VideoPresenters mVideoPresenters;
    private PictureProxy pictureProxy;

    public static VideoPresenters getInstant() {
        if (mVideoPresenters == null) {
            mVideoPresenters = new VideoPresenters();
        }
        return mVideoPresenters;
    }

    public void init() {
        pictureProxy = PictureProxy.getInstant();
        pictureProxy.injectPicture(this);
    }

    @Override
    public void Success(String path, Context mContext) {
        Intent intent = new Intent(mContext, PhontSelectActivity.class);
        // The receiving activity reads the picture path under this exact key, "cropImagePath".
        intent.putExtra("cropImagePath", path);
        mContext.startActivity(intent);
    }
}
