/*
 * Robolectric tests that start YdActivity and learn which ad SDK calls it made from the stub SDK's
 * log lines. Calls posted to the main looper run only when a test idles it.
 */
package com.oo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.*;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class YdActivityTest {

    /**
     * Reads back the tag that LogUtils writes under, so the list holds SDK call names in call
     * order.
     */
    static List<String> calls() { return ShadowLog.getLogsForTag("BusinessAd").stream().map(item -> item.msg).toList(); }

    static void idle(long millis) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis)); }

    static YdActivity start() { return Robolectric.buildActivity(YdActivity.class).create().get(); }

    @Test public void launch() {
        assertTrue(start().getWindow().hasFeature(android.view.Window.FEATURE_NO_TITLE));
        assertTrue(RuntimeEnvironment.getApplication() instanceof YdApp);
        assertEquals(List.of("init"), calls());
        // The activity queues a main-looper task 1000 ms after creation.
        assertEquals(SystemClock.uptimeMillis() + 1000, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());
    }

    @Test public void otherProcessRegistersNeither() {
        // A process name other than the package name makes isMainProcess false.
        ShadowApplication.setProcessName(RuntimeEnvironment.getApplication().getPackageName() + ":remote");
        start();
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test public void insertFromAnyThreadAtMostEveryThreeSeconds() throws Exception {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        YdActivity activity = start();
        Thread thread = new Thread(() -> activity.onJniCall("ShowInsert"));
        thread.start();
        thread.join();
        // Nothing is logged until the main looper runs the posted call.
        assertFalse(calls().contains("showInsert"));
        idle(3000);
        activity.onJniCall("ShowInsert");
        idle(1);
        activity.onJniCall("ShowInsert");
        idle(0);
        // The first call runs at 0 ms and shows; the call at 3000 ms comes exactly three seconds
        // later and shows; the call at 3001 ms comes 1 ms after that and is skipped, giving 2.
        assertEquals(2, Collections.frequency(calls(), "showInsert"));
    }

    @Test public void fullScreenAndMistakeRewardShowAdsOthersNothing() {
        YdActivity activity = start();
        for (String command : "OnTick ShowBanner ShowRewarVideoAd ? ShowFullScreen ShowMistakeRewardAd".split(" ")) activity.onJniCall(command);
        idle(0);
        // Only ShowFullScreen and ShowMistakeRewardAd log an SDK call; the other commands,
        // including ?, add nothing after init.
        assertEquals(List.of("init", "showFullVideo", "showMistakeRewardAd"), calls());
    }
}
