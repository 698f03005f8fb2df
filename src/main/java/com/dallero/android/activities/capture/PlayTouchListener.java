package com.dallero.android.activities.capture;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.ailplus.itech.sw.dev.fw.java.android.BaseActivity;
import com.dallero.android.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Bound to the Add button: opens the lesson site stored by the site chooser in the browser, whose
 * lesson links come back to SnapActivity as edupaint:// links.
 */
class PlayTouchListener implements View.OnTouchListener {

	final ControlTouchHub parent;
	
	PlayTouchListener(ControlTouchHub context) {
		this.parent = context;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (event.getAction() != MotionEvent.ACTION_DOWN) {
			return false;
		}
		BaseActivity activity = parent.parent.screen.activity;
		// SiteChooserListener writes the chosen site into urlconfig in the storage folder.
		File config = new File(activity.getString(R.string.String_Application_Var_Storage), "urlconfig");
		String site = "";
		try {
			FileInputStream input = new FileInputStream(config);
			byte[] bytes = new byte[(int) config.length()];
			input.read(bytes);
			input.close();
			site = new String(bytes).trim();
		} catch (IOException e) {
			/* No site stored yet */
		}
		// With no site stored yet, the site chooser opens instead.
		if (site.isEmpty()) {
			parent.parent.screen.showSiteChooser();
		} else {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + site)));
		}
		return true;
	}

}
