/*
 * Builds lazy list content from the changelog: each entry adds a header row, a sticky version row
 * and one row per info item.
 */
package com.selrevan.app.gui.about

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import com.selrevan.app.ui.about.AboutApplicationViewState
import com.selrevan.design.theme.primaryMedium

private fun contentLazyListBuilder(
    viewState: AboutApplicationViewState
): LazyListScope.() -> Unit = {
    viewState.changelog.forEach {
        item {
            // A null header is shown as an empty string.
            HeaderItem(text = it.header?.orEmpty().orEmpty())
        }

        stickyHeader {
            VersionItem(
                info = it.items,
                modifier = Modifier
                    .background(primaryMedium)
                    .fillMaxWidth()
            )
        }

        // Null items or a null inner list add no info rows, but the sticky version row is still
        // added.
        it.items?.items?.forEach { info ->
            item {
                InfoItem(info)
            }
        }
    }
}
