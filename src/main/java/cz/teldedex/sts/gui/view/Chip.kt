/*
 * Draws the chip as a single Text whose modifier chain supplies the whole look, so the order of
 * the modifiers decides spacing, shape and the area that takes taps.
 */
package cz.teldedex.sts.gui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.selrevan.design.theme.blue300
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.neutral400
import com.selrevan.design.theme.neutral900

/**
 * One selectable chip of a [ChipGroup]: the text in a rounded outline, filled while selected.
 */
@Composable
fun Chip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // One shape instance feeds both clip and border, so the fill, the outline and the click ripple
    // share the same 16 dp corners.
    val shape = RoundedCornerShape(16.dp)
    // The outer 4 dp padding sits outside the clip and takes no taps; the 12/6 dp padding comes
    // after clickable, so it is part of the tap target.
    Text(
        text = text,
        color = if (selected) neutral900 else neutral100,
        modifier = modifier
            .padding(4.dp)
            .clip(shape)
            .background(if (selected) blue300 else neutral900)
            .border(1.dp, if (selected) blue300 else neutral400, shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
    )
}
