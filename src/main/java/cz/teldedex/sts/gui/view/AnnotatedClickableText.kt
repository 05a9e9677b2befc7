/*
 * Builds one annotated string from a list of parts and renders it with ClickableText, so the parts
 * read as one text while only some of them react to taps. Each part that has an intent is wrapped
 * in an annotation with its own tag, and that tag is recorded with the part's index. On a click,
 * the tapped offset is checked against every recorded tag, and each match sends that part's intent
 * to onIntent. A preview shows plain and clickable parts on a black box.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package cz.teldedex.sts.gui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import com.selrevan.base.BSIntent

@Deprecated("Replace with Design System component")
@Composable
fun AnnotatedClickableText(
    parts: List<StringPart>,
    modifier: Modifier = Modifier,
    onIntent: (BSIntent) -> Unit
) {
    // Filled while the text is built, so the click handler can map a tagged range back to its
    // index in parts.
    val clickableParts = mutableListOf<Pair<Int, String>>()
    val annotatedText = buildAnnotatedString {
        parts.forEachIndexed { ix, part ->
            part.intent?.let {
                // The tag is built from the index, so it stays distinct even when parts share
                // annotation text; the second part gets "Part_1".
                val partTag = "Part_$ix"
                clickableParts.add(ix to partTag)
                // The click handler reads only the tag's range, never this value, so a missing
                // annotation falls back to an empty string.
                pushStringAnnotation(partTag, part.annotation ?: "")
                withStyle(part.style ?: SpanStyle()) {
                    append(part.value)
                }
                // Closes the annotation so that the parts after it are not covered by this tag.
                pop()
            } ?: run {
                withStyle(part.style ?: SpanStyle()) {
                    append(part.value)
                }
            }
        }
    }

    ClickableText(
        text = annotatedText,
        modifier = modifier
            .semantics { testTagsAsResourceId = true }
            .testTag("cz.teldedex.sts:id/clickable_text"),
        onClick = { offset ->
            clickableParts.forEach { (ix, tag) ->
                val ann = annotatedText.getStringAnnotations(tag, offset, offset)
                // A non-empty result means the tapped offset lies inside this part's range.
                ann.firstOrNull()?.let {
                    parts.getOrNull(ix)?.intent?.let {
                        onIntent(it)
                    }
                }
            }
        }
    )
}

@Preview
@Composable
fun AnnotatedClickableTextPreview() {
    val list = listOf(
        StringPart(
            value = "Part 1 ",
            style = SpanStyle(Color.White)
        ),
        StringPart(
            value = "clickable part",
            annotation = "part2",
            intent = BSIntent.Home,
            style = SpanStyle(Color.Yellow)
        ),
        StringPart(
            value = " Part 2",
            intent = BSIntent.Home,
            style = SpanStyle(Color.LightGray)
        )
    )
    Box(
        modifier = Modifier
            .background(Color.Black)
            .semantics {
                testTagsAsResourceId = true
            }
            .testTag("cz.teldedex.sts:id/clickable_text_box")
    ) {
        // The click handler is empty, so taps in the preview do nothing.
        AnnotatedClickableText(parts = list) {

        }
    }
}
