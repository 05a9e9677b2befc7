package cz.teldedex.sts.gui.timefilter

import androidx.compose.runtime.Composable

// Empty content under the time filter row: the view shows the row alone
internal val timeFilterWrapperNoContent: @Composable () -> Unit = { }
