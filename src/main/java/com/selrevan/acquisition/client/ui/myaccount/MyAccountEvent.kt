/*
 * Lists the events the account screen sends out, such as deposit, withdrawal, bonuses, profile and
 * menu items, logging out and closing. Each one is tied to MyAccountViewState through the Event
 * base class.
 */
package com.selrevan.acquisition.client.ui.myaccount

import com.selrevan.acquisition.client.integration.domain.entity.AccountSwitcherPosition
import com.selrevan.core.domain.model.configuration.valueObject.SideCategoryItem
import com.selrevan.core.domain.model.configuration.valueObject.menus.AccountItem
import com.selrevan.core.ui.architecture.Event

sealed class MyAccountEvent : Event<MyAccountViewState>() {
    data class AccountPosition(val position: AccountSwitcherPosition) : MyAccountEvent()
    object BonusSerie : MyAccountEvent()
    object CompleteData : MyAccountEvent()
    object Deposit : MyAccountEvent()
    object Withdraw : MyAccountEvent()
    object MyBonuses : MyAccountEvent()
    object LogOut : MyAccountEvent()
    object LogOutClick : MyAccountEvent()
    /**
     * Close carries an optional delay in milliseconds, which is null when none is given.
     */
    data class Close(val delayInMs: Int? = null) : MyAccountEvent()
    data class OnAccountMenu(val item: AccountItem) : MyAccountEvent()
    data class ShowProfile(val item: SideCategoryItem) : MyAccountEvent()
    data class Menu(val item: SideCategoryItem) : MyAccountEvent()
}
