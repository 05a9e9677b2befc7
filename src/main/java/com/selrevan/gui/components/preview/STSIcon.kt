package com.selrevan.gui.components.preview

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.selrevan.gui.R

/** Drawable resources of the design system, by kind. */
object STSResource {
    object Svg {
        val showAll: Int = R.drawable._new_icon_all_sports
    }
}

/** Draws the drawable [icon] tinted with the current content colour. */
@Composable
fun STSIcon(icon: Int, contentDescription: String?, modifier: Modifier = Modifier) {
    Icon(
        painter = painterResource(icon),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = LocalContentColor.current,
    )
}
