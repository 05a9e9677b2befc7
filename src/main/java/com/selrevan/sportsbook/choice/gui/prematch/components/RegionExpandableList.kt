/*
 * Draws a rounded card for one region: a header row that toggles expansion and, while expanded, a
 * "show all" entry followed by one row per league. Expansion state is hoisted. The card only reads
 * isExpanded and reports the requested value through onExpandChange, so the caller must store that
 * value and pass it back before anything changes. The same flag picks the card background and the
 * header's end icon. Region icons load asynchronously through Coil, with a bundled default
 * drawable shown on load errors.
 */
package com.selrevan.sportsbook.choice.gui.prematch.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Scale
import com.selrevan.app.SharedRes
import com.selrevan.design.components.layout.BasePrimaryMenuItem
import com.selrevan.design.components.layout.MenuItemEndIcon
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.theme.light200
import com.selrevan.design.theme.liveMatch
import com.selrevan.design.theme.neutral900
import com.selrevan.gui.components.tooling.Showcase
import com.selrevan.sportsbook.choice.domain.model.prematch.sport.LeagueItem
import com.selrevan.sportsbook.choice.integration.domain.entity.League
import com.selrevan.sportsbook.choice.integration.domain.entity.Region
import cz.teldedex.sts.R

/**
 * Duration in milliseconds shared by all four enter and exit tweens, so fading and resizing start
 * and finish together.
 */
private const val ANIMATION_DURATION = 300

/**
 * Stateless: a header tap calls onExpandChange with the negation of the current flag, for example
 * false becomes true. Leagues appear in list order, and an empty list leaves only the show-all
 * entry under the header.
 */
@Composable
fun RegionExpandableList(
    region: Region,
    regionIcon: String?,
    isExpanded: Boolean,
    leagues: List<LeagueItem>,
    modifier: Modifier = Modifier,
    onExpandChange: (Boolean) -> Unit = {},
    onLeagueClick: (League) -> Unit = {},
    onFavoriteChange: (League, Boolean) -> Unit = { _, _ -> },
    onShowAllClick: () -> Unit = {}
) {
    // Clipping comes before background so the colour fills only the 8dp rounded shape, not the
    // square bounds.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(if (isExpanded) neutral900 else liveMatch),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        RegionRow(
            region = region,
            regionIcon = regionIcon,
            isExpanded = isExpanded,
            onClick = { onExpandChange(!isExpanded) }
        )

        // Entering combines a fade with vertical expansion. On exit the content stays composed
        // until the shrink animation ends.
        AnimatedVisibility(
            visible = isExpanded,
            enter = fadeIn(animationSpec = tween(durationMillis = ANIMATION_DURATION)) +
                    expandVertically(animationSpec = tween(durationMillis = ANIMATION_DURATION)),
            exit = fadeOut(animationSpec = tween(durationMillis = ANIMATION_DURATION)) +
                    shrinkVertically(animationSpec = tween(durationMillis = ANIMATION_DURATION))
        ) {
            Column {
                BasePrimaryMenuItem(title = sharedString(SharedRes.strings.prematch_sport_region_show_all), onClick = onShowAllClick, endIcon = null)

                // A divider is emitted before each league. This puts one between show-all and the
                // first league and one between neighbours, with none after the last row.
                leagues.forEach { leagueItem ->
                    ListDivider()
                    // Callbacks receive the wrapped League object rather than the display title.
                    // The favourite callback forwards the new flag value it is given.
                    LeagueRow(
                        name = leagueItem.title,
                        isFavorite = leagueItem.isFavorite,
                        onClick = { onLeagueClick(leagueItem.league) },
                        onFavoriteChange = { onFavoriteChange(leagueItem.league, it) }
                    )
                }
            }
        }
    }
}

@Composable
private fun RegionRow(
    region: Region,
    regionIcon: String?,
    isExpanded: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // The header's end icon receives the expansion flag, and the whole row forwards taps to
    // onClick.
    BasePrimaryMenuItem(
        title = region.name,
        icon = { RegionIcon(regionIcon) },
        endIcon = MenuItemEndIcon.Expandable(isExpanded),
        modifier = modifier,
        onClick = onClick
    )
}

/**
 * Overload that derives the icon path from the region itself through assetPath before delegating
 * to the string-based overload.
 */
@Deprecated(
    message = "Do not use asset path handling",
    replaceWith = ReplaceWith(
        "RegionIcon",
    ),
)
@Composable
fun RegionIcon(
    region: Region,
    modifier: Modifier = Modifier
) {
    // Keyed on region, so assetPath is recomputed only when a region unequal to the previous one
    // arrives.
    val asset = remember(region) { region.assetPath() }
    RegionIcon(asset, modifier)
}

@Composable
fun RegionIcon(
    regionIcon: String?,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current

    // The drawable resource is used when the request fails. The image is marked decorative through
    // a null contentDescription, and it is sized to 24dp.
    AsyncImage(
        model = ImageRequest.Builder(context)
            .data(regionIcon)
            .error(R.drawable.region_default)
            .scale(Scale.FILL)
            .crossfade(true)
            .build(),
        modifier = modifier.size(24.dp),
        contentDescription = null,
    )
}

@Composable
private fun LeagueRow(
    name: String,
    isFavorite: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    onFavoriteChange: (Boolean) -> Unit = {}
) {
    // The favourite end icon is given the current flag together with the change callback.
    BasePrimaryMenuItem(
        title = name,
        endIcon = MenuItemEndIcon.Favourite(isFavorite, onFavoriteChange),
        modifier = modifier,
        onClick = onClick
    )
}

@Composable
private fun ListDivider() {
    // A full-width 1dp line in light200 with no indent.
    Divider(
        modifier = Modifier.padding(vertical = 0.dp, horizontal = 0.dp),
        color = light200,
        thickness = 1.dp,
        startIndent = 0.dp
    )
}

@Preview
@Composable
private fun RegionExpandableListPreview() {
    // Starts expanded, and onExpandChange writes back into this state so toggling works in the
    // interactive preview.
    var isExpanded by remember { mutableStateOf(true) }
    // Four sample leagues, with only the third marked favourite so both end-icon states appear.
    val leagueList = listOf(
        LeagueItem(League(1, null, "League 1", 1, 1, 0), false),
        LeagueItem(League(2, null, "League 2", 1, 2, 0), false),
        LeagueItem(League(3, null, "League 3", 1, 3, 0), true),
        LeagueItem(League(4, null, "League 4", 1, 4, 0), false),
    )

    Showcase {
        Region.PREVIEW.let { region ->
            RegionExpandableList(
                region = region,
                regionIcon = region.assetPath(),
                isExpanded = isExpanded,
                leagues = leagueList,
                onExpandChange = { isExpanded = it }
            )
        }
    }
}
