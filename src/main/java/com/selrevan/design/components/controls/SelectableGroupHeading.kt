/*
 * Draws a left-aligned heading for a group of selectable controls: a 14sp semibold title in
 * neutral100, optionally followed by a 12sp subtitle in neutral200, stacked top-down in one
 * column; two previews render it with and without the subtitle.
 */
package com.selrevan.design.components.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.neutral200

/**
 * The caller's modifier goes to the outer column, so padding or width applies to the title and
 * subtitle together.
 */
@Composable
fun SelectableGroupHeading(
    title: String,
    modifier: Modifier = Modifier,
    subTitle: String? = null
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Text(
            text = title,
            color = neutral100,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = inter,
                letterSpacing = 0.4.sp,
                lineHeight = 20.sp
            )
        )
        // Both null and "" skip the subtitle, so no empty 20sp line is reserved below the title.
        if (!subTitle.isNullOrEmpty()) {
            // The isNullOrEmpty check smart-casts subTitle to a non-null String here.
            Text(
                text = subTitle,
                color = neutral200,
                style = TextStyle(
                    fontSize = 12.sp,
                    fontFamily = inter,
                    letterSpacing = 0.2.sp,
                    lineHeight = 20.sp
                )
            )
        }
    }
}

@Preview
@Composable
private fun SelectableGroupHeading_preview() {
    SelectableGroupHeading("Heading")
}

@Preview
@Composable
private fun SelectableGroupHeading_preview2() {
    SelectableGroupHeading("Heading", subTitle = "Subtitle")
}
