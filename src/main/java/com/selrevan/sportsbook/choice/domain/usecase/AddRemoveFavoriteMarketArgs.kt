/*
 * Bundles the sport code and market type name that identify one favorite market.
 */
package com.selrevan.sportsbook.choice.domain.usecase

data class AddRemoveFavoriteMarketArgs(
    val sportCode: String,
    val marketTypeName: String
)
