/*
 * Holds everything the account screen draws in one immutable data class implementing ViewState.
 * Amounts, session time and news count are kept as display strings, remainingDays is an Int, and
 * optional parts are nullable. As a data class, a changed state is a new instance made with copy,
 * and equality compares every field.
 */
package com.selrevan.acquisition.client.ui.myaccount

import com.selrevan.acquisition.client.integration.domain.model.MyAccountActiveAccountType
import com.selrevan.acquisition.client.ui.bonusserie.BonusSerieViewState
import com.selrevan.core.domain.model.configuration.valueObject.SideCategoryItem
import com.selrevan.core.domain.model.configuration.valueObject.menus.AccountItem
import com.selrevan.core.domain.model.configuration.valueObject.menus.AccountStaticItem
import com.selrevan.core.ui.architecture.ViewState

data class MyAccountViewState(
    val name: String,
    val depositValue: String,
    val bonusSerie: BonusSerieViewState?,
    val bonusValue: String,
    val activeAccount: MyAccountActiveAccountType?,
    val newsCount: String?,
    val remainingDays: Int?,
    val sessionTime: String,
    val appVersionCode: String,
    val appVersionName: String,
    val profileMenuItem: SideCategoryItem?,
    val items: List<AccountItem>,
    val staticItems: List<AccountStaticItem>,
    val logoutDialogVisible: Boolean,
    val isAccountIncomplete: Boolean
) : ViewState {

    companion object {
        /**
         * Starting state used by the preview factory: blank strings, no optional data, empty menu
         * lists, the logout dialog hidden and the account marked complete.
         */
        val INITIAL: MyAccountViewState = MyAccountViewState(
            name = "",
            depositValue = "",
            bonusSerie = null,
            bonusValue = "",
            activeAccount = null,
            newsCount = null,
            remainingDays = null,
            sessionTime = "00:00:00",
            appVersionCode = "",
            appVersionName = "",
            profileMenuItem = null,
            items = emptyList(),
            staticItems = emptyList(),
            logoutDialogVisible = false,
            isAccountIncomplete = false,
        )
    }
}
