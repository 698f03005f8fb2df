/*
 * Plays back a recorded EPA page: the file's image blob becomes a PaintCanvas, its voice blob
 * feeds a MediaPlayer, and its records are redrawn once the audio position passes each record's
 * time. onReady loads the file, then starts the dispatch loop, the audio and a one-second Timer
 * carrying the formatted duration. scheduleNext posts EventDispatchRunnable, or RetryLoadRunnable
 * when the queue is empty, 1 ms ahead, and each calls scheduleNext again, so polling continues
 * while the Looper runs. The events list is their shared queue: dispatch drains its head,
 * resetPlayback refills it and stop empties it.
 */
package com.dallero.android.activities.capture;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ailplus.itech.sw.dev.fw.java.android.BaseActivity;
import com.ailplus.itech.sw.dev.fw.java.android.BasePage;
import com.ailplus.itech.sw.dev.fw.java.android.Utils;
import com.aier.AiER_Renderer.renderer.PainterRender;
import com.dallero.android.R;
import com.dallero.android.media.Blob;
import com.dallero.android.media.PageFile;
import com.dallero.android.media.Record;
import com.dallero.android.c.PaintCanvas;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;

public class PlayerScreen extends BasePage {
	
	/**
	 * EventDispatchRunnable reads this player's position to decide when each record is due.
	 */
	MediaPlayer mediaPlayer;
	/**
	 * EventDispatchRunnable swaps tools and draws strokes on this canvas.
	 */
	PaintCanvas painter;
	PageFile epaFile;
	/**
	 * A copy of the file's records, so draining it during one pass leaves the file's list intact
	 * for resetPlayback.
	 */
	ArrayList<Record> events;
	
	private RelativeLayout actionBar;
	private ImageView backButton;
	private ImageView logoView;
	/**
	 * TimeHandler writes the time text into this view.
	 */
	TextView titleView;
	private LinearLayout actionsLayout;
	private TextView replayView;
	/**
	 * pause() makes this panel visible.
	 */
	RelativeLayout pausePanel;
	private ImageView pauseIcon;
	private LinearLayout pauseMenu;
	
	private PainterRender painterView;
	
	private TextView deleteView;
	private TextView uploadView;
	private TextView saveView;
	private TextView rerecordView;
	
	/**
	 * Writes the audio bytes to a temp file so MediaPlayer can read them through a file
	 * descriptor; an IOException yields null, which play, pause, stop, the timer, replay and
	 * onBackPressed check for.
	 */
	private MediaPlayer createPlayer(byte[] data) {
		try {
			// createTempFile throws IOException if the directory named by the resource can't hold
			// the file, and the method then returns null.
			File tempfile = File.createTempFile("amr", "amr", new File(activity.getString(R.string.String_Application_Var_Temp)));
			tempfile.deleteOnExit();
			FileOutputStream outfile = new FileOutputStream(tempfile);
			outfile.write(data);
			outfile.close();

			MediaPlayer player = new MediaPlayer();
			FileInputStream infile = new FileInputStream(tempfile);
			player.setDataSource(infile.getFD());
			// The player keeps its own copy of the descriptor.
			infile.close();
			try {
				// On failure the player is released before the rethrow, so the outer catch returns
				// null without leaving an unprepared player unreleased.
				player.prepare();
			} catch (IOException e) {
				player.release();
				throw e;
			}
			
			return player;
		} catch (IOException e) {
			return null;
		}
	}
	
	/**
	 * Looks up each view by its layout name through the activity. bindTouchListeners sets
	 * listeners on these fields, so this method must run first.
	 */
	private void bindViews() {
		actionBar = (RelativeLayout) this.activity.findViewByName("Play_Actionbar");
		backButton = (ImageView) this.activity.findViewByName("Play_Actionbar_Back");
		logoView = (ImageView) this.activity.findViewByName("Play_Actionbar_Logo");
		titleView = (TextView) this.activity.findViewByName("Play_Actionbar_Title");
		actionsLayout = (LinearLayout) this.activity.findViewByName("Play_Actionbar_Actions");
		replayView = (TextView) this.activity.findViewByName("Play_Actionbar_Actions_Replay");
		painterView = (PainterRender) this.activity.findViewByName("Play_View");
		
		pausePanel = (RelativeLayout) this.activity.findViewByName("Play_Pause");
		pauseIcon = (ImageView) this.activity.findViewByName("Play_Pause_Icon");
		pauseMenu = (LinearLayout) this.activity.findViewByName("Play_Pause_Menu");
		deleteView = (TextView) this.activity.findViewByName("Play_Pause_Menu_Delete");
		uploadView = (TextView) this.activity.findViewByName("Play_Pause_Menu_Upload");
		saveView = (TextView) this.activity.findViewByName("Play_Pause_Menu_Save");
		rerecordView = (TextView) this.activity.findViewByName("Play_Pause_Menu_Rerec");
	}
	
	/**
	 * Builds three listener trees: the action bar hub, the painter listener and the pause hub.
	 * Each container view gets its hub, and each child view gets a listener held by that hub.
	 */
	private void bindTouchListeners() {
		ActionBarTouchHub actionBarHub = new ActionBarTouchHub(this);
		actionBar.setOnTouchListener(actionBarHub);
		backButton.setOnTouchListener(actionBarHub.backTouchListener);
		logoView.setOnTouchListener(actionBarHub.closeTouchListener);
		titleView.setOnTouchListener(actionBarHub.passThroughTouchListener);
		actionsLayout.setOnTouchListener(actionBarHub.replayTouchHub);
		replayView.setOnTouchListener(actionBarHub.replayTouchHub.restartTouchListener);
		
		PainterTouchListener painterTouch = new PainterTouchListener(this);
		painterView.setOnTouchListener(painterTouch);
		
		PauseTouchHub pauseHub = new PauseTouchHub(this);
		pausePanel.setOnTouchListener(pauseHub);
		pauseIcon.setOnTouchListener(pauseHub.pauseInertTouchListener);
		pauseMenu.setOnTouchListener(pauseHub.pauseMenuTouchHub);
		deleteView.setOnTouchListener(pauseHub.pauseMenuTouchHub.discardTouchListener);
		uploadView.setOnTouchListener(pauseHub.pauseMenuTouchHub.uploadTouchListener);
		saveView.setOnTouchListener(pauseHub.pauseMenuTouchHub.saveInertTouchListener);
		rerecordView.setOnTouchListener(pauseHub.pauseMenuTouchHub.rerecordInertTouchListener);
	}
	
	boolean finished = false;
	/**
	 * startTimer cancels the previous timer before replacing it. A timer is only created when a
	 * player exists, which is why onDestroy cancels it under that check.
	 */
	private Timer timer;
	
	final void restart() {
		resetPlayback();
	}
	
	/**
	 * Rewinds the audio, refills the queue from the file, wipes the canvas, scrolls it to the
	 * origin and restarts the timer. The dispatch loop reads the events field on every tick, so it
	 * picks up the new list without being rescheduled. The audio is only sought here, not started.
	 */
	final void resetPlayback() {
		if (mediaPlayer != null) {
			mediaPlayer.seekTo(0);
		}
		events = new ArrayList<>(epaFile.getRecords());
		if (painter != null) {
			painter.clearLayers();
			painter.getRenderer().scrollTo(0, 0);
		}
		startTimer();
	}
	
	/**
	 * The path comes from the "EPAFile" extra; a null PageFile shows a toast and finishes the
	 * activity, and onReady() then returns early.
	 */
	private void loadEpa() {
	    Bundle bundle = activity.getIntent().getExtras();
	    assert(bundle != null);
	    String filepath = bundle.getString("EPAFile");
		epaFile = PageFile.open(new File(filepath));
		if (epaFile == null) {
			Toast.makeText(activity, "Invalid EPA Version", Toast.LENGTH_SHORT).show();
			activity.finish();
			return;
		}
		// Blob id 1 is decoded as the canvas bitmap; blob id 2 below supplies the audio.
		Blob image = epaFile.findBlob(1);
		Bitmap bitmap = BitmapFactory.decodeByteArray(image.data, 0, image.data.length);
		try {
			// If create throws, the trace is printed and painter stays null; replay and
			// onBackPressed check for that.
			painter = PaintCanvas.create(bitmap, painterView);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Blob voice = epaFile.findBlob(2);
		// The queue is filled before onReady's scheduleNext reads it.
		events = new ArrayList<>(epaFile.getRecords());
		mediaPlayer = createPlayer(voice.data);
	}
	
	/**
	 * Handler() binds to the calling thread's Looper, so this method needs a thread that has one,
	 * and the posted runnables run on that thread. An emptied queue is still polled through
	 * RetryLoadRunnable with a 1 ms delay.
	 */
	final void scheduleNext() {
		Handler handler = new Handler();

		if (events.isEmpty()) {
			Runnable runnable = new RetryLoadRunnable(this);
			handler.postDelayed(runnable, 1);
		} else {
			Runnable runnable = new EventDispatchRunnable(this);
			handler.postDelayed(runnable, 1);
		}
	}
	
	private void startTimer() {
		// Without a player there is no position to show.
		if (mediaPlayer == null) {
			return;
		}

		TimeHandler handler = new TimeHandler(this);
		
		//从媒体中取得播放总时常，单位：毫秒
		long time = mediaPlayer.getDuration() / 1000;
		
		//格式化时间文本表示
		int minutes = (int) (time / 60);
		// For example, a duration of 125400 ms gives time 125, so minutes is 2 and seconds is 5.
		// Each is passed to Utils.pad with width 2.
		long seconds = time % 60;
		final String text = Utils.pad("" + minutes, 2) + ":" + Utils.pad("" + seconds, 2);
		
		// A replay replaces the running timer.
		if (timer != null) {
			timer.cancel();
		}
		timer = new Timer();
		// The first tick runs at once, then every 1000 ms; the task also receives the timer and
		// the handler.
		timer.schedule(new TimerTickTask(this, text, timer, handler), 0, 1000);
	}
	
	/**
	 * bindViews must precede bindTouchListeners, which sets listeners on the fields bindViews
	 * fills.
	 */
	@Override
	public void attach(BaseActivity activity) {
		super.attach(activity);
		bindViews();
		bindTouchListeners();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The timer reads the player, so it stops before the player is released.
		if (mediaPlayer != null) {
			timer.cancel();
			mediaPlayer.release();
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Without a player nothing is stopped or recycled, and the activity is not finished here.
		// The player itself is released in onDestroy.
		if (mediaPlayer != null) {
			// stop empties the queue, so from here on the dispatch loop only polls.
			this.stop();
			if (painter != null) {
				painter.recycle();
			}
			activity.finish();
		}
	}

	/**
	 * loadEpa must fill events before scheduleNext reads it. When the file fails to open, this
	 * returns early with the activity already finishing.
	 */
	@Override
	public void onReady() {
		loadEpa();
		if (epaFile == null) {
			return;
		}
		scheduleNext();
		play();
		startTimer();
	}
	
	public void play() {
		if (mediaPlayer != null) {
			mediaPlayer.start();
		}
	}
	
	/**
	 * TimeHandler calls this when a message's what is 1. With no player, the panel stays hidden.
	 */
	public void pause() {
		if (mediaPlayer != null) {
			mediaPlayer.pause();
			pausePanel.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * The queue is cleared even without a player, so the loop falls back to RetryLoadRunnable
	 * until resetPlayback refills it.
	 */
	public void stop() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
		}
		events.clear();
	}
}
