package com.dallero.android.activities.capture;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dallero.android.media.PageFile;

import java.io.File;

class RenameConfirmListener implements DialogInterface.OnClickListener {
	
	final RenameTouchListener parent;
	final View view;
	final EditText input;
	
	RenameConfirmListener(RenameTouchListener context, View view, EditText input) {
		this.parent = context;
		this.view = view;
		this.input = input;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		File file = ((PageFile) view.getTag()).getFile();
		// The new path is the fixed directory, the typed text, then ".epa"; empty input gives just
		// ".epa". Another file under that name is kept, and a rename that doesn't happen shows a
		// toast. The list reloads either way.
		File target = new File("/sdcard/data/wlesson/" + input.getText() + ".epa");
		if ((!target.equals(file) && target.exists()) || !file.renameTo(target)) {
			Toast.makeText(parent.parent.screen.activity, "无法执行重命名操作", Toast.LENGTH_SHORT).show();
		}
		parent.parent.screen.loadItems();
	}
}
