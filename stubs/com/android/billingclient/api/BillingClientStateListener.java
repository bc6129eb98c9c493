// Stand-in for com.android.billingclient.api.BillingClientStateListener of the Play Billing Library, which is not on the
// class path. Billing answers unpaid: the connection succeeds, product queries return no details,
// the purchase list is empty (only a test can put a purchase in it), and no purchase flow can start.
package com.android.billingclient.api;

/** Hears how a connection to the billing service goes. */
public interface BillingClientStateListener {

    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
