/*
 * Holds four composable lambdas, each created once as a field of an object and reused wherever it
 * is passed. Three draw a single icon: two use the debug drawable with a RowScope receiver, and
 * one uses the right-arrow drawable with a ColumnScope receiver. The fourth lays out a column of
 * MenuItem entries. The lambdas share no state and can be called in any order.
 */
package com.selrevan.design.components.layout

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selrevan.gui.R

/**
 * Composable singletons for MenuItem.
 */
internal object `ComposableSingletons$MenuItemKt` {

    /**
     * Size is applied before padding, so the 4dp on each side is taken from within the 24dp box,
     * leaving 24 - 2*4 = 16dp of width for the drawing. The null contentDescription marks the icon
     * as decorative for accessibility services.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Icon(
            modifier = Modifier
                .size(24.dp)
                .padding(horizontal = 4.dp),
            painter = painterResource(R.drawable.ic_debug),
            contentDescription = null,
        )
    }

    /**
     * Same sizing as lambda_1, but with the arrow drawable and a ColumnScope receiver, so it fits
     * only slots that expect column content.
     */
    internal val lambda_2: @Composable ColumnScope.() -> Unit = {
        Icon(
            modifier = Modifier
                .size(24.dp)
                .padding(horizontal = 4.dp),
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = null,
        )
    }

    /**
     * Identical body to lambda_1, held as a separate field.
     */
    internal val lambda_3: @Composable RowScope.() -> Unit = {
        Icon(
            modifier = Modifier
                .size(24.dp)
                .padding(horizontal = 4.dp),
            painter = painterResource(R.drawable.ic_debug),
            contentDescription = null,
        )
    }

    /**
     * Three "Live" menu items.
     */
    internal val lambda_4: @Composable ColumnScope.() -> Unit = {
        for (i in 0..<3) {
            // The range 0..<3 yields i = 0, 1, 2, giving three identical items. Each onClick is
            // empty, so tapping an item does nothing.
            MenuItem(
                title = "Live",
                icon = painterResource(R.drawable.ic_debug),
                onClick = {},
            )
        }
    }
}
