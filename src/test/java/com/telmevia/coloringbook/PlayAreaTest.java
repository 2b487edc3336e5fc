/*
 * Tests PlayArea's download of a picture from a local HttpServer on a random port. The server
 * sends a small PNG in two halves and blocks between them on the release latch, so a test can
 * watch partial progress; fail switches it to 404. waitFor alternates real sleeps, which let the
 * downloader and server threads work, with main-looper runs that deliver their results. setUp must
 * start FileDownloader's service and give the cache directory free space before any PlayArea is
 * built.
 */
package com.telmevia.coloringbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.google.common.util.concurrent.Uninterruptibles;
import com.liulishuo.filedownloader.services.FileDownloadService.SharedMainProcessService;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;

import app.coloring.callbacks.DownloadProgressListener;

@RunWith(RobolectricTestRunner.class)
public class PlayAreaTest {

    private Application app;
    private HttpServer server;
    private int port;
    private byte[] png;
    /**
     * One-shot gate: handlers block between halves until it is counted down. It can't be re-armed,
     * so after release every response is sent whole.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    /**
     * Read on the server's pool threads, hence volatile; when true, the handler answers 404 with
     * no body.
     */
    private volatile boolean fail;

    @Before
    public void setUp() throws Exception {
        // clickCount is static, and resumeCountsClickAndRestartsDownload expects exactly 1, so it
        // is zeroed before each test.
        Launcher.clickCount = 0;
        app = RuntimeEnvironment.getApplication();
        // Gives StatFs on the cache directory 100 blocks total, free and available, instead of
        // Robolectric's default of none.
        ShadowStatFs.registerStats(app.getCacheDir(), 100, 100, 100);
        // FileDownloader waits for this service (process.non-separate)
        Robolectric.buildService(SharedMainProcessService.class,
                new Intent(app, SharedMainProcessService.class)).create().startCommand(0, 1);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank 7x5 bitmap; assertPicture checks for width 7 to prove that these bytes were
        // decoded and shown.
        Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        png = out.toByteArray();
        // Port 0 lets the OS choose a free port, which is read back below; a backlog of 0 means
        // the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            if (fail) {
                ex.sendResponseHeaders(404, -1);
            } else {
                // FileDownloader takes the size only from here
                ex.getResponseHeaders().add("Content-Range", "bytes 0-" + (png.length - 1) + "/" + png.length);
                // The full length is declared even though the body comes in two writes.
                ex.sendResponseHeaders(200, png.length);
                // n rounds down, so for an 81-byte file the first write sends 40 bytes and the
                // second 41.
                int n = png.length / 2;
                ex.getResponseBody().write(png, 0, n);
                // Flushing pushes the first half to the client, so it can report progress while
                // this thread waits on the latch.
                ex.getResponseBody().flush();
                Uninterruptibles.awaitUninterruptibly(release);
                ex.getResponseBody().write(png, n, png.length - n);
            }
            ex.close();
        });
        // A cached pool lets a blocked handler keep its thread while a restarted download is still
        // served.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        port = server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        // Frees any handler still blocked at the latch, for tests that never released it, before
        // the server stops.
        release.countDown();
        server.stop(0);
    }

    @Test
    public void downloadShowsProgressThenPicture() throws Exception {
        PlayArea area = start(port).get();
        // Progress above 0 proves that the first half was received and reported while the second
        // half was still held back.
        waitFor(() -> area.progressBar.getProgress() > 0);
        release.countDown();
        waitFor(() -> area.downloaded);
        assertPicture(area);
        Object task = area.task;
        // After a finished download, resume must keep the same task object and not start another
        // one.
        area.resume();
        assertSame(task, area.task);
    }

    @Test
    public void unreachableAddressShowsFailure() throws Exception {
        // Binding to port 0 and closing at once gives a port that was just free, so the connection
        // is refused.
        ServerSocket socket = new ServerSocket(0);
        socket.close();
        PlayArea area = start(socket.getLocalPort()).get();
        waitFor(() -> area.messageView.isShown());
        assertEquals("Download failed", area.messageView.getText().toString());
    }

    @Test
    public void progressUnderOnePercentSendsNothing() throws Exception {
        fail = true;
        ActivityController<PlayArea> controller = start(port);
        PlayArea area = controller.get();
        waitFor(() -> area.messageView.isShown());
        DownloadProgressListener listener = new DownloadProgressListener(area);
        // 9 of 1000 is 0.9 percent and posts no 5001 message; 10 of 1000 is exactly 1 percent and
        // does.
        listener.progress(area.task, 9, 1000);
        assertFalse(area.handler.hasMessages(5001));
        listener.progress(area.task, 10, 1000);
        assertTrue(area.handler.hasMessages(5001));
        controller.destroy();
        // After destroy, and with null task and error, these calls must not throw; the test fails
        // if any of them does.
        listener.progress(null, 5, 10);
        listener.error(null, null);
        listener.completed(null);
    }

    @Test
    public void resumeCountsClickAndRestartsDownload() throws Exception {
        fail = true;
        ActivityController<PlayArea> controller = start(port);
        PlayArea area = controller.get();
        waitFor(() -> area.messageView.isShown());
        // Switching to success and releasing the latch first makes the restarted download's
        // response arrive whole.
        fail = false;
        release.countDown();
        // back on screen: onRestart runs PlayAreaResumeListener through ActionHelper
        controller.pause().stop().restart();
        assertEquals(1, Launcher.clickCount);
        waitFor(() -> area.downloaded);
        assertPicture(area);
    }

    private ActivityController<PlayArea> start(int port) {
        Intent intent = new Intent(app, PlayArea.class).putExtra("url", "http://127.0.0.1:" + port + "/p.png");
        return Robolectric.buildActivity(PlayArea.class, intent).setup();
    }

    private static void assertPicture(PlayArea area) {
        assertEquals(7, ((BitmapDrawable) area.imageView.getDrawable()).getBitmap().getWidth());
        assertFalse(area.progressBar.isShown());
    }

    /**
     * Polls for up to 30 s of wall time, failing the assertion on timeout: the 20 ms sleep lets
     * background threads run, then 100 ms of main-looper time runs what they posted there.
     */
    private static void waitFor(BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
