/*
 * Encrypts a short text with an RSA public key embedded as Base64 and returns the ciphertext as
 * Base64 text. Each call builds the key and the cipher afresh, so calls share no state.
 */
package com.tellator.www.yyb.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 用公钥RSA加密密码,服务器用对应的私钥解密。
 */
public class RSAncrypt {

    // 公钥 (X.509, 1024位, Base64)
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCixObGIzZGJvxbAvHQS7SN8XL5Z8/vSk+Gu8lnVR05UpQ3aY6NHXy3XinB9C8EU79JCRTwjmB+l7WlfTHr6SAqj/hsf5I5BmRy9zaF6xrwpXAIIuuhR6qBLuc1sNthQHjmX+Bj+F0QUfnYLIshamXErsZk/Qg8aFisOggO8r6DdQIDAQAB";

    /**
     * RSA/ECB/PKCS1Padding 加密 UTF-8 文本,返回 Base64 (NO_WRAP)
     */
    public static String encryptByPublic(String content) throws Exception {
        // The key is decoded and parsed on every call. A malformed key surfaces as an exception
        // from KeyFactory.
        byte[] keyBytes = Base64.decode(PUBLIC_KEY, Base64.NO_WRAP);
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // PKCS#1 v1.5 padding limits the plaintext to the key length in bytes minus 11, so longer
        // UTF-8 input makes doFinal throw. The padding is random, so the same text gives different
        // ciphertexts.
        byte[] encrypted = cipher.doFinal(content.getBytes(Charset.forName("UTF-8")));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
