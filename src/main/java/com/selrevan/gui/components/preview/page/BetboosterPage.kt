/*
 * Shows BetboosterLayout twice from the same preview data, first with the whole list and then with
 * only its first item. A ComponentsPreviewTitle heads each section. The column is aligned
 * top-start.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrevan.gui.components.layout.BetboosterLayout
import com.selrevan.gui.components.layout.betBoosterPreviewData
import com.selrevan.gui.components.preview.ComponentsPreview

@Composable
fun BetBoosterPage() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The data is fetched once and shared by both sections, so the single-item view always
        // repeats the first entry above.
        val multiItems = betBoosterPreviewData()

        ComponentsPreview.ComponentsPreviewTitle(
            modifier = Modifier.padding(16.dp),
            title = "Items list"
        )

        BetboosterLayout(
            modifier = Modifier.fillMaxWidth(),
            items = multiItems
        )

        ComponentsPreview.ComponentsPreviewTitle(
            modifier = Modifier.padding(16.dp),
            title = "Single item"
        )

        // multiItems[0] needs betBoosterPreviewData to return at least one item; an empty result
        // throws here.
        BetboosterLayout(
            modifier = Modifier.fillMaxWidth(),
            items = listOf(multiItems[0])
        )
    }

}
