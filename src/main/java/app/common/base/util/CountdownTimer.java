package app.common.base.util;

import android.os.CountDownTimer;

/**
 * A countdown whose ticks and end go to the subclass; an android.os.CountDownTimer made in start()
 * does the counting on the calling thread's looper.
 */
public abstract class CountdownTimer {
    public final long total;
    public final long interval;
    public CountDownTimer timer;

    public CountdownTimer(long total, long interval) {
        this.total = total;
        this.interval = interval;
    }

    public void start() {
        cancel();
        timer = new CountDownTimer(total, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                CountdownTimer.this.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                CountdownTimer.this.onFinish();
            }
        };
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
