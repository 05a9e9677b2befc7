/*
 * Sets out what the multiwin sheet exposes to its UI: observable state, a one-shot event stream
 * and click actions.
 */
package com.selrevan.sportsbook.betting.ui.multiwin

import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.BottomSheetChild
import kotlinx.coroutines.flow.Flow

interface AboutMultiwinScreen : BottomSheetChild {

    val viewState: Value<AboutMultiwinViewState>
    val events: Flow<AboutMultiwinEvent>
    val actions: Actions

    interface Actions {
        /**
         * The empty default lets implementers override only the clicks they handle.
         */
        fun onRegulationsClick() {}
    }
}
