// Stand-in for the Lucide icon set of com.composables:icons (not served here): only the icons the app calls, each one simple path.
package com.composables.icons.lucide

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

object Lucide

val Lucide.Pin: ImageVector
    get() = pin ?: ImageVector.Builder(
        name = "Pin",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).path(
        stroke = SolidColor(Color.Black),
        strokeLineWidth = 2f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
    ) {
        // Only the stem matches Lucide's pin; the head is a straight-edged outline without the
        // library's rounded curves.
        moveTo(12f, 17f)
        verticalLineTo(22f)
        moveTo(9f, 3f)
        horizontalLineTo(15f)
        verticalLineTo(10f)
        lineTo(18f, 17f)
        horizontalLineTo(6f)
        lineTo(9f, 10f)
        close()
    }.build().also { pin = it }

private var pin: ImageVector? = null
