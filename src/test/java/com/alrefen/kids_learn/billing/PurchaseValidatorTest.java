/*
 * Checks PurchaseValidator.verifyPurchase against real RSA keys. A store key pair signs a purchase
 * JSON with SHA1withRSA, and only that public key, that signature and unchanged data together
 * pass. Each false case changes exactly one of the three: the app's configured key, a second
 * generated pair used as key or signer, edited product data, text that is not Base64, and a Base64
 * string that is not a key.
 */
package com.alrefen.kids_learn.billing;

import com.alrefen.kids_learn.GameConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class PurchaseValidatorTest {
    private static final String PURCHASE = "{\"orderId\":\"GPA.1\",\"productId\":\"coin_10\",\"purchaseToken\":\"t\"}";

    private static KeyPair keys() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        return generator.generateKeyPair();
    }

    private static String sign(KeyPair keys, String data) throws Exception {
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(data.getBytes("UTF-8"));
        return Base64.getEncoder().encodeToString(signer.sign());
    }

    private static String key(KeyPair keys) {
        // getEncoded gives the X.509 form of the public key, which is passed to the validator as
        // Base64 text.
        return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
    }

    @Test
    public void onlyAPurchaseSignedWithTheStoreKeyPasses() throws Exception {
        KeyPair store = keys();
        KeyPair forger = keys();
        String signature = sign(store, PURCHASE);
        assertTrue(PurchaseValidator.verifyPurchase(key(store), PURCHASE, signature));
        // A signature made with a freshly generated pair cannot match the app's configured key.
        assertFalse(PurchaseValidator.verifyPurchase(GameConfig.PUBLIC_KEY, PURCHASE, signature));
        assertFalse(PurchaseValidator.verifyPurchase(key(forger), PURCHASE, signature));
        assertFalse(PurchaseValidator.verifyPurchase(key(store), PURCHASE, sign(forger, PURCHASE)));
        assertFalse(PurchaseValidator.verifyPurchase(key(store), PURCHASE.replace("coin_10", "coin_60"), signature));
        assertFalse(PurchaseValidator.verifyPurchase(key(store), PURCHASE, "not base64 !"));
        assertFalse(PurchaseValidator.verifyPurchase("bm90IGEga2V5", PURCHASE, signature));
    }
}
