package com.selrevan.sportsbook.choice.infrastructure.api.operation

import com.selrevan.sportsbook.choice.domain.operation.GetFavouriteLeaguesOperation
import com.selrevan.sportsbook.choice.domain.persistance.IFavoriteLeagueDomainQueries
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class GetFavouriteLeaguesOperationImpl(
    private val queries: IFavoriteLeagueDomainQueries
) : GetFavouriteLeaguesOperation {

    /**
     * distinctUntilChanged compares sets by equality, so a new emission with the same ids, in any
     * order or with duplicates, is dropped.
     */
    override fun observeFavouriteLeagues(): Flow<Set<Long>> = queries
        .observeFavouriteLeagues()
        .map {
            /*
             A hash set gives fast contains() lookups.
             The set is not mutated after this call.
            */
            it.toHashSet()
        }
        .distinctUntilChanged()
}
