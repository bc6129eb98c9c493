// Stand-in for com.android.billingclient.api.BillingClient of the Play Billing Library, which is not
// on the class path. Billing answers unpaid: the connection succeeds, product queries return no
// details, launchBillingFlow answers ITEM_UNAVAILABLE (there is nothing to buy), and the owned
// purchases list is empty. Only a test can put a purchase in it, through injectPurchaseForTest.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The app's connection to the store. Answers come on the main thread. */
public final class BillingClient {

    /** Purchases a test has put in the store, by product type; empty outside tests. */
    private static final Map<String, List<Purchase>> TEST_PURCHASES = new HashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        mainHandler.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** The store has no products here, so the details list is always empty. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params,
            ProductDetailsResponseListener listener) {
        BillingResult result = checkReady();
        mainHandler.post(() ->
                listener.onProductDetailsResponse(result, Collections.<ProductDetails>emptyList()));
    }

    /** No product can be bought here; the flow does not start and no purchase is reported. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = checkReady();
        if (result.getResponseCode() != BillingResponseCode.OK) {
            return result;
        }
        return new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "The requested product is not available for purchase.");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
            AcknowledgePurchaseResponseListener listener) {
        BillingResult connection = checkReady();
        BillingResult result;
        if (connection.getResponseCode() != BillingResponseCode.OK) {
            result = connection;
        } else {
            Purchase purchase = findTestPurchase(params.getPurchaseToken());
            if (purchase == null) {
                result = new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token.");
            } else {
                purchase.markAcknowledged();
                result = new BillingResult(BillingResponseCode.OK, "");
            }
        }
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    /** The owned purchases of the asked type: none, unless a test has put some in. */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        BillingResult result = checkReady();
        List<Purchase> purchases = new ArrayList<>();
        if (result.getResponseCode() == BillingResponseCode.OK) {
            synchronized (TEST_PURCHASES) {
                List<Purchase> owned = TEST_PURCHASES.get(params.getProductType());
                if (owned != null) {
                    purchases.addAll(owned);
                }
            }
        }
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result, purchases));
    }

    /**
     * TEST ONLY: puts a purchase of the given BillingClient.ProductType in the stand-in store, so
     * that queryPurchasesAsync lists it (and acknowledgePurchase accepts its token). Nothing in the
     * app calls this.
     */
    public static void injectPurchaseForTest(String productType, Purchase purchase) {
        synchronized (TEST_PURCHASES) {
            List<Purchase> owned = TEST_PURCHASES.get(productType);
            if (owned == null) {
                owned = new ArrayList<>();
                TEST_PURCHASES.put(productType, owned);
            }
            owned.add(purchase);
        }
    }

    /** TEST ONLY: empties the stand-in store again. */
    public static void clearPurchasesForTest() {
        synchronized (TEST_PURCHASES) {
            TEST_PURCHASES.clear();
        }
    }

    private static Purchase findTestPurchase(String purchaseToken) {
        synchronized (TEST_PURCHASES) {
            for (List<Purchase> owned : TEST_PURCHASES.values()) {
                for (Purchase purchase : owned) {
                    if (purchase.getPurchaseToken().equals(purchaseToken)) {
                        return purchase;
                    }
                }
            }
        }
        return null;
    }

    private BillingResult checkReady() {
        if (ready) {
            return new BillingResult(BillingResponseCode.OK, "");
        }
        return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not ready.");
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            pendingPurchasesEnabled = true;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            }
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }
}
