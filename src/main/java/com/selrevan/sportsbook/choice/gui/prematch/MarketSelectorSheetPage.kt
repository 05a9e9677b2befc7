/*
 * Shows a market selector that fills its sheet container. It watches the screen's view state,
 * lists the available selector items with the current one selected whenever content is present,
 * and draws a progress indicator while the definition is loading. A tap first sends the item to
 * the screen's actions and then asks the host to collapse.
 */
package com.selrevan.sportsbook.choice.gui.prematch

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.contentOrNull
import com.selrevan.gui.filter.SelectorFilterDialogContent
import com.selrevan.sportsbook.choice.gui.prematch.components.PrematchProgressIndicator
import com.selrevan.sportsbook.choice.ui.prematch.marketselector.MarketSelectorScreen

@Composable
fun MarketSelectorSheetPage(
    screen: MarketSelectorScreen,
    onCollapseRequest: () -> Unit,
    modifier: Modifier = Modifier
) {
    // subscribeAsState exposes the screen's view state as Compose state, so every new view state
    // triggers recomposition.
    val viewState by screen.viewState.subscribeAsState()
    // The actions are read once for each screen instance and read again only when a different
    // screen is passed.
    val actions = remember(screen) { screen.actions }

    val listContent = viewState.selectorDefinition
    // Recomputed only when the selector definition object changes.
    val loading = remember(listContent) { listContent is StateLoading }

    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // When contentOrNull returns null, no list is drawn, and if the state is not loading
        // either, the box stays empty.
        listContent.contentOrNull()?.let { content ->
            SelectorFilterDialogContent(
                selectorItems = content.available,
                selectedItem = content.selected,
                onClick = {
                    actions.selectorItemSelected(it)
                    onCollapseRequest()
                }
            )
        }
        // Drawn after the list so it sits on top of it in the Box, anchored top-start and capped
        // at 200dp tall.
        if (loading) {
            PrematchProgressIndicator(Modifier.heightIn(max = 200.dp))
        }
    }
}
