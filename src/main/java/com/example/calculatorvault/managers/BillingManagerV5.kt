package com.example.calculatorvault.managers

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import javax.inject.Inject

/**
 * The app's Play Billing: looks up prices for the premium screen, starts subscription and one-time
 * purchase flows, acknowledges purchases and keeps the entitlements in PreferenceManager
 * (Key.IS_APP_PREMIUM for the premium products, Key.IS_ADS_REMOVED for "remove ads"). On every
 * start it reads the user's purchases again, so an ended subscription ends premium.
 */
class BillingManagerV5 @Inject constructor(context: Context) : PurchasesUpdatedListener {

    private val preferenceManager = PreferenceManager(context)
    private val mainHandler = Handler(Looper.getMainLooper())

    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /**
     * Details the store has given, by product id, so a purchase flow can start without a new query.
     */
    private val productDetailsById = HashMap<String, ProductDetails>()

    /**
     * Calls waiting for the connection; they run once it is set up.
     */
    private val pendingCalls = ArrayList<() -> Unit>()
    private var connecting = false

    init {
        whenConnected { restorePurchases() }
    }

    /**
     * Looks up the subscription productId and writes its store prices into Constants for the premium
     * screen: Constants.discount50Price for the 50 % offer; otherwise Constants.oneTimeProductPremiumPrice
     * (the first, trial or intro, price) and Constants.afterDiscount (the price after it, empty when
     * the offer has a single price). price and afterDiscount are the values shown until then; they
     * stay when the store gives no details.
     */
    fun oneTimePurchaseDetails(productId: String, price: String, afterDiscount: String = "") {
        whenConnected {
            queryProductDetails(productId, BillingClient.ProductType.SUBS) { details ->
                val phases = details?.let { bestOffer(it) }?.pricingPhases?.pricingPhaseList.orEmpty()
                if (phases.isEmpty()) {
                    Log.d(TAG, "oneTimePurchaseDetails: no price for $productId, keeping $price $afterDiscount")
                    return@queryProductDetails
                }
                val firstPrice = phases.first().formattedPrice
                if (productId == Constants.ITEM_SKU_50_OFF) {
                    Constants.discount50Price = firstPrice
                } else {
                    Constants.oneTimeProductPremiumPrice = firstPrice
                    Constants.afterDiscount = if (phases.size > 1) phases.last().formattedPrice else ""
                }
            }
        }
    }

    /**
     * Starts the purchase flow of the subscription productId, with the offer whose prices the
     * premium screen shows.
     */
    fun subscription(activity: Activity, productId: String) {
        whenConnected {
            withProductDetails(productId, BillingClient.ProductType.SUBS) { details ->
                val offer = details?.let { bestOffer(it) }
                if (details == null || offer == null) {
                    showNotAvailable(activity, productId)
                    return@withProductDetails
                }
                launchPurchaseFlow(
                    activity,
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(details)
                        .setOfferToken(offer.offerToken)
                        .build()
                )
            }
        }
    }

    /**
     * Starts the purchase flow of the one-time (in-app) product productId.
     */
    fun oneTimePurchase(activity: Activity, productId: String) {
        whenConnected {
            withProductDetails(productId, BillingClient.ProductType.INAPP) { details ->
                if (details == null) {
                    showNotAvailable(activity, productId)
                    return@withProductDetails
                }
                launchPurchaseFlow(
                    activity,
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(details)
                        .build()
                )
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> purchases?.forEach { handlePurchase(it) }
            BillingClient.BillingResponseCode.USER_CANCELED ->
                Log.d(TAG, "onPurchasesUpdated: cancelled by the user")
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED ->
                whenConnected { restorePurchases() }
            else -> Log.w(
                TAG,
                "onPurchasesUpdated: ${billingResult.responseCode} ${billingResult.debugMessage}"
            )
        }
    }

    /**
     * Runs call on the main thread once the client is connected, connecting first if needed. If the
     * connection cannot be set up the waiting calls are dropped.
     */
    private fun whenConnected(call: () -> Unit) {
        if (billingClient.isReady) {
            call()
            return
        }
        pendingCalls.add(call)
        if (connecting) {
            return
        }
        connecting = true
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                mainHandler.post {
                    connecting = false
                    val calls = ArrayList(pendingCalls)
                    pendingCalls.clear()
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        calls.forEach { it() }
                    } else {
                        Log.w(
                            TAG,
                            "startConnection: ${billingResult.responseCode} ${billingResult.debugMessage}"
                        )
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                mainHandler.post {
                    // The next call connects again.
                    connecting = false
                    Log.w(TAG, "onBillingServiceDisconnected")
                }
            }
        })
    }

    private fun withProductDetails(
        productId: String,
        productType: String,
        onResult: (ProductDetails?) -> Unit
    ) {
        val cached = productDetailsById[productId]
        if (cached != null) {
            onResult(cached)
        } else {
            queryProductDetails(productId, productType, onResult)
        }
    }

    /**
     * onResult gets the store's details of productId on the main thread, or null when the store has
     * none.
     */
    private fun queryProductDetails(
        productId: String,
        productType: String,
        onResult: (ProductDetails?) -> Unit
    ) {
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(productType)
                        .build()
                )
            )
            .build()
        billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            mainHandler.post {
                val details =
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        productDetailsList.firstOrNull { it.productId == productId }
                    } else {
                        Log.w(
                            TAG,
                            "queryProductDetails: ${billingResult.responseCode} ${billingResult.debugMessage}"
                        )
                        null
                    }
                if (details != null) {
                    productDetailsById[productId] = details
                }
                onResult(details)
            }
        }
    }

    /**
     * The offer with the most price phases (a trial or intro price before the regular one), which the
     * store lists only when the user may take it; otherwise the base plan.
     */
    private fun bestOffer(details: ProductDetails): ProductDetails.SubscriptionOfferDetails? {
        return details.subscriptionOfferDetails?.maxByOrNull {
            it.pricingPhases.pricingPhaseList.size
        }
    }

    private fun launchPurchaseFlow(
        activity: Activity,
        productDetailsParams: BillingFlowParams.ProductDetailsParams
    ) {
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams))
            .build()
        val billingResult = billingClient.launchBillingFlow(activity, flowParams)
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // The result comes to onPurchasesUpdated.
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> restorePurchases()
            else -> {
                Log.w(
                    TAG,
                    "launchBillingFlow: ${billingResult.responseCode} ${billingResult.debugMessage}"
                )
                showNotAvailable(activity, null)
            }
        }
    }

    private fun showNotAvailable(activity: Activity, productId: String?) {
        Log.w(TAG, "purchase not available: $productId")
        Toast.makeText(activity, "This purchase is not available right now.", Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Reads the user's subscriptions and one-time purchases and sets the entitlements from the
     * acknowledged ones; purchases not yet acknowledged are acknowledged, then granted. If either
     * query fails the entitlements stay as they are.
     */
    private fun restorePurchases() {
        queryOwnedPurchases(BillingClient.ProductType.SUBS) { subscriptions ->
            queryOwnedPurchases(BillingClient.ProductType.INAPP) { inAppPurchases ->
                val owned = (subscriptions + inAppPurchases)
                    .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                val acknowledged = owned.filter { it.isAcknowledged }
                preferenceManager.put(
                    PreferenceManager.Key.IS_APP_PREMIUM,
                    acknowledged.any { purchase -> purchase.products.any { isPremiumProduct(it) } }
                )
                preferenceManager.put(
                    PreferenceManager.Key.IS_ADS_REMOVED,
                    acknowledged.any { purchase -> purchase.products.any { isRemoveAdsProduct(it) } }
                )
                owned.filter { !it.isAcknowledged }.forEach { handlePurchase(it) }
            }
        }
    }

    /**
     * onResult gets the owned purchases of productType; it is not called if the query fails.
     */
    private fun queryOwnedPurchases(productType: String, onResult: (List<Purchase>) -> Unit) {
        val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
            mainHandler.post {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    onResult(purchases)
                } else {
                    Log.w(
                        TAG,
                        "queryPurchases $productType: ${billingResult.responseCode} ${billingResult.debugMessage}"
                    )
                }
            }
        }
    }

    /**
     * A paid purchase is granted once it is acknowledged; a pending one waits for its next update.
     */
    private fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            Log.d(TAG, "handlePurchase: ${purchase.products} not paid yet (${purchase.purchaseState})")
            return
        }
        if (purchase.isAcknowledged) {
            grant(purchase)
            return
        }
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        billingClient.acknowledgePurchase(params) { billingResult ->
            mainHandler.post {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    grant(purchase)
                } else {
                    Log.w(
                        TAG,
                        "acknowledgePurchase: ${billingResult.responseCode} ${billingResult.debugMessage}"
                    )
                }
            }
        }
    }

    private fun grant(purchase: Purchase) {
        if (purchase.products.any { isPremiumProduct(it) }) {
            preferenceManager.put(PreferenceManager.Key.IS_APP_PREMIUM, true)
        }
        if (purchase.products.any { isRemoveAdsProduct(it) }) {
            preferenceManager.put(PreferenceManager.Key.IS_ADS_REMOVED, true)
        }
    }

    private fun isPremiumProduct(productId: String): Boolean {
        return productId == Constants.ITEM_SKU_PRO_USER_SUB ||
                productId == Constants.ITEM_SKU_50_OFF ||
                productId == Constants.ITEM_SKU_GET_PREMIUM
    }

    private fun isRemoveAdsProduct(productId: String): Boolean {
        return productId == Constants.ITEM_SKU_REMOVE_ADS_ONLY
    }

    companion object {
        private const val TAG = "BillingManagerV5"
    }
}
