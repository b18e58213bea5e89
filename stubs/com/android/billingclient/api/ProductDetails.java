// Stand-in for Google Play Billing (not served): a product's details; the stand-in client finds none.
package com.android.billingclient.api;

public final class ProductDetails {
}
