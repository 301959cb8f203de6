// Stand-in for a product's details from the Play billing client (the billing service can't be had
// here): its product id.
package com.android.billingclient.api;

public class SkuDetails {

    final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }
}
