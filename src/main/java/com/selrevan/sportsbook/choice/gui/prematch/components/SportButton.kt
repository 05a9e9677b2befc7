/*
 * Renders rows for a sport list. Both SportButton overloads wrap BasePrimaryMenuItem with 16dp
 * horizontal padding and a favourite toggle at the end. They differ only in whether the leading
 * icon is built from a sport code or passed in as a slot. The code-based path goes through
 * SportIcon, which derives an icon address from the code, and then SportIconByUrl, which loads the
 * image with Coil and tints it. A preview shows the slot overload with locally held favourite
 * state.
 */
package com.selrevan.sportsbook.choice.gui.prematch.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.graphics.set
import android.graphics.Bitmap
import android.graphics.Color as AColor
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.selrevan.design.components.layout.BasePrimaryMenuItem
import com.selrevan.design.components.layout.MenuItemEndIcon
import com.selrevan.design.theme.blue100
import com.selrevan.design.theme.StsTheme
import com.selrevan.gui.components.tooling.Showcase
import cz.teldedex.sts.R
import kotlin.Deprecated
import kotlin.ReplaceWith

@Composable
fun SportButton(
    sportCode: String,
    name: String,
    isFavorite: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    onFavoriteChange: (Boolean) -> Unit = {}
) {
    // isFavorite is passed straight through, and new values come back through onFavoriteChange, so
    // the caller owns the favourite state.
    BasePrimaryMenuItem(
        title = name,
        onClick = onClick,
        modifier = modifier.padding(horizontal = 16.dp),
        icon = @Composable { SportIcon(sportCode) },
        endIcon = MenuItemEndIcon.Favourite(isFavorite, onFavoriteChange)
    )
}

@Composable
fun SportButton(
    name: String,
    isFavorite: Boolean,
    modifier: Modifier = Modifier,
    icon: @Composable () -> Unit = {},
    onClick: () -> Unit = {},
    onFavoriteChange: (Boolean) -> Unit = {}
) {
    BasePrimaryMenuItem(
        title = name,
        onClick = onClick,
        modifier = modifier.padding(horizontal = 16.dp),
        icon = icon,
        endIcon = MenuItemEndIcon.Favourite(isFavorite, onFavoriteChange)
    )
}

@Deprecated(
    message = "Do not use hardcoded path handling",
    replaceWith = ReplaceWith("SportIconByUrl")
)
@Composable
fun SportIcon(sportCode: String, modifier: Modifier = Modifier, tint: Color = blue100) {
    // Delegates with the same modifier and tint, so only the address comes from sportCode.
    SportIconByUrl("https://icons.example/userdata/mobileapp/icon/sport/$sportCode.png", modifier, tint)
}

@Composable
fun SportIconByUrl(sportIcon: String?, modifier: Modifier = Modifier, tint: Color = blue100) {
    val context = LocalContext.current
    // One all-sports drawable serves as placeholder while loading, fallback when sportIcon is
    // null, and error image when loading fails. A null or failing address therefore still shows an
    // icon, and crossfade animates the swap to the loaded image.
    val request = ImageRequest.Builder(context)
        .data(sportIcon)
        .placeholder(R.drawable._new_icon_all_sports)
        .fallback(R.drawable._new_icon_all_sports)
        .error(R.drawable._new_icon_all_sports)
        .crossfade(true)
        .build()

    // contentDescription is null, so the icon is treated as decorative. The tint recolours the
    // visible pixels, replacing the source image's own colours.
    AsyncImage(
        modifier = modifier.size(size = 24.dp),
        model = request,
        contentDescription = null,
        colorFilter = ColorFilter.tint(tint),
    )
}

@Composable
private fun SportButtonPreview() {
    // Remembered state lets the toggle flip inside the preview, because onFavoriteChange writes
    // the value that the next recomposition reads.
    val isFavorite = remember { mutableStateOf(false) }
    StsTheme {
        Showcase {
            SportButton(
                name = "All Sports",
                icon = {
                    Image(
                        modifier = Modifier
                            .size(size = 24.dp),
                        bitmap = randomColorPreviewBitmap().asImageBitmap(),
                        colorFilter = ColorFilter.tint(color = blue100),
                        contentDescription = null
                    )
                },
                isFavorite = isFavorite.value,
                onFavoriteChange = { isFavorite.value = it },
            )
        }
    }
}

/**
 * Builds a 24x24 ARGB bitmap with every pixel set to opaque white, so under the preview's blue100
 * tint it shows as a solid square.
 */
private fun randomColorPreviewBitmap(): Bitmap {
    val width = 24
    val height = 24

    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    for (x in 0 until width) {
        for (y in 0 until height) {
            bitmap[x, y] = AColor.rgb(255, 255, 255)
        }
    }
    return bitmap
}
