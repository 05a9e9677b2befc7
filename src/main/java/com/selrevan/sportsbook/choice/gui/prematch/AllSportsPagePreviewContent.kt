/*
 * Renders the all-sports page for a preview from fixed sections and popular leagues, wrapped as an
 * AllSportsDataSet inside StateContent, together with a TimeFilterState() and an emptyFlow() that
 * never emits.
 */
package com.selrevan.sportsbook.choice.gui.prematch

import androidx.compose.runtime.Composable
import com.selrevan.core.domain.StateContent
import com.selrevan.sportsbook.choice.domain.entity.PopularLeague
import com.selrevan.sportsbook.choice.domain.model.prematch.allsports.AllSportsDataSet
import com.selrevan.sportsbook.choice.domain.model.prematch.allsports.AllSportsSection
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilterState
import kotlinx.coroutines.flow.emptyFlow

private class AllSportsPagePreviewContent(
    private val sections: List<AllSportsSection>,
    private val popularLeagues: List<PopularLeague>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The three arguments are passed by position, so their order must match
        // AllSportsPageContent's parameters.
        AllSportsPageContent(
            StateContent(
                AllSportsDataSet(sections, popularLeagues)
            ),
            TimeFilterState(),
            emptyFlow(),
        )
    }
}
