package com.selrevan.gui.components.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.design.theme.azure50
import com.selrevan.design.theme.customBetExampleBg
import com.selrevan.design.theme.superMolotNeueExp

/**
 * A composable that displays a box with a title and some content.
 * @param title The title of this box.
 * @param modifier The modifier to be applied to this box.
 * @param content The content to be displayed in this box.
 */
@Composable
fun DialogBoxContent(
    title: String,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit = {}
) {
    // The background is applied before the padding, so the rounded fill also covers the 8.dp
    // inset. The tag embeds the title, so two boxes with the same title get the same tag.
    Column(
        modifier = modifier
            .background(
                color = customBetExampleBg,
                shape = RoundedCornerShape(6.dp)
            )
            .padding(8.dp)
            .testTag("cz.teldedex.sts:id/$title"),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // This tag is the same in every box, so tests must find it under the box's title tag.
        Text(
            text = title,
            modifier = Modifier.testTag("cz.teldedex.sts:id/box_title"),
            color = azure50,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = superMolotNeueExp,
                letterSpacing = 0.4.sp,
                lineHeight = 16.sp
            )
        )
        // Content goes below the title. spacedBy adds 8.dp only between children, so an empty
        // lambda adds no gap.
        content()
    }
}
