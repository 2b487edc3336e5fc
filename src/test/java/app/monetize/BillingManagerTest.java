/*
 * Tests BillingManager's purchase handling, ShopCatalog parsing and ShopDialog against the billing
 * library under Robolectric. setUp nulls the manager, catalog and PremiumStore singletons and
 * builds a manager whose client reports to its own purchasesUpdatedListener. It also registers
 * this test on EventBus, so each posted PurchaseEntity lands in events. Most tests call the
 * listener directly through update() with JSON-built purchases, then check the posted state and
 * the "Analysis" log messages.
 */
package app.monetize;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.startup.InitializationProvider;

import app.core.data.prefs.PremiumStore;
import app.dialog.InfoDialog;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.telmevia.coloringbook.Launcher;
import com.telmevia.coloringbook.item.PurchaseEntity;
import com.telmevia.coloringbook.item.PurchaseItem;
import com.telmevia.coloringbook.item.ShopItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import paint.by.number.tap.coloring.stranger.thing.R;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    /**
     * Every PurchaseEntity posted while this test is registered, in posting order.
     */
    final List<PurchaseEntity> events = new ArrayList<>();
    final Context app = RuntimeEnvironment.getApplication();
    BillingManager manager;

    @Before
    public void setUp() {
        // With the singletons nulled, the getInstance call below cannot hand back a manager left
        // by an earlier test.
        BillingManager.instance = null;
        ShopCatalog.instance = null;
        PremiumStore.preferences = null;
        manager = BillingManager.getInstance();
        manager.context = app;
        // The client reports to the manager's own listener, which is the same path update() drives
        // by hand.
        manager.billingClient = BillingClient.newBuilder(app).setListener(manager.purchasesUpdatedListener).build();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onPurchase(PurchaseEntity event) {
        events.add(event);
    }

    @Test
    public void launcherConnectsBillingAndQueries() throws Exception {
        // Nulling both fields means the asserts below can only pass if the launcher's message
        // 10004 set them.
        manager.billingClient = null;
        manager.context = null;
        // Registers the androidx startup provider so the app's initializers run before Launcher is
        // built.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        launcher.uiHandler.sendEmptyMessage(10004);
        shadowOf(Looper.getMainLooper()).idle();
        // Readiness arrives asynchronously, so this polls up to about five seconds.
        for (int i = 0; i < 500 && (manager.billingClient == null || !manager.billingClient.isReady()); i++) {
            Thread.sleep(10);
        }
        assertTrue(manager.billingClient.isReady());
        // The manager holds the application context, not the launcher activity itself.
        assertSame(launcher.getApplicationContext(), manager.context);
        manager.queryProductDetails(ShopCatalog.getInAppProductIds());
        assertEquals(1, events.get(0).state);
    }

    @Test
    public void brazilIsRefusedWithToast() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TelephonyManager tm = app.getSystemService(TelephonyManager.class);
        List<Integer> flows = new ArrayList<>();
        // This client records the response code of every launch that gets through, so flows holds
        // one entry per launch that was not refused.
        manager.billingClient = BillingClient.newBuilder(app)
                .setListener((result, purchases) -> flows.add(result.getResponseCode())).build();
        manager.launchPurchaseFlow(activity, new ProductDetails("p", "BRL", "R$ 5"));
        shadowOf(tm).setNetworkCountryIso("br");
        ProductDetails usd = new ProductDetails("p", "USD", "$1");
        manager.launchPurchaseFlow(activity, usd);
        shadowOf(tm).setNetworkCountryIso("us");
        manager.launchPurchaseFlow(activity, usd);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(app.getString(R.string.pay_fail_br), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(BillingClient.BillingResponseCode.USER_CANCELED), flows);
    }

    @Test
    public void premiumIsAcknowledged() throws Exception {
        Purchase purchase = purchase("premium", "1");
        // Splices an acknowledged field into the JSON after purchaseState. The single posted
        // event, which carries the first purchase, shows the acknowledged copy posts nothing more.
        update(0, purchase, purchase("premium", "1,\"acknowledged\":true"));
        assertPosted(purchase, "pay_success:premium");
    }

    @Test
    public void hintsPackIsConsumedAndOnlyPremiumSaved() throws Exception {
        Purchase purchase = purchase("hints_pack2", "1");
        update(0, purchase);
        assertPosted(purchase, "pay_success:hints_pack2");
        assertFalse(PremiumStore.isPremium(app));
        // Consuming a purchase whose sku is "premium" is what sets the premium flag; the hints
        // pack never does.
        new PurchaseConsumeListener(manager, purchase("premium", "1"), "premium")
                .onConsumeResponse(BillingResult.newBuilder().build(), "t");
        assertTrue(PremiumStore.isPremium(app));
    }

    @Test
    public void pendingPurchaseIsReportedAsExc() throws Exception {
        // With purchaseState 2 nothing is posted, and an exc message naming the state and sku is
        // logged instead.
        update(0, purchase("hints_pack1", "2"));
        assertTrue(events.isEmpty());
        assertTrue(logged("exc:PurchaseState ERR:2,hints_pack1"));
    }

    @Test
    public void alreadyOwnedPostsFive() {
        // In the billing library, 1 is USER_CANCELED and 7 is ITEM_ALREADY_OWNED; only the second
        // posts an event, with state 5.
        update(1);
        update(7);
        assertEquals(1, events.size());
        assertEquals(5, events.get(0).state);
    }

    @Test
    public void catalogParsesSixItems() {
        String items = "";
        for (ShopItem i : ShopCatalog.getInstance().shopItems) {
            // Writes each item as type:sku:discount:assetType:quantity followed by a space, so the
            // expected string pins all six items in order.
            items += i.type + ":" + i.sku + ":" + i.discount + ":" + i.asset.type + ":" + i.asset.quantity + " ";
        }
        assertEquals("2:ad:0:1:1 1:hints_pack1:0:1:10 1:hints_pack2:20:1:25 1:hints_pack3:33:1:60 "
                + "1:hints_pack4:66:1:180 1:hints_pack5:76:1:420 ", items);
    }

    @Test
    public void shopInfoButtonOpensInfoDialog() {
        ShopDialog shop = new ShopDialog(Robolectric.buildActivity(Activity.class).setup().get());
        shop.show();
        ArrayList<View> found = new ArrayList<>();
        // The info button is located by its "?" label.
        shop.getWindow().getDecorView().findViewsWithText(found, "?", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof InfoDialog);
    }

    void update(int code, Purchase... purchases) {
        manager.purchasesUpdatedListener.onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(code).build(), Arrays.asList(purchases));
    }

    /**
     * Expects exactly one event, with state 4 and the very same Purchase object, plus the given
     * log line.
     */
    void assertPosted(Purchase purchase, String event) {
        assertEquals(1, events.size());
        assertEquals(4, events.get(0).state);
        assertSame(purchase, ((PurchaseItem) events.get(0).data).purchase);
        assertTrue(logged(event));
    }

    static Purchase purchase(String sku, String state) throws Exception {
        // state is spliced raw into the JSON, so a caller can append extra fields after it; the
        // purchase token is always "t".
        return new Purchase("{\"productIds\":[\"" + sku + "\"],\"purchaseState\":" + state
                + ",\"purchaseToken\":\"t\"}", "");
    }

    static boolean logged(String msg) {
        return ShadowLog.getLogsForTag("Analysis").stream().anyMatch(item -> item.msg.equals(msg));
    }
}
