/*
 * Exposes whether a league is saved as a favourite, as a Boolean flow keyed by league id.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.FlowUseCase
import com.selrevan.sportsbook.choice.domain.persistance.IFavoriteLeagueDomainQueries
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveLeagueFavouriteStateUseCase(
    private val favoriteLeagueDomainQueries: IFavoriteLeagueDomainQueries
) : FlowUseCase<Long, Boolean>() {

    /**
     * A null row emits false; any stored row emits true.
     */
    override fun build(args: Long): Flow<Boolean> =
        favoriteLeagueDomainQueries.observableSelectFavoriteLeague(args).map { it != null }
}
