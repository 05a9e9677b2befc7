/*
 * Holds a composable lambda whose body is empty, so it draws nothing.
 */
package com.selrevan.app.gui.devSettings.tabs

import androidx.compose.runtime.Composable

internal val toastTabLambda1: @Composable () -> Unit = {}
