/*
 * Renders one betslip entry as a card that the user can swipe to delete, with a red dismiss
 * background revealed behind it. BetslipItemCard wraps SwipeToDismiss, picks the card colour from
 * the item's state and hands layout to CardContent. CardContent stacks an optional button and the
 * sport icon at the bottom end, then the caller's content on top. The betting flag is passed
 * through the card: it empties the swipe directions, disables the card and dims the content.
 * updateTypography greys the text styles of inactive items.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.Text
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.app.SharedRes
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.theme.BetslipTypography
import com.selrevan.design.theme.LocalBetslipTypography
import com.selrevan.design.theme.betslipItemActiveBackground
import com.selrevan.design.theme.betslipItemInactiveAndInvalidBackground
import com.selrevan.design.theme.betslipItemInactiveBackground
import com.selrevan.design.theme.betslipItemInvalidBackground
import com.selrevan.design.theme.neutral0
import com.selrevan.design.theme.neutral400
import com.selrevan.design.theme.neutral900
import com.selrevan.sportsbook.betting.domain.entity.BetslipItemData
import com.selrevan.sportsbook.betting.domain.entity.BetslipItemState
import com.selrevan.sportsbook.betting.ui.components.BetslipSportIcon

import dev.icerock.moko.resources.desc.desc

/**
 * confirmStateChange returns true for every target value, so the swipe is never vetoed. The
 * caller's modifier goes to the inner Card, not to the swipe container.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BetslipItemCard(
    state: BetslipItemState,
    betting: Boolean,
    onClick: () -> Unit,
    onDelete: () -> Unit,
    iconURL: String,
    modifier: Modifier = Modifier,
    clickable: Boolean = true,
    composableButton: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // Swiping from end to start deletes the item; swiping is disabled while betting.
    SwipeToDismiss(
        state = rememberDismissState(
            confirmStateChange = {
                if (it == DismissValue.DismissedToStart) {
                    // This runs from inside the confirmation callback, so deleting happens as the
                    // swipe is accepted. It does not wait for any later recomposition.
                    onDelete()
                }
                true
            },
        ),
        directions = if (!betting) setOf(DismissDirection.EndToStart) else emptySet(),
        background = { DismissBackground(modifier = Modifier.fillMaxHeight()) },
        dismissContent = {
            val cardBackground = when (state) {
                is BetslipItemState.InactiveAndInvalid -> betslipItemInactiveAndInvalidBackground
                is BetslipItemState.Invalid -> betslipItemInvalidBackground
                is BetslipItemState.Inactive -> betslipItemInactiveBackground
                is BetslipItemState.Active -> betslipItemActiveBackground
            }
            Box(modifier = Modifier.background(neutral900)) {
                // The Card's enabled flag already blocks taps while betting. The check inside
                // onClick adds the clickable flag, which enabled ignores, so a non-clickable card
                // stays enabled but does nothing when tapped.
                Card(
                    onClick = {
                        if (clickable && !betting) {
                            onClick.invoke()
                        }
                    },
                    modifier = modifier.testTag("cz.teldedex.sts:id/match_item"),
                    enabled = !betting,
                    shape = RectangleShape,
                    backgroundColor = cardBackground,
                    elevation = 0.dp,
                ) {
                    CardContent(
                        iconURL,
                        state,
                        betting,
                        composableButton,
                        content,
                    )
                }
            }
        },
    )
}

/**
 * Children of the outer Box are drawn in order, so the button and the sport icon lie beneath
 * content. Both are aligned to the bottom end, with the icon inset 12dp and the button 8dp.
 */
@Composable
private fun CardContent(
    iconURL: String,
    state: BetslipItemState,
    betting: Boolean,
    composableButton: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    val inactive = state is BetslipItemState.Inactive
    Box {
        Box(modifier = Modifier.align(Alignment.BottomEnd).padding(end = 8.dp)) {
            composableButton()
        }
        BetslipSportIcon(iconURL, modifier = Modifier.padding(end = 12.dp).height(42.dp).width(75.dp).align(Alignment.BottomEnd))
        // For example, an inactive item, or any item while betting, gets 0.5. An active item
        // outside betting keeps 1.
        val disabledAlpha = if (!inactive && !betting) {
            1f
        } else {
            0.5f
        }
        // Both provided values reach only content. The button and icon above sit outside this
        // provider and keep the ambient alpha and typography.
        CompositionLocalProvider(
            LocalContentAlpha provides disabledAlpha,
            LocalBetslipTypography provides updateTypography(LocalBetslipTypography.current, !inactive),
        ) {
            // updateTypography receives !inactive, so only items in the Inactive state get the
            // grey text colours.
            content()
        }
    }
}

@Composable
private fun DismissBackground(modifier: Modifier = Modifier) {
    // End alignment places the label on the side that an end-to-start swipe uncovers. The 64dp end
    // padding keeps the label away from that edge.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.Red)
            .padding(end = 64.dp),
        contentAlignment = Alignment.CenterEnd,
    ) {
        val betslipTypography = LocalBetslipTypography.current
        // The label takes the ambient title style but overrides its colour, size and letter
        // spacing, so it reads the same whatever colour the title style carries.
        Text(
            sharedString(SharedRes.strings.betslip_item_dismiss).uppercase(),
            style = betslipTypography.title.copy(
                color = neutral0,
                fontSize = 12.sp,
                letterSpacing = 0.7.sp,
            ),
        )
    }
}

@Composable
private fun updateTypography(typography: BetslipTypography, active: Boolean = true): BetslipTypography {
    // When active, it returns the same instance, so the provider passes the typography through
    // unchanged.
    if (active) return typography
    // Only title, body1, caption and note are copied with neutral400. Any other styles in the
    // typography keep their colours.
    return typography.copy(
        title = typography.title.copy(
            color = neutral400,
        ),
        body1 = typography.body1.copy(
            color = neutral400,
        ),
        caption = typography.caption.copy(
            color = neutral400,
        ),
        note = typography.note.copy(
            color = neutral400,
        ),
    )
}

@Preview
@Composable
private fun BetslipItemCardPreview() {
    BetslipItemCard(
        state = BetslipItemState.Active,
        betting = false,
        onDelete = {},
        iconURL = "",
        onClick = {},
        content = {},
    )
}

@Preview("Dismiss background")
@Composable
private fun BetslipItemCardDismissBackgroundPreview() {
    Row {
        // The fixed height gives the full-width box a bounded size in the preview. Inside the card
        // it fills the swipe height instead.
        DismissBackground(modifier = Modifier.height(100.dp))
    }
}

@Preview("Card interactive content")
@Composable
private fun BetslipItemCardContentInteractivePreview() {
    // The item data is kept in remembered state, so toggling the check in interactive preview
    // recomposes with the updated copy.
    var itemData by remember {
        mutableStateOf(
            BetslipItemData(
                id = 1L,
                checked = true,
                clickable = true,
                competitionName = "competitionName",
                outcomeName = "outcomeName".desc(),
                marketName = "marketName",
                date = "18.1.2023",
                odd = "1.23",
                score = "1:0",
                sportCode = "",
            ),
        )
    }
    // onCheckedChange is the only callback here that changes state. It writes a copy with the new
    // checked value back to itemData.
    BetslipCheckItem(
        data = itemData,
        betting = false,
        onClick = {
        },
        onDelete = {
        },
        onCheckedChange = { selected ->
            itemData = itemData.copy(checked = selected)
        },
    )
}
