/*
 * Toggles whether a region key is a favorite and returns the Boolean from whichever of the delete
 * or add query ran.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.persistance.IFavoriteRegionDomainQueries

class AddOrRemoveFavoriteRegionUseCase(private val favoriteRegionDomainQueries: IFavoriteRegionDomainQueries) :
    UseCase<String, Boolean>() {

    override suspend fun build(args: String): Boolean {
        // A non-null select result means the region is already a favorite, so it is deleted.
        return if (favoriteRegionDomainQueries.selectFavoriteRegion(args) != null) {
            favoriteRegionDomainQueries.deleteFavoriteRegion(args)
        } else {
            favoriteRegionDomainQueries.addFavoriteRegion(args)
        }
    }
}
