/*
 * Routes command strings from native or Unity code to ad calls on the Android main thread. In the
 * main process, onCreate registers the activity as a native callback target and calls a native
 * hook one second later; ad initialization runs in every process. onJniCall wraps each command in
 * a Message for a main-looper Handler, which passes it to callJava, where exact string matches
 * trigger an interstitial, full-screen video or mistake-reward ad.
 */
package com.oo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Window;

import com.oo.sdk.BusinessAd;
import com.oo.sdk.utils.LogUtils;
import com.unity3d.player.UnityPlayerActivity;

public class YdActivity extends UnityPlayerActivity {

    public native String registerUnityHook();
    public native void registerCallBack(Object callback);
    static final int HANDLER_MSG_CALLJAVA = 1000;
    private static long lastInsertTime;

    @Override
    protected void onCreate(Bundle bundle) {
        // The feature request comes before super.onCreate because window features must be set
        // before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        if (YdApp.isMainProcess(this)) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public void run() {
                    registerUnityHook();
                }
            }, 1000L);
            registerCallBack(this);
        }
        BusinessAd.getInstance().init(this);
    }


    /**
     * Safe to call from any thread because it only enqueues the command, so callJava always runs
     * on the main thread.
     */
    public void onJniCall(String command)
    {
        Message message = new Message();
        message.what = HANDLER_MSG_CALLJAVA;
        message.obj = command;
        handler.sendMessage(message);
    }
    final Handler handler = new Handler(Looper.getMainLooper())
    {
        public void handleMessage(Message message)
        {
            if (message.what == HANDLER_MSG_CALLJAVA)
            {
                callJava((String) message.obj);
            }

            super.handleMessage(message);
        }
    };



    private void callJava(String command) {
        // Matching is exact and case-sensitive, and strings that match no branch are ignored.
        if (command.equals("OnTick")) {
        } else if (command.equals("ShowBanner")) {
        } else if (command.equals("ShowRewarVideoAd")) {
        } else if (command.equals("ShowInsert")) {
            // lastInsertTime is static, so the throttle spans activity instances. It starts at
            // zero, so the first request shows. Requests inside the window are dropped, not
            // queued.
            long curTime = System.currentTimeMillis();
            // throttle interstitials to at most one every 3 seconds
            if (curTime - lastInsertTime > 3000){
                LogUtils.d("播放插屏");
                BusinessAd.getInstance().showInsert(null);
                // The timestamp is taken after showInsert returns, so the window counts from the
                // end of that call.
                lastInsertTime = System.currentTimeMillis();
            }
        } else if (command.equals("ShowFullScreen")) {
            BusinessAd.getInstance().showFullVideo(null);
        } else if (command.equals("ShowMistakeRewardAd")) {
            BusinessAd.getInstance().showMistakeRewardAd();
        }

    }




}
