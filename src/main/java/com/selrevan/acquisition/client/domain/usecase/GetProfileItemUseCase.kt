/*
 * Finds the profile entry in the configured side categories by any of three accepted ids. It
 * returns a copy whose id is set to the fixed profile id, or null when nothing matches.
 */
package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.model.configuration.valueObject.SideCategory
import com.selrevan.core.domain.model.configuration.valueObject.SideCategoryItem
import com.selrevan.core.domain.services.ConfigurationProvider

class GetProfileItemUseCase(
    private val configurationProvider: ConfigurationProvider,
) : UseCase<Unit, SideCategoryItem?>() {
    override suspend fun build(args: Unit): SideCategoryItem? {
        val sideCategories = configurationProvider.getCurrent().data.sideCategories
        // The first item in category order that matches any listed id is taken, whatever the order
        // of profileIds.
        val sideMenuCategoryItem = sideCategories.findItemByIds(profileIds)

        // An item that already carries MY_PROFILE_ID keeps the same id.
        return sideMenuCategoryItem?.copy(
            idText = MY_PROFILE_ID
        )
    }

    private fun List<SideCategory>.findItemByIds(ids: List<String>): SideCategoryItem? =
        this.flatMap { it.items }.find { ids.contains(it.idText) }

    private companion object {
        const val PROFILE_ID = "473"
        const val PROFILE_ID_IOS = "474"
        const val MY_PROFILE_ID = "myUserProfile"
        val profileIds: List<String> = listOf(PROFILE_ID, MY_PROFILE_ID, PROFILE_ID_IOS)
    }
}
