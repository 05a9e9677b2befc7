/*
 * Builds the scrollable body of a help dialog for custom bets from string resources: an intro
 * paragraph, a bold rules heading, a numbered list of four rules, a boxed example and a tappable
 * document link. The link is an annotated string whose tagged span carries the document address.
 * The click handler looks that address up by the same tag and hands it to the PDF dialog opener.
 * Test tags on each part are exposed as resource ids so UI automation can find them.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package cz.teldedex.sts.gui.customBet

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.design.theme.azure50
import com.selrevan.design.theme.blue100
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral100
import com.selrevan.gui.components.layout.DialogBoxContent
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.dialog.OpenPdfDialog
import cz.teldedex.sts.gui.view.NumberedList

/**
 * The link builder and the click handler must use this same tag, or the lookup in onClick finds
 * nothing and taps do nothing.
 */
private const val URL_TAG = "url_tag"

@Composable
fun ColumnScope.InfoDialogContent(
    modifier: Modifier = Modifier,
) {
    // weight(1f, fill = false) needs the ColumnScope receiver. It lets the column take only as
    // much height as its content, up to the space left in the parent, so long text scrolls instead
    // of pushing past the dialog.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .weight(1f, fill = false)
            .padding(horizontal = 24.dp, vertical = 16.dp)
            .semantics {
                // Makes the testTag values below visible as resource ids to automation tools,
                // which is why they use the "package:id/name" form.
                testTagsAsResourceId = true
            }
            .testTag("cz.teldedex.sts:id/content")
    ) {
        Text(
            modifier = Modifier.testTag("cz.teldedex.sts:id/description_section"),
            text = stringResource(R.string.custombet_info_section_1),
            style = TextStyle(
                fontSize = 14.sp,
                lineHeight = 24.sp,
                fontFamily = inter,
                fontWeight = FontWeight(400),
                letterSpacing = 0.3.sp,
            ),
            color = neutral100,
            
        )

        // Same style as the intro except weight 600, so it reads as a heading for the list below
        // it.
        Text(
            modifier = Modifier
                .padding(top = 24.dp)
                .testTag("cz.teldedex.sts:id/rules_title"),
            text = stringResource(R.string.custombet_info_section_2),
            style = TextStyle(
                fontSize = 14.sp,
                lineHeight = 24.sp,
                fontFamily = inter,
                fontWeight = FontWeight(600),
                letterSpacing = 0.3.sp,
            ),
            color = neutral100,
            
        )

        // The bottom padding spaces the list from the example box. The four rule strings appear in
        // the order given.
        NumberedList(
            modifier = Modifier
                .padding(bottom = 24.dp)
                .testTag("cz.teldedex.sts:id/rules_list"),
            texts = listOf(
                stringResource(R.string.custombet_info_section_3),
                stringResource(R.string.custombet_info_section_4),
                stringResource(R.string.custombet_info_section_5),
                stringResource(R.string.custombet_info_section_6)
            ),
            textStyle = TextStyle(
                fontSize = 14.sp,
                lineHeight = 24.sp,
                fontFamily = inter,
                fontWeight = FontWeight(400),
                letterSpacing = 0.3.sp,
            ),
            textColor = neutral100
        )

        // The example text is passed in already resolved, and the box supplies its own header.
        ExampleSection(stringResource(R.string.custombet_info_section_7))

        // Only the prefix is plain. The masked link text is styled and annotated separately, so
        // the visible label can differ from the address it opens.
        val text = buildAnnotatedString {
            withStyle(style = SpanStyle(color = neutral100)) {
                append(stringResource(R.string.custombet_info_link_prefix))
            }

            // The annotation covers only text appended between this push and the pop. Taps on the
            // prefix therefore match no annotation.
            pushStringAnnotation(
                tag = URL_TAG,
                annotation = "https://www.bookmaker.example/userdata/files/terms/bet-builder-terms.pdf"
            )
            withStyle(
                style = SpanStyle(
                    color = blue100,
                    textDecoration = TextDecoration.Underline
                )
            ) {
                append(stringResource(R.string.custombet_info_link_mask))
            }
            // Closes the annotation range. Without it, the range would stay open to the end of the
            // string.
            pop()
        }

        ClickableText(
            modifier = Modifier
                .padding(top = 24.dp)
                .testTag("cz.teldedex.sts:id/pdf_link"),
            text = text,
            style = TextStyle(
                fontSize = 14.sp,
                lineHeight = 24.sp,
                fontFamily = inter,
                fontWeight = FontWeight(400),
                letterSpacing = 0.3.sp,
            ),
            onClick = { offset ->
                // Only taps on the annotated link part open the document
                text.getStringAnnotations(URL_TAG, offset, offset)
                    .firstOrNull()?.let {
                        // it.item is the address string pushed with URL_TAG. App.screen is used as
                        // the Context for opening the dialog.
                        OpenPdfDialog.Factory.open(App.screen as Context, it.item)
                    }
            }
        )
    }
}

/**
 * Wraps the given text in a DialogBoxContent with a fixed header, using smaller 12sp text in a
 * different colour from the body.
 */
@Composable
private fun ExampleSection(text: String) {
    DialogBoxContent(
        content = {
            Text(
                modifier = Modifier.testTag("cz.teldedex.sts:id/dialog_text"),
                text = text,
                style = TextStyle(
                    fontSize = 12.sp,
                    lineHeight = 16.sp,
                    fontFamily = inter,
                    fontWeight = FontWeight(400),
                    letterSpacing = 0.2.sp,
                ),
                color = azure50
            )
        },
        title = stringResource(R.string.custombet_examle_header)
    )
}

/**
 * Wrapped in a Column because InfoDialogContent is a ColumnScope extension and can only be called
 * inside one.
 */
@Preview(showBackground = true)
@Composable
private fun Content() {
    Column {
        InfoDialogContent()
    }
}
