/*
 * Each time a page load finishes, it schedules a SnapCaptureRunnable three seconds later on a
 * Handler bound to the calling thread's looper.
 */
package com.dallero.android.activities.capture;

import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class SnapWebViewClient extends WebViewClient {
    final SnapPage owner;

    SnapWebViewClient(SnapPage owner) {
        this.owner = owner;
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        super.onPageFinished(view, url);
        Handler handler = new Handler();
        Runnable runnable = new SnapCaptureRunnable(this, view);
        handler.postDelayed(runnable, 3000L);

    }
}
