/*
 * Immutable regulations screen state holding the URL. INITIAL is used before any URL arrives.
 */
package com.selrevan.sportsbook.betting.ui.regulations

import com.selrevan.core.ui.architecture.ViewState

data class RegulationsViewState(

	val url: String

) : ViewState {

	companion object {

		val INITIAL = RegulationsViewState(
			url = ""
		)
	}
}
