package com.quaterio.ynyn.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding with a fixed key and IV, used to hide the user's id_number in the invite
 * link the web page shares. The server decrypts with the same key and IV.
 */
public class AESUtil {
    /** 16 bytes: AES-128. */
    private static final String KEY = "ynynShareKey0016";
    /** 16 bytes: one AES block. */
    private static final String IV = "ynynShareIv00016";

    /**
     * @param content plain text (UTF-8)
     * @return the cipher text as URL-safe Base64 on one line, so it can be appended to a link's
     * query as it is ('-' and '_' in place of '+' and '/')
     */
    public static String encrypt(String content) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE,
                new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
