/*
 * Runs the whole app under Robolectric on a 360×720 dp screen. It starts the local horoscope
 * server on xz_url's port and launches MainActivity, then visits the select, wealth and luck tabs
 * in order. Before each capture it waits on the wealth grid or the horoscope data. For each tab it
 * prints the text of every showing TextView and draws the decor view into a PNG under target/, so
 * that directory has to exist.
 */
package com.sq.calendar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sq.calendar.activity.MainActivity;
import com.sq.calendar.adapter.LuckAdapter;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: `mvn -q test -Dtest=AppStart` launches the app as the launcher does, with the
 * horoscope stand-in running, prints the text each tab shows and saves target/tab-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        HttpServer server = Launcher.horoscopeService();
        MainActivity activity = Launcher.launch();
        show(activity, "select");
        Launcher.tab(activity, R.id.main_tab_wealth);
        activity.findViewById(R.id.wealth_more).performClick();
        // The grid appears only after the reveal runs on the main looper, so await keeps idling
        // the looper until it shows.
        Launcher.await(() -> activity.findViewById(R.id.wealth_gv).isShown());
        show(activity, "wealth");
        Launcher.tab(activity, R.id.main_tab_luck);
        LuckAdapter adapter = (LuckAdapter) ((RecyclerView) activity.findViewById(R.id.luck_rv)).getAdapter();
        // The reply is parsed on a worker thread and applied on the main looper, so this polls
        // until LuckAdapter holds data.
        Launcher.await(() -> adapter.getXzBean() != null);
        show(activity, "luck");
        server.stop(0);
    }

    private static void show(MainActivity activity, String tab) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collect(root, text);
        System.out.println("[" + tab + "]" + text);
        // Native graphics mode makes draw produce real pixels. The bitmap takes the decor view's
        // laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/tab-" + tab + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: target/tab-" + tab + ".png");
    }

    private static void collect(View view, StringBuilder text) {
        // A view that is not shown is skipped together with all its children, so only the current
        // tab's text is collected.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
