/*
 * Shows a preview of the bottom navigation menu with five items inside a Showcase. Tapping an item
 * makes it the only selected one. The "Live" item carries a badge count that a coroutine replaces
 * with a random value every second. Both values are remembered state, so each change recomposes
 * the menu with new isSelected and badge arguments.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
fun BottomMenuPage() {
    // Starts at 1, so "Live" is selected on first display; each item compares its fixed index 0–4
    // against this, so exactly one item is selected.
    var selectedIndex by remember { mutableStateOf(1) }
    // Count shown before the first one-second tick.
    var liveBadge by remember { mutableStateOf(184) }

    // Changes the live badge count every second to preview badge updates
    LaunchedEffect(Unit) {
        // The Unit key starts the loop once on entering composition; leaving composition cancels
        // the effect, which makes isActive false and ends the loop.
        while (isActive) {
            delay(1000)
            // The upper bound is exclusive, so the badge ranges from 1 to 199.
            liveBadge = Random.nextInt(1, 200)
        }
    }

    Showcase {
        BottomMenu(
            modifier = Modifier.fillMaxWidth()
        ) {
            BottomMenuItem(
                title = "Start",
                icon = painterResource(R.drawable.ic_nav_home),
                isSelected = selectedIndex == 0,
                onClick = { selectedIndex = 0 },
                badge = null
            )
            BottomMenuItem(
                title = "Live",
                icon = painterResource(id = R.drawable.ic_nav_live),
                isSelected = selectedIndex == 1,
                onClick = { selectedIndex = 1 },
                badge = liveBadge.toString()
            )
            BottomMenuItem(
                title = "Sporty",
                icon = painterResource(R.drawable.ic_nav_sports),
                isSelected = selectedIndex == 2,
                onClick = { selectedIndex = 2 },
                badge = null
            )
            BottomMenuItem(
                title = "Moje kupony",
                icon = painterResource(R.drawable.ic_nav_my_bets),
                isSelected = selectedIndex == 3,
                onClick = { selectedIndex = 3 },
                badge = null
            )
            BottomMenuItem(
                title = "Menu",
                icon = painterResource(R.drawable.ic_nav_menu),
                isSelected = selectedIndex == 4,
                onClick = { selectedIndex = 4 },
                badge = null
            )
        }
    }
}
