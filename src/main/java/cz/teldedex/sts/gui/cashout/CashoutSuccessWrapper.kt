/*
 * Shows a bottom sheet confirming a finished cashout, hosted in a classic Android view through
 * AbstractComposeView. The host sets four Compose state properties (two callbacks, the amount and
 * the deposit flag), and Content draws SuccessContent only once all of them are non-null.
 * SuccessContent lays out an icon, the formatted amount, an explanatory text and a continue
 * button. Inside the text, annotate highlights the redirect phrase and makes it clickable. The
 * redirect phrase and the click handler are linked through the shared TAG annotation.
 */
package cz.teldedex.sts.gui.cashout

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.stringResource
import cz.teldedex.sts.R
import cz.teldedex.sts.gui.view.CloseableBottomSheet
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.design.theme.blue100
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.neutral700
import com.selrevan.design.theme.superMolotNeueExp
import cz.teldedex.sts.Convert
import cz.teldedex.sts.gui.view.PrimaryButtonWithProgress

class CashoutSuccessWrapper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AbstractComposeView(context, attrs, defStyle) {

    /**
     * Because these are Compose state, assigning any of them from the host recomposes the sheet,
     * so they may be set in any order.
     */
    var onCloseClick: (() -> Unit)? by mutableStateOf(null)
    var onRedirectClick: (() -> Unit)? by mutableStateOf(null)
    var cashoutValue: String? by mutableStateOf(null)
    var isDeposit: Boolean? by mutableStateOf(null)

    @Composable
    override fun Content() {
        // The close lambda reads the property on each tap, so it works before the other properties
        // are set and does nothing while onCloseClick is null.
        CloseableBottomSheet(
            title = stringResource(id = R.string.cashout_v2_title),
            onCloseClick = { onCloseClick?.invoke() },
        ) {
            // Returning early from the content lambda leaves the sheet without a body while any of
            // the four values is still null.
            val cashoutValue = cashoutValue ?: return@CloseableBottomSheet
            val onRedirectClick = onRedirectClick ?: return@CloseableBottomSheet
            val onCloseClick = onCloseClick ?: return@CloseableBottomSheet
            val isDeposit = isDeposit ?: return@CloseableBottomSheet

            SuccessContent(
                cashoutValue = cashoutValue,
                isDeposit = isDeposit,
                onRedirectClick = onRedirectClick,
                onCloseClick = onCloseClick,
            )
        }
    }
}

/**
 * Shared by annotate, which tags the redirect phrase, and the click handler, which looks that tag
 * up; both must see the same value or taps never redirect.
 */
private const val TAG = "annotationTag"

@Composable
private fun ColumnScope.SuccessContent(
    cashoutValue: String,
    isDeposit: Boolean,
    onRedirectClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // Color.Unspecified keeps the drawable's own colors instead of tinting it.
    Icon(
        painterResource(R.drawable.icon_success),
        contentDescription = "success",
        modifier = Modifier.padding(20.dp),
        tint = Color.Unspecified,
    )

    Text(
        text = stringResource(
            R.string.cashout_v2_success_value,
            Convert.prettyMoneyValue(cashoutValue)
        ),
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 0.dp)
            .semantics(mergeDescendants = false) {
                // Test tags on the amount, text and button let UI tests find these nodes.
                testTag = "cashout_success_value"
            },
        color = neutral100,
        style = TextStyle(
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = superMolotNeueExp,
            letterSpacing = 0.4.sp,
            lineHeight = 24.sp
        ),
    )

    // For example, if the redirect string occurs once in the chosen text, that span turns blue and
    // underlined and carries the TAG annotation, while the rest stays neutral100; if it never
    // occurs, nothing in the text is clickable.
    val annotatedSuccessText = stringResource(
        if (isDeposit)
            R.string.cashout_v2_success_text_deposit
        else
            R.string.cashout_v2_success_text_bonus
    ).annotate(
        stringResource(R.string.cashout_v2_success_text_redirect),
        SpanStyle(color = neutral100),
        SpanStyle(
            color = blue100,
            textDecoration = TextDecoration.Underline,
        ),
    )
    // A tap gives a character offset, and only annotations spanning that offset are returned, so
    // taps outside the highlighted phrase do nothing.
    ClickableText(
        text = annotatedSuccessText,
        modifier = Modifier
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 0.dp)
            .semantics(mergeDescendants = false) {
                testTag = "cashout_success_text"
            },
        style = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = inter,
            letterSpacing = 0.15.sp,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
        ),
        onClick = { offset ->
            annotatedSuccessText.getStringAnnotations(
                TAG, offset, offset
            ).firstOrNull()?.let {
                // Any matching annotation triggers the redirect; its value is not inspected.
                onRedirectClick()
            }
        },
    )

    Divider(
        modifier = Modifier
            .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 0.dp)
            .background(neutral700),
        thickness = 1.dp,
    )

    // The continue button closes the sheet through the same callback as the sheet's own close
    // control.
    PrimaryButtonWithProgress(
        stringResource(R.string.cashout_v2_success_continue),
        false,
        modifier = Modifier
            .padding(16.dp)
            .semantics(mergeDescendants = false) {
                testTag = "cashout_success_continue"
            },
        onClick = onCloseClick,
    )
}


/**
 * Annotate portion(s) of this text matching [section]
 *
 * @param standardStyle if provided, applied for entire text (default: none)
 * @param highlightStyle applied to [section] portion of the text
 */
private fun String.annotate(
    section: String,
    standardStyle: SpanStyle? = null,
    highlightStyle: SpanStyle,
): AnnotatedString {
    // section is used as a regular expression pattern, not as literal text.
    val regex = Regex(pattern = section)
    // Each match yields an inclusive IntRange.
    val matches = regex.findAll(this).map { it.range }
    val annotated = AnnotatedString.Builder(text = this)
    // The base style is added first over the full length, so highlight spans are layered over it.
    standardStyle?.let { annotated.addStyle(it, 0, annotated.length) }
    for (match in matches) {
        // IntRange.last is inclusive but the builder's end is exclusive, hence the +1: in "See
        // your account", section "account" matches 9..15 and is styled from 9 to 16.
        annotated.addStyle(highlightStyle, match.first, match.last + 1)
        // The annotation carries the section text as its value under TAG, which the click handler
        // looks up.
        annotated.addStringAnnotation(
            TAG, section, match.first, match.last + 1
        )
    }
    return annotated.toAnnotatedString()
}

/**
 * Design preview on a black background of the deposit text variant, with a sample amount and no-op
 * callbacks.
 */
@Preview(showBackground = true, backgroundColor = 0xFF000000)
@Composable
private fun SimpleContentDeposit() {
    // A Column supplies the ColumnScope that SuccessContent requires as its receiver.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SuccessContent(
            onCloseClick = {},
            onRedirectClick = {},
            cashoutValue = "250",
            isDeposit = true,
        )
    }
}

/**
 * Same preview for the bonus text variant.
 */
@Preview(showBackground = true, backgroundColor = 0xFF000000)
@Composable
private fun SimpleContentBonus() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SuccessContent(
            onCloseClick = {},
            onRedirectClick = {},
            cashoutValue = "250",
            isDeposit = false,
        )
    }
}
