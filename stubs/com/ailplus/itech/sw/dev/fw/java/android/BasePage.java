// Stand-in for the outside framework com.ailplus.itech.sw.dev.fw.java.android, which no registry
// serves: a small working replacement with only the members the app calls.
package com.ailplus.itech.sw.dev.fw.java.android;

import android.content.Intent;

/**
 * The content of a BaseActivity; the hooks follow the activity's lifecycle and do nothing here.
 */
public class BasePage {

    public BaseActivity activity;

    public void attach(BaseActivity activity) {
        this.activity = activity;
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /**
     * Called once after the first start, when the content view has its size.
     */
    public void onReady() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onBackPressed() {
    }
}
