/*
 * Holds one shared BillingClient and Context and turns Google Play Billing results into
 * PurchaseEntity events on the default EventBus. queryProductDetails fetches one-time product
 * details and posts the list, and launchPurchaseFlow starts checkout for one product.
 * purchasesUpdatedListener completes each returned purchase by acknowledging or consuming it,
 * handing the outcome to PurchaseAcknowledgeListener or PurchaseConsumeListener. billingClient and
 * context get no value in this class, so they must be assigned before these paths can run.
 */
package app.monetize;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.telmevia.coloringbook.item.PurchaseEntity;
import com.google.common.collect.ImmutableList;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

import paint.by.number.tap.coloring.stranger.thing.R;

public class BillingManager {

    public Context context;
    public BillingClient billingClient;
    public static BillingManager instance;

    /**
     * Creates the shared instance on the first call and returns that same instance on every later
     * call.
     */
    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    /**
     * Wraps every id as an INAPP product in one async query. While billingClient is null, the call
     * returns without posting anything.
     */
    public void queryProductDetails(List<String> list) {
        if (this.billingClient == null) {
            return;
        }

        List<QueryProductDetailsParams.Product> arrayList = new ArrayList<>();
        for (String productId : list) {
            arrayList.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build());
        }

        QueryProductDetailsParams build = QueryProductDetailsParams.newBuilder()
                .setProductList(arrayList)
                .build();

        this.billingClient.queryProductDetailsAsync(build, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetails) {
                // Only the list decides the event. An empty list posts PurchaseEntity(1), and
                // anything else posts state 2 carrying the ProductDetails list.
                if (productDetails.isEmpty()) {
                    EventBus.getDefault().post(new PurchaseEntity(1));
                } else {
                    postPurchaseEvent(BillingManager.this, 2, productDetails);
                }
            }
        });
    }


    /**
     * Starts checkout for a single product. A null product returns quietly, without any message.
     */
    public void launchPurchaseFlow(final Activity activity, final ProductDetails productDetails) {
        if (productDetails == null) {
            return;
        }
        String currencySymbol = "";
        // If the currency cannot be resolved, for example because the product has no one-time
        // offer, the symbol stays empty and only the network country check below can block.
        try {
            Currency currency = Currency.getInstance(productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode());
            currencySymbol = currency.getSymbol();
        } catch (Exception ignored) {
        }
        TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // The country is compared exactly with lowercase "br", the form TelephonyManager returns,
        // while the symbol match ignores case.
        if (telephonyManager.getNetworkCountryIso().equals("br") || currencySymbol.equalsIgnoreCase("R$")) {
            //巴西不允许支付
            Toast.makeText(activity, activity.getResources().getString(R.string.pay_fail_br), Toast.LENGTH_SHORT).show();
            return;
        }

        ImmutableList<BillingFlowParams.ProductDetailsParams> listOf = ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .build());

        BillingFlowParams build = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf)
                .build();
        this.billingClient.launchBillingFlow(activity, build);
    }

    /**
     * Posts PurchaseEntity(state, data) on the default EventBus. The manager argument plays no
     * part in the event.
     */
    public static void postPurchaseEvent(BillingManager manager, int state, Object data) {
        EventBus.getDefault().post(new PurchaseEntity(state, data));
    }

    /**
     * For an OK result, walks each purchase and reads only its first sku. ITEM_ALREADY_OWNED posts
     * PurchaseEntity(5), and other response codes post nothing.
     */
    public PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            int responseCode = billingResult.getResponseCode();
            if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (Purchase purchase : purchases) {
                    if (purchase != null && !purchase.getSkus().isEmpty()) {
                        final String sku = purchase.getSkus().get(0);
                        // The skus "vip" and "premium" (in any case) are acknowledged, and only
                        // while PURCHASED and not yet acknowledged, so they stay owned. Every
                        // other sku is consumed whatever its state, which lets it be bought again.
                        if (sku.equalsIgnoreCase("vip") || sku.equalsIgnoreCase("premium")) {
                            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED || purchase.isAcknowledged()) continue;
                            AcknowledgePurchaseParams acknowledgePurchaseParams =
                                    AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.getPurchaseToken())
                                    .build();
                            PurchaseAcknowledgeListener listener = new PurchaseAcknowledgeListener(BillingManager.this, purchase, sku);
                            billingClient.acknowledgePurchase(acknowledgePurchaseParams, listener);
                        } else {
                            ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                            PurchaseConsumeListener listener = new PurchaseConsumeListener(BillingManager.this, purchase, sku);
                            billingClient.consumeAsync(consumeParams, listener);
                        }
                    }
                }
            } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                EventBus.getDefault().post(new PurchaseEntity(5));
            }
        }
    };
}
