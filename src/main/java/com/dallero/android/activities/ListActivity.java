package com.dallero.android.activities;

import com.ailplus.itech.sw.dev.fw.java.android.BaseActivity;
import com.dallero.android.R;
import com.dallero.android.activities.capture.ListPage;

/**
 * Hosts ListPage as its page inside the activity_list layout.
 */
public class ListActivity extends BaseActivity {
    @Override
    protected int onCreateLayout() {
        setPage(new ListPage());

        return R.layout.activity_list;
    }
}
