// Stand-in for com.android.billingclient.api.ProductDetailsResponseListener of the Play Billing Library, which is not on the
// class path. Billing answers unpaid: the connection succeeds, product queries return no details,
// the purchase list is empty (only a test can put a purchase in it), and no purchase flow can start.
package com.android.billingclient.api;

import java.util.List;

/** Hears the details found for a product query. */
public interface ProductDetailsResponseListener {

    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
