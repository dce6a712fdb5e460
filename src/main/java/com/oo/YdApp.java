/*
 * Application class with a check for whether code runs in the app's main process.
 */
package com.oo;

import android.app.Application;
import android.content.Context;

public class YdApp extends Application {

    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(getProcessName());
    }
}
