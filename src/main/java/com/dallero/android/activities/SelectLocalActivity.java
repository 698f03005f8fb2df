/*
 * Builds an ImagePickerPage from the PostUrl and Title intent extras plus the TempBackground path
 * string resource, and shows it in activity_selectlocal; the starting intent must carry extras.
 */
package com.dallero.android.activities;

import com.ailplus.itech.sw.dev.fw.java.android.BaseActivity;
import com.dallero.android.R;
import com.dallero.android.activities.capture.ImagePickerPage;

public class SelectLocalActivity extends BaseActivity {

    @Override
    protected int onCreateLayout() {

        String postUrl = getIntent().getExtras().getString("PostUrl");
        String title = getIntent().getExtras().getString("Title");
        String backgroundPath = getString(R.string.String_Application_Var_TempBackground);

        setPage(new ImagePickerPage(postUrl, title, backgroundPath));

        return R.layout.activity_selectlocal;
    }
}
