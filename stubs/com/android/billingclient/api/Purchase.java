// Stand-in for a purchase reported by the Play billing client (the billing service can't be had
// here). The stand-in client never reports one: its purchase flow always ends unpaid.
package com.android.billingclient.api;

public abstract class Purchase {

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }

    public abstract int getPurchaseState();
}
