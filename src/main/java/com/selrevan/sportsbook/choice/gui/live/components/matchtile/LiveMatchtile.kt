/*
 * Renders live match tiles in Compose through two public entry points, each wrapping a tile body
 * in PrematchTileContainer. One draws a plain league row only when the tile asks for it; the other
 * always draws a collapse header with favourite and collapse buttons. Each entry point keeps its
 * own press or expansion flag in remembered state and hands it to the container. Clicks become
 * LiveMatchtileActions calls through lambdas remembered per matchtile. Both bodies choose a
 * single-team layout or a scoreboard, then an odds section or a go-to-detail button, depending on
 * whether odds exist for the filter item.
 */
package com.selrevan.sportsbook.choice.gui.live.components.matchtile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.selrevan.core.domain.model.configuration.valueObject.OpptyLiveFilterItem
import com.selrevan.design.components.tooling.stsTestTag
import com.selrevan.sportsbook.choice.gui.prematch.components.PrematchTileContainer
import com.selrevan.sportsbook.choice.ui.live.common.LiveMatchtile
import com.selrevan.sportsbook.choice.ui.live.common.LiveMatchtileActions
import dev.icerock.moko.resources.desc.desc
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import com.selrevan.app.SharedRes
import com.selrevan.design.components.buttons.BaseOddButton
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.components.tooling.translate
import com.selrevan.sportsbook.choice.gui.common.odds.OddSection
import cz.teldedex.sts.activity.KMPSettings
import com.selrevan.design.components.layout.VerticalSpacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.res.painterResource
import com.selrevan.design.components.buttons.TertiaryButtonSmall
import com.selrevan.design.components.layout.HorizontalSpacer
import com.selrevan.design.theme.red300
import com.selrevan.design.theme.transparent20
import com.selrevan.sportsbook.choice.gui.prematch.components.SportAndRegionIcons
import com.selrevan.sportsbook.choice.gui.prematch.components.matchTileHeaderTextStyle
import cz.teldedex.sts.R
import dev.icerock.moko.resources.desc.StringDesc
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.text.style.TextOverflow
import com.selrevan.design.theme.neutral400
import com.selrevan.sportsbook.choice.gui.prematch.components.matchTileHeaderTextStyle
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import com.selrevan.design.ext.modifier.pressedStateSelectable
import com.selrevan.design.theme.azure100
import com.selrevan.design.theme.blue100
import com.selrevan.design.theme.orange200
import com.selrevan.design.theme.primaryButton
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.azure100
import com.selrevan.design.theme.blue100
import com.selrevan.design.theme.orange200
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.selrevan.design.theme.inter
import com.selrevan.gui.components.tooling.Showcase
import com.selrevan.gui.tooling.urlOfDrawable

// Lays out the live match tile: an optional league header followed by the
// tile content inside a prematch container.
@Composable
fun LiveMatchtile(
    matchtile: LiveMatchtile,
    actions: LiveMatchtileActions,
    selectedOdds: Set<Long>,
    item: OpptyLiveFilterItem?,
    modifier: Modifier = Modifier,
) {
    // hover is true while the container reports a press; setHover is handed back as onPressed, so
    // the container drives its own highlight through this state.
    val (hover, setHover) = remember { mutableStateOf(false) }
    // The click lambda is rebuilt only when matchtile changes, so recompositions with the same
    // tile pass the same instance to the container.
    val onClickEvent = remember(matchtile) {
        { actions.onMatchtileClick(matchtile) }
    }

    // The caller's modifier lands on this outer column only; the tile body below gets a fresh
    // Modifier.
    Column(
        modifier.stsTestTag("liveMatchTile"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With includeLeagueInfo false the tile starts directly with the container, without the
        // icons and league text row.
        if (matchtile.includeLeagueInfo) {
            LeagueInfo(matchtile.sportIconUrl, matchtile.regionIconUrl, matchtile.regionLeagueHeaderText.desc())
        }

        // Container clicks go to onMatchtileClick for this tile, while the pin and stream buttons
        // inside the body carry their own actions.
        PrematchTileContainer(
            hover,
            onPressed = setHover,
            onClick = onClickEvent,
        ) {
            LiveMatchtileContent(matchtile, actions, selectedOdds, item, Modifier)
        }
    }
}

// Live match tile with a collapse header: holds the expanded state,
// wires the tile's click actions, and lays out the collapse header above the tile body.
@Composable
fun LiveMatchtileWithHeader(
    matchtile: LiveMatchtile,
    actions: LiveMatchtileActions,
    selectedOdds: Set<Long>,
    selectedFilterItem: OpptyLiveFilterItem?,
    modifier: Modifier = Modifier,
    showCollapseIcon: Boolean = false
) {
    // The flag is remembered without keys, so it survives a change of tile data while this
    // composable stays in the same slot.
    var expanded by remember { mutableStateOf(false) }
    // Click handlers are remembered per match tile
    val onMatchTileClick = remember(matchtile) { { actions.onMatchtileClick(matchtile) } }
    // Favourite and collapse clicks use the same per-tile remembering as the main click,
    // forwarding this tile to the actions.
    val onFavoriteLeagueClick = remember(matchtile) { { actions.onFavoriteLeagueClick(matchtile) } }
    val onCollapseClick = remember(matchtile) { { actions.onCollapseClick(matchtile) } }
    Column(
        modifier = modifier.stsTestTag("LiveMatchTileWithHeader"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // isCollapsed is not passed, so it defaults to showCollapseIcon: with showCollapseIcon
        // true the header shows the down chevron, and with false no collapse button is drawn at
        // all.
        MatchtileCollapseHeader(
            sportIconUrl = matchtile.sportIconUrl,
            regionIconUrl = matchtile.regionIconUrl,
            regionLeagueHeaderText = matchtile.regionLeagueHeaderText.desc(),
            showCollapseIcon = showCollapseIcon,
            isFavouriteLeague = matchtile.isFavouriteLeague,
            onFavoriteLeagueClick = onFavoriteLeagueClick,
            onCollapseClick = onCollapseClick,
        )

        // Expansion is held here. The container reports its press changes through onPressed and shows
        // whatever expanded holds.
        PrematchTileContainer(
            isPressed = expanded,
            modifier = Modifier.stsTestTag("liveMatchTile"),
            onPressed = {
                expanded = it
            },
            onClick = onMatchTileClick,
        ) {
            // This body uses MatchtileTimeHeader and keeps the info number outside the padded
            // inner column, unlike LiveMatchtileContent.
            LiveMatchtileWithoutHeaderContent(
                matchtile = matchtile,
                actions = actions,
                selectedOdds = selectedOdds,
                modifier = Modifier,
                selectedFilterItem = selectedFilterItem,
            )
        }
    }
}

/**
 * Body of the live matchtile: its header, the single-team layout or the
 * scoreboard, the odds section or the detail button, and the optional info number.
 */
@Composable
internal fun LiveMatchtileContent(
    matchtile: LiveMatchtile,
    actions: LiveMatchtileActions,
    selectedOdds: Set<Long>,
    item: OpptyLiveFilterItem?,
    modifier: Modifier = Modifier,
) {
    // Bottom padding of 8 dp keeps the last row (odds, button or info number) off the container's
    // lower edge.
    Column(
        modifier = modifier
            .padding(bottom = 8.dp)
            .stsTestTag("LiveMatchtileContent"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Pin and stream lambdas are remembered per tile, so MatchtileHeader receives the same
        // instances until matchtile changes.
        val onPinClick = remember(matchtile) { { actions.onPinClick(matchtile) } }
        val onStreamClick = remember(matchtile) { { actions.onStreamClick(matchtile) } }
        // matchPartName is translated before display; formattedGameTime may be null, in which case
        // the header drops the dot and the time.
        MatchtileHeader(
            setName = matchtile.matchPartName.translate(),
            time = matchtile.formattedGameTime,
            showStreamIcon = matchtile.hasStream,
            isPinned = matchtile.isPinned,
            onStreamClick = onStreamClick,
            onPinClick = onPinClick,
        )
        // Everything below the header is indented 8 dp on both sides, including the info number in
        // this variant.
        Column(
            modifier = Modifier.padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Single-team tiles show only the home team's name and logo; the away fields and the
            // scoreboard are not read.
            if (matchtile.isSingleTeam) {
                SingleTeamLayout(
                    name = matchtile.homeTeamName.desc(),
                    logoUrl = matchtile.homeTeamLogoUrl,
                )
            } else {
                // scoreboard is force-unwrapped, so a tile that is not single-team must carry a
                // scoreboard or this throws NullPointerException.
                LiveScoreboard(
                    homeTeamName = matchtile.homeTeamName.desc(),
                    awayTeamName = matchtile.awayTeamName.desc(),
                    homeTeamLogoUrl = matchtile.homeTeamLogoUrl,
                    awayTeamLogoUrl = matchtile.awayTeamLogoUrl,
                    scoreboard = matchtile.scoreboard!!,
                )
            }
            // Odds are resolved for the given filter item even when showOdds is false; the result
            // is only used inside the branch below.
            val odds = matchtile.odds(filterItem = item)
            if (matchtile.showOdds) {
                // The derived state is re-created whenever the odds value changes; null and an
                // empty list both count as no active odds.
                val hasActiveOdds by remember(odds) { derivedStateOf { !odds.isNullOrEmpty() } }
                if (hasActiveOdds) {
                    // odds is non-null here because hasActiveOdds was true, so the elvis only
                    // satisfies the nullable type. Each odd tap calls toggleOddSelection with this
                    // tile, and selectedOdds is passed through unchanged.
                    OddSection(
                        modifier = Modifier.padding(top = 4.dp),
                        structuredOdds = odds ?: emptyList(),
                        selectedOdds = selectedOdds,
                        onOdd = { odd -> actions.toggleOddSelection(matchtile, odd) },
                    )
                } else {
                    // Without odds the tile offers a go-to-detail button that fires the same
                    // onMatchtileClick as tapping the tile. Example: showOdds true with odds =
                    // emptyList() lands here, while showOdds false draws neither odds nor button.
                    val onMatchTileClick = remember(matchtile) { { actions.onMatchtileClick(matchtile) } }
                    BaseOddButton(
                        text = SharedRes.strings.live_go_to_detail.sharedString(),
                        modifier = Modifier.padding(top = 4.dp),
                        onClick = onMatchTileClick,
                    )
                }
            }

            // The info row depends on a global KMPSettings flag read during composition, not on
            // tile data; a null infoNumber draws nothing even when the flag is on.
            if (KMPSettings.isShowInfoNumberEnabled()) {
                MatchtileInfoNumber(infoNumber = matchtile.infoNumber?.toString())
            }
        }
    }
}

/**
 * Same body as LiveMatchtileContent, but with MatchtileTimeHeader, an extra spacer before the
 * odds, and the info number placed outside the indented column; LiveMatchtileWithHeader uses it.
 */
@Composable
fun LiveMatchtileWithoutHeaderContent(
	matchtile: LiveMatchtile,
	actions: LiveMatchtileActions,
	selectedOdds: Set<Long>,
	selectedFilterItem: OpptyLiveFilterItem?,
	modifier: Modifier = Modifier
) {
	Column(
		modifier = modifier
			.padding(bottom = 8.dp)
			.stsTestTag("LiveMatchtileContent"),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		// Pin and stream lambdas are remembered per tile, as in LiveMatchtileContent.
		val onPinClick = remember(matchtile) { { actions.onPinClick(matchtile) } }
		val onStreamClick = remember(matchtile) { { actions.onStreamClick(matchtile) } }
		MatchtileTimeHeader(
			setName = matchtile.matchPartName.translate(),
			time = matchtile.formattedGameTime,
			showStreamIcon = matchtile.hasStream,
			isPinned = matchtile.isPinned,
			onStreamClick = onStreamClick,
			onPinClick = onPinClick
		)
		Column(
			modifier = Modifier.padding(horizontal = 8.dp),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
		) {
			if (matchtile.isSingleTeam) {
				SingleTeamLayout(
					name = matchtile.homeTeamName.desc(),
					logoUrl = matchtile.homeTeamLogoUrl,
				)
			} else {
				LiveScoreboard(
					homeTeamName = matchtile.homeTeamName.desc(),
					awayTeamName = matchtile.awayTeamName.desc(),
					homeTeamLogoUrl = matchtile.homeTeamLogoUrl,
					awayTeamLogoUrl = matchtile.awayTeamLogoUrl,
					scoreboard = matchtile.scoreboard!!,
				)
			}
			// With showOdds true this 4 dp spacer adds to the 4 dp top padding of the odds section
			// or button, giving 8 dp below the scoreboard; with showOdds false it is 0 dp.
			VerticalSpacer(height = if(matchtile.showOdds) 4.dp else 0.dp)
			// The filter item is passed positionally here; the lookup is the same as in
			// LiveMatchtileContent.
			val odds = matchtile.odds(selectedFilterItem)
			if (matchtile.showOdds) {
				val isOddsAvailable by remember(odds) {
					derivedStateOf {
						!odds.isNullOrEmpty()
					}
				}
				if (isOddsAvailable) {
					OddSection(
						modifier = Modifier.padding(top = 4.dp),
						structuredOdds = odds ?: emptyList(),
						selectedOdds = selectedOdds,
						onOdd = { odd ->
							actions.toggleOddSelection(matchtile, odd)
						}
					)
				} else {
					// This fallback runs when odds are null or empty: the button opens the detail
					// through onMatchtileClick.
					val onMatchTileClick = remember(matchtile) { { actions.onMatchtileClick(matchtile) } }
					BaseOddButton(
						text = SharedRes.strings.live_go_to_detail.sharedString(),
						onClick = onMatchTileClick,
						modifier = Modifier.padding(top = 4.dp)
					)
				}
			}
		}
		// This call sits in the outer column, so the info number gets no 8 dp horizontal inset
		// here, only the outer column's bottom padding.
		if(KMPSettings.isShowInfoNumberEnabled()) MatchtileInfoNumber(matchtile.infoNumber?.toString())
	}
}

/**
 * Live header row: a red live icon, the match part name, an optional dot and time, then stream and
 * pin buttons pushed to the end.
 */
@Composable
fun MatchtileHeader(
    setName: String,
    time: String?,
    showStreamIcon: Boolean,
    isPinned: Boolean,
    modifier: Modifier = Modifier,
    onStreamClick: () -> Unit = {},
    onPinClick: () -> Unit = {},
    contentPadding: PaddingValues = PaddingValues(
        start = 8.dp,
        top = 4.dp,
        end = 4.dp,
        bottom = 4.dp,
    )
) {
    // contentPadding defaults to 8 dp at the start and 4 dp elsewhere, so the 32 dp buttons sit
    // close to the end edge.
    Row(modifier.padding(contentPadding).stsTestTag("LiveMatchtileHeader"), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(R.drawable.ic_live),
            modifier = Modifier.size(16.dp),
            contentDescription = null,
            tint = red300
        )
        HorizontalSpacer(width = 4.dp)
        Text(
            text = setName,
            style = matchTileHeaderTextStyle,
        )
        // A null time removes the separator dot and both spacers along with the time text, so the
        // name is followed directly by the weighted spacer.
        time?.let {
            HorizontalSpacer(width = 4.dp)
            Box(
                modifier = Modifier
                    .size(3.dp)
                    .background(transparent20, CircleShape)
            )
            HorizontalSpacer(width = 4.dp)
            Text(
                text = it,
                style = matchTileHeaderTextStyle,
            )
        }
        // The weighted spacer takes all leftover width, pushing the stream and pin buttons to the
        // row's end.
        Spacer(Modifier.weight(1f))
        // The stream button is drawn only when the tile has a stream; the pin button that follows
        // is always shown.
        if (showStreamIcon) {
            TertiaryButtonSmall(
                null,
                modifier = Modifier.size(32.dp),
                icon = R.drawable.ic_tv,
                onClick = onStreamClick
            )
        }
        PinIconButton(
            modifier = Modifier.size(32.dp),
            isPinned = isPinned,
            onPinClick = onPinClick)
    }
}

/**
 * Plain league row shown above LiveMatchtile when includeLeagueInfo is set.
 */
@Composable
private fun LeagueInfo(
    sportIconUrl: String,
    regionIconUrl: String,
    regionLeagueHeaderText: StringDesc,
    modifier: Modifier = Modifier,
) {
    Row(modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // The icons get 9 dp top padding against the text's 8 dp, a 1 dp offset in this
        // top-aligned row.
        SportAndRegionIcons(
            sportIconUrl = sportIconUrl,
            regionIconUrl = regionIconUrl,
            modifier = Modifier.padding(top = 9.dp, end = 8.dp, bottom = 8.dp)
        )
        // weight(1f) gives the text all the width after the icons; unlike the collapse header it
        // has no line limit, so long league names wrap.
        Text(
            text = regionLeagueHeaderText.translate(),
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 8.dp),
            style = matchTileHeaderTextStyle
        )
    }
}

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
    // fillMaxWidth lets the inner weighted row take whatever width is left after the favourite and
    // optional collapse buttons.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(contentPadding)
            .stsTestTag("LiveMatchtileHeader"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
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
            // weight(1f, fill = false) lets the text shrink to fit but not stretch, so a long
            // league name is cut to one line with an ellipsis instead of pushing the buttons out.
            // The shared header style's color is overridden to neutral400.
            Text(
                text = regionLeagueHeaderText.translate(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = matchTileHeaderTextStyle.copy(color = neutral400),
                modifier = Modifier
                    .padding(vertical = 8.dp, horizontal = 0.dp)
                    .weight(1f, fill = false)
            )
        }
        // The favourite button is always shown; its filled star and orange tint follow
        // isFavouriteLeague.
        FavouriteIconButton(
            isFavourite = isFavouriteLeague,
            onFavouriteClick = onFavoriteLeagueClick,
            modifier = Modifier
                .padding(start = 4.dp)
                .size(32.dp)
        )
        // The collapse button appears only with showCollapseIcon, and isCollapsed picks its
        // chevron.
        if (showCollapseIcon) {
            CollapseIconButton(
                isCollapsed = isCollapsed,
                onCollapseClick = onCollapseClick,
                modifier = Modifier.size(32.dp)
            )
        }
    }
}

/**
 * Same layout as MatchtileHeader under its own test tag; LiveMatchtileWithoutHeaderContent uses
 * it.
 */
@Composable
fun MatchtileTimeHeader(
    setName: String,
    time: String?,
    showStreamIcon: Boolean,
    isPinned: Boolean,
    modifier: Modifier = Modifier,
    onStreamClick: () -> Unit = {},
    onPinClick: () -> Unit = {},
    contentPadding: PaddingValues = PaddingValues(start = 8.dp, top = 4.dp, bottom = 4.dp, end = 4.dp),
) {

    Row(
        modifier = modifier
            .padding(contentPadding)
            .stsTestTag("LiveMatchtileTimeHeader"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painterResource(R.drawable.ic_live),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = red300,
        )
        HorizontalSpacer(width = 4.dp)
        Text(text = setName, style = matchTileHeaderTextStyle)
        // Without a time the dot and its spacers are skipped, as in MatchtileHeader.
        if (time != null) {
            HorizontalSpacer(width = 4.dp)
            Box(
                Modifier
                    .size(3.dp)
                    .background(color = transparent20, shape = CircleShape)
            )
            HorizontalSpacer(width = 4.dp)
            Text(text = time, style = matchTileHeaderTextStyle)
        }
        // The weighted spacer pushes the stream and pin buttons to the end of the row.
        HorizontalSpacer(Modifier.weight(1f))

        if (showStreamIcon) {
            TertiaryButtonSmall(
                null,
                icon = R.drawable.ic_tv,
                onClick = onStreamClick,
                modifier = Modifier.size(32.dp)
            )
        }

        // isPinned is passed positionally as the first parameter.
        PinIconButton(isPinned, onPinClick = onPinClick, modifier = Modifier.size(32.dp))
    }
}

/**
 * Pin toggle button: the icon and tint follow isPinned, while the background follows the local
 * press flag.
 */
@Composable
private fun PinIconButton(
    isPinned: Boolean,
    onPinClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Tracks the press state to highlight the button background while held
    var isPressed by remember { mutableStateOf(false) }
    // pressedStateSelectable gets isPinned as its selected value and reports press changes into
    // isPressed.
    Box(
        modifier = modifier
            .background(
                color = when {
                    // Only pressing changes the background, to blue100 at 5% alpha; the pinned
                    // state shows through the icon alone.
                    isPressed -> blue100.copy(alpha = .05f)
                    else -> Color.Transparent
                },
                shape = StsTheme.shapes.primaryButton
            )
            .pressedStateSelectable(
                selected = isPinned,
                onPressedChange = { isPressed = it },
                onClick = onPinClick,
            )
            .stsTestTag("pinIcon"),
        contentAlignment = Alignment.TopStart
    ) {
        // Center alignment on the icon overrides the box's TopStart content alignment. Pinned
        // shows the filled pin tinted orange200; unpinned shows the outline tinted azure100.
        Icon(
            painter = painterResource(if (isPinned) R.drawable.ic_pin_filled else R.drawable.ic_pin_outline),
            contentDescription = null,
            modifier = Modifier.size(20.dp).align(Alignment.Center),
            tint = if (isPinned) orange200 else azure100,
        )
    }
}

/**
 * Star toggle for a favourite league, built like PinIconButton; the local selected flag tracks
 * pressing, not the favourite state.
 */
@Composable
private fun FavouriteIconButton(
    isFavourite: Boolean,
    onFavouriteClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Tracks the pressed state to tint the button background while it is held
    var selected by remember { mutableStateOf(false) }

    Box(
        modifier = modifier
            .background(
                if (selected) blue100.copy(alpha = 0.05f) else Color.Transparent,
                StsTheme.shapes.primaryButton,
            )
            .pressedStateSelectable(
                selected = isFavourite,
                onPressedChange = { selected = it },
                onClick = onFavouriteClick,
            )
            .stsTestTag("pinIcon"),
        contentAlignment = Alignment.TopStart 
    ) {
        // isFavourite true draws ic_star_filled in orange200; false draws ic_star in azure100.
        Icon(
            painter = painterResource(
                if (isFavourite) R.drawable.ic_star_filled 
                else R.drawable.ic_star
            ),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .align(Alignment.Center),
            tint = if (isFavourite) orange200 else azure100
        )
    }
}

/**
 * Chevron toggle for collapsing; isCollapsed feeds both the selected value of
 * pressedStateSelectable and the choice of chevron.
 */
@Composable
private fun CollapseIconButton(
    isCollapsed: Boolean,
    onCollapseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Tracks the pressed state to tint the button background while it is held
    var selected by remember { mutableStateOf(false) }

    Box(
        modifier = modifier
            .background(
                if (selected) blue100.copy(alpha = 0.05f) else Color.Transparent,
                StsTheme.shapes.primaryButton,
            )
            .pressedStateSelectable(
                selected = isCollapsed,
                onPressedChange = { selected = it },
                onClick = onCollapseClick,
            )
            .stsTestTag("pinIcon"),
        contentAlignment = Alignment.TopStart
    ) {
        // A collapsed tile shows the down chevron and an expanded one the up chevron; unlike the
        // star, the tint stays azure100 in both states.
        Icon(
            painter = painterResource(
                if (isCollapsed) R.drawable.ic_chevron_down_24
                else R.drawable.ic_chevron_up_24
            ),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .align(Alignment.Center),
            tint = azure100
        )
    }
}

/**
 * Shows the tile's info number as small azure100 text, or nothing when it is null.
 */
@Composable
private fun MatchtileInfoNumber(
    infoNumber: String?, modifier: Modifier = Modifier
) {
    // A null number draws nothing at all, so callers can pass matchtile.infoNumber?.toString()
    // without a check.
    infoNumber?.let {
        // The text gets a hash prefix, so infoNumber 1234 becomes "#1234", kept to one line with
        // an ellipsis.
        Text(
            modifier = modifier.padding(
                start = 0.dp, top = 4.dp, end = 0.dp, bottom = 0.dp
            ),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            text = "#$it",
            style = TextStyle(
                color = azure100,
                fontSize = 11.sp,
                fontWeight = FontWeight.W400,
                fontFamily = inter,
                textAlign = TextAlign.Left,
                lineHeight = 16.sp,
            )
        )
    }
}

/**
 * Preview of plain live tiles built from mock data.
 */
@Composable
private fun LiveMatchtilePreview() {
    // An object with no overrides compiles only if every LiveMatchtileActions member has a default
    // body, so taps here run those defaults.
    val actions = object : LiveMatchtileActions {}
    Showcase {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // mockData receives two team logo URLs and a region icon URL built from test
            // drawables; each returned tile is drawn with an empty selection set and no filter
            // item.
            LiveMatchtile.mockData(
                urlOfDrawable(R.drawable.test_team_logo_manchester_united),
                urlOfDrawable(R.drawable.test_team_logo_sk_slavia_praha),
                urlOfDrawable(R.drawable.test_region_icon_greece)
            ).forEach { matchtile ->
                LiveMatchtile(
                    matchtile, actions, HashSet(), null, Modifier.padding(8.dp)
                )
            }
        }
    }
}

/**
 * Same as LiveMatchtilePreview except for the extra true argument passed to mockData.
 */
@Composable
private fun LiveMatchtilePreviewWithLabels() {
    val actions = object : LiveMatchtileActions {}
    Showcase {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LiveMatchtile.mockData(
                urlOfDrawable(R.drawable.test_team_logo_manchester_united),
                urlOfDrawable(R.drawable.test_team_logo_sk_slavia_praha),
                urlOfDrawable(R.drawable.test_region_icon_greece),
                true
            ).forEach { matchtile ->
                LiveMatchtile(
                    matchtile, actions, HashSet(), null, Modifier.padding(8.dp)
                )
            }
        }
    }
}
