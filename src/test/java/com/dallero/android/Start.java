package com.dallero.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallero.android.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start, not a test (the README's start command runs it): launches the splash in
 * Robolectric as Android would, lets its 2 s pass, starts the activity it asks for, prints what the
 * recordings list shows and saves a PNG of each screen under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        screenshot(splash, "target/splash.png");
        Lessons.idle(Duration.ofSeconds(2));

        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(type, next).setup().get();
        System.out.println("Now showing: " + type.getSimpleName());

        ViewGroup tiles = list.findViewById(R.id.List_Items);
        System.out.println("Recordings in " + Lessons.STORAGE + ": " + tiles.getChildCount());
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View tile = tiles.getChildAt(i);
            System.out.println("  " + ((TextView) tile.findViewById(R.id.List_Items_Item_Label)).getText()
                    + "  " + ((TextView) tile.findViewById(R.id.List_Items_Item_Duration)).getText());
        }
        screenshot(list, "target/list.png");
    }

    private static void screenshot(Activity activity, String path) throws Exception {
        try (FileOutputStream out = new FileOutputStream(path)) {
            Lessons.shot(activity.getWindow().getDecorView()).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + path);
    }
}
