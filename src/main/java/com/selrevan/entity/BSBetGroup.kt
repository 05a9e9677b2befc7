/*
 * A named group with an odds value; its odds list lives outside the constructor, so equality
 * ignores it.
 */
package com.selrevan.entity

import kotlinx.serialization.Serializable

@Serializable
data class BSBetGroup(
    val name: String,
    var oddsValue: Double,
) {
    val odds: MutableList<BSOdd> = ArrayList()

    fun getOddsValueString() = oddsValue.toString()
}
