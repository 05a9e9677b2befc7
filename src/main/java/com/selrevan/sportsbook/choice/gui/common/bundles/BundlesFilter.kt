/*
 * Shows a horizontal, scrollable row of chips, one per bundle, highlights the chip equal to the
 * selected item, and passes taps to onSelect. The row and a launched effect share one list state,
 * and the effect re-centers the selected chip each time the selection changes.
 */
package com.selrevan.sportsbook.choice.gui.common.bundles

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.selrevan.design.components.layout.DefaultChip
import com.selrevan.design.components.tooling.stsTestTag
import com.selrevan.design.components.tooling.translate
import com.selrevan.design.ext.animateScrollCenter
import com.selrevan.design.theme.bigStone
import com.selrevan.sportsbook.choice.ui.OpptyBundleViewItem

import cz.teldedex.sts.R

@Composable
fun BundlesFilter(
    bundles: List<OpptyBundleViewItem>,
    selectedBundleViewItem: OpptyBundleViewItem,
    onSelect: (OpptyBundleViewItem) -> Unit,
    modifier: Modifier = Modifier,
) {

    // Remembered across recompositions, so the effect below and the LazyRow move the same scroll
    // position.
    val listState = rememberLazyListState()

    // Keep the selected bundle centered in the row whenever the selection changes
    LaunchedEffect(selectedBundleViewItem) {
        // indexOf uses equality, the same test as the chip's selected flag, so the highlighted
        // chip is the one scrolled to.
        val index = bundles.indexOf(selectedBundleViewItem)
        // A selection missing from bundles gives -1, and the row then keeps its current scroll
        // position.
        if (index < 0) {
            return@LaunchedEffect
        }
        listState.animateScrollCenter(index)
    }

    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .background(bigStone)
            .stsTestTag("opptyBundlesFilter"),
        state = listState,
        contentPadding = PaddingValues(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {


        // Items are keyed by name, so names must be unique within bundles, because lazy lists
        // reject duplicate keys.
        items(bundles, { it.name }) { item ->

            val label = item.name.translate()

            // Tapping any chip, including the selected one, calls onSelect with that item.
            DefaultChip(
                name = label,
                modifier = Modifier.height(32.dp),
                selected = item == selectedBundleViewItem,
                icon = {
                    if (item is OpptyBundleViewItem.BetBuilder) {
                        // Only BetBuilder bundles get this badge, tinted with the color the chip
                        // passes to the icon slot; other chips get an empty slot.
                        Icon(
                            painter = painterResource(R.drawable.ic_bet_builder_badge_icon),
                            contentDescription = null,
                            modifier = Modifier
                                .size(24.dp)
                                .padding(4.dp),
                            tint = it,
                        )
                    }
                },
                trailingIcon = false,
            ) { onSelect(item) }
        }

    }

}
