/*
 * Shows the bottom navigation menu in a showcase with five sample items, one highlighted at a
 * time, and a live badge count on one item. All items share one remembered selected index. Each
 * item checks it against its own fixed index to decide highlighting, and sets it to that index on
 * click. A remembered count drives the Live badge and is replaced once per second by a coroutine.
 */
package com.selrevan.app.gui.devSettings.tabs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.selrevan.design.components.controls.BottomMenu
import com.selrevan.design.components.controls.BottomMenuItem
import com.selrevan.design.components.tooling.Showcase
import cz.teldedex.sts.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.random.Random

@Composable
fun BottomMenuTabUi(modifier: Modifier = Modifier) {
    // Starts at 1, so Live is highlighted on first display; valid indices are 0 to 4, one per
    // item.
    val selected = remember { mutableStateOf(1) }
    val live = remember { mutableStateOf(184) }

    // Refresh the live badge with a random count every second
    LaunchedEffect(Unit) {
        // The Unit key starts this loop once per entry into composition. It ends when the
        // coroutine is cancelled on leaving, as isActive turns false and delay throws.
        while (isActive) {
            delay(1000)
            // The upper bound is exclusive, so counts run from 1 to 199.
            live.value = Random.nextInt(1, 200)
        }
    }

    Showcase {
        BottomMenu(modifier.fillMaxWidth()) {
            BottomMenuItem(
                title = "Start",
                icon = painterResource(R.drawable.ic_nav_home),
                isSelected = selected.value == 0,
                badge = null,
                onClick = { selected.value = 0 }
            )

            BottomMenuItem(
                title = "Live",
                icon = painterResource(R.drawable.ic_nav_live),
                isSelected = selected.value == 1,
                badge = live.value.toString(),
                onClick = { selected.value = 1 }
            )

            BottomMenuItem(
                title = "Sporty",
                icon = painterResource(R.drawable.ic_nav_sports),
                isSelected = selected.value == 2,
                badge = null,
                onClick = { selected.value = 2 }
            )

            BottomMenuItem(
                title = "Moje kupony",
                icon = painterResource(R.drawable.ic_nav_my_bets),
                isSelected = selected.value == 3,
                badge = null,
                onClick = { selected.value = 3 }
            )

            BottomMenuItem(
                title = "Menu",
                icon = painterResource(R.drawable.ic_nav_menu),
                isSelected = selected.value == 4,
                badge = null,
                onClick = { selected.value = 4 }
            )
        }
    }
}
