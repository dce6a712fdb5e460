/*
 * Imitates the ad SDK's entry point, recording each call as a log line that the tests read back.
 */
package com.oo.sdk;

import android.app.Activity;

import com.oo.sdk.utils.LogUtils;

/** Stand-in for the ad SDK: logs each call, shows no ad. */
public class BusinessAd {
    public static BusinessAd getInstance() { return new BusinessAd(); }

    public void init(Activity activity) { LogUtils.d("init"); }

    public void showInsert(Object listener) { LogUtils.d("showInsert"); }

    public void showFullVideo(Object listener) { LogUtils.d("showFullVideo"); }

    public void showMistakeRewardAd() { LogUtils.d("showMistakeRewardAd"); }
}
