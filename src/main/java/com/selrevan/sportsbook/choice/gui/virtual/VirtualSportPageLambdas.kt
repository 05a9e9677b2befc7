/*
 * Supplies an AnimatedVisibilityScope content lambda whose only output is the virtual sport
 * skeleton loading.
 */
package com.selrevan.sportsbook.choice.gui.virtual

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal val VirtualSportPageLambda1: @Composable AnimatedVisibilityScope.() -> Unit =
    @Composable { VirtualSportSkeletonLoading() }
