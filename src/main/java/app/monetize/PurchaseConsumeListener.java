/*
 * Completes one consumed purchase. On an OK consume result, a PURCHASED purchase logs pay_success,
 * marks premium in PremiumStore when the sku is "premium", and posts state 4 with a PurchaseItem.
 * Any other purchase state logs an "exc" analytics event with the state and the sku.
 */
package app.monetize;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.telmevia.coloringbook.events.Analysis;
import com.telmevia.coloringbook.item.PurchaseItem;

import app.core.data.prefs.PremiumStore;

public class PurchaseConsumeListener implements ConsumeResponseListener {
    public final BillingManager manager;
    public final Purchase purchase;
    public final String sku;

    public PurchaseConsumeListener(BillingManager manager, Purchase purchase, String sku) {
        this.manager = manager;
        this.purchase = purchase;
        this.sku = sku;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // A non-OK consume result is dropped without any analytics event or EventBus post.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            PurchaseItem item = new PurchaseItem(BillingClient.BillingResponseCode.OK, purchase);
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                Analysis.get().send("pay_success", sku);
                // This match is case-sensitive, unlike the case-insensitive test in
                // BillingManager. The save reads manager.context, so that field must already be
                // set.
                if (sku.equals("premium")) {
                    PremiumStore.savePremium(manager.context);
                }
                BillingManager.postPurchaseEvent(manager, 4, item);
            } else {
                Analysis.get().send("exc", "PurchaseState ERR:" + purchase.getPurchaseState() + ","
                        + sku);
            }
        }
    }
}
