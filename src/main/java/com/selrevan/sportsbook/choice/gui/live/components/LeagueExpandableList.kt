/*
 * Draws one league group: a header row with the sport and region icons, the translated league
 * label, a favourite button and a chevron, and below it an animated column of live match tiles
 * shown only while expanded. Expansion is owned by the caller, which passes isExpanded in and gets
 * the requested new value back through onExpandChange. The list never flips that state itself, so
 * the chevron and the tile area change only when the caller recomposes with a new isExpanded.
 * Favourite clicks are turned into the league's id before they reach the caller. The previews feed
 * the header and the whole list sample data.
 */
package com.selrevan.sportsbook.choice.gui.live.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.Wallpapers
import androidx.compose.ui.unit.dp
import com.selrevan.core.domain.model.configuration.valueObject.OpptyLiveFilterItem
import com.selrevan.design.components.layout.FavouriteButton
import com.selrevan.design.components.tooling.Showcase
import com.selrevan.design.components.tooling.translate
import com.selrevan.design.ext.modifier.noRippleClickable
import com.selrevan.design.theme.azure100
import com.selrevan.gui.tooling.urlOfDrawable
import com.selrevan.sportsbook.choice.gui.prematch.components.SportAndRegionIcons
import com.selrevan.sportsbook.choice.gui.prematch.components.matchTileHeaderTextStyle
import com.selrevan.sportsbook.choice.ui.live.common.LeagueDataSet
import com.selrevan.sportsbook.choice.ui.live.common.LiveMatchtile
import com.selrevan.sportsbook.choice.ui.live.common.LiveMatchtileActions
import dev.icerock.moko.resources.desc.Raw
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc

/**
 * Shared by the fade and the expand or shrink parts of both transitions, so each pair runs in
 * step; the chevron uses its own 500 ms tween.
 */
private const val ANIMATION_DURATION = 300

/**
 * Stateless: isExpanded drives both the chevron angle and whether the tiles are shown. With the
 * default onExpandChange, tapping the chevron changes nothing. With toggleFavourite left null, a
 * favourite tap is dropped by the safe call.
 */
@Composable
fun LeagueExpandableList(
    data: LeagueDataSet,
    isExpanded: Boolean,
    actions: LiveMatchtileActions,
    selectedOdds: Set<Long>,
    selectedFilterItem: OpptyLiveFilterItem?,
    modifier: Modifier = Modifier,
    toggleFavourite: ((Long) -> Unit)? = null,
    onExpandChange: (Boolean) -> Unit = {}
) {
    Column(
        modifier = modifier
    ) {
        // The favourite lambda binds data.leagueId here, so GroupInfoRow never needs the id and
        // only reports that a click happened.
        GroupInfoRow(
            desc = data.label,
            sportIcon = data.sportIcon,
            regionIcon = data.regionIcon,
            isExpanded = isExpanded,
            isFavourite = data.isFavourite,
            onFavouriteClick = { toggleFavourite?.invoke(data.leagueId) },
            onExpandChange = onExpandChange,
        )

        // On entry the content fades in while growing from zero height; on exit it fades out while
        // shrinking. After the exit finishes, AnimatedVisibility removes the content from
        // composition.
        AnimatedVisibility(
            visible = isExpanded,
            enter = fadeIn(
                animationSpec = tween(
                    durationMillis = ANIMATION_DURATION
                )
            )
            +
                expandVertically(
                    animationSpec = tween(
                        durationMillis = ANIMATION_DURATION
                    )
                ),
            exit = fadeOut(
                animationSpec = tween(
                    durationMillis = ANIMATION_DURATION
                )
            ) +
                shrinkVertically(
                    animationSpec = tween(
                        durationMillis = ANIMATION_DURATION
                    ),
                )
        ) {
            // Spaces the tiles 8 dp apart and 8 dp below the header. With an empty matchtiles
            // list, the expanded area holds only that top padding.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.padding(
                    top = 8.dp
                )
            ) {
                // Every tile gets the same actions, selectedOdds and selectedFilterItem. The fully
                // qualified name is needed because the imported LiveMatchtile refers to the data
                // type from ui.live.common, not to this composable.
                data.matchtiles.forEach {
                    com.selrevan.sportsbook.choice.gui.live.components.matchtile.LiveMatchtile(
                        matchtile = it,
                        actions = actions,
                        selectedOdds = selectedOdds,
                        item = selectedFilterItem
                    )
                }
            }
        }
    }
}

/**
 * Lays out the header: the left group holds the icons, label and favourite button, and the chevron
 * sits at the far end through SpaceBetween. All items are top-aligned, so a wrapped label grows
 * downward without moving the chevron.
 */
@Composable
private fun GroupInfoRow(
    desc: StringDesc,
    sportIcon: String?,
    regionIcon: String?,
    isExpanded: Boolean,
    isFavourite: Boolean,
    modifier: Modifier = Modifier,
    onFavouriteClick: () -> Unit = {},
    onExpandChange: (Boolean) -> Unit = {}
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f, false) lets this group take at most the space left beside the chevron without
        // stretching to fill it. A long label, as in the third preview, then wraps instead of
        // pushing the chevron out.
        Row(
            modifier = Modifier.weight(1f, false),
        ) {
            // Missing icon URLs are passed on as empty strings rather than null.
            SportAndRegionIcons(
                sportIconUrl = sportIcon ?: "",
                regionIconUrl = regionIcon ?: "",
                modifier = Modifier.padding(start = 8.dp, top = 9.dp, end = 8.dp, bottom = 8.dp)
            )
            // The label's own non-filling weight keeps the favourite button on screen beside a
            // long label.
            Text(
                text = desc.translate(),
                modifier = Modifier
                    .weight(
                        weight = 1f,
                        fill = false
                    )
                    .padding(vertical = 8.dp),
                style = matchTileHeaderTextStyle,
            )

            // The new value offered by FavouriteButton is ignored; the row only reports the click,
            // and the caller decides the new favourite state.
            FavouriteButton(
                isFavourite = isFavourite,
                onFavouriteChange = { onFavouriteClick.invoke() }
            )
        }

        // The drawable points up, so 0° shows it up when expanded and 180° turns it down when
        // collapsed; the turn animates over 500 ms on each change of isExpanded.
        val chevronRotation = animateFloatAsState(
            targetValue = if (isExpanded) 0f else 180f,
            animationSpec = tween(500),
            label = "expandableChevron"
        )

        // Rotation comes first in the chain, so the whole padded 36 dp box (20 + 2 × 8) turns
        // about its centre. The clickable comes after padding and size, so the tap area is the
        // inner 20 dp, and a tap asks for !isExpanded.
        Icon(
            painter = painterResource(cz.teldedex.sts.R.drawable.chevron_up_20),
            contentDescription = null,
            modifier = Modifier
                .rotate(
                    chevronRotation.value
                )
                .padding(8.dp)
                .size(20.dp)
                .noRippleClickable { onExpandChange.invoke(!isExpanded) },
            tint = azure100
        )
    }
}

/**
 * Header preview expanded and marked favourite.
 */
@Preview(wallpaper = Wallpapers.YELLOW_DOMINATED_EXAMPLE)
@Composable
private fun GroupInfoPreview() {
    GroupInfoRow(
        desc = StringDesc.Raw(
            "label"
        ),
        sportIcon = "https://static-content.assets.example/assets/regions/png/DCL_the_game.png",
        regionIcon = "https://www.sportsbook.example/userdata/mobileapp/icon/sport/pl.png",
        isExpanded = true,
        isFavourite = true
    )
}

/**
 * Header preview collapsed and not favourite, showing the chevron turned 180°.
 */
@Preview(wallpaper = Wallpapers.YELLOW_DOMINATED_EXAMPLE)
@Composable
private fun GroupInfoPreview2() {
    GroupInfoRow(
        desc = StringDesc.Raw(
            "label"
        ),
        sportIcon = "https://static-content.assets.example/assets/regions/png/DCL_the_game.png",
        regionIcon = "https://www.sportsbook.example/userdata/mobileapp/icon/sport/pl.png",
        isExpanded = false,
        isFavourite = false
    )
}

/**
 * Header preview with a very long label, to check wrapping against the chevron.
 */
@Preview(wallpaper = Wallpapers.YELLOW_DOMINATED_EXAMPLE)
@Composable
private fun GroupInfoPreview3() {
    GroupInfoRow(
        desc = StringDesc.Raw(
            "label that is super long kh vhkghfh fh hf jhgf hf jgd jgfg hkcgjfdgj f fgcjfgd fh ck dkd dkhg dc dfggfc gdfdgfjfgd"
        ),
        sportIcon = "https://static-content.assets.example/assets/regions/png/DCL_the_game.png",
        regionIcon = "https://www.sportsbook.example/userdata/mobileapp/icon/sport/pl.png",
        isExpanded = false,
        isFavourite = false
    )
}

/**
 * Full list preview, expanded, using mock match tiles and local drawables turned into URLs.
 */
@Composable
@Preview(wallpaper = Wallpapers.YELLOW_DOMINATED_EXAMPLE)
private fun ContentPreview() {
    // An anonymous object with no overrides compiles only because every member of
    // LiveMatchtileActions has a default.
    val actions = object : LiveMatchtileActions {}
    val set = LeagueDataSet(
        leagueId = 1,
        sportIcon = urlOfDrawable(
            resId = cz.teldedex.sts.R.drawable.test_team_logo_sk_slavia_praha
        ),
        regionIcon = urlOfDrawable(
            resId = cz.teldedex.sts.R.drawable.test_team_logo_sk_slavia_praha
        ),
        label = "Label".desc(),
        isFavourite = false,
        matchtiles = LiveMatchtile.mockData(
            homeTeamLogoUrl = urlOfDrawable(
                resId = cz.teldedex.sts.R.drawable.test_team_logo_manchester_united
            ),
            awayTeamLogoUrl = urlOfDrawable(
                resId = cz.teldedex.sts.R.drawable.test_team_logo_sk_slavia_praha
            ),
            regionIconUrl = urlOfDrawable(
                resId = cz.teldedex.sts.R.drawable.test_region_icon_greece
            )
        ).toList()
    )
    // Showcase wraps the list for preview display; with isExpanded fixed at true, the tiles show
    // straight away and the chevron does nothing.
    Showcase{
        LeagueExpandableList(
            data = set,
            isExpanded = true,
            selectedOdds = emptySet(),
            actions = actions,
            selectedFilterItem = null,
        )
    }
}
