/*
 * Defines what the limits UI needs from its host. It reads state as an observable Decompose Value.
 * It collects one-off events from a Flow. It reports user input through the Actions callbacks.
 */
package com.selrevan.acquisition.client.ui.rgLimits

import com.arkivanov.decompose.value.Value
import com.selrevan.acquisition.client.integration.domain.entity.RGLimit.FreezeItem
import com.selrevan.acquisition.client.integration.domain.entity.RGLimit.LimitItem.LimitType
import com.selrevan.acquisition.client.ui.rgLimits.helpers.RGKeyType
import com.selrevan.app.integration.ui.navigation.GeneralNavigationChild
import com.selrevan.core.ui.architecture.anticorruption.AnticorruptionComponent
import kotlinx.coroutines.flow.Flow

interface RGLimitsScreen : GeneralNavigationChild, AnticorruptionComponent {

    val viewState: Value<RGLimitsViewState>
    val events: Flow<RGLimitsEvent>
    val actions: Actions

    /**
     * Each callback has an empty default body, so an implementation overrides only what it handles
     * and other calls do nothing.
     */
    interface Actions {
        fun onEmailClicked(email: String) {}
        fun onLinkClick(url: String, title: String?) {}
        fun onClose() {}
        fun onChatOnlineClick() {}
        /**
         * A call that omits type passes null, so no particular limit is named alongside the focus
         * change.
         */
        fun onChangeFocus(isFocused: Boolean, type: LimitType? = null) {}
        fun onUpdateLimits(newValue: String, type: LimitType) {}
        fun onFreezeClicked(item: FreezeItem) {}
        fun onDismissDialog() {}
        fun onConfirmFreeze() {}
        fun onSetLimits() {}
        fun onMoreInfo() {}
        fun onShowInfo() {}
        fun onResetLimits(type: LimitType) {}
        fun onKeyPressed(kp: RGKeyType) {}
    }

}
