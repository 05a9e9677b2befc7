/*
 * Declares the about screen contract: an observable state, an events flow and click actions. Each
 * action defaults to doing nothing, so implementers override only what they handle.
 */
package com.selrevan.app.ui.about

import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.RootSlotChild
import kotlinx.coroutines.flow.Flow

interface AboutApplicationScreen : RootSlotChild {

    val viewState: Value<AboutApplicationViewState>

    val actions: Actions

    val events: Flow<AboutApplicationEvent>

    interface Actions {

        fun onCloseClick() = Unit

        fun onDownloadClick() = Unit

        fun onInstallClick() = Unit

    }
}
