/*
 * Fills a row-scoped button label with the fixed text "Click me".
 */
package com.selrevan.app.gui.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.MenuNavigationButtonLabel() = Text("Click me")
