/*
 * Composition local giving access to an InputHandler, defaulting to a new instance.
 */
package com.selrevan.sportsbook.betting

import androidx.compose.runtime.compositionLocalOf

val LocalInputHandler = compositionLocalOf { InputHandler() }
