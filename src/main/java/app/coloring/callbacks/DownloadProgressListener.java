/*
 * Forwards file-download events to the play area's handler as messages. Progress goes out as 5001
 * on a 0–50 scale, errors as 5002, and completion as 5003 after one second. Every event is dropped
 * while the handler is null, and the paused, pending and warn events are ignored.
 */
package app.coloring.callbacks;

import android.coloring.tm.monetize.Logger;
import android.os.Message;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.telmevia.coloringbook.PlayArea;

public class DownloadProgressListener extends FileDownloadListener {

    public final PlayArea playArea;

    public DownloadProgressListener(PlayArea playArea) {
        this.playArea = playArea;
    }

    @Override
    public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // For example, 512 of 1024 bytes gives 50.0.
        double percent = 1.0D * soFarBytes / totalBytes * 100;
        // Progress below 1% sends no message.
        if (percent < 1) {
            return;
        }
        if (playArea.handler == null) {
            return;
        }
        Message message = Message.obtain();
        message.what = 5001;
        int arg = (int) percent;
        // Halving maps 0–100 to 0–50. For example, 50.0% becomes arg 50, then arg1 25; 99.9%
        // becomes 99, then 49.
        message.arg1 = arg / 2;
        playArea.handler.sendMessage(message);
        Logger.d("progress taskId:" + task.getId() + ",soFarBytes:" + soFarBytes + ",totalBytes:" + totalBytes + ",percent:" + percent + ",speed:" + task.getSpeed());
    }

    @Override
    public void error(BaseDownloadTask task, Throwable throwable) {
        if (playArea.handler == null) {
            return;
        }
        playArea.handler.sendEmptyMessage(5002);
    }

    @Override
    public void completed(BaseDownloadTask task) {
        if (playArea.handler == null) {
            return;
        }
        // The 1000 ms delay comes after the final progress message.
        playArea.handler.sendEmptyMessageDelayed(5003, 1000);
    }

    @Override
    public void warn(BaseDownloadTask task) {
    }
}
