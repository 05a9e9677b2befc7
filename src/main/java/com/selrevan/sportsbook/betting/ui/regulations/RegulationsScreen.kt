/*
 * Contract the regulations UI reads: observable state, one-off events and an empty actions
 * interface. Its bottom-sheet settings are full screen, gestures enabled, no half-expanded stop
 * and isLight false.
 */
package com.selrevan.sportsbook.betting.ui.regulations

import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.BottomSheetChild
import kotlinx.coroutines.flow.Flow

interface RegulationsScreen : BottomSheetChild {

	val viewState: Value<RegulationsViewState>

	val actions: Actions

	val events: Flow<RegulationsEvent>

	interface Actions

	override val isFullScreen: Boolean
		get() = true
	override val skipHalfExpand: Boolean
		get() = false
	override val isGestureEnabled: Boolean
		get() = true
	override val isLight: Boolean
		get() = false

}
