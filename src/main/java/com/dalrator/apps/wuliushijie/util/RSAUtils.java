/*
 * Signs and checks request parameters with SHA256withRSA, using Base64 for keys and signatures.
 * initKeys decodes a PKCS#8 private key and an X.509 public key into the shared static fields,
 * which sign(Map) and verify then use. Both of those first flatten the map through
 * convertMap2String, so signer and verifier must build the string the same way. The three-argument
 * sign instead decodes its own key on each call.
 */
package com.dalrator.apps.wuliushijie.util;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class RSAUtils {

    public static PublicKey publicKey;
    public static PrivateKey privateKey;

    /**
     * Failures are only logged. If the private key decodes but the public key does not, privateKey
     * is updated while publicKey keeps its earlier value.
     */
    public static void initKeys(String priKey, String pubKey) {
        try {
            PKCS8EncodedKeySpec priKeySpec = new PKCS8EncodedKeySpec(Base64.decode(priKey));
            KeyFactory kf = KeyFactory.getInstance("RSA");
            privateKey = kf.generatePrivate(priKeySpec);

            X509EncodedKeySpec bobX509EncodedKeySpec = new X509EncodedKeySpec(Base64.decode(pubKey));
            publicKey = KeyFactory.getInstance("RSA").generatePublic(bobX509EncodedKeySpec);
        } catch (Exception e) {
            LogUtil.e("初始化公私钥失败", e.getMessage());
        }
    }

    /**
     * On any exception this returns a fixed error text rather than null or a Base64 signature.
     */
    public static String sign(Map<String, String> requestMap) {
        String signStr = "";
        try {
            String requestContent = convertMap2String(requestMap);
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(privateKey);
            signature.update(requestContent.getBytes("UTF-8"));
            byte[] signed = signature.sign();
            signStr = Base64.encode(signed);
        } catch (Exception e) {
            LogUtil.e("签名失败", e.getMessage());
            signStr = "签名失败";
        }
        return signStr;
    }

    /**
     * Exceptions are logged and not rethrown.
     */
    public static void verify(Map<String, String> requestMap, String sign) {
        Signature signature;
        try {
            String requestContent = convertMap2String(requestMap);
            signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(publicKey);
            signature.update(requestContent.getBytes("UTF-8"));
            signature.verify(Base64.decode(sign));
        } catch (Exception e) {
            LogUtil.e("验签异常", e.getMessage());
        }
    }

    /**
     * Pairs follow the map's iteration order, so both sides need maps that iterate identically.
     * For example, {a=1, sign=x, b=2} becomes "a=1&b=2&" and then "a=1&b=2".
     */
    public static String convertMap2String(Map<String, String> requestMap) {
        StringBuffer buffer = new StringBuffer();
        Set<String> set = requestMap.keySet();
        Iterator<String> it = set.iterator();
        while (it.hasNext()) {
            String key = it.next();
            // The signature itself is left out of the signed content.
            if ("sign".equals(key)) {
                continue;
            }
            String value = StringUtil.trim(requestMap.get(key));
            if (!StringUtil.isNotEmpty(value)) {
                continue;
            }
            buffer.append(key).append("=").append(value).append("&");
        }
        // Drops the trailing "&" appended after the last pair.
        return buffer.substring(0, buffer.length() - 1);
    }

    /**
     * Returns null when decoding or signing fails.
     */
    public static String sign(long sn, String param, String rsa_2048_private_key) {
        String signres = null;
        try {
            String[] split = param.split("&&");
            String source;
            // Joins the first and last "&&" parts around the timestamp
            if (split.length != 0) {
                // For param "x&&y&&z" and sn 5 this gives "x5z". Without any "&&", "abc" gives
                // "abc5abc", because the first and last part are the same element.
                source = split[0] + sn + split[split.length - 1];
            } else {
                source = param;
            }
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64.decode(rsa_2048_private_key));
            KeyFactory keyf = KeyFactory.getInstance("RSA");
            PrivateKey priKey = keyf.generatePrivate(priPKCS8);
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(priKey);
            signature.update(source.getBytes("UTF-8"));
            byte[] signed = signature.sign();
            signres = Base64.encode(signed);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signres;
    }
}
