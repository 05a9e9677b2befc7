/*
 * Holds the offer query ids; either one may be left null.
 */
package com.selrevan.sportsbook.choice.domain.usecase

data class GetVirtualSportOffersUseCaseArgs(val regionId: Long? = null, val marketFilterId: Long? = null)
