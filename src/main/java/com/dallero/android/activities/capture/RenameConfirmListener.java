package com.dallero.android.activities.capture;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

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
		// ".epa". The list reloads whether or not renameTo succeeded.
		file.renameTo(new File("/sdcard/data/wlesson/" + input.getText() + ".epa"));
		parent.parent.screen.loadItems();
	}
}
