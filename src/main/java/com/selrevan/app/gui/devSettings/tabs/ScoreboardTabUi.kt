/*
 * A developer-settings tab that previews three scoreboard variants above a scrolling list of
 * placeholder events. The list's scroll state is created in ScoreboardTabUi and passed down to
 * EventsSection. Whether the list has scrolled past its first item is passed to ScoreboardSection
 * as the collapsed flag. A checkbox in OptionsSection switches the scoreboards' description on and
 * off.
 */
package com.selrevan.app.gui.devSettings.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.selrevan.design.components.controls.CheckBox
import com.selrevan.gui.components.layout.Scoreboard
import com.selrevan.gui.components.layout.ScoreboardSingle

@Composable
fun ScoreboardTabUi(modifier: Modifier = Modifier) {


    // scrolling
    val state = rememberLazyListState()
    // derivedStateOf makes readers recompose only when this boolean flips, not on every scroll
    // pixel: while item 0 is still first visible it stays false, and it becomes true once item 1
    // or later is first.
    val isCollapsed = remember { derivedStateOf { state.firstVisibleItemIndex != 0 } }

    // options
    val isNoteShown = remember { mutableStateOf(true) }

    Column(
        modifier.background(Color(0xFF2A5F3E)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // A hidden note is passed as null rather than an empty string, so the scoreboards receive
        // no description at all.
        ScoreboardSection(if (isNoteShown.value) "wyższe kursy w SUPEROFERCIE" else null, isCollapsed.value)
        // The checkbox's new value is written into isNoteShown, which recomposes the description
        // choice on the line above.
        OptionsSection(isNoteShown.value) { isNoteShown.value = it }
        // The same list state created above is handed over, so scrolling this list is what drives
        // isCollapsed.
        EventsSection(state)

    }
}

@Composable
private fun ScoreboardSection(description: String?, isCollapsed: Boolean) {
    Column {
        val p = 16.dp
        // Only this scoreboard is given the two logo URLs, passed positionally after the modifier.
        Scoreboard(
            "Bayern München", "Dortmund",
            "20:45", "Dzisiaj",
            description,
            modifier = Modifier.padding(p),
            "https://upload.wikimedia.org/wikipedia/commons/thumb/1/1b/FC_Bayern_M%C3%BCnchen_logo_%282017%29.svg/1200px-FC_Bayern_M%C3%BCnchen_logo_%282017%29.svg.png",
            "https://upload.wikimedia.org/wikipedia/commons/thumb/6/67/Borussia_Dortmund_logo.svg/512px-Borussia_Dortmund_logo.svg.png",
            isCollapsed
        )
        // Top padding is zero so the gap between stacked cards comes only from the previous card's
        // 16dp bottom padding.
        Scoreboard(
            "Bayern", "Dortmund",
            "20:45", "Dzisiaj",
            description,
            modifier = Modifier.padding(start = p, top = 0.dp, end = p, bottom = p),
            isCollapsed = isCollapsed
        )
        ScoreboardSingle(
            "20:45", "Dzisiaj",
            "Wygra przynajmniej połowę turniejów GP w 2023r.", "Sezon 2023",
            modifier = Modifier.padding(start = p, top = 0.dp, end = p, bottom = p),
            isCollapsed = isCollapsed
        )
    }
}

@Composable
private fun OptionsSection(isNoteShown: Boolean, onSwitchNoteShown: (Boolean) -> Unit) {
    CheckBox(
        isNoteShown,
        { onSwitchNoteShown(it) },
        modifier = Modifier.padding(16.dp),
        text = "Show description",
    )
}

@Composable
private fun EventsSection(state: LazyListState) {
    LazyColumn(
        state = state,
        contentPadding = PaddingValues(top = 16.dp)
    ) {
        // Renders 100 filler rows labelled "Event 0" through "Event 99".
        items(100) {
            Text(text = "Event $it", Modifier.padding(16.dp))
        }
    }
}
