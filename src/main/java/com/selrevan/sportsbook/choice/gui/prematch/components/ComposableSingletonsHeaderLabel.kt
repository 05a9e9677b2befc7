/*
 * Holds one composable lambda that stacks HeaderLabel calls in a Column. It covers sizes H1 to H3,
 * highlighted and plain H2, and H3 with a LabelButton, including one over-long text that stresses
 * the layout.
 */
package com.selrevan.sportsbook.choice.gui.prematch.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import cz.teldedex.sts.R

/** Preview content showing [HeaderLabel] in all sizes, with and without a button. */
internal object `ComposableSingletons$HeaderLabelKt` {
    internal val `lambda-1`: @Composable () -> Unit = {
        Column {
            HeaderLabel("Header label H1", size = LabelSize.H1)
            // The two H2 calls differ only in isHighlighted, so both states show side by side.
            HeaderLabel("Header label H2", isHighlighted = true, size = LabelSize.H2)
            HeaderLabel("Header label H2", isHighlighted = false, size = LabelSize.H2)
            HeaderLabel("Header label H3", size = LabelSize.H3)
            HeaderLabel(
                "Header label H3 with button",
                size = LabelSize.H3,
                button = LabelButton("Button", R.drawable.ic_debug)
            )
            HeaderLabel(
                "Header label H3 with button and very long label that busts the layout",
                isHighlighted = true,
                size = LabelSize.H3,
                button = LabelButton("Button", R.drawable.ic_debug)
            )
        }
    }
}
