/*
 * Records microphone audio as a series of AMR-NB part files, starting a new part on each start or
 * resume, while stroke points and packets are gathered into a PageFile. The constructor stores the
 * session bitmap as PNG blob 1 first. start, pause and resume stop and reopen the MediaRecorder.
 * saveRecording joins the parts, measures their length with a MediaPlayer and writes the page with
 * the audio and thumbnail blobs. startTime and pausedDuration are shared with StrokeTask, which
 * uses them to stamp each point, and one static instance is kept and replaced by each create.
 */
package com.dallero.android.drawing;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;

import com.dallero.android.R;
import com.dallero.android.media.Blob;
import com.dallero.android.media.PageFile;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class AudioRecorder {
	/**
	 * Last recorder built by create; create releases it before making the next one.
	 */
	private static AudioRecorder instance = null;
	final PageFile pageFile;
	final DrawSession session;
	private MediaRecorder mediaRecorder;

	/**
	 * Count of part files handed out so far: nextPartPath uses it as the next index, and
	 * mergeParts reads parts 0 to partCount-1.
	 */
	private int partCount = 0;

	/**
	 * Wall-clock milliseconds at which start succeeded; it stays 0 before that.
	 */
	long startTime;
	private RecorderState state = RecorderState.READY;
	/**
	 * Total milliseconds spent paused, added to on each resume; it is subtracted from elapsed time
	 * and from stroke timestamps.
	 */
	long pausedDuration = 0;
	private long pauseStart;
	private boolean recycled = false;

	public AudioRecorder(DrawSession session) {
		this.session = session;
		pageFile = PageFile.create();
		partCount = 0;
		startTime = 0;
		pauseStart = 0;
		pausedDuration = 0;
		sendInitialImage();
	}

	/**
	 * Writes the merged bytes to a temporary file and asks a MediaPlayer for their length in
	 * milliseconds; an IOException yields 0, so the save still goes ahead.
	 */
	private int measureDuration(byte[] audio) {
		int duration = 0;
		try {
			File file = File.createTempFile("amr", "amr");
			FileOutputStream stream = new FileOutputStream(file);
			stream.write(audio);
			stream.close();

			MediaPlayer player = new MediaPlayer();
			FileInputStream fis = new FileInputStream(file);
			player.setDataSource(fis.getFD());
			fis.close();
			player.prepare();
			duration = player.getDuration();

			player.release();

			file.delete();
		} catch (IOException e) {
		}
		return duration;
	}

	public static AudioRecorder create(DrawSession session) {
		// recycle old.
		if (instance != null) {
			instance.release();
		}
		instance = new AudioRecorder(session);
		return instance;
	}

	private boolean startRecording() throws IOException {
		// init recorder
		mediaRecorder = new MediaRecorder();
		mediaRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
		mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
		mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		mediaRecorder.setOutputFile(nextPartPath());

		boolean succ = true;
		try {
			// starting
			mediaRecorder.prepare();
			mediaRecorder.start();
			// State becomes RECORDING only once start succeeds; on failure it is left unchanged,
			// the recorder is released and false is returned.
			state = RecorderState.RECORDING;
		} catch (IllegalStateException | IOException e) {
			mediaRecorder.release();
			succ = false;
		}

		return succ;
	}

	/**
	 * Returns the temp directory path plus "/part.N.amr", where N is partCount before the
	 * increment, so the first call gives part.0.amr and the next part.1.amr; it creates the
	 * directory if it is absent and replaces any leftover file with that name.
	 */
	private String nextPartPath() throws IOException {
		String path = session.getContext().getString(R.string.String_Application_Var_Temp);
		File dir = new File(path);
		File file = new File(path + "/part." + String.valueOf(partCount++) + ".amr");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		if (file.exists()) {
			file.delete();
		}
		file.createNewFile();
		return file.getAbsolutePath();
	}

	private void sendInitialImage() {
		try {
			ByteArrayOutputStream newStream = new ByteArrayOutputStream();
			session.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, newStream);
			pageFile.addBlob(new Blob(1, newStream.toByteArray()));
			newStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Appends parts 0 to partCount-1 in order, skipping the first 6 bytes of every part after the
	 * first so the result keeps a single header followed by every part's frames; each file is
	 * deleted once read, and with partCount 0 the result is empty.
	 */
	private byte[] mergeParts() throws IOException {
		String path = session.getContext().getString(R.string.String_Application_Var_Temp);
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(stream);
		boolean first = true;
		for (int i = 0; i < partCount; ++i) {
			File pFile = new File(path + "/part." + String.valueOf(i) + ".amr");
			FileInputStream fis = new FileInputStream(pFile);

			if (!first)
				fis.skip(6); // skip the header of every part except the first.
			byte[] part = new byte[fis.available()];
			fis.read(part, 0, part.length);
			dos.write(part);

			fis.close();
			pFile.delete();
			first = false;
		}

		dos.flush();
		dos.close();
		byte[] merged = stream.toByteArray();
		stream.close();

		return merged;
	}

	/**
	 * Scrolls the view to the top and requires mounted external storage before opening the first
	 * part; startTime is set only after recording has begun, so a failure leaves the state READY
	 * and startTime 0.
	 */
	public void start() throws Exception {
		if (recycled)
			throw new Exception("Recycled");

		session.getRenderer().scrollTo(0, 0);

		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			throw new Exception("Cannot write file");
		}

		if (!startRecording()) {
			throw new Exception("Init media recorder failed");
		}

		startTime = System.currentTimeMillis();
	}

	public void sendStrokePoint(int type, int x, int y, float pressure, int color, int size) throws Exception {
		if (recycled)
			throw new Exception("Recycled");

		// Points are dropped unless RECORDING. Each one is recorded at once, in the order sent.
		if (state == RecorderState.RECORDING)
			new StrokeTask(this, type, x, y, pressure, color, size).run();
	}

	public void sendPacket(int type, byte[] data) throws Exception {
		if (recycled)
			throw new Exception("Recycled");

		pageFile.addBlob(new Blob(type, data));
	}

	/**
	 * Save the recording into a file.
	 */
	public void saveRecording(File file) throws Exception {
		if (recycled)
			throw new Exception("Recycled");

		// Nothing has been recorded yet, so nothing is written.
		if (state == RecorderState.READY) {
			return;
		}

		// While PAUSED, pause has already stopped and released the recorder, so only a running
		// recorder is stopped here.
		if (state == RecorderState.RECORDING) {
			mediaRecorder.stop();
			mediaRecorder.release();
		}

		try {
			byte[] audio = mergeParts();
			int duration = measureDuration(audio);

			// Blob types: 1 initial image, 2 merged audio, 3 thumbnail; DrawSession adds 4 for the
			// post URL.
			pageFile.addBlob(new Blob(2, audio));
			pageFile.addBlob(new Blob(3, session.getThumbnail()));
			// The page size passed is the view size kept in the session, not the taller backing
			// bitmap.
			if (!pageFile.save(duration, file, session.getWidth(), session.getHeight())) {
				throw new IOException("Cannot write file");
			}

			release();
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Marks when the pause began and stops the current part; a second call while PAUSED does
	 * nothing, so the pause start is not moved.
	 */
	public void pause() throws Exception {
		if (recycled)
			throw new Exception("Recycled");

		if (state != RecorderState.PAUSED) {
			pauseStart = System.currentTimeMillis();
			state = RecorderState.PAUSED;
			mediaRecorder.stop();
			mediaRecorder.release();
		}
	}

	public void resume() throws Exception {
		if (recycled)
			throw new Exception("Recycled");

		// Adds the length of the pause before restarting: paused at 10000 and resumed at 13000
		// adds 3000 ms.
		pausedDuration += System.currentTimeMillis() - pauseStart;
		if (!startRecording()) {
			// Still paused: the pause goes on from now, so a later resume doesn't count it twice.
			pauseStart = System.currentTimeMillis();
			throw new Exception("Init media recorder failed");
		}
	}

	/**
	 * Returns recording time without pauses. In PAUSED the pause so far is also subtracted, so the
	 * value stays frozen at pauseStart - startTime - pausedDuration: start 0, paused at 5000, now
	 * 7000 gives 7000 - 0 - (0 + 7000 - 5000) = 5000. READY gives 0.
	 */
	public long getElapsed() {
		long elapsed = 0;
		switch (state) {
		case PAUSED:
			elapsed = System.currentTimeMillis() - startTime
					- (pausedDuration + System.currentTimeMillis() - pauseStart);
			break;
		case RECORDING:
			elapsed = System.currentTimeMillis() - startTime - pausedDuration;
			break;
		default:
			elapsed = 0;
			break;
		}

		return elapsed;
	}

	public RecorderState getState() {
		return state;
	}

	public void release() {
		if (recycled)
			return;

	}
}
