/*
 * Describes the state of the live pinned list: the offer starts as StateLoading and both id sets
 * start empty. Each offer entry groups league data under a sport or e-sport heading.
 */
package com.selrevan.sportsbook.choice.ui.live.dashboard.content.pinned

import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.UiState
import com.selrevan.core.ui.architecture.ViewState
import com.selrevan.sportsbook.choice.ui.live.common.LeagueDataSet
import dev.icerock.moko.resources.desc.StringDesc

data class LivePinnedViewState(
    val offer: UiState<List<PinnedDataSet>> = StateLoading,
    val selectedOdds: HashSet<Long> = hashSetOf(),
    val collapsedSets: MutableSet<Long> = mutableSetOf()
) : ViewState {

    /**
     * Both subtypes carry the same name, favourite flag, league items and sportCode, so only the
     * subtype tells a sport set from an e-sport set.
     */
    sealed class PinnedDataSet {
        abstract val name: StringDesc
        abstract val isFavourite: Boolean
        abstract val items: List<LeagueDataSet>

        data class SportSet(
            val sportCode: String,
            override val name: StringDesc,
            override val isFavourite: Boolean,
            override val items: List<LeagueDataSet>,
        ) : PinnedDataSet()

        data class ESportSet(
            val sportCode: String,
            override val name: StringDesc,
            override val isFavourite: Boolean,
            override val items: List<LeagueDataSet>,
        ) : PinnedDataSet()
    }
}
