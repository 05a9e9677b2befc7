/*
 * Draws a rounded inline notice whose colours depend on a notification level and a colour scheme,
 * with an optional level icon, a semibold header and a smaller body text. The deprecated String
 * overload wraps its arguments as AnnotatedString and hands them to the AnnotatedString overload,
 * which does all the layout. That overload gets the container and content colours from bgColor and
 * textColor, then places an optional icon column beside a full-width text column. The private icon
 * helpers and the previews only feed this one renderer, and no state is kept between calls.
 */
package cz.teldedex.sts.gui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.theme.genericInfBgInfo
import com.selrevan.design.theme.genericInfoBgError
import com.selrevan.design.theme.genericInfoBgSuccess
import com.selrevan.design.theme.genericInfoBgWarning
import com.selrevan.design.theme.genericInfoDarkBgError
import com.selrevan.design.theme.genericInfoDarkBgInfo
import com.selrevan.design.theme.genericInfoDarkBgSuccess
import com.selrevan.design.theme.genericInfoDarkBgWarning
import com.selrevan.design.theme.genericInfoDarkTextError
import com.selrevan.design.theme.genericInfoDarkTextInfo
import com.selrevan.design.theme.genericInfoDarkTextSuccess
import com.selrevan.design.theme.genericInfoDarkTextWarning
import com.selrevan.design.theme.genericInfoTextError
import com.selrevan.design.theme.genericInfoTextInfo
import com.selrevan.design.theme.genericInfoTextSuccess
import com.selrevan.design.theme.genericInfoTextWarning
import com.selrevan.design.theme.inter

import cz.teldedex.sts.R
import cz.teldedex.sts.gui.view.NotificationLevel.ERROR
import cz.teldedex.sts.gui.view.NotificationLevel.SUCCESS
import cz.teldedex.sts.gui.view.NotificationLevel.WARNING

@Deprecated("Use Design System library")
@Composable
fun InlineNotification(includeIcon: Boolean, level: NotificationLevel, modifier: Modifier = Modifier, header: String? = null, text: String? = null, colorScheme: ColorScheme = ColorScheme.WHITE) {
    // The safe calls keep a null header or text null, so the other overload skips it. An empty
    // string becomes an empty AnnotatedString, which that overload hides as well.
    InlineNotification(includeIcon, level, modifier,
        header = header?.run { AnnotatedString(this) },
        text = text?.run { AnnotatedString(this) }, colorScheme)
}

@Composable
private fun bgColor(scheme: ColorScheme, level: NotificationLevel): Color {
    // Both levels of this when are used as an expression over enum values with no else branch, so
    // the compiler rejects a new scheme or level until a colour is picked here; textColor below
    // has the same shape and must stay in step.
    return when(scheme) {
        ColorScheme.WHITE -> when(level) {
            NotificationLevel.WARNING -> genericInfoBgWarning
            NotificationLevel.ERROR -> genericInfoBgError
            NotificationLevel.SUCCESS -> genericInfoBgSuccess
            NotificationLevel.INFO -> genericInfBgInfo
        }
        ColorScheme.DARK -> when(level) {
            NotificationLevel.WARNING -> genericInfoDarkBgWarning
            NotificationLevel.ERROR -> genericInfoDarkBgError
            NotificationLevel.SUCCESS -> genericInfoDarkBgSuccess
            NotificationLevel.INFO -> genericInfoDarkBgInfo
        }
    }
}

@Composable
private fun textColor(scheme: ColorScheme, level: NotificationLevel): Color {
    // Mirrors bgColor case for case; each scheme and level pair picks the text colour meant to sit
    // on the matching background.
    return when(scheme) {
        ColorScheme.WHITE -> when(level) {
            NotificationLevel.WARNING -> genericInfoTextWarning
            NotificationLevel.ERROR -> genericInfoTextError
            NotificationLevel.SUCCESS -> genericInfoTextSuccess
            NotificationLevel.INFO -> genericInfoTextInfo
        }
        ColorScheme.DARK -> when(level) {
            NotificationLevel.WARNING -> genericInfoDarkTextWarning
            NotificationLevel.ERROR -> genericInfoDarkTextError
            NotificationLevel.SUCCESS -> genericInfoDarkTextSuccess
            NotificationLevel.INFO -> genericInfoDarkTextInfo
        }
    }
}

@Composable
fun InlineNotification(includeIcon: Boolean, level: NotificationLevel, modifier: Modifier = Modifier, header: AnnotatedString? = null, text: AnnotatedString? = null, colorScheme: ColorScheme = ColorScheme.WHITE) {
        // Both colours are resolved once per composition and shared by the header and body text,
        // so the two always use the same content colour.
        val containerColor = bgColor(colorScheme, level)
        val contentColor = textColor(colorScheme, level)
        // Modifier order matters: clipping comes first so both backgrounds take the 6dp rounded
        // corners, the container colour is painted over the scheme's background layer, and the
        // padding comes last so it insets the content by 8dp while the backgrounds fill the whole
        // row.
        Row(modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .background(colorScheme.backgroundLayer)
            .background(containerColor)
            .padding(8.dp)) {
            if (includeIcon)
                // The icon is pushed down 2dp only when a non-empty header is shown; with body
                // text alone it sits flush with the top. The 8dp end padding separates it from the
                // text column.
                Column(modifier = Modifier.padding(start = 0.dp, top = if (!header.isNullOrEmpty()) 2.dp else 0.dp, end = 8.dp, bottom = 0.dp)) {
                    when (level) {
                        NotificationLevel.WARNING -> {
                            IconWarning()
                        }
                        NotificationLevel.ERROR -> {
                            IconError()
                        }
                        NotificationLevel.SUCCESS -> {
                            IconSuccess()
                        }
                        // INFO draws no icon, but the surrounding Column with its 8dp end padding
                        // is still composed when includeIcon is true, so the text is still
                        // indented.
                        NotificationLevel.INFO -> {
                        }
                    }
                }
            // fillMaxWidth takes the width left after the icon column, so long text wraps inside
            // the notice instead of widening it.
            Column(modifier = Modifier.fillMaxWidth()) {
                if (!header.isNullOrEmpty())
                    // The 8dp gap under the header is added only when body text follows; a header
                    // on its own gets no bottom space.
                    Text(text = header!!, modifier = Modifier.padding(bottom = if (!text.isNullOrEmpty()) 8.dp else 0.dp), style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = inter, letterSpacing = 0.4.sp, lineHeight = 16.sp), color = contentColor)
                if (!text.isNullOrEmpty())
                    // The body uses 12sp normal weight against the header's 14sp semibold, and
                    // both keep a 16sp line height.
                    Text(text = text!!, style = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = inter, letterSpacing = 0.2.sp, lineHeight = 16.sp), color = contentColor)
            }
        }
}

@Composable
private fun IconError() {
    // Color.Unspecified switches off Icon's default tint, so the drawable is shown in its own
    // colours rather than the current content colour.
    Icon(
        painter = painterResource(id = R.drawable.ic_generic_error),
        contentDescription = "error",
        tint = Color.Unspecified
    )
}

@Composable
private fun IconWarning() {
    Icon(
        painter = painterResource(id = R.drawable.ic_generic_warning),
        contentDescription = "warning",
        tint = Color.Unspecified
    )
}

@Composable
private fun IconSuccess() {
    Icon(
        painter = painterResource(id = R.drawable.ic_generic_success),
        contentDescription = "success",
        tint = Color.Unspecified
    )
}

@Preview
@Composable
private fun InlineWarningWithHeaderAndIcon() {
    // Preview with every part present, so the icon offset and the header gap are both active; the
    // filler text only serves to force line wrapping.
    InlineNotification(true, WARNING, header = "Header", text = "gu uygkytkuy ftf tykfyktfy fykfykttd rluyf ufytfy ytfytd rdrrt didy tytdytid itrdirdrid d5udtd ur ud5dddiytd ty tyfty dsf")
}

@Preview
@Composable
private fun InlineWarningWithHeader() {
    InlineNotification(false, WARNING, header = "Header", text = "gu uygkytkuy ftf tykfyktfy fykfykttd rluyf ufytfy ytfytd rdrrt didy tytdytid itrdirdrid d5udtd ur ud5dddiytd ty tyfty dsf")
}

@Preview
@Composable
private fun InlineWarningWithoutHeader() {
    // Without a header the text starts at the top, and with no icon the text column fills the
    // whole padded row.
    InlineNotification(false, WARNING, text = "gu uygkytkuy ftf tykfyktfy fykfykttd rluyf ufytfy ytfytd rdrrt didy tytdytid itrdirdrid d5udtd ur ud5dddiytd ty tyfty dsf")
}

@Preview
@Composable
private fun InlineWarningWithoutHeaderShort() {
    InlineNotification(false, WARNING, text = "text")
}

@Preview
@Composable
private fun InlineWarningWithIconWithoutHeaderShort() {
    InlineNotification(true, WARNING, text = "text")
}

@Preview
@Composable
private fun InlineErrorWithIconWithoutHeaderShortNoBackground() {
    // The only preview using the DARK scheme, so it exercises the second branch of both colour
    // functions.
    InlineNotification(true, ERROR, text = "text", colorScheme = ColorScheme.DARK)
}

@Preview
@Composable
private fun InlineWarningWithoutText() {
    // Header without text, so the header gets no bottom padding.
    InlineNotification(false, WARNING, header = "Header")
}

@Preview
@Composable
private fun InlineWarningWithoutTextWithIcon() {
    InlineNotification(true, WARNING, header = "Header")
}

@Preview
@Composable
private fun InlineLongWarningWithoutTextWithIcon() {
    // The embedded newline gives a two-line header while the icon keeps its fixed 2dp offset from
    // the top.
    InlineNotification(true, WARNING, header = "Header\nmore header")
}

@Preview
@Composable
private fun InlineWarningWithIconWithoutHeader() {
    InlineNotification(true, WARNING, text = "gu uygkytkuy ftf tykfyktfy fykfykttd rluyf ufytfy ytfytd rdrrt didy tytdytid itrdirdrid d5udtd ur ud5dddiytd ty tyfty dsf")
}

@Preview
@Composable
private fun InlineWarningOnBackground() {
    // Puts the notice on white with 24dp padding so the rounded corners and the container colour
    // can be seen against a surface.
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(Color.White)
        .padding(24.dp)) {
        InlineWarningWithHeaderAndIcon()
    }
}

@Preview
@Composable
private fun InlineErrorWithHeaderAndIcon() {
    InlineNotification(true, ERROR, header = "Header", text = "gu uygkytkuy ftf tykfyktfy fykfykttd rluyf ufytfy ytfytd rdrrt didy tytdytid itrdirdrid d5udtd ur ud5dddiytd ty tyfty dsf")
}

@Preview
@Composable
private fun InlineErrorOnBackground() {
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(Color.White)
        .padding(24.dp)) {
        InlineErrorWithHeaderAndIcon()
    }
}

@Preview
@Composable
private fun InlineSuccessWithHeaderAndIcon() {
    InlineNotification(true, SUCCESS, header = "Header", text = "gu uygkytkuy ftf tykfyktfy fykfykttd rluyf ufytfy ytfytd rdrrt didy tytdytid itrdirdrid d5udtd ur ud5dddiytd ty tyfty dsf")
}

@Preview
@Composable
private fun InlineSuccessOnBackground() {
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(Color.White)
        .padding(24.dp)) {
        InlineSuccessWithHeaderAndIcon()
    }
}

@Preview
@Composable
private fun InlineWarningWithAnnotations() {
    // addStyle end indices are exclusive, so 0 to 3 styles "Jet" red and bold, and 8 to 15 covers
    // exactly "Compose" for both the end alignment and the green underline.
    val header = buildAnnotatedString {
        append("Jetpack Compose")
        addStyle(SpanStyle(color = Color.Red, fontWeight = FontWeight.Bold), 0, 3)
        addStyle(ParagraphStyle(textAlign = TextAlign.End), 8, 15)
        addStyle(SpanStyle(color = Color.Green, textDecoration = TextDecoration.Underline), 8, 15)
    }
    // Builds "Text with styles" with "with" in red and "styles" in bold, showing that span colours
    // set in the string are kept even though Text also receives a content colour.
    val text = buildAnnotatedString {
        append("Text")
        append(" ")
        append(AnnotatedString("with", SpanStyle(color = Color.Red)))
        append(" ")
        append(AnnotatedString("styles", SpanStyle(fontWeight = FontWeight.Bold)))
    }
    // Passing AnnotatedString values directly calls the non-deprecated overload.
    InlineNotification(true, WARNING, header = header, text = text)
}
