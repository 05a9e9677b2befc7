/*
 * Animates a lazy list so a chosen item's center meets the viewport center, measuring from layout
 * info when the item is visible.
 */
package com.selrevan.design.ext

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState

suspend fun LazyListState.animateScrollCenter(index: Int) {
  val itemInfo: LazyListItemInfo? = layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
  if (itemInfo != null) {
    val viewportSize: Int =
        layoutInfo.viewportEndOffset -
            layoutInfo.beforeContentPadding
    val viewportCenter: Int = viewportSize / 2
    val itemCenter: Int = itemInfo.offset + itemInfo.size / 2
    // With viewport 1000 and an item at offset 700, size 100: 750 - 500 = 250 pixels forward.
    val scrollBy: Int = itemCenter - viewportCenter
    animateScrollBy(scrollBy.toFloat())
  } else {
    // An item that is not visible cannot be measured, so it is only scrolled to the list start,
    // not centered.
    animateScrollToItem(index, 0)
  }
}
