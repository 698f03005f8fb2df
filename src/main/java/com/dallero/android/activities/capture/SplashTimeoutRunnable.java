/*
 * Leaves the splash screen for the list activity with a custom transition, then closes the splash
 * activity.
 */
package com.dallero.android.activities.capture;

import android.content.Intent;

import com.dallero.android.R;
import com.dallero.android.activities.ListActivity;

public class SplashTimeoutRunnable implements Runnable {
    final SplashPage owner;

    public SplashTimeoutRunnable(SplashPage owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // If the activity is not ready when the delay ends, nothing happens and nothing is
        // scheduled again.
        if( this.owner.activity.getStatus().isReady()) {
            Intent nextIntent = new Intent(this.owner.activity.getApplicationContext(), ListActivity.class);
            this.owner.activity.startActivity(nextIntent);
            this.owner.activity.overridePendingTransition(R.anim.application_switchin, R.anim.application_switchout);
            this.owner.activity.finish();
        }
    }
}
