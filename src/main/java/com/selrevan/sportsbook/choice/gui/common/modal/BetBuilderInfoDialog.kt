/*
 * Shows a modal that explains the bet builder, with a short description, a numbered list of rules,
 * an example box and a tappable link to a PDF. BetBuilderInfoDialog places InfoDialogContent
 * inside Dialog and ContentDialog, and InfoDialogContent stacks four section composables from top
 * to bottom in a scrollable column. When the link is tapped, the dialog is dismissed first and
 * then the caller's PDF callback runs. The preview shows the same content inside ContentDialog
 * without the Dialog wrapper, using literal titles and empty callbacks.
 */
package com.selrevan.sportsbook.choice.gui.common.modal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.app.SharedRes
import com.selrevan.design.components.layout.Dialog
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.components.tooling.stsTestTag
import com.selrevan.design.components.tooling.stsTestTagAndId
import com.selrevan.design.components.tooling.Showcase
import com.selrevan.design.theme.azure50
import com.selrevan.design.theme.blue100
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral100
import com.selrevan.gui.components.layout.ButtonSpec
import com.selrevan.gui.components.layout.ContentDialog
import com.selrevan.gui.components.layout.DialogBoxContent

import cz.teldedex.sts.gui.view.NumberedList

/**
 * Used as both the annotation tag and its value, but the click handler looks annotations up by tag
 * only.
 */
private const val URL_TAG = "url_tag"

@Composable
fun BetBuilderInfoDialog(
    onDismiss: () -> Unit,
    onPdfLinkClick: () -> Unit
) {
    Dialog(onDismiss) {
        ContentDialog(
            onClose = onDismiss,
            title = SharedRes.strings.betbuilder_info_header.sharedString(),
            primaryButton = ButtonSpec(SharedRes.strings.global_ok_close.sharedString())
        ) {
            // The dismiss call comes before the caller's callback, so the dialog is already asked
            // to close when the PDF action starts.
            InfoDialogContent(
                onPdfLinkClick = {
                    onDismiss()
                    onPdfLinkClick()
                }
            )
        }
    }
}

/**
 * The ColumnScope receiver is what makes the weight modifier available inside this content.
 */
@Composable
private fun ColumnScope.InfoDialogContent(modifier: Modifier = Modifier, onPdfLinkClick: () -> Unit) {
    // Setting weight(1f, fill = false) lets the column be as short as its content but no taller
    // than the space left in the enclosing column. Combined with verticalScroll, long text then
    // scrolls inside that space rather than growing past it.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .weight(1f, fill = false)
            .padding(horizontal = 24.dp, vertical = 16.dp)
            .stsTestTagAndId("content"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopSection()

        RulesListSection()

        ExampleSection()

        PdfLinkSection(onLinkClick = onPdfLinkClick)
    }
}

@Composable
private fun ColumnScope.TopSection() {
    Text(
        modifier = Modifier.stsTestTag("description_section"),
        text = SharedRes.strings.betbuilder_info_section_1.sharedString(),
        color = neutral100,
        style = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = inter,
            letterSpacing = 0.3.sp,
            lineHeight = 24.sp
        )
    )
}

@Composable
private fun ColumnScope.RulesListSection() {
    Text(
        modifier = Modifier
            .padding(top = 24.dp)
            .stsTestTag("rules_title"),
        text = SharedRes.strings.betbuilder_info_section_2.sharedString(),
        color = neutral100,
        style = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = inter,
            letterSpacing = 0.3.sp,
            lineHeight = 24.sp
        )
    )
    // The four rule strings are shown in list order. The bottom padding separates the list from
    // the example box below it.
    NumberedList(
        modifier = Modifier
            .padding(bottom = 24.dp)
            .stsTestTag("rules_list"),
        texts = listOf(
            SharedRes.strings.betbuilder_info_section_3.sharedString(),
            SharedRes.strings.betbuilder_info_section_4.sharedString(),
            SharedRes.strings.betbuilder_info_section_5.sharedString(),
            SharedRes.strings.betbuilder_info_section_6.sharedString(),
        ),
        textStyle = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = inter,
            letterSpacing = 0.3.sp,
            lineHeight = 24.sp
        ),
        textColor = neutral100,
    )
}

@Composable
private fun ExampleSection() {
    // The example text uses smaller 12sp type in azure50, inside the titled box that
    // DialogBoxContent provides.
    DialogBoxContent(
        title = SharedRes.strings.betbuilder_info_examle_header.sharedString(),
    ) {
        Text(
            modifier = Modifier.stsTestTag("dialog_text"),
            text = SharedRes.strings.betbuilder_info_section_7.sharedString(),
            color = azure50,
            style = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = inter, letterSpacing = 0.2.sp, lineHeight = 16.sp)
        )
    }
}

@Composable
private fun PdfLinkSection(onLinkClick: () -> Unit) {
    // The prefix and its trailing space keep the plain neutral colour. Only the masked link text
    // that follows is blue, underlined and annotated.
    val linkText = buildAnnotatedString {
        withStyle(
            SpanStyle(color = neutral100)
        ) {
            append(SharedRes.strings.betbuilder_info_link_prefix.sharedString())
            append(" ")
        }

        // The annotation covers exactly the characters appended before pop(). Any text appended
        // after pop() would not be clickable.
        pushStringAnnotation(URL_TAG, URL_TAG)
        withStyle(
            SpanStyle(
                color = blue100,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(SharedRes.strings.betbuilder_info_link_mask.sharedString())
        }
        pop()
    }

    // onClick receives the character offset that was tapped. Calling getStringAnnotations with
    // start and end both set to that offset returns only annotations that cover that character.
    // For example, a tap on the third character of the prefix finds nothing and does nothing,
    // while a tap on any character of the link text finds the URL_TAG annotation.
    ClickableText(
        modifier = Modifier.padding(top = 24.dp).stsTestTag("pdf_link"),
        text = linkText,
        style = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = inter,
            letterSpacing = 0.3.sp,
            lineHeight = 24.sp
        ),
        onClick = { offset ->
            linkText.getStringAnnotations(tag = URL_TAG, start = offset, end = offset)
                .firstOrNull()?.let {
                    // The content of the annotation is ignored, so every tap on the link text
                    // calls the same callback.
                    onLinkClick()
                }
        }
    )
}

/**
 * The preview uses hard-coded English text instead of shared string resources, and its empty
 * callbacks make the close and link taps do nothing.
 */
@Preview
@Composable
fun BetBuilderInfoDialogPreview() {
    Showcase {
        ContentDialog(
            onClose = {},
            title = "Info about Bet Builder",
            primaryButton = ButtonSpec("OK, close")
        ) {
            InfoDialogContent(onPdfLinkClick = {})
        }
    }
}
