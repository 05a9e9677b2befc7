/*
 * Builds one annotated string from a list of parts, each appended in its own span style, and shows
 * it as clickable text. Each part with an onClick gets a string annotation tagged by its list
 * index, and the index and tag pairs are recorded while the string is built. A tap finds which
 * recorded tag covers the tapped offset and runs that part's callback, while taps on other parts
 * do nothing.
 */
package com.selrevan.design.components.texts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AnnotatedClickableText(
    parts: List<StringPart>,
    modifier: Modifier = Modifier
) {
    // Rebuilt together with the string on each composition, so its indices match the parts list
    // used for this string.
    val annotationTags = mutableListOf<Pair<Int, String>>()
    val annotatedString = buildAnnotatedString {
        parts.forEachIndexed { index, part ->
            if (part.onClick != null) {
                // The tag comes from the list index, e.g. Part_2 for the third part, so each
                // clickable part gets a distinct tag.
                val annotationTag = "Part_$index"
                annotationTags.add(index to annotationTag)
                // A null annotation becomes an empty string; the click handler only checks whether
                // the tag covers the offset and never reads this text.
                pushStringAnnotation(
                    tag = annotationTag,
                    annotation = part.annotation ?: ""
                )
                withStyle(part.style ?: SpanStyle()) {
                    append(part.value)
                }
                pop()
            } else {
                withStyle(part.style ?: SpanStyle()) {
                    append(part.value)
                }
            }
        }
    }

    ClickableText(
        modifier = modifier
            .semantics { this.testTagsAsResourceId = true }
            .testTag("cz.teldedex.sts:id/clickable_text"),
        text = annotatedString,
        onClick = { offset ->
            annotationTags.forEach { (index, tag) ->
                annotatedString.getStringAnnotations(tag, offset, offset).firstOrNull()?.let {
                    // getOrNull returns null for an index outside the list, so nothing is invoked
                    // in that case.
                    parts.getOrNull(index)?.onClick?.invoke()
                }
            }
        }
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Preview
@Composable
fun AnnotatedClickableTextPreview() {
    val parts = listOf(
        StringPart(
            value = "Part 1 ",
            style = SpanStyle(
                color = Color.White
            )
        ),
        StringPart(
            annotation = "part2",
            onClick = {
            },
            value = "clickable part",
            style = SpanStyle(
                color = Color.Yellow
            )
        ),
        StringPart(
            value = " Part 2",
            style = SpanStyle(
                color = Color.LightGray
            ),
            onClick = {

            }
        )
    )

    Box(
        modifier = Modifier
            .background(Color.Black)
            .semantics { this.testTagsAsResourceId = true }
            .testTag("cz.teldedex.sts:id/clickable_text_box")
    ) {
        AnnotatedClickableText(parts = parts)
    }
}
