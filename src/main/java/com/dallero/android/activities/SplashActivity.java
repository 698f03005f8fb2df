/*
 * Shows SplashPage in the activity_splash layout and does nothing else before returning that
 * layout's resource id.
 */
package com.dallero.android.activities;

import com.ailplus.itech.sw.dev.fw.java.android.BaseActivity;
import com.dallero.android.R;
import com.dallero.android.activities.capture.SplashPage;

public class SplashActivity extends BaseActivity {
    @Override
    protected int onCreateLayout(){
        setPage(new SplashPage());

        return R.layout.activity_splash;
    }
}
