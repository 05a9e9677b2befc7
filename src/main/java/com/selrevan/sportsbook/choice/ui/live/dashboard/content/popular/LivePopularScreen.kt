/*
 * Defines the contract for the popular section of the live dashboard. The UI reads the current
 * state from viewState and collects one-off signals from events. It sends user intents, such as
 * opening a sport, toggling favourites, collapsing leagues or refreshing, through the Actions
 * object.
 */
package com.selrevan.sportsbook.choice.ui.live.dashboard.content.popular

import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.anticorruption.AnticorruptionComponent
import com.selrevan.sportsbook.choice.ui.live.common.LiveMatchtileActions
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.LiveDashboardContent
import kotlinx.coroutines.flow.Flow

interface LivePopularScreen : AnticorruptionComponent, LiveDashboardContent {
	interface Actions : LiveMatchtileActions {
		fun openEsport(sportCode: String)

		fun openSport(sportCode: String)

		fun toggleFavourite(sportCode: String)

		fun toggleFavouriteRegion(regionCode: String)

		/**
		 * League actions take a numeric id, while sport and region actions take a string code.
		 */
		fun toggleFavouriteLeague(leagueId: Long)

		fun toggleLeagueCollapse(leagueId: Long)

		fun refresh()
	}

	val viewState: Value<LivePopularViewState>

	val events: Flow<LivePopularEvent>

	val actions: Actions
}
