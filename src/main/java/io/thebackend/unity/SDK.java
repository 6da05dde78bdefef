/*
 * Holds a lazily created, process-wide SDK instance that keeps the Activity passed on the first
 * getInstance call; later calls return that same instance and ignore their argument.
 */
package io.thebackend.unity;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.unity3d.player.UnityPlayerActivity;

public class SDK extends UnityPlayerActivity {

    private static SDK Instance;
    private Activity activity;
    private Context context;


    public static SDK getInstance(Activity main){
        if(Instance == null) {
            Instance = new SDK(main);
        }
        Log.e("SDK OfferDeviceInfo", "getInstance");
        return Instance;
    }

    private SDK(Activity main){
        activity = main;

        Log.e("SDK OfferDeviceInfo", "생성자");
    }
}
