/*
 * Builds its own BillingClient on the application context with an empty purchase listener, so new
 * purchase updates are ignored. After a successful setup it queries owned in-app purchases. It
 * passes each purchased one to PayHandler.confirm with an empty callback, so outcomes are not
 * reported. A confirm that fails is kept by PayApiRetryHandler. mainRetry is only stored and read
 * back.
 */
package com.global.live.ui.webview;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.global.live.api.live.LiveApi;

/**
 * Finishes purchases that were paid but not yet confirmed (the app stopped on the way): asks Google
 * Play billing for the owned purchases and has each verified, consumed and confirmed with the order
 * id that it was bought under. Started from the main screen (mainRetry) or after a failed purchase.
 */
public class PayRetryHandler {
    private final Context context;
    private final LiveApi liveApi = new LiveApi();
    private boolean mainRetry = false;
    private BillingClient billingClient;

    public PayRetryHandler(Context context) {
        this.context = context;
    }

    public void setMainRetry(boolean mainRetry) {
        this.mainRetry = mainRetry;
    }

    public boolean isMainRetry() {
        return mainRetry;
    }

    public void queryAndConfirm() {
        billingClient = BillingClient.newBuilder(context.getApplicationContext())
                .setListener((billingResult, purchases) -> {
                })
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // A failed setup closes the client, and the purchase query never runs.
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    billingClient.endConnection();
                    return;
                }
                billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP).build(), (result, purchases) -> {
                    // A failed query or a null list ends with nothing confirmed.
                    if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
                        return;
                    }
                    for (Purchase purchase : purchases) {
                        // Pending purchases, ones without account identifiers and ones with no
                        // product are skipped.
                        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED
                                || purchase.getAccountIdentifiers() == null || purchase.getProducts().isEmpty()) {
                            continue;
                        }
                        // This is the order id that PayHandler put into the billing flow. The
                        // first product is the one confirmed, since that flow buys one product.
                        String orderId = purchase.getAccountIdentifiers().getObfuscatedAccountId();
                        // Every purchase starts its own verify, consume and confirm at once; their
                        // outcomes go to an empty callback.
                        PayHandler.confirm(billingClient, liveApi, orderId, purchase.getProducts().get(0), purchase,
                                (code, status, order) -> {
                                });
                    }
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }
}
