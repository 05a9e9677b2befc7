/*
 * Shows combi bet combinations in a dialog as a three-column table of title, odds and win.
 * CombiCombinationsDialog places CombiCombinationsDialogContent inside a ContentDialog that has a
 * title and a close callback. The content draws a fixed header row and then a lazily built list
 * with one divider and one data row per item. TripleTextRow lays out both the header and the data
 * rows, so their columns line up. The two text styles are top-level values that are built once and
 * shared by every call.
 */
package com.selrevan.sportsbook.betting.ui.betslip.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.app.SharedRes
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.neutral500
import com.selrevan.gui.components.layout.ContentDialog
import com.selrevan.sportsbook.betting.domain.entity.CouponCombiCombinationItem

@Composable
fun CombiCombinationsDialog(
    combinations: List<CouponCombiCombinationItem>,
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
) {
    ContentDialog(
        title = sharedString(SharedRes.strings.dialog_combi_combinations_title),
        modifier = modifier,
        onClose = onClose,
    ) {
        // Weight with fill = false lets the content be as short as its rows but never taller than
        // the space the dialog leaves, so a long list stays inside the dialog and scrolls in the
        // LazyColumn.
        CombiCombinationsDialogContent(
            combinations = combinations,
            modifier =
                Modifier
                    .weight(1f, fill = false)
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp,
                        bottom = 12.dp,
                    ),
        )
    }
}

@Composable
fun CombiCombinationsDialogContent(
    combinations: List<CouponCombiCombinationItem>,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The header sits outside the LazyColumn, so it stays in place while the items scroll
        // beneath it.
        TripleTextRow(
            textLeft = sharedString(SharedRes.strings.dialog_combi_combinations_table_header_1),
            textCenter = sharedString(SharedRes.strings.dialog_combi_combinations_table_header_2),
            textRight = sharedString(SharedRes.strings.dialog_combi_combinations_table_header_3),
            style = headerStyle,
        )
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The divider comes before every row, including the first, so it also separates the
            // header from the first item; an empty list shows only the header.
            items(combinations) { item ->
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = neutral500,
                )
                TripleTextRow(
                    textLeft = item.title,
                    textCenter = item.odds,
                    textRight = item.win,
                    modifier = Modifier.padding(vertical = 8.dp),
                    style = descriptionStyle,
                )
            }
        }
    }
}

@Composable
private fun TripleTextRow(
    textLeft: String,
    textCenter: String,
    textRight: String,
    modifier: Modifier = Modifier,
    style: TextStyle? = null,
) {
    // A null style keeps the inherited LocalTextStyle. Otherwise the given style becomes the local
    // default that all three Text cells read, since none of them passes a style of its own.
    CompositionLocalProvider(LocalTextStyle provides (style ?: LocalTextStyle.current)) {
        Row(
            modifier = modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Each cell has weight 1f, so the row splits into three equal columns whatever the
            // text length. This keeps header and data cells aligned under one another.
            Text(
                text = textLeft,
                modifier = Modifier.fillMaxWidth().weight(1f),
                textAlign = TextAlign.Left,
            )
            Text(
                text = textCenter,
                modifier = Modifier.fillMaxWidth().weight(1f),
                textAlign = TextAlign.Center,
            )
            Text(
                text = textRight,
                modifier = Modifier.fillMaxWidth().weight(1f),
                textAlign = TextAlign.Right,
            )
        }
    }
}

/**
 * Preview with two sample items, one of them with zero odds and zero win, to check how both kinds
 * of row look.
 */
@Composable
fun CombiCombinationsDialogPreview() {
    CombiCombinationsDialog(
        combinations =
        listOf(
            CouponCombiCombinationItem(title = "A", odds = "0.0", win = "0"),
            CouponCombiCombinationItem(title = "AB", odds = "10.0", win = "100,0 zł"),
        ),
        onClose = {},
    )
}

/**
 * The lazy delegate creates the TextStyle on first read and reuses it after that. The header uses
 * 12 sp semibold, while the rows use 11 sp normal with a 14 sp line height.
 */
private val headerStyle by lazy {
    TextStyle(
        color = neutral100,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = inter,
        letterSpacing = 0.02.sp,
    )
}
private val descriptionStyle by lazy {
    TextStyle(
        color = neutral100,
        fontSize = 11.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = inter,
        letterSpacing = 0.02.sp,
        lineHeight = 14.sp,
    )
}
