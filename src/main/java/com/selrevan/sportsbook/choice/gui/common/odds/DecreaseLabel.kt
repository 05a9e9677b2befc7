/*
 * Holds a composable row-content lambda that shows the fixed text "Decrease".
 */
package com.selrevan.sportsbook.choice.gui.common.odds

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

private val decreaseLabel: @Composable RowScope.() -> Unit = { Text("Decrease") }
