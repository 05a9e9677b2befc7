/*
 * Draws a vertical stack of bet builder rows, one BetBuilderItemRow per item, and adds two
 * previews that show four sample items with and without icons. The list composable hands each row
 * its title, description, result and icon flag, and tells it whether it is the first or last row.
 */
package com.selrevan.sportsbook.postbetting.ui.myBets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.selrevan.sportsbook.postbetting.integration.domain.entity.BetBuilderItem
import com.selrevan.sportsbook.postbetting.integration.domain.entity.BetBuilderResult
import com.selrevan.sportsbook.ui.components.BetBuilderItemRow
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * isFirst and isLast come from the index: with one item both are true, with four items only index
 * 0 is first and index 3 is last; an empty list draws an empty Column.
 */
@Composable
fun BetBuilderList(
    items: ImmutableList<BetBuilderItem>,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        items.forEachIndexed { index, item ->
            BetBuilderItemRow(
                title = item.title,
                description = item.description,
                result = item.result,
                isFirst = index == 0,
                isLast = index == items.lastIndex,
                modifier = modifier,
                withIcon = item.withIcon,
            )
        }
    }
}

@Preview
@Composable
fun BulletedListPreviewWithoutIcon() {

    // Builds one item for each of the results DEFAULT, WIN, LOST and VOID with withIcon left at
    // its default, then converts them to an ImmutableList because BetBuilderList accepts only that
    // type.
    val itemsList = mutableListOf(
        BetBuilderItem(
            "item 1",
            "desc 1",
            BetBuilderResult.DEFAULT
        ),
        BetBuilderItem(
            "item 2",
            "desc 1",
            BetBuilderResult.WIN
        ),
        BetBuilderItem(
            "item 3",
            "desc 1",
            BetBuilderResult.LOST
        ),
        BetBuilderItem(
            "item 3",
            "desc 1",
            BetBuilderResult.VOID
        )
    ).toImmutableList()

    BetBuilderList(items = itemsList)
}

@Preview
@Composable
fun BulletedListPreviewWithIcon() {

    // Uses the same four results as the preview above, but every item sets withIcon to true.
    val itemsList = mutableListOf(
        BetBuilderItem(
            "item 1",
            "desc 1",
            BetBuilderResult.DEFAULT,
            withIcon = true
        ),
        BetBuilderItem(
            "item 2",
            "desc 1",
            BetBuilderResult.WIN,
            withIcon = true
        ),
        BetBuilderItem(
            "item 3",
            "desc 1",
            BetBuilderResult.LOST,
            withIcon = true
        ),
        BetBuilderItem(
            "item 3",
            "desc 1",
            BetBuilderResult.VOID,
            withIcon = true
        )
    ).toImmutableList()

    BetBuilderList(items = itemsList)
}
