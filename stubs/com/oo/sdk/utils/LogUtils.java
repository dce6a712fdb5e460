/*
 * Writes every message at debug level under the tag the tests filter on.
 */
package com.oo.sdk.utils;

import android.util.Log;

/** Stand-in for the ad SDK's logger. */
public class LogUtils {
    public static void d(String msg) { Log.d("BusinessAd", msg); }
}
