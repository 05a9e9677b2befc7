/*
 * Shows the empty state for pinned live events. A message string is split on an icon marker and
 * rebuilt as annotated text with a pin icon at each marker, then passed with a title to
 * StatusFeedback as an Info item. EmptyPinned reads its strings through sharedString and adds a
 * test tag, while EmptyPinnedSection reads Android string resources. The previews call only
 * EmptyPinnedSection.
 */
package com.selrevan.sportsbook.choice.gui.live.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.app.SharedRes
import com.selrevan.design.components.layout.StatusFeedback
import com.selrevan.design.components.layout.StatusFeedbackType
import com.selrevan.design.components.tooling.Showcase
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.components.tooling.stsTestTag

import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Pin

import cz.teldedex.sts.R

/**
 * This is both the marker searched for in the message and the key that links each inline slot to
 * its entry in the inline content map.
 */
private const val ICON_PLACEHOLDER = ":icon:"

@Composable
fun EmptyPinned(modifier: Modifier = Modifier) {
    val builder = AnnotatedString.Builder()
    // Splitting gives one more piece than there are markers: "Tap :icon: to pin" gives ["Tap ", "
    // to pin"], so one icon goes between them. A message without the marker gives a single piece
    // and no icon.
    val spanList = sharedString(SharedRes.strings.live_pinned_empty_message)
        .split(ICON_PLACEHOLDER)

    spanList.forEachIndexed { index, string ->
        builder.append(string)
        // No icon follows the last piece, so a message ending in the marker splits with a trailing
        // empty piece and still gets exactly one icon at its end.
        if (index < spanList.size - 1) {
            builder.appendInlineContent(ICON_PLACEHOLDER)
        }
    }

    val annotatedString = builder.toAnnotatedString()
    // All slots use this single entry, so every icon is a 20sp square centred on the text line and
    // scales with the font size.
    val inlineContent = mapOf(
        Pair(
            ICON_PLACEHOLDER,
            InlineTextContent(
                Placeholder(
                    width = 20.sp,
                    height = 20.sp,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                )
            ) {
                Image(painter = rememberVectorPainter(image = Lucide.Pin), "")
            }
        )
    )

    // The caller's modifier comes first, and the padding and test tag are chained after it.
    StatusFeedback(
        title = sharedString(SharedRes.strings.live_pinned_empty_title),
        type = StatusFeedbackType.Info,
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 44.dp)
            .stsTestTag("pinned_empty"),
        annotatedDescription = annotatedString,
        descriptionInlineContent = inlineContent
    )
}

/**
 * Empty state for pinned events in live betting.
 */
@Composable
internal fun EmptyPinnedSection(modifier: Modifier = Modifier) {
    val builder = AnnotatedString.Builder()
    // This splits the message the same way as EmptyPinned, but the message and title come from
    // Android resources and no test tag is added.
    val spanList = stringResource(R.string.pinned_empty_text)
        .split(ICON_PLACEHOLDER)

    spanList.forEachIndexed { index, string ->
        builder.append(string)
        if (index < spanList.size - 1) {
            builder.appendInlineContent(ICON_PLACEHOLDER)
        }
    }

    val annotatedString = builder.toAnnotatedString()
    val inlineContent = mapOf(
        Pair(
            ICON_PLACEHOLDER,
            InlineTextContent(
                Placeholder(
                    width = 20.sp,
                    height = 20.sp,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                )
            ) {
                Image(painter = rememberVectorPainter(image = Lucide.Pin), "")
            }
        )
    )

    // Preview2 shows the modifier order: its green background covers both its own 50dp padding and
    // this inner padding.
    StatusFeedback(
        title = stringResource(R.string.pinned_empty_header),
        type = StatusFeedbackType.Info,
        modifier = modifier.padding(horizontal = 16.dp, vertical = 44.dp),
        annotatedDescription = annotatedString,
        descriptionInlineContent = inlineContent
    )
}

@Composable
@Preview
private fun Preview() {
    EmptyPinnedSection()
}

@Composable
@Preview
private fun Preview2() {
    EmptyPinnedSection(
        modifier = Modifier
            .background(Color.Green)
            .padding(50.dp)
    )
}

@Composable
@Preview
private fun PreviewApp3() = Showcase {
    EmptyPinnedSection()
}
