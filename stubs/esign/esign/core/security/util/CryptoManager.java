// Stand-in for the e-sign SDK's CryptoManager (the vendor SDK is not served). The vendor's licence
// cipher and keys are not available, so nothing can be decrypted: every call fails, and the
// licence check that rests on it refuses.
package esign.core.security.util;

import java.security.GeneralSecurityException;

public class CryptoManager {
    private static final CryptoManager INSTANCE = new CryptoManager();

    public static CryptoManager getInstance() {
        return INSTANCE;
    }

    /** Always fails: the licence cipher is the vendor's and is not available here. */
    public String decrypt(String feature, String data) throws Exception {
        throw new GeneralSecurityException("the e-sign licence cipher is not available");
    }
}
