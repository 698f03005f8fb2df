package com.dallero.android.activities;

import android.net.Uri;

import com.ailplus.itech.sw.dev.fw.java.android.BaseActivity;
import com.dallero.android.R;
import com.dallero.android.activities.capture.SnapPage;

import java.util.Locale;

public class SnapActivity extends BaseActivity {

    @Override
    protected int onCreateLayout(){

        // Expects a URI whose scheme is edupaint, compared case-insensitively. Any other start
        // closes the activity with no page.
        Uri uri = this.getIntent().getData();
        if (uri == null || uri.getScheme() == null || !uri.getScheme().toLowerCase(Locale.CHINA).equals("edupaint")) {
            this.finish();
            return R.layout.activity_snap;
        }

        setPage(new SnapPage(uri.toString().substring(11)));

        return R.layout.activity_snap;
    }

}
