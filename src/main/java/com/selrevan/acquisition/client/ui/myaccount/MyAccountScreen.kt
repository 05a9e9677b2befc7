/*
 * Contract for the account screen component: its state is published as a Decompose Value, one-off
 * events as a Flow, and user input arrives through the nested Actions callbacks.
 */
package com.selrevan.acquisition.client.ui.myaccount

import com.arkivanov.decompose.value.Value
import com.selrevan.acquisition.client.integration.domain.entity.AccountSwitcherPosition
import com.selrevan.app.integration.ui.navigation.SideMenuSlotChild
import com.selrevan.core.domain.model.configuration.valueObject.SideCategoryItem
import com.selrevan.core.domain.model.configuration.valueObject.menus.AccountItem
import com.selrevan.core.domain.model.configuration.valueObject.menus.AccountStaticItem
import com.selrevan.core.ui.architecture.anticorruption.AnticorruptionComponent
import kotlinx.coroutines.flow.Flow

interface MyAccountScreen :
    AnticorruptionComponent,
    SideMenuSlotChild {

    val viewState: Value<MyAccountViewState>
    val events: Flow<MyAccountEvent>

    val actions: Actions

    /**
     * Every callback has an empty default body, so an implementation overrides only what it
     * handles and the rest do nothing.
     */
    interface Actions {

        fun onClose() = Unit

        fun onAccountPositionSwitch(position: AccountSwitcherPosition) = Unit

        fun onCompleteData() = Unit

        fun onBonusSerie() = Unit

        fun onShowProfile(item: SideCategoryItem) = Unit

        fun onMenu(item: AccountItem) = Unit

        fun onStaticItem(item: AccountStaticItem) = Unit

        fun onLogOut() = Unit

        fun onLogOutConfirm() = Unit

        fun onLogOutCancel() = Unit
    }

    companion object {
        /**
         * Compile-time constant, readable as MyAccountScreen.closeAnimDuration without a screen
         * instance.
         */
        const val closeAnimDuration = 300
    }
}

/**
 * Builds a preview holding MyAccountViewState.INITIAL, so it emits no events and ignores every
 * action.
 */
fun MyAccountScreenPreviewDefault(): MyAccountScreenPreview =
    MyAccountScreenPreview(MyAccountViewState.INITIAL)
