/*
 * Reads the first odd on the prematch coupon from the shared App.data state, follows it to its
 * match and gives that match to OldDesignMatch twice. Spacers of one height sit between the
 * heading and each copy. What appears depends on the app state at composition time, not on fixed
 * sample data.
 */
package com.selrevan.gui.components.preview.page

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
import cz.teldedex.sts.App
import cz.teldedex.sts.gui.betting.OldDesignMatch

/**
 * Preview that renders the same match twice, with toasts standing in for every navigation
 * callback.
 */
@Composable
internal fun RecommendationsPagePreviewContent() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The heading is always drawn, so the screen still gives guidance when no match can be
        // found.
        Text("If you see nothing here add some prematch item to ticket")
        // One shared height keeps both spacers equal, so changing it moves both gaps.
        val dividerHeight = 50.dp
        Box(Modifier.height(dividerHeight))

        // firstOrNull returns null on an empty coupon instead of throwing, so an empty ticket
        // leaves only the heading and first spacer.
        val item = App.data.couponPrem.odds.firstOrNull()
        // Safe calls stop at a null item, oppty or match, and in any of those cases the whole let
        // block, with both match views, is skipped.
        item?.oppty?.match?.let { match ->
            val context = LocalContext.current
            // Only this coupon item's own id is passed as selected, with side bets off and the
            // view enabled.
            OldDesignMatch(
                matchItem = match,
                selectedOdds = listOf(item.id),
                enabled = true,
                showSideBets = false,
                onOddClick = { Toast.makeText(context, "odd click triggered", Toast.LENGTH_SHORT).show() },
                navigateToBetBuilder = { Toast.makeText(context, "bet builder navigation triggered", Toast.LENGTH_SHORT).show() },
                navigateToStatistics = { Toast.makeText(context, "statistics navigation triggered", Toast.LENGTH_SHORT).show() },
                navigateToDetail = { Toast.makeText(context, "detail navigation triggered", Toast.LENGTH_SHORT).show() },
            )


            Box(Modifier.height(dividerHeight))

            // Repeats every argument of the first call, so both copies show the same match and
            // selection.
            OldDesignMatch(
                matchItem = match,
                selectedOdds = listOf(item.id),
                enabled = true,
                showSideBets = false,
                onOddClick = { Toast.makeText(context, "odd click triggered", Toast.LENGTH_SHORT).show() },
                navigateToBetBuilder = { Toast.makeText(context, "bet builder navigation triggered", Toast.LENGTH_SHORT).show() },
                navigateToStatistics = { Toast.makeText(context, "statistics navigation triggered", Toast.LENGTH_SHORT).show() },
                navigateToDetail = { Toast.makeText(context, "detail navigation triggered", Toast.LENGTH_SHORT).show() },
            )
        }

    }
}
