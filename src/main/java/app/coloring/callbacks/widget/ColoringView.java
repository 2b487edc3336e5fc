package app.coloring.callbacks.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import app.coloring.callbacks.listener.TimerFinishCallback;

/**
 * Replays a finished picture: its regions are cells of a square grid (side = ceil(sqrt(max id + 1)))
 * and auto-play fills them one after another, in fill order, each in its own colour.
 */
public class ColoringView extends View {
    public int[] filledIds = new int[0];
    public int[] sortColors = new int[0];
    // How many of filledIds are drawn so far.
    public int filledCount;
    public TimerFinishCallback autoPlayListener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Paint paint = new Paint();
    public final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (filledCount < filledIds.length) {
                filledCount++;
                invalidate();
            }
            if (filledCount < filledIds.length) {
                handler.postDelayed(this, 100);
            } else if (autoPlayListener != null) {
                autoPlayListener.onFinish();
            }
        }
    };

    public ColoringView(Context context) {
        super(context);
    }

    public ColoringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Comma-separated region ids in fill order; a bad id becomes -1 and is not drawn.
     */
    public void setFilledIds(String ids) {
        String[] parts = split(ids);
        filledIds = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            try {
                filledIds[i] = Integer.parseInt(parts[i].trim());
            } catch (NumberFormatException e) {
                filledIds[i] = -1;
            }
        }
        invalidate();
    }

    /**
     * Comma-separated #RRGGBB colours, one per filled id; a bad colour becomes gray.
     */
    public void setAllSortColors(String colors) {
        String[] parts = split(colors);
        sortColors = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            try {
                sortColors[i] = Color.parseColor(parts[i].trim());
            } catch (RuntimeException e) {
                sortColors[i] = Color.GRAY;
            }
        }
        invalidate();
    }

    public void setAutoPlayListener(TimerFinishCallback listener) {
        autoPlayListener = listener;
    }

    /**
     * Starts over from an empty picture and fills one region every 100 ms; the listener is told
     * once, after the last one. The flag is kept for the callers; the replay is always stepwise.
     */
    public void startAutoPlay(boolean flag) {
        handler.removeCallbacks(step);
        filledCount = 0;
        invalidate();
        handler.postDelayed(step, 100);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int maxId = 0;
        for (int id : filledIds) {
            maxId = Math.max(maxId, id);
        }
        int side = (int) Math.ceil(Math.sqrt(maxId + 1));
        float cellWidth = (float) getWidth() / side;
        float cellHeight = (float) getHeight() / side;
        for (int i = 0; i < filledCount && i < filledIds.length; i++) {
            int id = filledIds[i];
            if (id < 0) {
                continue;
            }
            paint.setColor(i < sortColors.length ? sortColors[i] : Color.GRAY);
            float left = (id % side) * cellWidth;
            float top = (id / side) * cellHeight;
            canvas.drawRect(left, top, left + cellWidth, top + cellHeight, paint);
        }
    }

    private static String[] split(String list) {
        return list == null || list.trim().isEmpty() ? new String[0] : list.split(",");
    }
}
