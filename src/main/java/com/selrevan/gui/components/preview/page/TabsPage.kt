/*
 * Builds one preview page that stacks four tab-row demos top to bottom in a full-size column, each
 * placed under its own section title. The two text-only rows are called with just a modifier. The
 * vertical and horizontal icon-text rows take tab lists built in this function. Each title is
 * indented 16.dp from the start and 16.dp from the item above it, and each row sits 8.dp below its
 * title.
 */
package com.selrevan.gui.components.preview.page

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
import com.selrevan.design.components.layout.TextTabRowPreview
import com.selrevan.design.components.layout.VerticalIconTextTabRowPreview
import com.selrevan.design.components.layout.TabStyle.HorizontalIconText
import com.selrevan.design.components.layout.TabStyle.VerticalIconText
import com.selrevan.gui.components.preview.ComponentsPreview
import cz.teldedex.sts.R

@Composable
fun TabsPage() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Titles get both a start and a top inset, but the rows below get only a top inset, so
        // titles are indented relative to the rows' left edge.
        ComponentsPreview.ComponentsPreviewTitle(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 16.dp
            ),
            title = "Fixed Tabs text only"
        )

        TextTabRowPreview(modifier = Modifier.padding(top = 8.dp))

        ComponentsPreview.ComponentsPreviewTitle(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 16.dp
            ),
            title = "Scrollable Tabs text only"
        )

        ScrollableTextTabRowPreview(modifier = Modifier.padding(top = 8.dp))

        // Four vertical tabs share the placeholder icon. The second is built with enabled = false,
        // and the third has a longer title. The other entries use whatever default enabled value
        // VerticalIconText declares.
        val verticalTabs = listOf(
            VerticalIconText(
                title = "Tab 1",
                iconRes = R.drawable.ic_placeholder
            ),
            VerticalIconText(
                title = "Tab 2",
                iconRes = R.drawable.ic_placeholder,
                enabled = false
            ),
            VerticalIconText(
                title = "Tab 3 with long text",
                iconRes = R.drawable.ic_placeholder
            ),
            VerticalIconText(
                title = "Tab 4",
                iconRes = R.drawable.ic_placeholder
            )
        )

        // These follow the same pattern as the vertical list but have only three entries: the
        // second is disabled and the third has the long title.
        val horizontalTabs = listOf(
            HorizontalIconText(
                title = "Tab 1",
                iconRes = R.drawable.ic_placeholder
            ),
            HorizontalIconText(
                title = "Tab 2",
                iconRes = R.drawable.ic_placeholder,
                enabled = false
            ),
            HorizontalIconText(
                title = "Tab 3 with long text",
                iconRes = R.drawable.ic_placeholder
            )
        )

        ComponentsPreview.ComponentsPreviewTitle(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 16.dp
            ),
            title = "Fixed Tabs vertical"
        )

        // Only this call takes verticalTabs.
        VerticalIconTextTabRowPreview(
            modifier = Modifier.padding(top = 8.dp),
            tabs = verticalTabs
        )

        ComponentsPreview.ComponentsPreviewTitle(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 16.dp
            ),
            title = "Fixed Tabs horizontal"
        )

        // This row renders horizontalTabs, the three-entry list built above.
        HorizontalIconTextTabRowPreview(
            modifier = Modifier.padding(top = 8.dp),
            tabs = horizontalTabs
        )
    }
}
