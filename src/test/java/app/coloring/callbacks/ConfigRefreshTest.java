/*
 * Robolectric tests of the remote config refresh against a local HttpServer that serves one body
 * at /getAppConfig and counts hits. setUp resets the native-ad flag, request provider and manager
 * entries, then registers for DataResponseEvent. The tests cover the message-17 path through
 * Launcher, an unreachable server, an entry without a client method, and restoring a saved body
 * through ConfigLoadTask.
 */
package app.coloring.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.coloring.tm.monetize.PackageUtils;
import android.content.SharedPreferences;
import android.os.Looper;

import com.color.config.RequestClient;
import com.sun.net.httpserver.HttpServer;
import com.telmevia.coloringbook.Launcher;
import com.telmevia.coloringbook.item.DataResponseEvent;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.coloring.callbacks.config.ConfigEntry;
import app.coloring.callbacks.config.ConfigManager;
import app.coloring.callbacks.network.RequestProvider;
import app.coloring.callbacks.utils.ConfigLoadTask;
import app.coloring.callbacks.utils.PrefsUtils;

@RunWith(RobolectricTestRunner.class)
public class ConfigRefreshTest {
    /**
     * The body sets showNativeAd to false, the opposite of what setUp forces, so applying it shows
     * in PackageUtils.isShowNativeAd.
     */
    static final String BODY = "{\"showNativeAd\":false}";

    Application app;
    final ConfigManager manager = ConfigManager.getInstance();
    /**
     * Written by the subscriber and read by the test, hence a copy-on-write list.
     */
    final List<Thread> delivered = new CopyOnWriteArrayList<>();
    final AtomicInteger hits = new AtomicInteger();
    HttpServer server;
    /**
     * -1 means no event seen; the first test expects 0.
     */
    int cmd = -1;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PackageUtils.isShowNativeAd = true;
        RequestClient.instance.provider = null;
        // GameApp's startup thread may be registering entries at the same time
        synchronized (manager) {
            manager.entries.clear();
            manager.init(app);
        }
        // tearDown unregisters, so the default bus keeps no earlier test instance.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        if (server != null) {
            // stop(0) closes at once without waiting for open exchanges; server is null when a
            // test never served or already stopped it.
            server.stop(0);
        }
    }

    /**
     * ThreadMode.MAIN delivers on the main looper, so the main looper must be idled and the
     * recorded thread is checked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onData(DataResponseEvent event) {
        cmd = event.getCmd();
        delivered.add(Thread.currentThread());
    }

    @Test
    public void message17FetchesAppliesSavesAndPostsConfig() throws Exception {
        serve();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        launcher.uiHandler.sendEmptyMessage(17);
        long end = System.currentTimeMillis() + 15000;
        // Polls for up to 15 seconds, idling the main looper so the posted event is delivered and
        // sleeping 10 ms between rounds for the background fetch.
        while (delivered.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, delivered.size());
        assertEquals(0, cmd);
        assertEquals(Looper.getMainLooper().getThread(), delivered.get(0));
        assertFalse(PackageUtils.isShowNativeAd);
        assertEquals(BODY, prefs().getString("config:getAppConfig", null));
        assertEquals(BODY, manager.entries.get("getAppConfig").config);
    }

    @Test
    public void unreachableServerAppliesNothing() throws Exception {
        serve();
        // Stopping right after start leaves config_base_url pointing at a closed port, so the
        // fetch cannot connect.
        server.stop(0);
        server = null;
        refresh();
        assertUnfetched();
    }

    @Test
    public void entryWithoutClientMethodStopsTheLoop() throws Exception {
        serve();
        synchronized (manager) {
            ConfigEntry real = manager.entries.remove("getAppConfig");
            // getAppConfig is removed and put back so it is inserted after noSuchMethod; zero hits
            // and nothing applied show the refresh ends at that entry.
            manager.entries.put("noSuchMethod", new ConfigEntry("noSuchMethod", 9));
            manager.entries.put("getAppConfig", real);
        }
        refresh();
        assertEquals(0, hits.get());
        assertUnfetched();
    }

    @Test
    public void configLoadTaskRestoresSavedConfig() throws Exception {
        prefs().edit().putString("config:getAppConfig", BODY).commit();
        // get waits up to 10 seconds and rethrows the task's failure; no server runs, so the value
        // can come only from preferences.
        new ConfigLoadTask(app).execute().get(10, TimeUnit.SECONDS);
        assertEquals(BODY, manager.entries.get("getAppConfig").config);
        assertFalse(PackageUtils.isShowNativeAd);
    }

    private void serve() throws Exception {
        // Port 0 lets the system pick a free port, read back through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/getAppConfig", exchange -> {
            hits.incrementAndGet();
            byte[] bytes = BODY.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        prefs().edit().putString("config_base_url", "http://127.0.0.1:" + server.getAddress().getPort()).commit();
    }

    // Runs the refresh on its own thread as message 17 does, with the provider the Launcher sets.
    private void refresh() throws Exception {
        RequestClient.setProvider(RequestClient.instance, new RequestProvider(app));
        Thread thread = new Thread(ConfigRefreshRunnable.instance);
        thread.start();
        thread.join(20000);
        // Idling after the join delivers any MAIN-mode event the refresh posted, so
        // assertUnfetched sees it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertUnfetched() {
        assertTrue(PackageUtils.isShowNativeAd);
        assertNull(manager.entries.get("getAppConfig").config);
        assertNull(prefs().getString("config:getAppConfig", null));
        assertTrue(delivered.isEmpty());
    }

    private SharedPreferences prefs() {
        return PrefsUtils.getPreferences(app, null);
    }
}
