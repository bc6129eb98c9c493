/*
 * Holds product SKU identifiers and price display strings as companion values, readable without an
 * instance.
 */
package com.example.calculatorvault.managers

interface Constants {
    companion object {
        /**
         * Declared var, so any code may reassign these.
         */
        var ITEM_SKU_REMOVE_ADS_ONLY = "remove_ads"
        var ITEM_SKU_GET_PREMIUM = "get_premium"
        var ITEM_SKU_PRO_USER_SUB = "pro_version"
        var ITEM_SKU_50_OFF = "pro_version_fifty"
        var oneTimeProductPremiumPrice = "2.99$"
        var afterDiscount = ""
        var discount50Price = "1.49$"

    }
}
