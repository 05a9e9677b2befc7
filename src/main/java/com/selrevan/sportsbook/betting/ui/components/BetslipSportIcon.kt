/*
 * Loads a sport icon from a URL into a tinted image. The built request is cached per URL, and a
 * bundled generic sport drawable is shown when loading fails.
 */
package com.selrevan.sportsbook.betting.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.selrevan.design.theme.light200

import cz.teldedex.sts.R

@Composable
fun BetslipSportIcon(
    iconURL: String,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Keyed on iconURL, so the request is rebuilt only when the URL changes, not on every
    // recomposition.
    val imageRequest = remember(iconURL) {
        ImageRequest.Builder(context)
            .data(iconURL)
            .build()
    }

    // FillWidth scales the image to the available width, and TopCenter keeps its top edge in
    // place.
    AsyncImage(
        model = imageRequest,
        contentDescription = null,
        modifier = modifier,
        error = painterResource(R.drawable.sport_other),
        alignment = Alignment.TopCenter,
        contentScale = ContentScale.FillWidth,
        colorFilter = ColorFilter.tint(light200)
    )
}
