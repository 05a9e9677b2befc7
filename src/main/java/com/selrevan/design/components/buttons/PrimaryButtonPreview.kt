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

/**
 * Standard size composable variants.
 */
@Preview
@Composable
fun PrimaryButtonPreview() = Showcase {
    val label = "primary"
    // The drawable comes from the com.selrevan.gui module's R, fully qualified here instead of
    // imported.
    val icon  = com.selrevan.gui.R.drawable.ic_debug

    // Background comes before padding so the 16dp inset is filled too. With Alignment.Start,
    // buttons without fillMaxWidth keep their own width, which sets them apart from the full-width
    // rows.
    Column(
        modifier = Modifier
            .background(bg)
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Row 1 label only
        PrimaryButton(text = label)

        // Row 2 icon only
        PrimaryButton(text = null, icon = icon)

        // Row 3 label and icon enabled
        PrimaryButton(text = label, icon = icon)

        // Row 4 label and icon disabled
        PrimaryButton(text = label, icon = icon, enabled = false)

        // Row 5 label, full width
        PrimaryButton(text = label, modifier = Modifier.fillMaxWidth())

        // Row 6 icon, full width
        PrimaryButton(text = null, icon = icon, modifier = Modifier.fillMaxWidth())

        // Row 7 label and icon, enabled, full width
        PrimaryButton(text = label, icon = icon, modifier = Modifier.fillMaxWidth())

        // Row 8 label and icon, disabled, full width
        PrimaryButton(text = label, icon = icon, enabled = false, modifier = Modifier.fillMaxWidth())

        // Row 9 label only, border not forced
        PrimaryButton(text = label)

        // Row 10 icon only, border not forced
        PrimaryButton(text = null, icon = icon)

        // Row 11 label and icon enabled, border not forced
        PrimaryButton(text = label, icon = icon)

        // Row 12 label and icon disabled, border not forced
        PrimaryButton(text = label, icon = icon, enabled = false)
    }
}

/**
 * Small size composable variants.
 */
@Preview
@Composable
fun PrimaryButtonSmallPreview() = Showcase {
    val label = "small"
    val icon  = com.selrevan.gui.R.drawable.ic_debug

    Column(
        modifier = Modifier
            .background(bg)
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // These twelve rows match Rows 1 to 12 of the standard preview, in the same order.
        PrimaryButtonSmall(text = label)

        PrimaryButtonSmall(text = null, icon = icon)

        PrimaryButtonSmall(text = label, icon = icon)

        PrimaryButtonSmall(text = label, icon = icon, enabled = false)

        PrimaryButtonSmall(text = label, modifier = Modifier.fillMaxWidth())

        PrimaryButtonSmall(text = null, icon = icon, modifier = Modifier.fillMaxWidth())

        PrimaryButtonSmall(text = label, icon = icon, modifier = Modifier.fillMaxWidth())

        PrimaryButtonSmall(text = label, icon = icon, enabled = false, modifier = Modifier.fillMaxWidth())

        PrimaryButtonSmall(text = label)

        PrimaryButtonSmall(text = null, icon = icon)

        PrimaryButtonSmall(text = label, icon = icon)

        PrimaryButtonSmall(text = label, icon = icon, enabled = false)
    }
}

/**
 * Large size composable variants.
 */
@Preview
@Composable
fun PrimaryButtonLargePreview() = Showcase {
    val label = "large"
    // This preview uses a different drawable from the standard and small previews, so icon
    // rendering is not compared with the same asset.
    val icon  = com.selrevan.gui.R.drawable._new_cg_checkbox_off

    Column(
        modifier = Modifier
            .background(bg)
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        PrimaryButtonLarge(text = label)

        PrimaryButtonLarge(text = null, icon = icon)

        // Here the disabled row comes before the enabled one, the reverse of the other two
        // previews. The same swap is repeated in the full-width rows.
        PrimaryButtonLarge(text = label, icon = icon, enabled = false)

        PrimaryButtonLarge(text = label, icon = icon)

        PrimaryButtonLarge(text = label, modifier = Modifier.fillMaxWidth())

        PrimaryButtonLarge(text = null, icon = icon, modifier = Modifier.fillMaxWidth())

        PrimaryButtonLarge(text = label, icon = icon, enabled = false, modifier = Modifier.fillMaxWidth())

        PrimaryButtonLarge(text = label, icon = icon, modifier = Modifier.fillMaxWidth())

        // The forceBorder = false rows have no full-width variants.
        PrimaryButtonLarge(text = label)

        PrimaryButtonLarge(text = null, icon = icon)

        PrimaryButtonLarge(text = label, icon = icon)

        PrimaryButtonLarge(text = label, icon = icon, enabled = false)
    }
}

/**
 * This colour is shared by all three previews. The Int arguments are 0 to 255 RGB channels, and
 * alpha defaults to fully opaque.
 */
private val bg = Color(51, 65, 86)
