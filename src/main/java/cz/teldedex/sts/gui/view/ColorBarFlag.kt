/*
 * Renders the flag as one bold 10 sp line of Text whose modifier paints a 2 dp rounded background
 * behind it.
 */
package cz.teldedex.sts.gui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A small coloured flag with a short label (e.g. "super offer", "hit day", "new").
 */
@Composable
fun ColorBarFlag(
    text: String,
    textColor: Color,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
) {
    // Background comes before padding, so the colour also fills the 4 dp at the sides and 1 dp
    // above and below; maxLines = 1 keeps the flag one line high even for a long label.
    Text(
        text = text,
        color = textColor,
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
        maxLines = 1,
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(2.dp))
            .padding(horizontal = 4.dp, vertical = 1.dp),
    )
}
