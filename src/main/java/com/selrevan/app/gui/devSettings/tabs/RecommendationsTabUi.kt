/*
 * Renders a developer-settings preview of the old-design match card so that its disabled and
 * enabled states can be checked together. It builds a live match by hand, marks the id from the
 * first prematch ticket item as the selected odd, and draws the card twice with the same data.
 * Every click or navigation callback only shows a toast naming the action, so nothing is navigated
 * or bet.
 */
package com.selrevan.app.gui.devSettings.tabs

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.selrevan.design.components.tooling.Showcase
import cz.teldedex.lib.model.LeagueItem
import cz.teldedex.lib.model.MatchItem
import cz.teldedex.lib.model.OddItem
import cz.teldedex.sts.App
import cz.teldedex.sts.gui.betting.OldDesignMatch

@Composable
fun RecommendationsTabUi(modifier: Modifier = Modifier) {
    Showcase {
        Column(
            modifier = modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text("If you see nothing here add some prematch item to ticket")
            Box(modifier = Modifier.height(50.dp))
            // Read once per composition from the prematch ticket; if the ticket is empty, the hint
            // above tells the developer to add an item.
            val items = App.data.couponPrem.odds

            // Falls back to a fresh OddItem when the ticket is empty or any step of the chain is
            // null, so the preview still renders without ticket data.
            val match = items.firstOrNull()?.oppty?.match ?: OddItem()

            val match1 = match

            // The card shows this hand-built live match (id 5, empty league), not the ticket item;
            // only the ticket item's id is reused, as the selected odd.
            val match2 = MatchItem()
            match2.isLive = true
            match2.id = 5L
            match2.league = LeagueItem()

            match2.mainOppty.active = 0

            // Captured here because CompositionLocal values can only be read during composition,
            // not inside the click lambdas.
            val context = LocalContext.current
            // Disabled state of the card.
            OldDesignMatch(
                matchItem = match2,
                selectedOdds = listOf(match1.id),
                showSideBets = true,
                onOddClick = {
                    Toast.makeText(context, "odd click triggered", Toast.LENGTH_SHORT).show()
                },
                navigateToBetBuilder = {
                    Toast.makeText(context, "bet builder navigation triggered", Toast.LENGTH_SHORT).show()
                },
                navigateToStatistics = {
                    Toast.makeText(context, "statistics navigation triggered", Toast.LENGTH_SHORT).show()
                },
                navigateToDetail = {
                    Toast.makeText(context, "detail navigation triggered", Toast.LENGTH_SHORT).show()
                },
                enabled = false
            )

            Box(modifier = Modifier.height(50.dp))

            // Same match and callbacks as above; only enabled differs, so both states can be
            // compared side by side.
            OldDesignMatch(
                matchItem = match2,
                selectedOdds = listOf(match1.id),
                showSideBets = true,
                onOddClick = {
                    Toast.makeText(context, "odd click triggered", Toast.LENGTH_SHORT).show()
                },
                navigateToBetBuilder = {
                    Toast.makeText(context, "bet builder navigation triggered", Toast.LENGTH_SHORT).show()
                },
                navigateToStatistics = {
                    Toast.makeText(context, "statistics navigation triggered", Toast.LENGTH_SHORT).show()
                },
                navigateToDetail = {
                    Toast.makeText(context, "detail navigation triggered", Toast.LENGTH_SHORT).show()
                },
                enabled = true
            )
        }
    }
}
