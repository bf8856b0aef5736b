package com.sq.calendar;

import android.app.Application;

public class MyApplication extends Application {
    /**
     * Whether ads are shown: banners, and a rewarded video in front of results and details.
     */
    public static boolean sIsOpen = true;
}
