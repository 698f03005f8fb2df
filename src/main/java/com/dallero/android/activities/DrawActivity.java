/*
 * Hosts DrawPage in the activity_draw layout, and sets FLAG_KEEP_SCREEN_ON on the window so the
 * display stays on while this screen is shown.
 */
package com.dallero.android.activities;

import android.view.WindowManager;

import com.ailplus.itech.sw.dev.fw.java.android.BaseActivity;
import com.dallero.android.R;
import com.dallero.android.activities.capture.DrawPage;

public class DrawActivity extends BaseActivity {

    @Override
    protected int onCreateLayout(){
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setPage(new DrawPage());

        return R.layout.activity_draw;
    }
}
