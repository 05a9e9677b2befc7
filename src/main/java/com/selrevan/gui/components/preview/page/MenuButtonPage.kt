/*
 * Renders a preview page with one menu button that shows a puzzle icon and the text "Test", titled
 * after the MenuButton tab; its click does nothing.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import cz.teldedex.sts.R
import com.selrevan.gui.components.preview.ComponentsPreview

@Composable
fun MenuButtonPage() {
    ContentPage(
        title = ComponentsPreview.TabType.MenuButton.title,
    ) {
        MenuButton(
            iconPainter = painterResource(R.drawable.puzzle),
            text = "Test",
            onClick = {},
        )
    }
}
