/*
 * Shows an account-suspension dialog whose body depends on the SuspendAccountDialogData subtype: a
 * single text block, or an image followed by a subtitle, a bold heading and a dotted list.
 * SuspendAccountPage wraps the dialog in StsTheme and a ContentDialog. It picks the verification
 * source and the title alignment from the subtype, then hands the body to SimpleContent or
 * ListedContent with a shared text style. The two previews render one dialog of each kind.
 */
package cz.teldedex.sts.gui.suspendAccount

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.stsTypography
import com.selrevan.design.theme.whitePure
import com.selrevan.gui.components.layout.ButtonSpec
import com.selrevan.gui.components.layout.ContentDialog
import com.selrevan.gui.components.layout.ContentDialogTitleSpec

import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.dialog.SuspendAccountDialogData
import cz.teldedex.sts.gui.view.DottedList
import cz.teldedex.sts.tool.TemporaryAccountHelper
import cz.teldedex.sts.tool.VerificationNavigator

import java.time.Clock

@Composable
fun SuspendAccountPage(
    data: SuspendAccountDialogData,
    modifier: Modifier = Modifier,
    closeAction: () -> Unit
) {
    // Any subtype other than ListedContentData, SimpleContentData included, maps to the
    // simple-modal source.
    val source =
        if (data is SuspendAccountDialogData.ListedContentData) VerificationNavigator.Source.LISTED_TEMP_ACCOUNT_MODAL
        else VerificationNavigator.Source.SIMPLE_TEMP_ACCOUNT_MODAL
    StsTheme {
        // Each primary-button tap builds a new VerificationNavigator and TemporaryAccountHelper,
        // reading App.data and App.bsLib.setting at that moment and using the system default
        // time-zone clock. The secondary button is given only its text.
        ContentDialog(
            title = data.title,
            onClose = closeAction,
            modifier =
                modifier
                    .wrapContentHeight(),
            primaryButton =
                ButtonSpec(
                    text = data.buttonText,
                    onClick = {
                        VerificationNavigator(
                            App.data.appInfo,
                            App.data.clientInfo,
                            TemporaryAccountHelper(
                                App.data.clientInfo,
                                Clock.systemDefaultZone(),
                                App.bsLib.setting
                            ),
                        ).openVerification(
                            source,
                            "?utm_source=login_modal&utm_medium=app&utm_campaign=na"
                        )
                    },
                ),
            secondaryButton = ButtonSpec(text = data.secondaryButtonText),
            // Listed content keeps the spec's default 16dp horizontal title padding.
            titleSpec = ContentDialogTitleSpec(
                textAlign = if (data is SuspendAccountDialogData.SimpleContentData) TextAlign.Center else TextAlign.Start,
            )
        ) {
            // Starts from the notificationBadge typography and overrides size, spacing, weight and
            // line height, keeping its other attributes; in the listed layout it styles only the
            // dotted list items.
            val subtitleStyle = stsTypography.notificationBadge.copy(
                fontSize = 14.sp, letterSpacing = (0.3).sp, fontWeight = FontWeight.Normal,
                lineHeight = (20).sp,
            )
            // ListedContent is an extension on ColumnScope, so it relies on the dialog's content
            // lambda supplying that receiver; SimpleContent instead gets 16dp padding on every
            // side.
            when (data) {
                is SuspendAccountDialogData.SimpleContentData -> {
                    SimpleContent(
                        data = data,
                        style = subtitleStyle,
                        modifier = Modifier.padding(16.dp)
                    )
                }

                is SuspendAccountDialogData.ListedContentData -> ListedContent(
                    data,
                    subtitleStyle
                )
            }
        }
    }
}

@Composable
private fun SimpleContent(
    data: SuspendAccountDialogData.SimpleContentData,
    style: TextStyle,
    modifier: Modifier = Modifier,
) {
    Text(
        text = data.content,
        modifier = modifier,
        color = whitePure,
        style = style
    )
}

@Composable
private fun ColumnScope.ListedContent(
    data: SuspendAccountDialogData.ListedContentData,
    style: TextStyle
) {
    // Copied to a local so the null check below lets it pass to painterResource as a non-null
    // resource id.
    val imageRes = data.imageRes
    if (imageRes != null) {
        // A null contentDescription marks the image as decorative for accessibility services.
        Image(
            painter = painterResource(imageRes),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                .fillMaxWidth(),
        )
        // The first argument of padding is the horizontal value, so this gives 16dp on all sides;
        // the heading below uses vertical 0, so the gap between the two is the subtitle's bottom
        // 16dp.
        Text(
            text = data.subtitle,
            modifier = Modifier
                .padding(16.dp, vertical = 16.dp)
                .fillMaxWidth(),
            color = neutral100,
            style = stsTypography.button.copy(
                fontSize = 12.sp,
                letterSpacing = (0.35).sp,
                lineHeight = (32).sp,
            ),
            textAlign = TextAlign.Center
        )
        // Same button typography as the subtitle, but at 22sp bold with 0.7sp spacing; both keep a
        // 32sp line height.
        Text(
            text = data.mainTitle,
            modifier = Modifier
                .padding(16.dp, vertical = 0.dp)
                .fillMaxWidth(),
            color = neutral100,
            style = stsTypography.button.copy(fontSize = 22.sp, letterSpacing = (0.7).sp, fontWeight = FontWeight.Bold,
                lineHeight = (32).sp) ,
            textAlign = TextAlign.Center
        )
        // List items use the shared subtitle style in neutral100, with 16dp padding on every side.
        DottedList(
            data.list,
            style,
            neutral100,
            Modifier.padding(16.dp)
        )
    }
}

@Preview
@Composable
fun SuspendAccountSimplePagePreview() {
    SuspendAccountPage(
        data = SuspendAccountDialogData.SimpleContentData(
            title = "Uzupełnij swoje dane",
            content = buildAnnotatedString { append("Test content") },
            buttonText = "Uzupelnij dane",
            secondaryButtonText = "Później"
        ),
        closeAction = {}
    )
}

@Preview
@Composable
fun SuspendAccountListedPagePreview() {
    // Includes an image resource so the listed layout is drawn; the subtitle is upper-cased with
    // the current locale before being wrapped.
    SuspendAccountPage(
        data = SuspendAccountDialogData.ListedContentData(
            list = listOf("Item 1", "Item 2", "Item 3"),
            subtitle = buildAnnotatedString { append("Test subtitle".toUpperCase(Locale.current)) },
            imageRes = R.drawable.verification_2,
            mainTitle = buildAnnotatedString { append("Co zyskasz dzięki weryfikacji") },
            title = "Zalety konta stałego",
            buttonText = "Uzupelnij dane",
            secondaryButtonText = "Później",
        ),
        closeAction = {}
    )
}
