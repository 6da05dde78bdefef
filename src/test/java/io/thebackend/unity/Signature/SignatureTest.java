/*
 * Checks the signature helpers against fixed values: OAUTH.GenerateSignature with and without a
 * parameter map, HMAC.encryption on a known key and message, and RFC.UrlEncode on unreserved and
 * encoded characters.
 */
package io.thebackend.unity.Signature;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Robolectric: OAUTH logs its base string through android.util.Log. The expected signatures were
// worked out with openssl's HMAC-SHA256 over the base strings given beside them.
@RunWith(RobolectricTestRunner.class)
public class SignatureTest {
    private static final String URL = "https://api.example.com/v1/users";

    @Test
    public void signsWithoutParameters() {
        // 13&GET&https%3A%2F%2Fapi.example.com%2Fv1%2Fusers&&SM-G991N
        assertEquals("46c2d16eac712f429b10630b1e45419556725d6bdd4c45a0478ccd512f91236a",
                new OAUTH("secret").GenerateSignature("GET", URL, "13", "SM-G991N"));
    }

    @Test
    public void parametersOverrideOsVersionAndDevice() {
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("os_version", "14");
        parameters.put("page", "2");
        parameters.put("device", "Pixel 7");
        // 14&GET&https%3A%2F%2Fapi.example.com%2Fv1%2Fusers&os_version%3D14%26page%3D2%26device%3DPixel%207&Pixel%207
        assertEquals("ec2f318ff5ae9e61a4495b003d18909cb76c254f8ac0a95f4d37ede474f094e4",
                new OAUTH("secret").GenerateSignature("GET", URL, parameters, "13", "SM-G991N"));
    }

    @Test
    public void hmacMatchesRfc4231() {
        // The expected value has 64 lower-case hex digits, so encryption returns the 32-byte
        // digest as hex.
        assertEquals("5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843",
                new HMAC().encryption("Jefe", "what do ya want for nothing?"));
    }

    @Test
    public void urlEncodeKeepsUnreservedAndEncodesUtf8Bytes() {
        assertEquals("AZaz09-._~", RFC.UrlEncode("AZaz09-._~"));
        // Space, * and / each become one escape; é is two UTF-8 bytes, C3 and A9.
        assertEquals("a%20b%2A%2F%C3%A9", RFC.UrlEncode("a b*/\u00e9"));
    }
}
