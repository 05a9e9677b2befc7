package com.selrevan.sportsbook.choice.gui.live.components.matchtile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.selrevan.design.components.tooling.stsTestTag
import com.selrevan.design.components.tooling.translate
import com.selrevan.design.theme.Neutral400
import com.selrevan.sportsbook.choice.gui.prematch.components.MatchTileHeaderTextStyle
import com.selrevan.sportsbook.choice.gui.prematch.components.SportAndRegionIcons
import dev.icerock.moko.resources.desc.StringDesc

// Collapsible matchtile header: league icons, header text and the favourite and collapse buttons.
@Composable
fun MatchtileCollapseHeader(
    sportIconUrl: String,
    regionIconUrl: String,
    regionLeagueHeaderText: StringDesc,
    showCollapseIcon: Boolean,
    isFavouriteLeague: Boolean,
    modifier: Modifier = Modifier,
    isCollapsed: Boolean = showCollapseIcon,
    onFavoriteLeagueClick: () -> Unit = {},
    onCollapseClick: () -> Unit = {},
    contentPadding: PaddingValues = PaddingValues(start = 8.dp, end = 4.dp, top = 4.dp, bottom = 4.dp),
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(contentPadding)
            .stsTestTag("LiveMatchtileHeader"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // This row takes all width left after the fixed 32dp buttons, which keeps those buttons at
        // the end of the header.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            SportAndRegionIcons(
                sportIconUrl = sportIconUrl,
                regionIconUrl = regionIconUrl,
                modifier = Modifier.padding(start = 0.dp, top = 9.dp, end = 8.dp, bottom = 8.dp)
            )
            // weight(1f, fill = false) lets the header take only the width it needs, but never
            // more than the space left beside the icons, so a long name is cut to one line with an
            // ellipsis.
            Text(
                text = regionLeagueHeaderText.translate(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MatchTileHeaderTextStyle.copy(color = Neutral400),
                modifier = Modifier
                    .padding(vertical = 8.dp, horizontal = 0.dp)
                    .weight(1f, fill = false)
            )
        }
        // The favourite button is always shown, whether or not the collapse button is.
        FavouriteIconButton(
            isFavourite = isFavouriteLeague,
            onClick = onFavoriteLeagueClick,
            modifier = Modifier
                .padding(start = 4.dp)
                .size(32.dp)
        )
        if (showCollapseIcon) {
            // If the caller passes no isCollapsed, it defaults to showCollapseIcon, so the button
            // shows the collapsed state whenever it is shown.
            CollapseIconButton(
                isCollapsed = isCollapsed,
                onClick = onCollapseClick,
                modifier = Modifier.size(32.dp)
            )
        }
    }
}
