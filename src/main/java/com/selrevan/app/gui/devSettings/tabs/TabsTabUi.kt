/*
 * Builds a developer-settings page that stacks four tab-row previews in one column, each under its
 * own title: fixed text-only, scrollable text-only, fixed vertical icon-and-text, and fixed
 * horizontal icon-and-text. Each title gets 16dp top and start padding, and the preview below it
 * gets 8dp top padding. Only the two icon-and-text rows are given tab lists from this page.
 */
package com.selrevan.app.gui.devSettings.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selrevan.design.components.layout.HorizontalIconTextTabRowPreview
import com.selrevan.design.components.layout.ScrollableTextTabRowPreview
import com.selrevan.design.components.layout.TabStyle
import com.selrevan.design.components.layout.TextTabRowPreview
import com.selrevan.design.components.layout.VerticalIconTextTabRowPreview
import com.selrevan.gui.components.preview.ComponentsPreview
import cz.teldedex.sts.R

@Composable
fun TabsTabUi(modifier: Modifier = Modifier) {
    // The column fills the space it is given and stacks its children from the top-start corner. It
    // applies no scroll modifier.
    Column(
        modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ComponentsPreview.ComponentsPreviewTitle(
            Modifier.padding(top = 16.dp, start = 16.dp),
            "Fixed Tabs text only"
        )
        // The text-only previews get only a modifier here, so this page supplies none of their
        // tabs.
        TextTabRowPreview(Modifier.padding(top = 8.dp))

        SectionTitle(
            "Scrollable Tabs text only",
            Modifier.padding(top = 16.dp, start = 16.dp)
        )

        ScrollableTextTabRowPreview(Modifier.padding(top = 8.dp))

        // Four entries, all with the same placeholder icon. Only the second passes an explicit
        // false as a third argument, and the third has a longer label than the others.
        val tabVertical = listOf(
            TabStyle.VerticalIconText(
                "Tab 1",
                R.drawable.ic_placeholder
            ),
            TabStyle.VerticalIconText(
                "Tab 2",
                R.drawable.ic_placeholder,
                false
            ),
            TabStyle.VerticalIconText(
                "Tab 3 with long text",
                R.drawable.ic_placeholder
            ),
            TabStyle.VerticalIconText(
                "Tab 4",
                R.drawable.ic_placeholder
            )
        )

        // Three entries, following the same pattern as the vertical list.
        val tabHorizontal = listOf(
            TabStyle.HorizontalIconText(
                "Tab 1",
                R.drawable.ic_placeholder
            ),
            TabStyle.HorizontalIconText(
                "Tab 2",
                R.drawable.ic_placeholder,
                false
            ),
            TabStyle.HorizontalIconText(
                "Tab 3 with long text",
                R.drawable.ic_placeholder
            )
        )
        SectionTitle(
            "Fixed Tabs vertical",
            Modifier.padding(top = 16.dp, start = 16.dp)
        )

        // Both lists are built inside the composable body, so they are created again on every
        // recomposition.
        VerticalIconTextTabRowPreview(Modifier.padding(top = 8.dp), tabVertical)
        SectionTitle(
            "Fixed Tabs horizontal",
            Modifier.padding(top = 16.dp, start = 16.dp)
        )

        HorizontalIconTextTabRowPreview(Modifier.padding(top = 8.dp), tabHorizontal)
    }
}
