/*
 * Shows an animated splash icon and, two seconds after attach, runs SplashTimeoutRunnable to move
 * on to the list screen. The animation runs between onStart and onStop.
 */
package com.dallero.android.activities.capture;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.widget.ImageView;

import com.ailplus.itech.sw.dev.fw.java.android.BaseActivity;
import com.ailplus.itech.sw.dev.fw.java.android.BasePage;
import com.dallero.android.R;

public class SplashPage extends BasePage {
    private ImageView icon;

    @Override
    public void attach(BaseActivity Ctx) {
        super.attach(Ctx);
        this.icon = (ImageView) this.activity.findViewByName("Splash_Icon");
        // The background must be an animation resource, because onStart and onStop cast it to
        // AnimationDrawable.
        this.icon.setBackgroundResource(R.anim.splash_icon);
        Handler handler = new Handler();
        Runnable runnable = new SplashTimeoutRunnable(this);
        // 2000L is in milliseconds, and the Handler posts to the looper of the thread that calls
        // attach.
        handler.postDelayed(runnable, 2000L);
    }

    @Override
    public void onStart() {
        super.onStart();
        AnimationDrawable sAnim = (AnimationDrawable) this.icon.getBackground();
        if (sAnim != null) {
            sAnim.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        AnimationDrawable sAnim = (AnimationDrawable) this.icon.getBackground();
        if (sAnim != null) {
            sAnim.stop();
        }
    }
}
