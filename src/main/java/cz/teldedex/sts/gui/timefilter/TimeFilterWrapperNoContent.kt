package cz.teldedex.sts.gui.timefilter

import androidx.compose.runtime.Composable

// Empty right-hand menu for the time filter box
internal val lambda1: @Composable () -> Unit = { }
