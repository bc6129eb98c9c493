/*
 * Callback interface through which an implementer is handed a page number.
 */
package com.valtavo.tikvpn.managers

interface PageUpdateListener {
    fun updatePageNumbers(pageNumber: Int)
}
