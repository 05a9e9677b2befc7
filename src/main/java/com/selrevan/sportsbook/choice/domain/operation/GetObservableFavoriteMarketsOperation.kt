/*
 * Declares a Flow of favorite market strings for one sport code.
 */
package com.selrevan.sportsbook.choice.domain.operation

import kotlinx.coroutines.flow.Flow

interface GetObservableFavoriteMarketsOperation {
  fun getObservableFavoriteMarkets(sportCode: String): Flow<List<String>>
}
