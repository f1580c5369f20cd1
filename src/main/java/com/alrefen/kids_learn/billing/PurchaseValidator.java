/*
 * A single static check that keeps no state. Empty inputs fail at once. Otherwise the key is
 * decoded and the signature verified, and any key, algorithm or Base64 error is logged and
 * returned as false instead of thrown.
 */
package com.alrefen.kids_learn.billing;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks an in-app purchase: the store signs the purchase JSON with its RSA key (SHA1withRSA), and
 * the app's Base64 X.509 public key must verify that signature over the exact JSON bytes.
 */
public class PurchaseValidator {

    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) throws IOException {
        if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            Log.e("PurchaseValidator", "Purchase verification failed: missing data.");
            return false;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            // The exact signed bytes must be checked, so the JSON string is encoded as UTF-8
            // unchanged. getBytes("UTF-8") can throw UnsupportedEncodingException, an IOException,
            // which is why the method declares it.
            verifier.update(signedData.getBytes("UTF-8"));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            Log.e("PurchaseValidator", "Purchase verification failed: " + e.getMessage());
            return false;
        }
    }
}
