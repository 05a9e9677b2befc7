/*
 * Supplies a composable with a RowScope receiver that fills the whole row with DismissBackground.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content.item

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

val betslipItemCardLambda2: @Composable RowScope.() -> Unit = 
        {
            DismissBackground(Modifier.fillMaxSize())
        }
