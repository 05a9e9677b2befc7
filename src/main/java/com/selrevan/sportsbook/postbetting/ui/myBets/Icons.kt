/*
 * Supplies composables that each draw one bet-status graphic from a fixed drawable at 20 dp,
 * chained after the caller's modifier, with a null content description so accessibility services
 * get no label.
 */
package com.selrevan.sportsbook.postbetting.ui.myBets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selrevan.design.theme.blue100
import com.selrevan.design.theme.blue100Alpha40
import cz.teldedex.sts.R

object Icons {
    /**
     * The only status graphic drawn through Icon, so the tint recolours it: blue100 by default,
     * blue100Alpha40 when isBetbuilder is true.
     */
    @Composable
    fun Unsettled(modifier: Modifier = Modifier, isBetbuilder: Boolean = false) {
        Icon(
            modifier = modifier.size(20.dp),
            painter = painterResource(id = R.drawable.ic_unsettled),
            contentDescription = null,
            tint = if(isBetbuilder) blue100Alpha40 else blue100
        )
    }

    /**
     * Drawn through Image with no tint, so the drawable keeps its own colours.
     */
    @Composable
    fun Win(modifier: Modifier = Modifier) {
        Image(
            modifier = modifier.size(20.dp),
            painter = painterResource(id = R.drawable.icon_ticket_win),
            contentDescription = null,
        )
    }

    @Composable
    fun Loss(modifier: Modifier = Modifier) {
        Image(
            modifier = modifier.size(20.dp),
            painter = painterResource(id = R.drawable.ic_circular_fail),
            contentDescription = null,
        )
    }

    /**
     * Same untinted 20 dp pattern as Win and Loss, using the circular repeat drawable.
     */
    @Composable
    fun Cancelled(modifier: Modifier = Modifier) {
        Image(
            modifier = modifier.size(20.dp),
            painter = painterResource(id = R.drawable.ic_circular_repeat),
            contentDescription = null,
        )
    }
}
