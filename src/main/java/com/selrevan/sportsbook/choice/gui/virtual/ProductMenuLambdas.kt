/*
 * Defines three composable lambdas: one that accepts tab positions and draws nothing, an empty
 * no-argument one, and a full-size column. The column shows a single ProductMenuButton whose
 * selection toggles on each click, then a ProductMenu built from eight sample items. Only the
 * button keeps state; the menu's selection stays fixed.
 */
package com.selrevan.sportsbook.choice.gui.virtual

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selrevan.design.components.layout.VerticalSpacer
import com.selrevan.gui.components.preview.ComponentsPreview
import com.selrevan.gui.tooling.urlOfDrawable

import cz.teldedex.sts.R

/**
 * Ignores the tab positions it is given, so nothing is drawn for them.
 */
internal val ProductMenuLambda1: @Composable (tabPositions: List<TabPosition>) -> Unit =
    { tabPositions: List<TabPosition> -> }

internal val ProductMenuLambda2: @Composable () -> Unit = {}

internal val ProductMenuLambda3: @Composable () -> Unit =
    @Composable {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Eight items with sportId 0 through 7, each label ending in its index, all enabled
            // and sharing one drawable icon.
            val productMenuItemPreviewList: List<ProductMenuItem> =
                List(8) { index ->
                    ProductMenuItem(
                        label = "Pi\u0142ka No\u017cna $index",
                        iconUrl = urlOfDrawable(R.drawable._new_ic_vsport_futbol_white),
                        enabled = true,
                        sportId = index.toLong(),
                    )
                }

            ComponentsPreview.ComponentsPreviewTitle(title = "Product Menu Button")
            VerticalSpacer(height = 16.dp)

            // Remembered so the value survives recomposition; it starts false, so the button first
            // draws unselected.
            val selectedState = remember { mutableStateOf(value = false) }

            // The button borrows the first item, sportId 0, whose label ends in 0.
            val productMenuItem = productMenuItemPreviewList.first()
            // The click lambda is remembered keyed on selectedState, so one instance is reused
            // across recompositions, and each click flips selected from false to true and back.
            ProductMenuButton(
                label = productMenuItem.label,
                iconUrl = productMenuItem.iconUrl,
                enabled = productMenuItem.enabled,
                selected = selectedState.value,
                onClick = remember(key1 = selectedState) {
                    { selectedState.value = !selectedState.value }
                },
            )
            VerticalSpacer(height = 16.dp)
            ComponentsPreview.ComponentsPreviewTitle(title = "Product Menu")
            VerticalSpacer(height = 16.dp)
            // Starts with sportId 0 selected. The empty onItemSelected means a pick never
            // changes that.
            ProductMenu(
                itemStates = productMenuItemPreviewList,
                selectedItemSportId = productMenuItemPreviewList.first().sportId,
                onItemSelected = {},
            )
        }
    }
