/*
 * Calls OfferDeviceInfo and SDK as Unity's C# side would, on a Robolectric UnityPlayerActivity,
 * and checks each value against what Robolectric's shadows were set to.
 */
package io.thebackend.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.google.firebase.iid.FirebaseInstanceId;
import com.unity3d.player.UnityPlayerActivity;

import io.thebackend.unity.Utils.OfferDeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

// What Unity's C# side calls, with the game's activity.
@RunWith(RobolectricTestRunner.class)
public class UnityCallsTest {

    @Test
    public void offerDeviceInfoGivesDetailsTokenAndCertificateHash() {
        Activity game = Robolectric.setupActivity(UnityPlayerActivity.class);
        ShadowBuild.setVersionRelease("14");
        ShadowBuild.setModel("SM-G991N");
        OfferDeviceInfo info = OfferDeviceInfo.getInstance(game);

        assertEquals("1.0.6", info.getAARVersion());
        assertEquals("14", info.getOsVersion());
        assertEquals("SM-G991N", info.getDeviceModel());
        // Robolectric runs the test under this project's own package, so that is the name
        // reported.
        assertEquals("io.thebackend.unity", info.returnPackageName());
        assertNotNull(info.ccem());
        // This is the same token as the stub's singleton holds, so ccem gives one value per run.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), info.ccem());

        PackageInfo installed = shadowOf(game.getPackageManager()).getInternalMutablePackageInfo(game.getPackageName());
        // Null while the package has no signatures; info was made before they are set and the next
        // assertion sees them, so the hash is read on each call.
        assertNull(info.getHashString());
        // echo -n cafebabe | xxd -r -p | openssl sha1 -binary | base64
        installed.signatures = new Signature[] {new Signature("cafebabe"), new Signature("00")};
        // Matches the first signature alone, so 00 does not enter the hash; the value ends in a
        // newline.
        assertEquals("FGXa0SbTK/eqXTuVpcfDMc3/NN8=\n", info.getHashString());
    }

    @Test
    public void sdkIsOneInstance() {
        Activity game = Robolectric.setupActivity(UnityPlayerActivity.class);
        // Two different activities give the same object.
        assertSame(SDK.getInstance(game), SDK.getInstance(Robolectric.setupActivity(UnityPlayerActivity.class)));
    }
}
