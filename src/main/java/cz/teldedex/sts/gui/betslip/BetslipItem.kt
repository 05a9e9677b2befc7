/*
 * Renders one betslip entry as a Compose card whose background colour and alpha follow the item's
 * state and collision flag. An optional sport icon and a trash icon sit at the bottom end. Beside
 * them, a row holds a checkbox, a combi-group picker or a spacer, followed by a column of texts.
 * The column stacks an optional special-offer flag, the competition row, the outcome row and
 * AdditionalTexts. Sub-items are drawn under the card in their own block with a separate delete
 * callback, and the composable keeps no state of its own.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package cz.teldedex.sts.gui.betslip

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.BottomEnd
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.design.components.controls.CheckBox
import com.selrevan.design.ext.withAlpha
import com.selrevan.design.theme.BetslipTypography
import com.selrevan.design.theme.LocalBetslipTypography
import com.selrevan.design.theme.neutral200
import com.selrevan.design.theme.neutral400
import com.selrevan.design.theme.neutral800
import com.selrevan.design.theme.neutral900
import com.selrevan.design.theme.azure100
import com.selrevan.design.theme.red50
import com.selrevan.design.theme.darkPrimary
import com.selrevan.design.theme.blue400
import com.selrevan.design.theme.orange300
import com.selrevan.design.theme.couponCollision
import com.selrevan.design.theme.couponCollisionWithAlpha
import cz.teldedex.sts.gui.view.ColorBarFlag
import cz.teldedex.sts.gui.view.CombiGroup

/**
 * Draws one betslip item from itemData and hands every user action back through the callbacks.
 * onSelection receives the checkbox value, onGroupSelected the chosen group string, and
 * onSubItemDelete the Long and Boolean passed up by BetslipSubItems.
 */
@Suppress("LONG_METHOD", "LongMethod")
@Composable
fun BetslipItem(
    itemData: BetslipItemData,
    onClick: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier,
    onSelection: ((Boolean) -> Unit) = {},
    onGroupSelected: ((String) -> Unit) = {},
    onSubItemDelete: ((Long, Boolean) -> Unit) = { _, _ -> }
) {
    // Read once here and passed down, because AdditionalTexts takes the typography as a parameter.
    val typography = LocalBetslipTypography.current
    // Disabled items use the dimmer neutral400 for the text passed to AdditionalTexts.
    val textColor = when (itemData.state) {
        is BetslipItemState.Disabled -> neutral400
        else -> neutral200
    }

    // The outer column gets a plain Modifier, so the caller's modifier reaches only the Card and
    // the sub-items block below is not sized or tagged by it.
    Column(modifier = Modifier) {
        // Modifier order matters here: the bottom padding is 1dp only when there are no sub-items,
        // which leaves a thin gap to the next card. With sub-items it is 0dp, so the card meets
        // the sub-items block directly. Only the Betting state supplies an alpha; every other
        // state draws fully opaque.
        Card(
            // clicks are ignored while the item is in the betting state
            onClick = { if (itemData.state !is BetslipItemState.Betting) onClick() },
            modifier = modifier
                .padding(bottom = if (itemData.subItems.isEmpty()) 1.dp else 0.dp)
                .alpha((itemData.state as? BetslipItemState.Betting)?.alpha ?: 1f)
                .semantics {
                    // Exposes the test tags below as resource ids, so UI automation can find them
                    // under the "cz.teldedex.sts:id/..." names.
                    testTagsAsResourceId = true
                }
                .testTag("cz.teldedex.sts:id/match_item"),
            shape = RectangleShape,
            backgroundColor = when {
                // This branch must come before the plain collision check, because a disabled
                // colliding item would otherwise get the full couponCollision colour instead of
                // the alpha variant.
                itemData.state is BetslipItemState.Disabled && itemData.hasCollisions -> couponCollisionWithAlpha
                itemData.hasCollisions -> couponCollision
                // A disabled item without collisions draws neutral800 at half alpha. An enabled
                // item without collisions draws plain neutral800.
                itemData.state is BetslipItemState.Disabled -> neutral800.withAlpha(0.5f)
                else -> neutral800
            },
            elevation = 0.dp
        ) {
            // Box children are drawn in order, so the text row is drawn over both bottom-end
            // icons.
            Box(contentAlignment = Alignment.TopStart) {
                // When there is no sport icon, nothing is drawn here and the trash icon still
                // keeps its place.
                itemData.sportIcon?.let {
                    Image(
                        bitmap = it.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier
                            .height(48.dp)
                            .padding(end = 12.5.dp)
                            .align(BottomEnd),
                    )
                }
                // Padding is applied before clickable, so the clickable area excludes the 19dp end
                // and 6dp bottom margins.
                Image(
                    painter = painterResource(id = cz.teldedex.sts.R.drawable.ic_trash_white),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 19.dp, bottom = 6.dp)
                        .clickable { onDelete() }
                        .align(BottomEnd)
                        .testTag("cz.teldedex.sts:id/delete_match_icon"),
                )
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The leading slot takes exactly one control. Selectable wins even when combi
                    // groups exist, and combi groups win over the empty spacer.
                    if (itemData.isSelectable) {
                        CheckBox(
                            itemData.isSelected,
                            onSelection,
                            modifier = Modifier
                                .padding(horizontal = 4.dp)
                                .testTag("cz.teldedex.sts:id/match_checkbox")
                        )
                    } else if (itemData.combiGroups.isNotEmpty()) {
                        CombiGroup(
                            itemData.combiGroup,
                            itemData.combiGroups,
                            onGroupSelected
                        )
                    } else {
                        // Keeps the texts indented by 16dp when there is no leading control.
                        Spacer(modifier = Modifier.width(16.dp))
                    }
                    Column(
                        modifier = Modifier
                            .padding(top = 4.dp, bottom = 4.dp, end = 16.dp, start = 0.dp)
                            .fillMaxWidth()
                            .align(Alignment.CenterVertically),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Any state other than EMPTY shows a flag. SUPEROFERTA gets the blue style
                        // with the super-offer string, and every other non-empty state gets the
                        // orange hit-of-the-day style.
                        if (itemData.specialOfferState != SpecialOfferState.EMPTY) {
                            val isSuperOffer =
                                itemData.specialOfferState == SpecialOfferState.SUPEROFERTA
                            ColorBarFlag(
                                text = stringResource(
                                    id = if (isSuperOffer) {
                                        cz.teldedex.sts.R.string.match_super_offert
                                    } else {
                                        cz.teldedex.sts.R.string.match_hit_day
                                    }
                                ),
                                textColor = if (isSuperOffer) Color.White else darkPrimary,
                                backgroundColor = if (isSuperOffer) blue400 else orange300,
                                modifier = Modifier
                                    .padding(start = 0.dp)
                            )
                        }
                        // The competition row is disabled only in the Disabled state; Betting and
                        // any other state count as enabled.
                        BetslipCompetitionRow(
                            name = itemData.competitionName,
                            date = itemData.date,
                            score = itemData.score,
                            isEnabled = itemData.state !is BetslipItemState.Disabled,
                            liveIconRes = when (itemData.isLive) {
                                // The live icon is passed only when isLive is exactly true; every
                                // other value yields null, so no live icon is shown.
                                true -> itemData.liveIconRes
                                else -> null
                            }
                        )
                        // disabledText is resolved only for a Disabled state that carries a
                        // resource id. Otherwise it stays null.
                        BetslipOutcomeRow(
                            odds = itemData.odd,
                            name = itemData.outComeName,
                            arrowState = itemData.arrowState,
                            disabledText = ((itemData.state as? BetslipItemState.Disabled)?.disabledResText)?.let {
                                stringResource(
                                    id = it
                                )
                            }
                        )
                        // textColor is neutral400 for Disabled items and neutral200 otherwise.
                        AdditionalTexts(itemData, typography, textColor)
                    }
                }
            }
        }
        // Sub-items sit outside the Card, so the Card's click handler and Betting alpha do not
        // apply to them. Deletions go straight to onSubItemDelete.
        BetslipSubItems(
            itemData.subItems,
            modifier = Modifier
                .fillMaxWidth()
                .background(neutral900)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            onDelete = onSubItemDelete
        )
    }
}

/**
 * Declared on ColumnScope so its texts stack inside the caller's column. Every text is drawn at
 * 0.5 alpha for a Disabled item.
 */
@Suppress("LONG_METHOD")
@Composable
private fun ColumnScope.AdditionalTexts(
    itemData: BetslipItemData,
    typography: BetslipTypography,
    textColor: Color
) {
    // The market name gets a 4dp bottom gap only when neither notes nor collisions are present.
    // When either is present the gap is 0dp, which keeps the market name tight to the text below
    // it.
    Text(
        text = itemData.marketName,
        modifier = Modifier
            .padding(
                end = 30.dp,
                bottom = if (itemData.additionalNotes.isNullOrEmpty() && itemData.hasCollisions.not()) 4.dp else 0.dp
            )
            .alpha(if (itemData.state is BetslipItemState.Disabled) 0.5f else 1f)
            .testTag("cz.teldedex.sts:id/match_result"),
        color = textColor,
        style = typography.body1
    )
    // Notes are skipped when null or empty. When shown, they are cut to one ellipsised line.
    if (!itemData.additionalNotes.isNullOrEmpty()) {
        Text(
            text = itemData.additionalNotes,
            modifier = Modifier
                .padding(
                    end = 30.dp
                )
                .alpha(if (itemData.state is BetslipItemState.Disabled) 0.5f else 1f)
                .testTag("cz.teldedex.sts:id/match_result"),
            color = when {
                // Azure is used only for an enabled item without collisions; every other case
                // falls back to neutral400.
                itemData.state !is BetslipItemState.Disabled && itemData.hasCollisions.not() -> azure100
                else -> neutral400
            },
            style = typography.caption.copy(letterSpacing = 0.2.sp, lineHeight = 14.sp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
    // Collision text needs both the collision flag and a non-empty string. It is always red50,
    // whatever the state.
    if (itemData.hasCollisions && itemData.collisionText.isNotEmpty()) {
        Text(
            text = itemData.collisionText,
            modifier = Modifier
                .padding(
                    end = 30.dp
                )
                .alpha(if (itemData.state is BetslipItemState.Disabled) 0.5f else 1f)
                .testTag("cz.teldedex.sts:id/match_result"),
            color = red50,
            style = typography.caption.copy(letterSpacing = 0.2.sp)
        )
    }
}

/**
 * The preview renders each sample the provider supplies, with no-op callbacks.
 */
@Preview
@Composable
private fun BetslipItemPreview(
    @PreviewParameter(BetslipItemPreviewParameterProvider::class) params: BetslipItemPreviewParams
) {
    // onSubItemDelete is not passed, so the preview uses the default no-op.
    BetslipItem(
        params.betslipItemData,
        modifier = Modifier
            .fillMaxWidth(),
        onClick = { },
        onDelete = { },
        onSelection = { },
        onGroupSelected = { }
    )
}
