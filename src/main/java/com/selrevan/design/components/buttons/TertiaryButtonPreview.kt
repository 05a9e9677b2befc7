/*
 * Three Compose previews render TertiaryButton, TertiaryButtonSmall and TertiaryButtonLarge inside
 * Showcase, each in an identical padded Column drawn over the shared bg color. Every preview walks
 * the same grid of twelve calls in three groups of four: default width, full width through
 * Modifier.fillMaxWidth(), then enabled = false. In each group, text = null with an icon gives the
 * icon-only form, and text plus icon gives the combined form. The functions hold no state and are
 * picked up by the preview tooling through @Preview.
 */
package com.selrevan.design.components.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selrevan.design.components.tooling.Showcase
import com.selrevan.gui.R

/**
 * Shared by all three previews, so each size variant is judged against the same backdrop; changing
 * it changes every preview at once.
 */
private val bg = Color(0xFF334156)

@Preview
@Composable
fun TertiaryButtonPreview() {
    // One drawable fills every icon slot, so the rows differ only in text, width and enabled
    // state.
    val icon = R.drawable._new_cg_checkbox_off
    Showcase {
        // background comes before padding, so the 16dp inset is also painted with bg. Because of
        // that padding, a fillMaxWidth button ends 16dp short of each column edge.
        Column(
            modifier = Modifier
                .background(bg)
                .padding(16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            val prim = "Tertiary"
            TertiaryButton(text = prim)
            TertiaryButton(text = null, icon = icon)
            TertiaryButton(text = prim, icon = icon)
            TertiaryButton(text = prim, icon = icon)

            // Same text and icon mix as the first group, but stretched to the column's inner
            // width.
            TertiaryButton(text = prim, modifier = Modifier.fillMaxWidth())
            TertiaryButton(text = null, modifier = Modifier.fillMaxWidth(), icon = icon)
            TertiaryButton(text = prim, modifier = Modifier.fillMaxWidth(), icon = icon)
            TertiaryButton(text = prim, modifier = Modifier.fillMaxWidth(), icon = icon)

            // Keeps the default width, so the only change from the first group is enabled = false.
            TertiaryButton(text = prim, enabled = false)
            TertiaryButton(text = null, icon = icon, enabled = false)
            TertiaryButton(text = prim, icon = icon, enabled = false)
            TertiaryButton(text = prim, icon = icon, enabled = false)
        }
    }
}

@Preview
@Composable
fun TertiaryButtonSmallPreview() {
    // Same icon as the regular preview, so the size variants can be compared directly.
    val icon = R.drawable._new_cg_checkbox_off
    Showcase {
        Column(
            modifier = Modifier
                .background(bg)
                .padding(16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The label is a short literal and not a string resource; it applies only to this
            // preview.
            val small = "small"
            TertiaryButtonSmall(text = small)
            TertiaryButtonSmall(text = null, icon = icon)
            TertiaryButtonSmall(text = small, icon = icon)
            TertiaryButtonSmall(text = small, icon = icon)

            TertiaryButtonSmall(text = small, modifier = Modifier.fillMaxWidth())
            TertiaryButtonSmall(text = null, modifier = Modifier.fillMaxWidth(), icon = icon)
            TertiaryButtonSmall(text = small, modifier = Modifier.fillMaxWidth(), icon = icon)
            // Takes the same arguments as the call above, only spread across several lines.
            TertiaryButtonSmall(
                text = small,
                modifier = Modifier.fillMaxWidth(),
                icon = icon
            )

            TertiaryButtonSmall(text = small, enabled = false)
            TertiaryButtonSmall(text = null, icon = icon, enabled = false)
            TertiaryButtonSmall(text = small, icon = icon, enabled = false)
            TertiaryButtonSmall(text = small, icon = icon, enabled = false)
        }
    }
}

@Preview
@Composable
fun TertiaryButtonLargePreview() {
    // The large preview reuses the same icon and layout, so only the button size differs from the
    // other two previews.
    val icon = R.drawable._new_cg_checkbox_off
    Showcase {
        Column(
            modifier = Modifier
                .background(bg)
                .padding(16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            val large = "large"
            TertiaryButtonLarge(text = large)
            TertiaryButtonLarge(text = null, icon = icon)
            TertiaryButtonLarge(text = large, icon = icon)
            TertiaryButtonLarge(text = large, icon = icon)

            TertiaryButtonLarge(text = large, modifier = Modifier.fillMaxWidth())
            TertiaryButtonLarge(text = null, modifier = Modifier.fillMaxWidth(), icon = icon)
            TertiaryButtonLarge(
                text = large,
                modifier = Modifier.fillMaxWidth(),
                icon = icon
            )
            TertiaryButtonLarge(text = large, modifier = Modifier.fillMaxWidth(), icon = icon)

            // Disabled group for the large size, matching the disabled rows of the other two
            // previews.
            TertiaryButtonLarge(text = large, enabled = false)
            TertiaryButtonLarge(text = null, icon = icon, enabled = false)
            TertiaryButtonLarge(text = large, icon = icon, enabled = false)
            TertiaryButtonLarge(text = large, icon = icon, enabled = false)
        }
    }
}
