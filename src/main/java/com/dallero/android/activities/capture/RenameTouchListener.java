/*
 * On click, shows a rename dialog with a text field. Its confirm button hands the clicked view and
 * the field to RenameConfirmListener, which renames the view's tagged file and reloads the list;
 * cancel does nothing. The touch handler passes every event on.
 */
package com.dallero.android.activities.capture;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class RenameTouchListener implements View.OnClickListener, View.OnTouchListener {

	final ExportTouchHub parent;
	
	RenameTouchListener(ExportTouchHub context) {
		this.parent = context;
	}
	
	@Override
	public void onClick(final View view) {

		AlertDialog.Builder builder = new AlertDialog
				.Builder(parent.screen.activity);
		
		final EditText input = new EditText(parent.screen.activity);
		input.setHint("新文件名");
		builder.setView(input);
		
		builder.setTitle("重命名");
		builder.setPositiveButton("确定", new RenameConfirmListener(this, view, input));
		builder.setNegativeButton("取消", new RenameCancelListener(this));		
		builder.show();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		return false;
	}

}
