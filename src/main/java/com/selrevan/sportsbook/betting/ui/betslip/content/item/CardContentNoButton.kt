/*
 * Holds a composable lambda that emits nothing when it is invoked.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content.item

import androidx.compose.runtime.Composable

val cardContentNoButton = 
        @Composable {}
