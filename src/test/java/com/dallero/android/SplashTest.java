/*
 * Robolectric tests of the splash timing. After setup the icon animation runs and nothing has
 * started yet. Advancing the main looper by 2 s starts ListActivity with the application_switchin
 * enter animation and finishes the splash. A splash paused and stopped before the 2 s pass starts
 * nothing and stays open.
 */
package com.dallero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.dallero.android.activities.ListActivity;
import com.dallero.android.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** J1: the splash opens the recordings list after 2 s. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void opensTheListAfterTwoSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The icon's background is cast to AnimationDrawable, and it must already be running right
        // after setup.
        AnimationDrawable icon = (AnimationDrawable) ((ImageView) splash.findViewById(R.id.Splash_Icon)).getBackground();
        assertTrue(icon.isRunning());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // idleFor moves the main looper's clock ahead 2 s and runs every task that falls due
        // within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(R.anim.application_switchin, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void staysWhenNotReadyAtTwoSeconds() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Pausing and stopping before the delay makes the later tick find the splash not ready, so
        // it neither switches nor finishes.
        controller.pause().stop();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertFalse(controller.get().isFinishing());
    }
}
