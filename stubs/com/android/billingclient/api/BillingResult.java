// Stand-in for com.android.billingclient.api.BillingResult of the Play Billing Library, which is not on the
// class path. Billing answers unpaid: the connection succeeds, product queries return no details,
// the purchase list is empty (only a test can put a purchase in it), and no purchase flow can start.
package com.android.billingclient.api;

/** The answer to a billing call: a BillingClient.BillingResponseCode and a message for the log. */
public final class BillingResult {

    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
