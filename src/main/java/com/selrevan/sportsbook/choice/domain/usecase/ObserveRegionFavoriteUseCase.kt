/*
 * Turns the favorite-region query for one region code into a flow of flags that say whether the
 * region is stored as a favorite.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.FlowUseCase
import com.selrevan.sportsbook.choice.domain.persistance.IFavoriteRegionDomainQueries
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveRegionFavoriteUseCase(
    private val favoriteRegionDomainQueries: IFavoriteRegionDomainQueries,
) : FlowUseCase<String, Boolean>() {

    override fun build(args: String): Flow<Boolean> {
        // A null row means there is no favorite entry for the code and maps to false; any non-null
        // row maps to true.
        return favoriteRegionDomainQueries.observableSelectFavoriteRegion(regionCode = args)
            .map { region -> region != null }
    }

}
