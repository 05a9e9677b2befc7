/*
 * Holds the immutable state of the popular live screen. The offer starts as loading and, once
 * loaded, holds sport or esport groups of leagues. Alongside it are the ids of selected odds and
 * of collapsed sets.
 */
package com.selrevan.sportsbook.choice.ui.live.dashboard.content.popular

import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.UiState
import com.selrevan.core.ui.architecture.ViewState
import com.selrevan.sportsbook.choice.ui.live.common.LeagueDataSet
import dev.icerock.moko.resources.desc.StringDesc

data class LivePopularViewState(
	val offer: UiState<List<PopularDataSet>> = StateLoading,
	val selectedOdds: HashSet<Long> = hashSetOf(),
	val collapsedSets: Set<Long> = mutableSetOf(),
) : ViewState {
	/**
	 * Sealed, so a `when` over the two group kinds can be exhaustive. Both variants carry the same
	 * fields, and each keeps its own sportCode, which the base class lacks.
	 */
	sealed class PopularDataSet {
		abstract val name: StringDesc
		abstract val items: List<LeagueDataSet>
		abstract val openMoreText: StringDesc?
		abstract val isFavourite: Boolean

		data class SportSet(
			val sportCode: String,
			override val name: StringDesc,
			override val isFavourite: Boolean,
			override val items: List<LeagueDataSet>,
			override val openMoreText: StringDesc?,
		) : PopularDataSet()

		data class ESportSet(
			val sportCode: String,
			override val name: StringDesc,
			override val isFavourite: Boolean,
			override val items: List<LeagueDataSet>,
			override val openMoreText: StringDesc?,
		) : PopularDataSet()
	}
}
