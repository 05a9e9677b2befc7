/*
 * Renders one odds-filter chip for the item at a given list index, marking it selected when it is
 * the filter's current selection. A click hands that item to the supplied callback through a small
 * function object.
 */
package com.selrevan.sportsbook.choice.gui.betgames

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selrevan.design.components.layout.DefaultChip
import com.selrevan.sportsbook.choice.ui.betgames.BetGamesViewState

internal class BetGamesChipFilterItem(
    private val items: List<Any>,
    private val oddsFilter: BetGamesViewState.OddsFilter,
    private val onItemClick: (new: BetGamesViewState.OddsFilterItem) -> Unit,
) {

    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // The unchecked cast throws ClassCastException if the list holds anything other than an
        // OddsFilterItem at this index.
        val item = items[index] as BetGamesViewState.OddsFilterItem
        DefaultChip(
            name = item.name,
            modifier = Modifier.padding(vertical = 8.dp),
            selected = item === oddsFilter.selected,
            onClick = BetGamesChipFilterItemClick(
                onItemClick = onItemClick,
                item = item,
            ),
        )
    }
}
