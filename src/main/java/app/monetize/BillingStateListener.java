/*
 * Implements BillingClientStateListener with empty bodies, so setup results and service
 * disconnects trigger nothing, and the manager argument is not kept.
 */
package app.monetize;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

public class BillingStateListener implements BillingClientStateListener {

    public BillingStateListener(BillingManager manager) {
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
