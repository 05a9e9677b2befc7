/*
 * Toggles whether a sport key is a favorite and returns the Boolean from whichever of the delete
 * or add query ran.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.persistance.IFavoriteSportDomainQueries

class AddOrRemoveFavoriteSportUseCase(private val favoriteSportDomainQueries: IFavoriteSportDomainQueries) :
    UseCase<String, Boolean>() {

    override suspend fun build(args: String): Boolean {
        // A non-null select result means the sport is already a favorite, so it is deleted.
        return if (favoriteSportDomainQueries.selectFavoriteSport(args) != null) {
            favoriteSportDomainQueries.deleteFavoriteSport(args)
        } else {
            favoriteSportDomainQueries.addFavoriteSport(args)
        }
    }
}
