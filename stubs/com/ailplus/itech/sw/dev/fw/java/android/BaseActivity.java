// Stand-in for the outside framework com.ailplus.itech.sw.dev.fw.java.android, which no registry
// serves: a small working replacement with only the members the app calls.
package com.ailplus.itech.sw.dev.fw.java.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * An activity that shows one page: the subclass names the layout and sets the page, and the page
 * gets the activity's lifecycle, with onStart and onReady first called once the layout is done.
 */
public abstract class BaseActivity extends Activity {

    public static class Status {
        private boolean ready = false;

        public boolean isReady() {
            return ready;
        }
    }

    private final Status status = new Status();
    private BasePage page = new BasePage();
    private boolean laidOut = false;

    /**
     * Sets the page with setPage and returns the layout resource to show; without setPage the
     * activity has an empty page.
     */
    protected abstract int onCreateLayout();

    protected void setPage(BasePage page) {
        this.page = page;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * The view whose id resource has this name, or null.
     */
    public View findViewByName(String name) {
        int id = getResources().getIdentifier(name, "id", getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateLayout());
        page.attach(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (laidOut) {
            status.ready = true;
            page.onStart();
            return;
        }
        final View content = findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                laidOut = true;
                status.ready = true;
                page.onStart();
                page.onReady();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        page.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        page.onResume();
    }

    @Override
    protected void onStop() {
        status.ready = false;
        page.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        page.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        page.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        page.onBackPressed();
        super.onBackPressed();
    }
}
