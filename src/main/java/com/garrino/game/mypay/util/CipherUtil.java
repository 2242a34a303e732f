/*
 * Checks RSA signatures made with SHA-256 against a Base64 X.509 public key. doCheck returns false
 * for an empty key, content or signature, and for any of the five listed crypto or encoding
 * exceptions, after logging them. getPublicKey supplies the key from MyConfig.
 */
package com.garrino.game.mypay.util;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.garrino.game.mypay.MyConfig;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public class CipherUtil {
    private static final String TAG = "CipherUtil";

    private static final String SIGN_ALGORITHMS = "SHA256WithRSA";

    //公钥
    private static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhq5dfS3JJkugYdnasvQyDqwx9RKwySDmCLItVsSPcSAaxtioas2Fobdba8CleeE4vBRRqxHEUVnpa+JBo9xnzgEx0yX4Mo++wi7LERCO4WJLsuDgogPjPVFBw8W0VZgENNkjI7MiuCQwAXhCEurE4wxUudbKLdy15dphNba0BMQy6U3VJSmfLQOqoAFI5mz2TwzFuoCDVY3LlAzWZMtl/baNfHsZa4XKT7C3wSnrvXL+AoBUWfRtt3+JBtLDchhbcJT8KHa/7lXaXTx0yZIUq9J3gLKbPP+Z8EPxT0N/XLiXsWiDr+iKqZjpatys0TIgoWn547+1V2yneWxPRxc+0QIDAQAB";


    /**
     * 校验
     *
     * @param content   content
     * @param sign      sign
     * @param publicKey publicKey
     * @return 校验结果
     */
    public static boolean doCheck(String content, String sign, String publicKey) {
        if (TextUtils.isEmpty(publicKey)) {
            Log.e(TAG, "publicKey is null");
            return false;
        }

        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(sign)) {
            Log.e(TAG, "data is error");
            return false;
        }
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            // Base64.decode throws IllegalArgumentException on malformed input. It is not among
            // the caught exceptions, so a bad key or signature string propagates to the caller
            // instead of returning false.
            byte[] encodedKey = Base64.decode(publicKey, Base64.DEFAULT);
            PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));

            java.security.Signature signature = java.security.Signature.getInstance(SIGN_ALGORITHMS);

            signature.initVerify(pubKey);
            // The signature covers the UTF-8 bytes of content, so the signer must encode the same
            // text the same way.
            signature.update(content.getBytes("utf-8"));

            // verify returns false on a mismatch rather than throwing. Only true here means the
            // signature matched.
            return signature.verify(Base64.decode(sign, Base64.DEFAULT));
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "doCheck NoSuchAlgorithmException" + e);
        } catch (InvalidKeySpecException e) {
            Log.e(TAG, "doCheck InvalidKeySpecException" + e);
        } catch (InvalidKeyException e) {
            Log.e(TAG, "doCheck InvalidKeyException" + e);
        } catch (SignatureException e) {
            Log.e(TAG, "doCheck SignatureException" + e);
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "doCheck UnsupportedEncodingException" + e);
        }
        // Reached only after one of the caught exceptions was logged.
        return false;
    }

    public static String getPublicKey() {
        // Returns the MyConfig key, not the PUBLIC_KEY constant above.
        return MyConfig.getPayPubKey();
    }
}
