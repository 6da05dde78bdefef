/*
 * Computes an HMAC-SHA256 of baseString, keyed by keyString's bytes in the platform default
 * charset. It returns the MAC as lowercase hex, or null if the key is rejected or the algorithm is
 * unavailable.
 */
package io.thebackend.unity.Signature;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HMAC {
    public String encryption(String keyString, String baseString) {

        SecretKeySpec secretKey;
        String sha_str = null;

        try {
            secretKey = new SecretKeySpec(keyString.getBytes(), "HmacSHA256");
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(secretKey);
            byte[] bytes = mac.doFinal(baseString.getBytes());
            sha_str = "";

            for (byte r : bytes) {
                // Each byte becomes two hex digits, high nibble first; byte -1 (0xFF) gives "ff",
                // so the 32-byte MAC yields 64 characters.
                sha_str += Integer.toString((r & 0XF0) >> 4, 16);
                sha_str += Integer.toString(r & 0X0F, 16);
            }
        } catch (InvalidKeyException e) {
        } catch (NoSuchAlgorithmException e) {
        }
        return sha_str;
    }
}
