/*
 * Handles the result of acknowledging one purchase. When the call returned OK and the purchase is
 * still PURCHASED, it logs a pay_success analytics event tagged with the sku and posts state 4
 * with a PurchaseItem. Any other outcome produces neither an event nor a log.
 */
package app.monetize;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.telmevia.coloringbook.events.Analysis;
import com.telmevia.coloringbook.item.PurchaseItem;

public class PurchaseAcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public final BillingManager manager;
    public final Purchase purchase;
    public final String sku;

    public PurchaseAcknowledgeListener(BillingManager manager, Purchase purchase, String sku) {
        this.manager = manager;
        this.purchase = purchase;
        this.sku = sku;
    }

    @Override
    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
        // Both conditions must hold. The PurchaseItem then carries the OK response code together
        // with the original Purchase, so listeners can read its token and products.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            Analysis.get().send("pay_success", sku);
            PurchaseItem item = new PurchaseItem(billingResult.getResponseCode(), purchase);
            BillingManager.postPurchaseEvent(manager, 4, item);
        }
    }
}
