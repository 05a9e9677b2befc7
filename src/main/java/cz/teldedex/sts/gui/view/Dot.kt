/*
 * Draws a filled circle of a chosen size and color, with any optional content centered inside it.
 * The previews show the dot alone, with outer padding, with a border, and holding an icon. Two
 * composable lambdas give ready-made content: one draws nothing, and one draws a tinted check
 * image.
 */
package cz.teldedex.sts.gui.view

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.selrevan.design.theme.whitePure
import cz.teldedex.sts.R
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.selrevan.design.theme.statusGreen

/**
 * Draws nothing, so a dot given this content shows only its color.
 */
internal val `dotLambda-1`: @Composable () -> Unit = {}
/**
 * The tint repaints the icon in whitePure, and the null contentDescription keeps screen readers
 * from announcing it.
 */
internal val `dotLambda-2`: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable._new_ic_check_blue),
        contentDescription = null,
        colorFilter = ColorFilter.tint(whitePure)
    )
}

/**
 * The caller's modifier comes before size and background. Padding from the caller therefore adds
 * space around the dot, and the dot itself keeps the given size.
 */
@Composable
fun Dot(
    size: Dp,
    color: Color,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = { },
) {
    Box(
        modifier = modifier
            .size(size)
            .background(
                color,
                shape = RoundedCornerShape(size.div(2f)),
            ),
        contentAlignment = Alignment.Center,
        content = { content() }
    )
}

@Preview
@Composable
private fun DotPreview() {
    Dot(
        size = 8.dp,
        color = Color.Red,
    )
}

@Preview
@Composable
private fun DotPaddingPreview() {
    // The 10.dp padding moves the dot away from the top-start corner.
    Box(contentAlignment = Alignment.TopStart) {
        Dot(
            size = 8.dp,
            color = Color.Red,
            modifier = Modifier
                .padding(10.dp)
        )
    }
}

@Preview
@Composable
private fun DotPreview_border() {
    Dot(
        size = 8.dp,
        color = Color.Red,
        modifier = Modifier
            .border(1.dp, Color.White, RoundedCornerShape(4.dp))
    )
}

@Preview
@Composable
private fun DotPreviewImg() {
    Dot(
        size = 8.dp,
        color = statusGreen
    ) {
        Icon(
            imageVector = Icons.Filled.KeyboardArrowDown,
            contentDescription = null,
        )
    }
}
