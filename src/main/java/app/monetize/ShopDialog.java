/*
 * Builds its layout in onCreate and fills the item list from ShopCatalog at once, possibly before
 * prices are known. onStart subscribes to EventBus and asks BillingManager for product details. A
 * PurchaseEntity with state 2 stores the details on ShopCatalog and rebuilds the rows with prices.
 * onStop unsubscribes.
 */
package app.monetize;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.ProductDetails;
import com.telmevia.coloringbook.item.PurchaseEntity;
import com.telmevia.coloringbook.item.ShopItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/** Lists the hints packs of ShopCatalog with their prices and buys them through BillingManager. */
public class ShopDialog extends Dialog {
    public Context context;
    public LinearLayout itemList;

    public ShopDialog(Context context) {
        super(context);
        // Kept because buying needs an Activity; a dialog built from another context lists items
        // but cannot buy.
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        LinearLayout header = new LinearLayout(context);
        TextView title = new TextView(context);
        title.setText("Shop");
        header.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button info = new Button(context);
        info.setText("?");
        info.setOnClickListener(new ShowDialogClickListener(this));
        header.addView(info);
        root.addView(header);
        itemList = new LinearLayout(context);
        itemList.setOrientation(LinearLayout.VERTICAL);
        root.addView(itemList);
        setContentView(root);
        showItems();
    }

    /** One row per shop item: sku, quantity, discount, the price once known, and a buy button. */
    public void showItems() {
        // Cleared first because showItems runs again when prices arrive; otherwise every row would
        // appear twice.
        itemList.removeAllViews();
        final ShopCatalog catalog = ShopCatalog.getInstance();
        for (final ShopItem item : catalog.shopItems) {
            StringBuilder text = new StringBuilder(item.sku);
            if (item.asset != null) {
                text.append("  x").append(item.asset.quantity);
            }
            if (item.discount > 0) {
                text.append("  -").append(item.discount).append('%');
            }
            // Without details or a one-time offer, the row shows no price.
            ProductDetails details = catalog.findProductDetails(item.sku);
            if (details != null && details.getOneTimePurchaseOfferDetails() != null) {
                text.append("  ").append(details.getOneTimePurchaseOfferDetails().getFormattedPrice());
            }
            LinearLayout row = new LinearLayout(context);
            TextView label = new TextView(context);
            label.setText(text);
            row.addView(label, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            Button buy = new Button(context);
            buy.setText("Buy");
            buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (context instanceof Activity) {
                        // Details are looked up again at click time, so a tap made after prices
                        // arrive passes the current details.
                        BillingManager.getInstance().launchPurchaseFlow((Activity) context,
                                ShopCatalog.getInstance().findProductDetails(item.sku));
                    }
                }
            });
            row.addView(buy);
            itemList.addView(row);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart can run more than once; the check avoids EventBus's error when the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Queried on each start; onPurchaseEvent takes up the answer when it is posted with state
        // 2.
        BillingManager.getInstance().queryProductDetails(ShopCatalog.getInAppProductIds());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the register in onStart, so a stopped dialog gets no events and EventBus
        // stops referencing it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery lets the handler rebuild views even when the event is posted from another
     * thread.
     */
    @SuppressWarnings("unchecked")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurchaseEvent(PurchaseEntity event) {
        // State 2 carries the product details, which give the prices.
        if (event.state == 2 && event.data instanceof List) {
            ShopCatalog.getInstance().productDetails = (List<ProductDetails>) event.data;
            showItems();
        }
    }
}
