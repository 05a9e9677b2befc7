/*
 * Draws one leg of a bet-builder bet as a row: a narrow vertical rail with a result-coloured dot
 * on the left, and a one-line title over a description on the right. Rows are meant to be stacked.
 * The caller passes isFirst and isLast so the rail's connector segments join into one continuous
 * line from the first dot to the last. BetBuilderItemProgress builds the rail, and ItemDot draws
 * the marker on it. The preview feeds BetBuilderList one item for each result value.
 */
package com.selrevan.sportsbook.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.selrevan.design.theme.LocalBetslipTypography
import com.selrevan.design.theme.green200
import com.selrevan.design.theme.light500
import com.selrevan.design.theme.neutral0
import com.selrevan.design.theme.neutral200
import com.selrevan.design.theme.neutral400
import com.selrevan.design.theme.neutral50
import com.selrevan.design.theme.red200
import com.selrevan.design.theme.transparent
import com.selrevan.sportsbook.postbetting.integration.domain.entity.BetBuilderItem
import com.selrevan.sportsbook.postbetting.integration.domain.entity.BetBuilderResult
import com.selrevan.sportsbook.postbetting.ui.myBets.BetBuilderList
import cz.teldedex.sts.R
import cz.teldedex.sts.gui.view.Dot
import kotlinx.collections.immutable.toImmutableList

@Composable
public fun BetBuilderItemRow(
    title: String,
    description: String,
    result: BetBuilderResult,
    isFirst: Boolean,
    isLast: Boolean,
    modifier: Modifier = Modifier,
    withIcon: Boolean = false,
    enabled: Boolean = true,
) {
    // LocalContentAlpha is applied to the whole row, so a caller lowering it dims the rail and the
    // text together.
    val typography = LocalBetslipTypography.current
    val contentAlpha = LocalContentAlpha.current

    // Minimum intrinsic height gives the rail's fillMaxHeight a bounded height equal to the text
    // column's height, so the connector spans the full row.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .alpha(contentAlpha)
            .padding(start = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The rail comes first, and the text column starts 20dp to its right.
        BetBuilderItemProgress(
            result,
            withIcon,
            isFirst,
            isLast,
            modifier = Modifier.fillMaxHeight(),
        )

        Column(
            modifier = Modifier.padding(start = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only the title's colour follows enabled; the description stays neutral400 either
            // way.
            Text(
                text = title,
                color = if (enabled) neutral50 else neutral400,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = typography.body1.copy(fontWeight = FontWeight.SemiBold),
            )
            // With softWrap off, a second line appears only where the description contains an
            // explicit line break. The 8dp bottom padding makes the row taller, so the rail's
            // lower segment bridges the gap to the next row.
            Text(
                text = description,
                modifier = Modifier.padding(bottom = 8.dp),
                color = neutral400,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 2,
                style = typography.body1,
            )
        }
    }
}

/**
 * The rail is a 6dp top segment, then the dot, then a segment filling the remaining height. In a
 * middle row both segments are light500. In the first row the top segment is transparent but still
 * takes its 6dp, so every dot sits at the same offset.
 */
@Composable
public fun BetBuilderItemProgress(
    result: BetBuilderResult,
    withIcon: Boolean,
    isFirst: Boolean,
    isLast: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .width(1.dp)
                .height(6.dp)
                .background(if (isFirst) transparent else light500),
        )
        ItemDot(
            color = when (result) {
                BetBuilderResult.WIN -> green200
                BetBuilderResult.LOST -> red200
                BetBuilderResult.VOID -> neutral200
                BetBuilderResult.DEFAULT -> Color.Unspecified
            },
            icon = if (withIcon) {
                when (result) {
                    BetBuilderResult.WIN -> R.drawable._new_ic_check_blue
                    BetBuilderResult.LOST -> R.drawable.ic_white_cross
                    BetBuilderResult.VOID -> com.selrevan.gui.R.drawable.ic_void
                    BetBuilderResult.DEFAULT -> null
                }
            } else {
                null
            },
        )
        Box(
            modifier = Modifier
                .width(1.dp)
                .fillMaxHeight()
                .background(if (isLast) transparent else light500),
        )
    }
}

/**
 * Wraps Dot at 8.5dp with a 1dp light500 border in a 4dp-rounded shape. When an icon id is given,
 * it is drawn inside, tinted neutral0, with no content description.
 */
@Composable
private fun ItemDot(
    modifier: Modifier = Modifier,
    color: Color = transparent,
    icon: Int? = null,
) {
    Dot(
        size = 8.5.dp,
        color = color,
        modifier = modifier.border(1.dp, light500, RoundedCornerShape(4.dp)),
    ) {
        if (icon != null) {
            Icon(painterResource(id = icon), null, tint = neutral0)
        }
    }
}

/**
 * Builds a fixed four-item list covering DEFAULT, WIN, LOST and VOID and passes it to
 * BetBuilderList as an immutable list.
 */
@Composable
private fun BetBuilderItemsPreview() {
    BetBuilderList(
        mutableListOf(
            BetBuilderItem("item 1", "desc 1", BetBuilderResult.DEFAULT),
            BetBuilderItem("item 2", "desc 1", BetBuilderResult.WIN),
            BetBuilderItem("item 3", "desc 1", BetBuilderResult.LOST),
            BetBuilderItem("item 3", "desc 1", BetBuilderResult.VOID),
        ).toImmutableList(),
    )
}
