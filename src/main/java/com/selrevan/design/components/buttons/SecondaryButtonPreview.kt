/*
 * Three Android Studio previews, one each for SecondaryButton, SecondaryButtonSmall and
 * SecondaryButtonLarge, each wrapped in Showcase. Each preview stacks the same set of cases in a
 * padded column: text only, icon only, text with icon, then those again at full width, then again
 * disabled. All three share one background color so the sizes can be compared side by side.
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
 * Color(Int, Int, Int) takes components from 0 to 255 with alpha defaulting to fully opaque, so
 * the buttons are judged against a solid fill rather than the preview's own background.
 */
private val backgroundColor = Color(51, 65, 86)

@Preview(showBackground = true)
@Composable
fun SecondaryButtonPreview() = Showcase {
    val label = "Secondary"
    // An Int drawable resource id from the app's R class, reused for every case that shows an
    // icon.
    val icon = R.drawable._new_cg_checkbox_off

    // The background modifier comes before padding, so the fill also covers the 16.dp padded
    // border; reversing the two would leave that border in the preview's default background.
    Column(
        modifier = Modifier
            .background(backgroundColor)
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        SecondaryButton(text = label)
        // Passing null text with an icon covers the icon-only case, which is why text is nullable.
        SecondaryButton(text = null, icon = icon)
        SecondaryButton(text = label, icon = icon)
        SecondaryButton(text = label, icon = icon)

        // Full width
        SecondaryButton(text = label, modifier = Modifier.fillMaxWidth())
        // fillMaxWidth on the button makes it span the column even though the column aligns
        // children to Start.
        SecondaryButton(text = null, modifier = Modifier.fillMaxWidth(), icon = icon)
        SecondaryButton(text = label, modifier = Modifier.fillMaxWidth(), icon = icon)
        SecondaryButton(text = label, modifier = Modifier.fillMaxWidth(), icon = icon)

        // Disabled
        SecondaryButton(text = label, enabled = false)
        // Each disabled case passes enabled = false alongside the same text and icon combinations
        // used above.
        SecondaryButton(text = null, icon = icon, enabled = false)
        SecondaryButton(text = label, icon = icon, enabled = false)
        SecondaryButton(text = label, icon = icon, enabled = false)
    }
}

@Preview(showBackground = true)
@Composable
fun SecondaryButtonSmallPreview() = Showcase {
    // A separate label keeps the small variant's text distinct in the preview pane.
    val label = "small"
    val icon = R.drawable._new_cg_checkbox_off

    Column(
        modifier = Modifier
            .background(backgroundColor)
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Same case order as SecondaryButtonPreview, so the small rows line up with the default
        // ones.
        SecondaryButtonSmall(text = label)
        SecondaryButtonSmall(text = null, icon = icon)
        SecondaryButtonSmall(text = label, icon = icon)
        SecondaryButtonSmall(text = label, icon = icon)

        // Full width
        SecondaryButtonSmall(text = label, modifier = Modifier.fillMaxWidth())
        SecondaryButtonSmall(text = null, modifier = Modifier.fillMaxWidth(), icon = icon)
        SecondaryButtonSmall(text = label, modifier = Modifier.fillMaxWidth(), icon = icon)
        SecondaryButtonSmall(
            text = label,
            modifier = Modifier.fillMaxWidth(),
            icon = icon
        )

        // Disabled
        SecondaryButtonSmall(text = label, enabled = false)
        SecondaryButtonSmall(text = null, icon = icon, enabled = false)
        SecondaryButtonSmall(text = label, icon = icon, enabled = false)
        SecondaryButtonSmall(text = label, icon = icon, enabled = false)
    }
}

@Preview(showBackground = true)
@Composable
fun SecondaryButtonLargePreview() = Showcase {
    // The large preview repeats the setup with its own label.
    val label = "large"
    val icon = R.drawable._new_cg_checkbox_off
    Column(
        modifier = Modifier
            .background(backgroundColor)
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Same case order again, so all three previews read row for row.
        SecondaryButtonLarge(text = label)
        SecondaryButtonLarge(text = null, icon = icon)
        SecondaryButtonLarge(text = label, icon = icon)
        SecondaryButtonLarge(text = label, icon = icon)

        // Full width
        SecondaryButtonLarge(text = label, modifier = Modifier.fillMaxWidth())
        SecondaryButtonLarge(text = null, modifier = Modifier.fillMaxWidth(), icon = icon)
        SecondaryButtonLarge(text = label, modifier = Modifier.fillMaxWidth(), icon = icon)
        SecondaryButtonLarge(text = label, modifier = Modifier.fillMaxWidth(), icon = icon)

        // Disabled
        SecondaryButtonLarge(text = label, enabled = false)
        SecondaryButtonLarge(text = null, icon = icon, enabled = false)
        SecondaryButtonLarge(text = label, icon = icon, enabled = false)
        SecondaryButtonLarge(text = label, icon = icon, enabled = false)
    }
}
