/*
 * Turns the favourite-sport lookup for an id string into a boolean stream that is true while a
 * matching record exists.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.FlowUseCase
import com.selrevan.sportsbook.choice.domain.persistance.IFavoriteSportDomainQueries
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveSportFavouriteStateUseCase(
    private val favoriteSportDomainQueries: IFavoriteSportDomainQueries,
) : FlowUseCase<String, Boolean>() {

    /**
     * Any non-null result counts as favourite, and a null result maps to false.
     */
    override fun build(args: String): Flow<Boolean> = favoriteSportDomainQueries
        .observableSelectFavoriteSport(args)
        .map { it != null }
}
