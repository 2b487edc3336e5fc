package com.telmevia.coloringbook.item;

/** A billing event posted on the EventBus: state 1 = no products, 2 = product details (data), 4 = purchase (data), 5 = already owned. */
public class PurchaseEntity {
    public int state;
    public Object data;

    public PurchaseEntity(int state) {
        this.state = state;
    }

    public PurchaseEntity(int state, Object data) {
        this.state = state;
        this.data = data;
    }
}
