/*
 * Lays out a horizontal row with caller-supplied content on the left and a tappable star icon
 * pushed to the far right, choosing the filled or outlined star from the favourite flag. The
 * caller owns that flag: a tap only calls onFavouriteClick, so the star changes only when the
 * caller recomposes with a new value.
 */
package com.selrevan.sportsbook.choice.gui.live.components.offerList

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selrevan.gui.components.tooling.Showcase
import cz.teldedex.sts.R

@Composable
fun OfferListFavouriteItem(
    isFavourite: Boolean,
    onFavouriteClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = modifier.padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
        // The weighted spacer takes all leftover width, so the star stays at the right edge
        // however wide the content is.
        Spacer(Modifier.weight(1f))
        val res = if (isFavourite) R.drawable._new_is_star_orange_48 else R.drawable._new_is_star_blue_stroke

        Image(
            painter = painterResource(res),
            contentDescription = null,
            modifier = Modifier.height(24.dp).clickable(onClick = onFavouriteClick),
        )
    }
}

@Preview
@Composable
fun OfferListFavouriteItemPreview() {
    // The empty content lambda leaves only the filled star visible in the preview.
    Showcase {
        OfferListFavouriteItem(
            modifier = Modifier,
            isFavourite = true,
            onFavouriteClick = {}
        ) {
        }
    }
}
