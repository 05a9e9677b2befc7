/*
 * Renders one betslip selection as a card, in two public variants that differ only in the control
 * drawn at the card's start. BetslipTagItem and BetslipCheckItem both delegate to the private
 * BetslipItem and pass that control as the side slot. BetslipItem resolves the sport icon, builds
 * the card with a delete button, places the side slot before the text column, and draws sub-items
 * beneath the card. BetslipItemContent fills the text column with competition, outcome and extra
 * rows, taking state-specific messages from the item's state. When betting is true, the side
 * controls and the delete button are disabled.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.selrevan.design.components.controls.CheckBox
import com.selrevan.design.components.tooling.translate
import com.selrevan.design.ext.modifier.noRippleClickable
import com.selrevan.design.theme.neutral900
import com.selrevan.gui.tooling.urlOfDrawable
import com.selrevan.sportsbook.betting.domain.entity.BetslipItemData
import com.selrevan.sportsbook.betting.domain.entity.BetslipItemState
import com.selrevan.sportsbook.betting.domain.util.svg
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.MaxicombiSorting
import com.selrevan.sportsbook.betting.ui.components.SpecialOfferBadge
import com.selrevan.sportsbook.choice.gui.virtual.getVirtualSportIconResOrNull
import cz.teldedex.sts.R

import kotlinx.collections.immutable.ImmutableList

/**
 * Tag variant: the selector only reports picks through onTagSelect, and the caller supplies
 * selectedTag back, so the highlighted tag changes only if the caller updates it. Picking is
 * disabled while betting is true.
 */
@Composable
internal fun BetslipTagItem(
    data: BetslipItemData,
    betting: Boolean,
    onClick: () -> Unit,
    onDelete: () -> Unit,
    onTagSelect: (MaxicombiSorting.Tag) -> Unit,
    selectedTag: MaxicombiSorting.Tag,
    tags: ImmutableList<MaxicombiSorting.Tag>,
    modifier: Modifier = Modifier
) {
    BetslipItem(
        data = data,
        betting = betting,
        onClick = onClick,
        onDelete = onDelete,
        modifier = modifier
    ) {
        BetslipTagSelector(
            selectedTag = selectedTag,
            tags = tags,
            onTagSelect = onTagSelect,
            enabled = !betting
        )
    }
}

/**
 * Checkbox variant: the checked value comes from data.checked, and toggles go out through
 * onCheckedChange without local state.
 */
@Composable
internal fun BetslipCheckItem(
    data: BetslipItemData,
    betting: Boolean,
    onClick: () -> Unit,
    onDelete: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    BetslipItem(
        data = data,
        betting = betting,
        onClick = onClick,
        onDelete = onDelete,
        modifier = modifier
    ) {
        // Non-checkable items get a 16dp spacer instead of the checkbox, because the content
        // column has zero start padding and would otherwise touch the card edge.
        if (data.checkable) {
            CheckBox(
                checked = data.checked,
                onCheckedChange = onCheckedChange,
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .testTag("cz.teldedex.sts:id/match_checkbox"),
                enabled = !betting
            )
        } else {
            Spacer(modifier = Modifier.width(16.dp))
        }
    }
}

@Composable
internal fun BetslipItemContent(data: BetslipItemData, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {
        BetslipCompetitionRow(
            name = data.competitionName,
            date = data.date,
            score = data.score,
            live = data.live
        )
        // The inactive text is read only when the state is Inactive and is passed untranslated.
        // Any other state gives null.
        BetslipOutcomeRow(
            name = data.outcomeName.translate(),
            odd = data.odd,
            arrow = data.arrow,
            inactiveText = (data.state as? BetslipItemState.Inactive)?.inactiveText
        )
        // The invalid text is read only when the state is Invalid and, unlike the inactive text,
        // is translated here. Other states pass null.
        BetslipAdditionalRows(
            marketName = data.marketName,
            note = data.note,
            invalidText = (data.state as? BetslipItemState.Invalid)?.invalidText?.translate()
        )
    }
}

/**
 * Shared card layout for both variants, where side is the only part that differs between them.
 */
@Composable
private fun BetslipItem(
    data: BetslipItemData,
    betting: Boolean,
    onClick: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier,
    side: @Composable () -> Unit
) {
    // Virtual sports use a bundled drawable; other sports fall back to their SVG icon.
    val iconSrc = remember(data.sportCode) {
        // This runs again only when data.sportCode changes, because the remember is keyed on it. A
        // code with a virtual-sport drawable gives that drawable's URL and never reaches svg.
        getVirtualSportIconResOrNull(data.sportCode)?.let(::urlOfDrawable) ?: data.sportCode.svg
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The card gets onDelete directly and also through the trash button. The button is enabled
        // only when the item is clickable and betting is false, so a non-clickable item cannot be
        // deleted from it.
        BetslipItemCard(
            state = data.state,
            betting = betting,
            onClick = onClick,
            onDelete = onDelete,
            iconURL = iconSrc,
            clickable = data.clickable,
            composableButton = {
                TrashButton(enabled = data.clickable && !betting, onClick = onDelete)
            },
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The side slot sits first in the row and supplies the left spacing that the
                // column's start = 0.dp padding leaves out.
                side()
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 0.dp,
                            top = 8.dp,
                            end = 16.dp,
                            bottom = 8.dp
                        ),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The badge appears above the outcome content only when specialOffer is
                    // non-null.
                    data.specialOffer?.let { SpecialOfferBadge(specialOffer = it) }
                    BetslipItemContent(data = data)
                }
            }
        }
        // Sub-items are drawn outside the card, below it, at full width on the neutral900
        // background.
        BetslipSubItems(
            items = data.subItems,
            modifier = Modifier
                .fillMaxWidth()
                .background(color = neutral900)
                .padding(horizontal = 16.dp, vertical = 12.dp)
        )
    }
}

@Composable
private fun TrashButton(enabled: Boolean = true, onClick: () -> Unit) {
    // Modifier order matters here: the click area is set before size and padding, so the whole
    // 32dp box is tappable while the glyph is inset 6dp per side (32 − 12 = 20dp drawn). A
    // disabled button is shown at half alpha. contentDescription is null, so the icon has no
    // spoken label.
    Icon(
        painter = painterResource(R.drawable.icon_trash),
        contentDescription = null,
        modifier = Modifier
            .testTag("cz.teldedex.sts:id/delete_match_icon")
            .alpha(if (enabled) 1f else 0.5f)
            .noRippleClickable(enabled = enabled, onClick = onClick)
            .size(32.dp)
            .padding(6.dp),
        tint = Color.White
    )
}


@Preview
@Composable
private fun BetslipItemPreview(
    @PreviewParameter(BetslipItemPreviewParameterProvider::class) params: BetslipItemPreviewParams
) {
    // A null selectedTag selects the checkbox variant. Otherwise the preview shows the tag variant
    // with params.tags.
    if (params.selectedTag == null) {
        BetslipCheckItem(
            data = params.betslipItemData,
            betting = params.betting,
            onClick = {},
            onDelete = {},
            onCheckedChange = {},
            modifier = Modifier.fillMaxWidth()
        )
    } else {
        BetslipTagItem(
            data = params.betslipItemData,
            betting = params.betting,
            onClick = {},
            onDelete = {},
            onTagSelect = {},
            selectedTag = params.selectedTag,
            tags = params.tags,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
