package com.dallero.android.drawing;

/**
 * READY until start succeeds; pause and resume then switch between PAUSED and RECORDING.
 */
public enum RecorderState {
	READY, RECORDING, PAUSED
}
