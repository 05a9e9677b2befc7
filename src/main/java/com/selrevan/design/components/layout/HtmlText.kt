/*
 * Renders HTML markup as styled Compose text and forwards taps on URL links to a caller callback.
 */
package com.selrevan.design.components.layout

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml

/** Shows [text] parsed as HTML; a tap on a link hands its URL to [onLinkClicked]. */
@Composable
fun HtmlText(
    text: String,
    modifier: Modifier = Modifier,
    onLinkClicked: (String) -> Unit = {},
    style: TextStyle = TextStyle.Default,
) {
    // Reparsed only when the text or the callback changes, so the listener never calls a stale
    // callback; link annotations other than Url are ignored.
    val annotated = remember(text, onLinkClicked) {
        AnnotatedString.fromHtml(text, linkInteractionListener = { link ->
            (link as? LinkAnnotation.Url)?.let { onLinkClicked(it.url) }
        })
    }
    Text(text = annotated, modifier = modifier, style = style)
}
