/*
 * Shows PlayerScreen in the activity_play layout, and sets FLAG_KEEP_SCREEN_ON on the window so
 * the display stays awake while this screen is visible.
 */
package com.dallero.android.activities;

import android.view.WindowManager;

import com.ailplus.itech.sw.dev.fw.java.android.BaseActivity;
import com.dallero.android.R;
import com.dallero.android.activities.capture.PlayerScreen;

public class PlayActivity extends BaseActivity {

    @Override
    protected int onCreateLayout(){
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setPage(new PlayerScreen());

        return R.layout.activity_play;
    }
}
