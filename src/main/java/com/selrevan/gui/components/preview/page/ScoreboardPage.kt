/*
 * Builds a preview screen that stacks two team scoreboards and a single-event scoreboard above a
 * long scrolling list, and ties their collapsed look to that list's scroll position. The list
 * state is created here so the derived flag can read it. Once the first visible item index is no
 * longer zero, all three top cards get isCollapsed set to true. The list's first item is a
 * checkbox that writes showDesc, and showDesc decides whether the two team scoreboards show a
 * description.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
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
fun ScoreboardPage() {
    Column(
        modifier = Modifier.background(Color(0xFF2A5F3E)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This is created outside the LazyColumn so that the collapse flag and the list share one
        // scroll state, and the list receives it through its state parameter.
        val listState = rememberLazyListState()
        // True once the list has been scrolled past its first item
        val isRowExpanded = remember { derivedStateOf { listState.firstVisibleItemIndex != 0 } }
        // Starts true, so the description shows on first composition, and only the checkbox in the
        // list changes it.
        val showDesc = remember { mutableStateOf(true) }

        // Null hides the description, and both team scoreboards take this one value, so unchecking
        // the box clears both of them together.
        val bottomNote = if (showDesc.value) "wyższe kursy w SUPEROFERCIE" else null
        Scoreboard(
            leftTeamName = "Bayern München",
            rightTeamName = "Dortmund",
            matchDate = "20:45",
            matchTime = "Dzisiaj",
            modifier = Modifier.padding(16.dp),
            description = bottomNote,
            leftTeamLogoUrl = "https://upload.wikimedia.org/wikipedia/commons/thumb/1/1b/FC_Bayern_M%C3%BCnchen_logo_%282017%29.svg/1200px-FC_Bayern_M%C3%BCnchen_logo_%282017%29.svg.png",
            rightTeamLogoUrl = "https://upload.wikimedia.org/wikipedia/commons/thumb/6/67/Borussia_Dortmund_logo.svg/512px-Borussia_Dortmund_logo.svg.png",
            isCollapsed = isRowExpanded.value,
        )

        // This shows the same match without logo URLs, and leaves out top padding so that it sits
        // right under the first card.
        Scoreboard(
            leftTeamName = "Bayern",
            rightTeamName = "Dortmund",
            matchDate = "20:45",
            matchTime = "Dzisiaj",
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            description = bottomNote,
            isCollapsed = isRowExpanded.value,
        )

        ScoreboardSingle(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            matchDate = "20:45",
            matchTime = "Dzisiaj",
            title = "Wygra przynajmniej połowę turniejów GP w 2023r.",
            description = "Sezon 2023",
            isCollapsed = isRowExpanded.value,
        )

        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(top = 16.dp)
        ) {
            // This is item 0, so it is the first to scroll away, and scrolling it off-screen is
            // what collapses the top cards.
            item {
                CheckBox(
                    checked = showDesc.value,
                    onCheckedChange = {isChecked ->
                        showDesc.value = isChecked
                    },
                    modifier = Modifier.padding(16.dp),
                    text = "Show description",
                    isTextClickable = true,
                )
            }
            // A hundred identical rows give the list enough height to scroll, and they pass no
            // isCollapsed value, so they keep its default.
            items(100) {
                ScoreboardSingle(
                    modifier = Modifier
                        .padding(16.dp),
                    matchDate = "20:45",
                    matchTime = "Dzisiaj",
                    title = "Wygra przynajmniej połowę turniejów GP w 2023r.",
                    description = "Sezon 2023",
                )
            }
        }
    }
}
