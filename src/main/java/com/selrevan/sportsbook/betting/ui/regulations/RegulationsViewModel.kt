/*
 * Holds the regulations URL state. It starts from INITIAL, and the use case starts from init. On
 * success, the returned URL is copied into the state. No failure branch is given, so failure
 * leaves the state unchanged.
 */
package com.selrevan.sportsbook.betting.ui.regulations

import com.arkivanov.decompose.value.MutableValue
import com.selrevan.app.integration.domain.usecase.GetRegulationsUrlUseCase
import com.selrevan.core.ui.architecture.SharedViewModel

class RegulationsViewModel(
	getRegulationsUrlUseCase: GetRegulationsUrlUseCase
) : SharedViewModel<RegulationsViewState, RegulationsEvent>(), RegulationsScreen.Actions {

	override val viewState: MutableValue<RegulationsViewState> =
		MutableValue(RegulationsViewState.INITIAL)

	init {
		getRegulationsUrlUseCase.execute {
			onSuccess {
				viewState.value = viewState.value.copy(url = it)
			}
		}
	}

}
