// Stand-in for the QQ open SDK's Tencent entry point: there is no QQ sign-in/share service here; it takes results without acting on them.
package com.tencent.tauth;

import android.content.Context;
import android.content.Intent;

public class Tencent {
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
