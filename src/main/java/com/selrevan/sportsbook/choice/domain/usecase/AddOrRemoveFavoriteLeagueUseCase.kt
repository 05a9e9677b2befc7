/*
 * Toggles whether a league id is a favorite by looking it up through the injected queries, then
 * deleting or adding it.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.persistance.IFavoriteLeagueDomainQueries

class AddOrRemoveFavoriteLeagueUseCase(private val favoriteLeagueDomainQueries: IFavoriteLeagueDomainQueries) :
    UseCase<Long, Unit>() {

    override suspend fun build(args: Long) {
        // A non-null select result means the league is already a favorite, so it is removed;
        // nothing is returned.
        if (favoriteLeagueDomainQueries.selectFavoriteLeague(args) != null) {
            favoriteLeagueDomainQueries.deleteFavoriteLeague(args)
        } else {
            favoriteLeagueDomainQueries.addFavoriteLeague(args)
        }
    }
}
