/*
 * Builds a scrollable preview list of prematch tiles from mock view states, with one captioned
 * tile per mock entry. Drawable resources are turned into URLs with urlOfDrawable so the mock data
 * gets image addresses for two team logos, a region icon and a featured image. Rows are spaced 8
 * dp apart and centred horizontally.
 */
package com.selrevan.sportsbook.choice.gui.prematch.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrevan.gui.tooling.urlOfDrawable
import com.selrevan.sportsbook.choice.ui.prematch.PrematchTileViewState
import cz.teldedex.sts.R

/** Preview content listing every mock [PrematchTileViewState] under its title. */
internal object `ComposableSingletons$PrematchTileKt` {
    internal val `lambda-1`: @Composable () -> Unit = {
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            userScrollEnabled = true
        ) {
            // mockData returns a map, and its entries become a List so the lazy items call can
            // take them; each key becomes the caption above its tile.
            val entries = PrematchTileViewState.mockData(
                urlOfDrawable(R.drawable.test_team_logo_manchester_united),
                urlOfDrawable(R.drawable.test_team_logo_sk_slavia_praha),
                urlOfDrawable(R.drawable.test_region_icon_greece),
                urlOfDrawable(R.drawable.test_match_featured_img2)
            ).entries.toList()
            items(entries) { entry ->
                Text(
                    text = entry.key,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .wrapContentWidth(Alignment.Start),
                    style = fadedTextStyle
                )
                // Each tile gets a fresh empty HashSet<Long> and a no-op callback, passed
                // positionally, so the set holds no values and taps do nothing.
                PrematchTile(
                    entry.value,
                    HashSet<Long>(),
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                    {}
                )
            }
        }
    }
}
