/*
 * Renders a betslip notification as an inline notification whose message supports a small markup:
 * text inside (b)…(/b) becomes bold, and text inside (a)…(/a) becomes underlined blue link text
 * carrying a string annotation. BetslipNotification builds the styled string, maps the domain type
 * to the design-system type, and sends both link taps and button taps to onClick together with the
 * notification's click key. A click on a notification without a click key throws instead of
 * calling onClick.
 */
package com.selrevan.sportsbook.betting.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle

import com.selrevan.design.components.layout.InlineNotification
import com.selrevan.design.components.layout.InlineNotificationButtonType
import com.selrevan.design.components.layout.InlineNotificationType
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.components.tooling.translate
import com.selrevan.design.theme.blue100
import com.selrevan.sportsbook.betting.domain.entity.Notification

import dev.icerock.moko.resources.desc.StringDesc

/**
 * The same tag is written by buildNotificationString and looked up by onMessageClick, so link
 * detection relies on both using this value.
 */
private const val CLICKABLE_TAG = "Clickable"

@Composable
fun BetslipNotification(
    notification: Notification,
    onClick: (Notification.ClickKey, Notification.ClickType) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
    ) {
        val annotatedString: AnnotatedString = buildNotificationString(notification.messageStringDesc)
        // Both link and button clicks go through this lambda, and error throws
        // IllegalStateException, so a missing clickKey fails only when the user clicks, not when
        // the notification is composed.
        val onNotificationClick: (Notification.ClickType) -> Unit = { clickType ->
            val clickKey = notification.clickKey
            if (clickKey != null) {
                onClick(clickKey, clickType)
            } else {
                error("Click key is missing on clickable notification with text: ${annotatedString.text}")
            }
        }
        InlineNotification(
            message = annotatedString,
            type = when (notification.type) {
                Notification.Type.INFO -> InlineNotificationType.Information
                Notification.Type.SUCCESS -> InlineNotificationType.Success
                Notification.Type.WARNING -> InlineNotificationType.Warning
                Notification.Type.ERROR -> InlineNotificationType.Error
            },
            buttonType = InlineNotificationButtonType.Horizontal,
            buttonText = notification.buttonStringResource?.sharedString(),
            onMessageClick = { offset ->
                val stringAnnotation = annotatedString.getStringAnnotations(
                    tag = CLICKABLE_TAG,
                    start = offset,
                    end = offset
                ).firstOrNull()
                if (stringAnnotation != null) {
                    // The lookup uses start == end == offset, so only a tap inside an annotated
                    // link range gets here, and taps on plain or bold text are ignored.
                    onNotificationClick(Notification.ClickType.LINK)
                }
            },
            onButtonClick = {
                onNotificationClick(Notification.ClickType.BUTTON)
            }
        )
    }
}

@Composable
private fun buildNotificationString(desc: StringDesc?): AnnotatedString {
    return buildAnnotatedString {
        // A null desc gives empty text, so the regex finds no match and the result is an empty
        // string.
        val text =
            desc?.translate() ?: ""
        var currentIndex = 0
        // Regex for (b) (/b) and (a) (/a) tags, that should be converted to bold/link text
        Regex("""\(b\)\s*(.+?)\s*\(/b\)|\(a\)\s*(.+?)\s*\(/a\)""").findAll(text).forEach { result ->
            val (boldText, linkText) = result.destructured
            // Add text before the tag
            append(text.substring(currentIndex, result.range.first))
            // Each match fills only one of the two groups and the other destructures to "", so the
            // non-empty group decides the style. The lazy .+? between the trimming \s* parts needs
            // at least one character.
            when {
                boldText.isNotEmpty() -> {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(boldText)
                    }
                }
                linkText.isNotEmpty() -> {
                    withStyle(SpanStyle(color = blue100, textDecoration = TextDecoration.Underline)) {
                        append(linkText)
                        // Right after the append, length is the builder's end, so the range covers
                        // just the link text: with length 12 and "Terms", the range is 7 to 12.
                        addStringAnnotation(CLICKABLE_TAG, linkText, length - linkText.length, length)
                    }
                }
            }
            // range.last is inclusive, so +1 resumes after the closing tag: in "Hi (b)x(/b)!" the
            // match spans 3..10, and the tail "!" starts at 11.
            currentIndex = result.range.last + 1
        }
        // Add the remaining text after the last tag
        append(text.substring(currentIndex))
    }
}
