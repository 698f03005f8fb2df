/*
 * Timer task that formats the player's position as minutes and seconds, sends it with the end time
 * to a handler, and marks playback finished at the end.
 */
package com.dallero.android.activities.capture;

import android.os.Handler;
import android.os.Message;

import com.ailplus.itech.sw.dev.fw.java.android.Utils;

import java.util.Timer;
import java.util.TimerTask;

class TimerTickTask extends TimerTask {
    final PlayerScreen owner;
    final String endTime;
    final Timer timer;
    final Handler handler;

    TimerTickTask(final PlayerScreen owner, final String endTime, final Timer timer, final Handler handler) {
        this.owner = owner;
        this.endTime = endTime;
        this.timer = timer;
        this.handler = handler;
    }

    @Override
    public void run() {
        long second = owner.mediaPlayer.getCurrentPosition() / 1000;
        // A position of 125400 ms gives second 125, minute 2 and second%60 5. Each part goes to
        // Utils.pad with width 2 to match endTime's form.
        int minute = (int) (second/60);

        String timeString = Utils.pad(minute + "", 2) + ":" + Utils.pad(second%60 + "", 2);

        Message message = new Message();

        // Playback has reached the end time
        if (timeString.equals(endTime)) {
            message.what = 1;
            owner.finished = true;
            timer.cancel();
        }

        message.obj = timeString+"/"+endTime;

        //发送消息
        handler.sendMessage(message);
    }
}
