/*
 * Defines the colours for a menu item. Background and both content colours depend on enabled and
 * return State<Color>. The badge and star colours return a plain Color.
 */
package com.selrevan.design.components.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

@Stable
interface MenuItemColors {
    @Composable
    fun backgroundColor(enabled: Boolean): State<Color>

    @Composable
    fun badgeContentColor(): Color

    @Composable
    fun badgeBackgroundColor(): Color

    @Composable
    @ReadOnlyComposable
    fun favouriteStarColor(selected: Boolean): Color

    @Composable
    fun contentSecondaryColor(enabled: Boolean): State<Color>

    @Composable
    fun contentPrimaryColor(enabled: Boolean): State<Color>
}
