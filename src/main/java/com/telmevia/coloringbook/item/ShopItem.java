package com.telmevia.coloringbook.item;

/** One entry of ShopCatalog's JSON, read by fastjson. */
public class ShopItem {
    public int type;
    public String sku;
    public int discount;
    public Asset asset;

    public static class Asset {
        public int type;
        public int quantity;
    }
}
