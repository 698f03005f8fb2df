/*
 * Negative-button listener for the rename dialog. It does nothing, so the dialog simply closes.
 */
package com.dallero.android.activities.capture;

import android.content.DialogInterface;

class RenameCancelListener implements DialogInterface.OnClickListener {
	
	final RenameTouchListener parent;
	
	RenameCancelListener(RenameTouchListener context) {
		this.parent = context;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		/* Nothing */
	}
}
