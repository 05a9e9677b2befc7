/*
 * Keeps column-scoped composable lambdas as singleton vals: an empty default for a secondary slot,
 * plus full-width coloured bars in two preview sets. In one set both slots are filled, and in the
 * other the secondary slot is empty.
 */
package com.selrevan.sportsbook.betting.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object BetslipHeadersColumnLambdas {
    /**
     * Emits no children, so it adds no height to the column it is placed in.
     */
    internal val secondaryDefault: @Composable ColumnScope.() -> Unit = { }
    /**
     * Full-width 56dp blue bar, taller than the 40dp red bar in previewSecondary.
     */
    internal val previewPrimary: @Composable ColumnScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth()
                .height(56.dp)
                .background(Color.Blue)
        )
    }
    /**
     * fillMaxWidth spans the column's maximum width, while the fixed height keeps the bar 40dp.
     */
    internal val previewSecondary: @Composable ColumnScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth()
                .height(40.dp)
                .background(Color.Red)
        )
    }
    /**
     * Same look as previewPrimary but a distinct instance.
     */
    internal val primaryOnlyPreviewPrimary: @Composable ColumnScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth()
                .height(56.dp)
                .background(Color.Blue)
        )
    }
    /**
     * Left empty so that this set shows only the primary bar.
     */
    internal val primaryOnlyPreviewSecondary: @Composable ColumnScope.() -> Unit = { }
}
