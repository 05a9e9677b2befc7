/*
 * Screen state with one nullable field, which is null in the shared INITIAL instance.
 */
package com.selrevan.sportsbook.betting.ui.multiwin

import com.selrevan.core.ui.architecture.ViewState

data class AboutMultiwinViewState(val stub : String? = null) : ViewState {
    companion object {
        val INITIAL = AboutMultiwinViewState()
    }
}
