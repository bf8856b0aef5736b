package com.sq.calendar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.sq.calendar.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Starts the app as the launcher does, and drives it as a user would. */
public class Launcher {

    public static MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return (MainActivity) Robolectric.buildActivity(MainActivity.class, intent).setup().get();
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
