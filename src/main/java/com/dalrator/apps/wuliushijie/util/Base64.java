package com.dalrator.apps.wuliushijie.util;

/**
 * Base64 text of bytes and back, for the RSA keys and signatures (RSAUtils).
 */
public class Base64 {

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(String s) {
        return android.util.Base64.decode(s, android.util.Base64.DEFAULT);
    }
}
