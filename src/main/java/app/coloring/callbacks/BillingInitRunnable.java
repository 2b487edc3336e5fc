/*
 * Builds the Play Billing client for the shared BillingManager and starts its connection, using
 * the launcher's application context.
 */
package app.coloring.callbacks;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.telmevia.coloringbook.Launcher;

import app.monetize.BillingManager;
import app.monetize.BillingStateListener;

public class BillingInitRunnable implements Runnable {
    public final Launcher launcher;

    public BillingInitRunnable(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        BillingManager billingManager = BillingManager.getInstance();
        Context context = launcher.getApplicationContext();
        // The client is stored in the manager and wired to the manager's purchase listener, with
        // pending purchases enabled, before any connection is attempted.
        BillingClient client = billingManager.billingClient = BillingClient.newBuilder(context)
                .setListener(billingManager.purchasesUpdatedListener).enablePendingPurchases().build();
        billingManager.context = context;
        // BillingStateListener receives the connection result and wraps the same manager.
        client.startConnection(new BillingStateListener(billingManager));
    }
}
