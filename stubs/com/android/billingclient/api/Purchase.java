// Stand-in for Google Play Billing (not served): a purchase; the stand-in client never makes one.
package com.android.billingclient.api;

import java.util.List;

/**
 * Built from plain fields here, where the real class is parsed from purchase JSON and a signature;
 * of the real purchase states, only PURCHASED is defined.
 */
public final class Purchase {

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }

    private final int purchaseState;
    private final List<String> products;
    private final String purchaseToken;
    private final String orderId;
    private final AccountIdentifiers accountIdentifiers;

    public Purchase(int purchaseState, List<String> products, String purchaseToken, String orderId,
                    AccountIdentifiers accountIdentifiers) {
        this.purchaseState = purchaseState;
        this.products = products;
        this.purchaseToken = purchaseToken;
        this.orderId = orderId;
        this.accountIdentifiers = accountIdentifiers;
    }

    public AccountIdentifiers getAccountIdentifiers() {
        return accountIdentifiers;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public List<String> getProducts() {
        return products;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getOrderId() {
        return orderId;
    }
}
