/*
 * Shows the tile_all drawable as a fixed 60 by 60 dp image.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import cz.teldedex.sts.R

@Composable
private fun StatusFeedbackIcon() {
    // The content description is null, so accessibility services treat the image as decorative.
    Image(
        painter = painterResource(R.drawable.tile_all),
        null,
        modifier = Modifier.size(60.dp)
    )
}
