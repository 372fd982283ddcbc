/*
 * Encrypts a UTF-8 string with AES, using a key derived from the key string's UTF-8 bytes, and
 * returns the ciphertext as Base64.
 */
package com.obvodor.app.app.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128 (ECB, PKCS5 padding); the key's bytes are cut or zero-padded to 16. The result is Base64
 * without line breaks.
 */
public class AESUtils {

    public static String aesEncryptStr(String content, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // Arrays.copyOf fixes the key length at 16 bytes, so a 20-byte key loses its last 4
            // bytes and a 10-byte key is extended to 16.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES"));
            byte[] bytes = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, including a null content or key, is rethrown unchecked as
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
