package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for Unity's player activity, which the game supplies at run time; SDK and
 * OfferDeviceInfo extend it.
 */
public class UnityPlayerActivity extends Activity {
}
