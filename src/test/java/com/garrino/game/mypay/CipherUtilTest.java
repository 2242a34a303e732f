/*
 * Checks CipherUtil.doCheck against signatures made in setup with a key pair generated for each
 * test, so no stored key is involved. Verification must pass only for the exact signed content and
 * its key, and every empty or malformed input must give false.
 */
package com.garrino.game.mypay;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.garrino.game.mypay.util.CipherUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

@RunWith(RobolectricTestRunner.class)
public class CipherUtilTest {
    private static final String CONTENT = "{\"productId\":\"coin\",\"purchaseState\":0}";

    private String publicKey;
    private String sign;

    @Before
    public void signWithOwnKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(pair.getPrivate());
        // Signed over UTF-8 bytes, so doCheck must hash the same bytes for the first assertion to
        // hold.
        signature.update(CONTENT.getBytes("utf-8"));
        // Base64.DEFAULT wraps long output with line breaks, which doCheck has to accept.
        publicKey = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.DEFAULT);
        sign = Base64.encodeToString(signature.sign(), Base64.DEFAULT);
    }

    @Test
    public void verifiesSignedContentOnly() {
        assertTrue(CipherUtil.doCheck(CONTENT, sign, publicKey));
        assertFalse(CipherUtil.doCheck(CONTENT.replace("coin", "gold"), sign, publicKey));
        MyConfig.init("com.garrino.game.chess.huawei", false);
        // The configured key is not the generated one, so the same signature fails.
        assertFalse(CipherUtil.doCheck(CONTENT, sign, CipherUtil.getPublicKey()));
    }

    @Test
    public void emptyOrBadInputIsFalse() {
        assertFalse(CipherUtil.doCheck(CONTENT, sign, ""));
        assertFalse(CipherUtil.doCheck("", sign, publicKey));
        assertFalse(CipherUtil.doCheck(CONTENT, "", publicKey));
        // Valid Base64 that is not a key must still give false.
        assertFalse(CipherUtil.doCheck(CONTENT, sign, Base64.encodeToString("not a key".getBytes(), Base64.DEFAULT)));
    }
}
