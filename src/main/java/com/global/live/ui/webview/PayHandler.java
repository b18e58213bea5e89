/*
 * The steps chain through callbacks. createOrder leads to onOrder, which connects a BillingClient;
 * its setup leads to queryAndLaunch. Play then calls onPurchasesUpdated, which hands each matching
 * purchase to the static confirm, and outcomes go through result. The end field, checked in most
 * steps and in result, stops the chain; destroy sets it and closes the billing connection. confirm
 * and sendConfirm are static, so PayRetryHandler reuses them with its own client and callback.
 */
package com.global.live.ui.webview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.global.base.PayCallback;
import com.global.base.json.live.OrderJson;
import com.global.base.json.live.StatusJson;
import com.global.live.api.live.LiveApi;
import com.global.live.ui.live.net.json.VerifyJson;

import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One in-app purchase of a product: creates the order on the server, buys the product through
 * Google Play billing, has the server verify the purchase, consumes it and confirms the order. The
 * result goes to the callback: 0 when the order was confirmed, else the failing step's code. Once
 * ended (a newer purchase replaced this one, or the screen closed) it reports nothing more.
 */
public class PayHandler implements PurchasesUpdatedListener {
    /**
     * Sent as the pay type on create, verify and confirm, and reused by PayApiRetryHandler for
     * resends.
     */
    public static final String PAY_TYPE = "googlepay";
    /** The order could not be created, the billing service is not there, or the product is unknown. */
    public static final int CODE_FAILED = -1;
    /** The user left the Play purchase screen. */
    public static final int CODE_CANCELED = 1;
    /** Google or the server refused the purchase. */
    public static final int CODE_VERIFY_FAILED = -2;

    /**
     * Set by a code 0 result, by destroy or through setEnd. Once true, createOrder, onOrder and
     * result return early. The product-query callback then takes its failure path, which result
     * drops.
     */
    public boolean end = false;
    private final Context context;
    private final String productId;
    private final PayCallback callback;
    private final String from;
    private final LiveApi liveApi = new LiveApi();
    private BillingClient billingClient;
    /**
     * The server order id from onOrder; it is passed on to billing, verify, confirm and the
     * callback.
     */
    private String orderId;

    public PayHandler(Context context, String productId, PayCallback callback, String from) {
        this.context = context;
        this.productId = productId;
        this.callback = callback;
        this.from = from;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public void createOrder() {
        if (end) {
            return;
        }
        liveApi.liveCreateOrder(productId, PAY_TYPE, from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onOrder, e -> result(CODE_FAILED, null, null));
    }

    private void onOrder(OrderJson order) {
        if (end) {
            return;
        }
        // A null reply and a reply without an order id both end as CODE_FAILED with no order.
        orderId = order == null ? null : order.getOrder_id();
        if (orderId == null) {
            result(CODE_FAILED, null, null);
            return;
        }
        // The listener is this object, so Play purchase updates arrive in onPurchasesUpdated; each
        // order builds its own client.
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryAndLaunch();
                } else {
                    result(CODE_FAILED, null, orderId);
                }
            }

            // A disconnect is ignored: no reconnect is tried and no result is sent.
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    private void queryAndLaunch() {
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()))
                .build();
        billingClient.queryProductDetailsAsync(params, (billingResult, list) -> {
            // Unwraps ContextWrapper layers to reach an Activity, which launchBillingFlow needs;
            // finding none fails the purchase here.
            Activity activity = findActivity(context);
            if (end || billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK
                    || list == null || list.isEmpty() || activity == null) {
                result(CODE_FAILED, null, orderId);
                return;
            }
            // Only one product was asked for, so the first detail is the one bought.
            ProductDetails details = list.get(0);
            // The server order id goes into the flow's account identifier; PayRetryHandler reads
            // it back from an owned purchase to confirm it under the same order.
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(Collections.singletonList(
                            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build()))
                    .setObfuscatedAccountId(orderId)
                    .build();
            // The launch is posted to the UI thread of the activity found above.
            activity.runOnUiThread(() -> billingClient.launchBillingFlow(activity, flowParams));
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // OK with a list confirms each purchase that is PURCHASED and contains this product.
        // Pending or other-product entries are skipped without any result.
        int code = billingResult.getResponseCode();
        if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                        && purchase.getProducts().contains(productId)) {
                    // this::result fits ConfirmResult, so verify and confirm outcomes pass the
                    // same end check.
                    confirm(billingClient, liveApi, orderId, productId, purchase, this::result);
                }
            }
        } else if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Example: leaving the Play sheet gives USER_CANCELED, and the callback gets 1 with
            // the order id; any other non-OK code gives -1.
            result(CODE_CANCELED, null, orderId);
        } else {
            result(CODE_FAILED, null, orderId);
        }
    }

    /** Told how a purchase's verify, consume and confirm ended. */
    interface ConfirmResult {
        void onResult(int code, StatusJson status, String orderId);
    }

    /**
     * Has the server verify [purchase] of [orderId], consumes it when Google says it is not yet
     * consumed, then confirms the order. A confirm that fails on the way is kept for
     * PayApiRetryHandler to send again.
     */
    static void confirm(BillingClient client, LiveApi api, String orderId, String productId, Purchase purchase,
                        ConfirmResult result) {
        String token = purchase.getPurchaseToken();
        api.liveOrderVerify(orderId, purchase.getOrderId(), PAY_TYPE, token, productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((VerifyJson verify) -> {
                    // Example: consumption_state 0 consumes the token first and confirms in the
                    // consume callback whatever that result was. Any other value, or a null reply,
                    // confirms at once.
                    if (verify != null && verify.getConsumption_state() == 0) {
                        client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(token).build(),
                                (billingResult, s) -> sendConfirm(api, orderId, productId, purchase, result));
                    } else {
                        sendConfirm(api, orderId, productId, purchase, result);
                    }
                }, e -> result.onResult(CODE_VERIFY_FAILED, null, orderId));
    }

    private static void sendConfirm(LiveApi api, String orderId, String productId, Purchase purchase,
                                    ConfirmResult result) {
        api.liveOrderConfirm(orderId, purchase.getOrderId(), PAY_TYPE, purchase.getPurchaseToken(), productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> result.onResult(0, status, orderId), e -> {
                    // Kept under the order id for PayApiRetryHandler.confirmApi to resend; a null
                    // order id is not kept.
                    PayApiRetryHandler.save(orderId, purchase.getOrderId(), purchase.getPurchaseToken(), productId);
                    result.onResult(CODE_VERIFY_FAILED, null, orderId);
                });
    }

    private void result(int code, StatusJson status, String order) {
        if (end) {
            return;
        }
        // Only success ends the handler; a failure leaves end false, so a later result can still
        // reach the callback.
        if (code == 0) {
            end = true;
        }
        // The gift list and coins come from the confirm reply; every failure path passes them as
        // null.
        callback.onPayResult(code, status == null ? null : status.getGift_list(), order,
                status == null ? null : status.getCoins());
    }

    /**
     * Calling it again only sets end, because the client is cleared after endConnection.
     */
    public void destroy() {
        end = true;
        if (billingClient != null) {
            billingClient.endConnection();
            billingClient = null;
        }
    }

    static Activity findActivity(Context context) {
        // Walks getBaseContext until it meets an Activity; a chain that ends in a non-wrapper
        // context, such as under the application, yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
