/*
 * Holds win amounts as doubles; EMPTY sets all four to zero.
 */
package com.selrevan.sportsbook.postbetting.integration.domain.entity

data class WinResult(val brutto: Double, val netto: Double, val stake: Double, val extraTax: Double) {
    companion object {
        val EMPTY = WinResult(0.0,0.0,0.0,0.0)
    }
}
