/*
 * Renders a preview page of live match tiles built from mock data, with a checkbox that switches
 * their column between full width and a fixed narrow width. The `narrowColumn` state is the only
 * shared state: the checkbox writes it, and each recomposition turns it into the column modifier.
 * Every tile shares one set of no-op actions and an empty odds selection, so taps change nothing.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.teldedex.sts.R
import com.selrevan.design.components.controls.CheckBox
import com.selrevan.gui.tooling.urlOfDrawable
import com.selrevan.sportsbook.choice.gui.live.components.matchtile.LiveMatchtile
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.ui.live.common.LiveMatchtile
import com.selrevan.sportsbook.choice.ui.live.common.LiveMatchtileActions

@Composable
fun LiveMatchtilePage(modifier: Modifier = Modifier) {
    // Remembered so the checkbox choice survives recomposition; it starts false, so tiles first
    // render at full width.
    var narrowColumn by remember { mutableStateOf(false) }
    // Recomputed on every recomposition: false gives full width, true fixes the column at 260dp.
    val columnModifier = if (narrowColumn) Modifier.width(260.dp) else Modifier.fillMaxWidth()
    // Every handler is empty, so clicks, pins, streams and odd toggles have no effect in this
    // preview.
    val matchtileActions = object : LiveMatchtileActions {
        override fun onMatchtileClick(matchtile: LiveMatchtile) {}

        override fun onPinClick(matchtile: LiveMatchtile) {}

        override fun onStreamClick(matchtile: LiveMatchtile) {}

        override fun toggleOddSelection(matchtile: LiveMatchtile, odd: Odd) {}
    }

    // The outer column scrolls as a whole, so the checkbox below the tiles stays reachable however
    // many tiles the mock data yields.
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        Column(
            modifier = Modifier.then(columnModifier),
        ) {
            // Drawable resources are turned into URLs for the team logos and region icon, and each
            // mock entry becomes one padded tile.
            LiveMatchtile.mockData(
                homeTeamLogoUrl = urlOfDrawable(R.drawable.test_team_logo_manchester_united),
                awayTeamLogoUrl = urlOfDrawable(R.drawable.test_team_logo_sk_slavia_praha),
                regionIconUrl = urlOfDrawable(R.drawable.test_region_icon_greece),
            ).forEach { matchtile ->
                LiveMatchtile(
                    matchtile = matchtile,
                    actions = matchtileActions,
                    selectedOdds = hashSetOf(),
                    null,
                    modifier = Modifier
                        .padding(8.dp),
                )
            }
        }

        // Separates the tile preview from the options below it.
        PageOptionsDivider()

        // Checking it sets `narrowColumn`, which recomposes the tiles inside the 260dp column.
        CheckBox(
            checked = narrowColumn,
            onCheckedChange = { narrowColumn = it },
            text = "Show scoreboard in narrow column (for conflict and scrolling preview)",
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
