/*
 * Renders a bet-slip win-info dialog from a list of CouponWinInfoItem entries. WinInfoDialog puts
 * WinInfoDialogContent inside a ContentDialog, and the content stacks the items, drawing each one
 * through WinInfoDialogItem by its subtype. Value and Summary items share WinInfoDialogItemHeader
 * and differ only in text style, optional value color and description. The text styles are built
 * lazily once and shared by every row.
 */
package com.selrevan.sportsbook.betting.ui.betslip.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.components.tooling.translate
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.neutral500
import com.selrevan.design.theme.orange100
import com.selrevan.gui.components.layout.ContentDialog
import com.selrevan.sportsbook.betting.domain.entity.ColorType
import com.selrevan.sportsbook.betting.domain.entity.CouponWinInfoItem

@Composable
fun WinInfoDialog(
    title: String,
    items: List<CouponWinInfoItem>,
    modifier: Modifier = Modifier,
    onClose: () -> Unit = {}
) = ContentDialog(title = title, onClose = onClose, modifier = modifier) {
    WinInfoDialogContent(items)
}

/**
 * Sets neutral100 as LocalContentColor for the whole column, so any header value without a color
 * override falls back to it. Items sit 12dp apart in list order, and an empty list gives an empty
 * padded column.
 */
@Composable
fun WinInfoDialogContent(
    items: List<CouponWinInfoItem>,
    modifier: Modifier = Modifier
) = CompositionLocalProvider(
    LocalContentColor provides neutral100
) {
    Column(
        modifier = modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        items.forEach { WinInfoDialogItem(it) }
    }
}

/**
 * Places the title at the start and the value at the end of a full-width row, both in the same
 * style. The value color can be replaced per row.
 */
@Composable
fun WinInfoDialogItemHeader(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    style: TextStyle = headerStyle,
    valueColorOverride: Color? = null
) = Row(
    modifier = modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically
) {
    Text(text = title, style = style)
    // A non-null override wins. Otherwise the value takes the ambient content color, which is
    // neutral100 when drawn inside WinInfoDialogContent.
    Text(text = value, style = style.copy(color = valueColorOverride ?: LocalContentColor.current))
}

@Composable
fun WinInfoDialogItem(item: CouponWinInfoItem, modifier: Modifier = Modifier) {
    when (item) {
        is CouponWinInfoItem.Separator -> Divider(modifier = modifier, color = neutral500, thickness = 1.dp)
        is CouponWinInfoItem.Value -> {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // A literal title or description takes precedence over its resource. When both are
                // null, the title becomes an empty string and the description line is left out.
                val title = item.title ?: item.titleRes?.translate()
                val description = item.description ?: item.descriptionRes?.translate()
                WinInfoDialogItemHeader(
                    title = title.orEmpty(),
                    value = item.value,
                    valueColorOverride = item.valueColorType?.toColor()
                )
                if (description != null) {
                    Text(text = description, style = descriptionStyle)
                }
            }
        }
        is CouponWinInfoItem.Summary -> {
            val title = item.title ?: item.titleRes?.translate()
            WinInfoDialogItemHeader(
                title = title.orEmpty(),
                value = item.value,
                modifier = modifier,
                style = summaryStyle
            )
        }
    }
}

/**
 * The when expression must cover every ColorType constant, so adding a constant needs a matching
 * branch here before the code compiles.
 */
fun ColorType.toColor(): Color = when (this) {
    ColorType.Course -> orange100
}

/**
 * Each style is created on first access and then reused across all compositions.
 */
private val headerStyle: TextStyle by lazy {
    TextStyle(
        fontSize = 12.sp,
        letterSpacing = 0.02.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = inter
    )
}

private val summaryStyle: TextStyle by lazy {
    TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.015.sp,
        fontFamily = inter
    )
}

private val descriptionStyle: TextStyle by lazy {
    TextStyle(
        fontSize = 11.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.02.sp,
        fontFamily = inter,
        lineHeight = 14.sp
    )
}

/**
 * Shows one item of each variant so the spacing, separator and summary styling can be checked
 * together.
 */
@Composable
fun WinInfoDialogPreview() = WinInfoDialog(
    title = "Title",
    items = listOf(
        CouponWinInfoItem.Value(
            title = "Title",
            value = "Value",
            description = "This is very long description to show distance between paragraph lines"
        ),
        CouponWinInfoItem.Separator,
        CouponWinInfoItem.Summary(
            title = "Summary title",
            value = "Summary value"
        )
    )
)
