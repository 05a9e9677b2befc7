/*
 * Supplies the rows of a lazy list for the all-sports page as a function over LazyListScope. It
 * first adds an empty header item. If the state holds content, it then adds the popular leagues
 * and one block per section, in list order. Last comes an error row that calls back onRefresh.
 */
package com.selrevan.sportsbook.choice.gui.prematch

import androidx.compose.foundation.lazy.LazyListScope
import com.selrevan.core.domain.UiState
import com.selrevan.core.domain.contentOrNull
import com.selrevan.sportsbook.choice.domain.entity.PopularLeague
import com.selrevan.sportsbook.choice.domain.model.prematch.allsports.AllSportsDataSet
import com.selrevan.sportsbook.choice.gui.prematch.components.GeneralErrorView
import com.selrevan.sportsbook.choice.integration.domain.entity.Sport

internal class AllSportsListContent(
    private val data: UiState<AllSportsDataSet>,
    private val isError: Boolean,
    private val onPopularLeagueClick: (PopularLeague) -> Unit,
    private val onSportClick: (Sport) -> Unit,
    private val onFavoriteChange: (Sport, Boolean) -> Unit,
    private val onRefresh: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(key = "header") {}
        // Without content, only the header and possibly the error row appear.
        data.contentOrNull()?.let { dataSet ->
            scope.popularLeaguesContent(dataSet.popularLeagues, onPopularLeagueClick)
            dataSet.sections.forEach { section ->
                scope.sectionContent(
                    section.type,
                    section.sports,
                    onSportClick,
                    onFavoriteChange,
                )
            }
        }
        // This is checked apart from the data, so loaded content and the error row can show
        // together.
        if (isError) {
            scope.item(key = "error") {
                GeneralErrorView(onRefresh = onRefresh)
            }
        }
    }
}
