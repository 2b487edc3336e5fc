/*
 * Holds a billing Purchase together with an integer code; both fields are public and mutable.
 */
package com.telmevia.coloringbook.item;

import com.android.billingclient.api.Purchase;

public class PurchaseItem {
    public int code;
    public Purchase purchase;

    public PurchaseItem(int code, Purchase purchase) {
        this.code = code;
        this.purchase = purchase;
    }
}
