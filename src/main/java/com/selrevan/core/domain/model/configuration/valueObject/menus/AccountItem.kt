/*
 * Serializable account menu entry with optional sub-items that classifies itself by matching
 * either its AppLocation or its raw itemId.
 */
package com.selrevan.core.domain.model.configuration.valueObject.menus

import kotlinx.serialization.Serializable

@Serializable
data class AccountItem(
    val name: String,
    val desc: String,
    val visibility: Visibility,
    val icon: String,
    val linkType: LinkType,
    val itemId: String?,
    val children: List<AccountSubItem> = listOf(),
    val appLocationId: AppLocation? = null,
    val url: String? = null
) {
    /**
     * Either field can match, so an item whose appLocationId is null but whose itemId equals the
     * location's id still counts; the two checks below follow this same rule.
     */
    fun isSettings(): Boolean {
        return appLocationId == AppLocation.Settings || itemId == AppLocation.Settings.id
    }

    fun isFinOperations(): Boolean {
        return appLocationId == AppLocation.FinancialOperations || itemId == AppLocation.FinancialOperations.id
    }

    fun isMyBets(): Boolean {
        return appLocationId == AppLocation.MyCoupons || itemId == AppLocation.MyCoupons.id
    }
}
