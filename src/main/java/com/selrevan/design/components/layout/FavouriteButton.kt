/*
 * Draws a star icon that works as a favourite toggle. The caller owns the state: it passes
 * isFavourite in and gets the flipped value back through onFavouriteChange, so the star only
 * changes once the caller recomposes with the new value. Two previews show the on and off states.
 */
package com.selrevan.design.components.layout

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selrevan.gui.R

@Composable
fun FavouriteButton(
    isFavourite: Boolean,
    onFavouriteChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // Keyed on isFavourite, so the drawable id is worked out again only when the flag changes.
    val icon = remember(isFavourite) {
        if (isFavourite) R.drawable.icon_star_orange else R.drawable.icon_star_lightblue
    }

    // Clipping before selectable keeps the click feedback round. Padding after it counts toward
    // the touch area, so 8dp on each side plus the 20dp icon gives 36dp. Color.Unspecified keeps
    // the drawable's own colours.
    Icon(
        painter = painterResource(icon),
        modifier = modifier
            .clip(RoundedCornerShape(50))
            .selectable(
                selected = isFavourite,
                enabled = enabled,
                onClick = {
                    onFavouriteChange(!isFavourite)
                },
                role = Role.Checkbox
            )
            .testTag("cz.teldedex.sts:id/star_right_icon")
            .padding(8.dp)
            .size(20.dp),
        contentDescription = null,
        tint = Color.Unspecified
    )
}

/**
 * The callback does nothing, so clicking in the preview never changes the star.
 */
@Preview
@Composable
private fun FavouriteButton1() {
    FavouriteButton(
        isFavourite = true,
        onFavouriteChange = {}
    )
}

@Preview
@Composable
private fun FavouriteButton2() {
    FavouriteButton(
        isFavourite = false,
        onFavouriteChange = {}
    )
}
