/*
 * Holds shared shop data: a fixed ShopItem list parsed from embedded JSON, the fixed in-app
 * product ids to query, and a ProductDetails list searched by id.
 */
package app.monetize;

import com.alibaba.fastjson.JSON;
import com.android.billingclient.api.ProductDetails;
import com.telmevia.coloringbook.item.ShopItem;

import java.util.ArrayList;
import java.util.List;

public class ShopCatalog {

    public static ShopCatalog instance;

    public static ShopCatalog getInstance() {
        if (instance == null) {
            instance = new ShopCatalog();
        }
        return instance;
    }

    /**
     * Parsed once per instance into six entries. The first has sku "ad" and type 2; the rest are
     * hints_pack1 to hints_pack5 with type 1, asset quantities 10, 25, 60, 180 and 420, and
     * discounts on packs 2 to 5.
     */
    public List<ShopItem> shopItems = JSON.parseArray("[{\"type\":2,\"sku\":\"ad\",\"asset\":{\"type\":1,\"quantity\":1}},{\"type\":1,\"sku\":\"hints_pack1\",\"asset\":{\"type\":1,\"quantity\":10}},{\"type\":1,\"sku\":\"hints_pack2\",\"discount\":20,\"asset\":{\"type\":1,\"quantity\":25}},{\"type\":1,\"sku\":\"hints_pack3\",\"discount\":33,\"asset\":{\"type\":1,\"quantity\":60}},{\"type\":1,\"sku\":\"hints_pack4\",\"discount\":66,\"asset\":{\"type\":1,\"quantity\":180}},{\"type\":1,\"sku\":\"hints_pack5\",\"discount\":76,\"asset\":{\"type\":1,\"quantity\":420}}]", ShopItem.class);
    /**
     * Stays null until assigned, and while it is null findProductDetails returns null.
     */
    public List<ProductDetails> productDetails;

    /**
     * Builds a new list on each call, so a caller can modify it without affecting later calls.
     */
    public static List<String> getInAppProductIds() {
        List<String> list = new ArrayList<>();
        list.add("premium");
        list.add("hints_pack1");
        list.add("hints_pack2");
        list.add("hints_pack3");
        list.add("hints_pack4");
        list.add("hints_pack5");

        return list;
    }

    /**
     * Searches linearly by exact product id and returns the first match, or null when nothing
     * matches. A null sku throws NullPointerException on the first element.
     */
    public ProductDetails findProductDetails(String sku) {
        if (this.productDetails == null) {
            return null;
        }

        for (ProductDetails productDetails : this.productDetails) {
            if (sku.equals(productDetails.getProductId())) {
                return productDetails;
            }
        }
        return null;
    }
}
