package com.sq.calendar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;

import com.sq.calendar.activity.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stub.HoroscopeServer;

/** Starts the app as the launcher does, and drives it as a user would. */
public class Launcher {

    public static MainActivity launch() {
        return start().get();
    }

    /** The launched activity's controller, to take it through leaving as well. */
    public static ActivityController<MainActivity> start() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** Starts the horoscope stand-in on the port of the app's xz_url. */
    public static HttpServer horoscopeService() throws IOException {
        Uri url = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.xz_url));
        return HoroscopeServer.start(url.getPort());
    }

    public static void tab(MainActivity activity, int tabId) {
        activity.findViewById(tabId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the grid entry that reads name; false when the grid has none. */
    public static boolean tap(GridView grid, String name) {
        for (int i = 0; i < grid.getCount(); i++) {
            if (name.equals(grid.getItemAtPosition(i))) {
                return grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            }
        }
        return false;
    }

    /** Runs the main thread until done holds, for up to five seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
