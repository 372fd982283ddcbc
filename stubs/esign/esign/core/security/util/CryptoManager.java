// Stand-in for the e-sign SDK's CryptoManager (the vendor SDK is not served): decrypts the
// licence data with the JDK's AES, keyed by the SHA-256 of the given feature string. No key or
// licence is made here, so data that was not encrypted for that feature fails to decrypt.
package esign.core.security.util;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoManager {
    private static final CryptoManager INSTANCE = new CryptoManager();

    public static CryptoManager getInstance() {
        return INSTANCE;
    }

    /** Base64 AES/ECB/PKCS5 cipher text to plain text; throws when it is not valid for the key. */
    public String decrypt(String feature, String data) throws Exception {
        byte[] key = Arrays.copyOf(Digest.digest(feature.getBytes(StandardCharsets.UTF_8)), 16);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        byte[] plain = cipher.doFinal(Base64.getDecoder().decode(data.trim()));
        return new String(plain, StandardCharsets.UTF_8);
    }
}
