/*
 * Supplies device and app details through a lazily created singleton that keeps the first
 * Activity's application context. These are the Firebase messaging token, OS release, device
 * model, package name and a Base64 SHA-1 of the signing certificate. Private helpers store and
 * read a registration ID in SharedPreferences, tagged with the app's versionCode, so an ID saved
 * by another build reads back as empty.
 */
package io.thebackend.unity.Utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.unity3d.player.UnityPlayerActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class OfferDeviceInfo extends UnityPlayerActivity {
    private static OfferDeviceInfo Instance;
    private Context applicationContext;

    static final String TAG = "OfferDeviceInfo";
    public static final String PROPERTY_REG_ID = "registration_id";
    private static final String PROPERTY_APP_VERSION = "appVersion";

    BroadcastReceiver mRegistrationBroadcastReceiver;

    private static String version = "1.0.6";

    public String getAARVersion(){
        return version;
    }

    /**
     * Only the first call's Activity is used; later calls return the existing instance whatever
     * the argument.
     */
    public static OfferDeviceInfo getInstance(Activity main){
        if(Instance == null) {
            Instance = new OfferDeviceInfo(main);
        }
        Log.e("SDK OfferDeviceInfo", "getInstance");
        return Instance;
    }

    private OfferDeviceInfo(Activity main){
        applicationContext = main.getApplicationContext();

        Log.e("SDK OfferDeviceInfo", "생성자");
    }

    /**
     * Returns the current Firebase instance ID token; any exception is printed and null is
     * returned.
     */
    public String ccem(){
        String token = null;

        try {
            token = FirebaseInstanceId.getInstance().getToken();
            Log.d("refresh token", token);
        }catch(Exception e){
            e.printStackTrace();
        }

        return token;
    }

    private String getRegistrationId(Context context) {
        final SharedPreferences prefs = getGCMPreferences(context);
        String registrationId = prefs.getString(PROPERTY_REG_ID, "");
        if (registrationId.isEmpty()) {
            Log.i(TAG, "Registration not found.");
            return "";
        }
        // A registration ID stored under another app version is not used.
        int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
        int currentVersion = getAppVersion(context);
        // The Integer.MIN_VALUE default means a missing stored version never equals a real
        // versionCode, so such an ID is treated as absent.
        if (registeredVersion != currentVersion) {
            Log.i(TAG, "App version changed.");
            return "";
        }
        return registrationId;
    }

    /**
     * The context argument is not read: preferences always come from the singleton's application
     * context, in a private file named OfferDeviceInfo.
     */
    private SharedPreferences getGCMPreferences(Context context) {
        return applicationContext.getSharedPreferences(OfferDeviceInfo.class.getSimpleName(), Context.MODE_PRIVATE);
    }

    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Failing to find its own package is rethrown as an unchecked exception, so callers
            // have no checked error to handle.
            throw new RuntimeException("Could not get package name: " + e);
        }
    }
    /**
     * Stores the registration ID and the app versionCode in the application's
     * {@code SharedPreferences}.
     *
     * @param context application's context.
     * @param regId registration ID
     */
    private void storeRegistrationId(Context context, String regId) {
        final SharedPreferences prefs = getGCMPreferences(context);
        int appVersion = getAppVersion(context);
        Log.i(TAG, "Saving regId on app version " + appVersion);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PROPERTY_REG_ID, regId);
        editor.putInt(PROPERTY_APP_VERSION, appVersion);
        // commit writes synchronously before returning, so a following getRegistrationId sees the
        // new values.
        editor.commit();
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String returnPackageName(){
        return  applicationContext.getApplicationContext().getPackageName();
    }

    /**
     * Each failed lookup returns null instead of throwing: no context, no package manager, package
     * not found, no signatures or no SHA-1 provider.
     */
    public String getHashString() {
        if (applicationContext == null) {
            return null;
        }
        PackageManager pm = applicationContext.getPackageManager();
        if (pm == null) {
            return null;
        }
        String packageName = applicationContext.getPackageName();
        PackageInfo pkgInfo;
        String hashString = null;
        try {
            pkgInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        if ((pkgInfo.signatures == null) || (pkgInfo.signatures.length == 0)) {
            return null;
        }

        MessageDigest md;
        try {
            md = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException ns) {
            return null;
        }

        // Only the first signature is hashed; any further signing certificates do not affect the
        // result.
        md.update(pkgInfo.signatures[0].toByteArray());
        // SHA-1 gives 20 bytes, which Base64 turns into 28 characters; DEFAULT also appends a
        // newline, so the string is 29 characters long.
        hashString = Base64.encodeToString(md.digest(), Base64.DEFAULT);

        Log.d("hashCode", hashString);

        return hashString;
    }

    private void sendRegistrationIdToBackend() {

    }
}
