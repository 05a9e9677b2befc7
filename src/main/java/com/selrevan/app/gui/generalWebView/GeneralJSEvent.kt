/*
 * Typed messages a web page can send to the app; each subclass carries its string payload and is
 * tagged by a fixed event id.
 */
package com.selrevan.app.gui.generalWebView

sealed class GeneralJSEvent(val id: String) {

    companion object {
        const val OPEN_MAP_ID = "openMapLocal"
        const val COPY_TO_COUPON_ID = "copyCoupon"
        /**
         * Lists every id the interface recognizes, in declaration order.
         */
        val eventList = listOf(OPEN_MAP_ID, COPY_TO_COUPON_ID)
    }

    data class OpenMap(val data: String) : GeneralJSEvent(OPEN_MAP_ID)

    data class CopyToCoupon(val ticketData: String) : GeneralJSEvent(COPY_TO_COUPON_ID)
}
