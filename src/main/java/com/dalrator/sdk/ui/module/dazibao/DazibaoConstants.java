package com.dalrator.sdk.ui.module.dazibao;

/** Request codes of the screens that framework pages start for a result. */
public class DazibaoConstants {
    public static final int REQUEST_ALBUM = 101, REQUEST_TAKE_PHOTO = 102, REQUEST_CAMERA = 103, REQUEST_CROP = 104,
            REQUEST_ADDRESS = 105, REQUEST_COMMON_ROUTE = 106, REQUEST_TIME = 107, REQUEST_POST = 108,
            REQUEST_WLSJ_ADDRESS = 109, REQUEST_MM_KIND = 110, REQUEST_MM_POINT = 111, pickImageRequest = 112;
    public static final int addressRequestCode = REQUEST_ADDRESS, chooseAddressRequestCode = REQUEST_WLSJ_ADDRESS;
}
