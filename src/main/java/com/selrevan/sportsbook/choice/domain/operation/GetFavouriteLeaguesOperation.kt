/*
 * Declares a Flow of favourite league ids, each emission a set.
 */
package com.selrevan.sportsbook.choice.domain.operation

import kotlinx.coroutines.flow.Flow

interface GetFavouriteLeaguesOperation {
  fun observeFavouriteLeagues(): Flow<Set<Long>>
}
