package com.dallero.android.drawing;

/**
 * READY until start2 succeeds; pause and resume then switch between PAUSED and RECORDING.
 */
public enum RecorderState {
	READY, RECORDING, PAUSED
}
