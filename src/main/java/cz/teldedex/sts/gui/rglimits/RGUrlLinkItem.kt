/*
 * Renders a limit-screen URL item as one clickable line. The line is a single AnnotatedString: the
 * item's text in whiteSmooth, immediately followed by its URL in orange300. A tap opens the URL
 * through WebViewFragment.openAdd under the limits header string, unless isUnitTest is set. The
 * semantics block turns the test tag into a resource id for UI-automation lookup.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package cz.teldedex.sts.gui.rglimits

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selrevan.design.theme.orange300
import com.selrevan.design.theme.whiteSmooth
import com.selrevan.scene.RGLimitState
import cz.teldedex.sts.R
import cz.teldedex.sts.fragment.WebViewFragment

@Deprecated(message = "Use Design System library")
@Composable
internal fun RGUrlLinkItem(
    item: RGLimitState.Item.UrlLink,
    modifier: Modifier = Modifier,
    isUnitTest: Boolean = false
) {
    // The text and URL are appended with no separator, so the item's text must carry its own
    // trailing spacing, as the preview's " – " suffix does.
    val styleSample = AnnotatedString.Builder().apply {
        withStyle(SpanStyle(color = whiteSmooth)) { append(item.text) }
        withStyle(SpanStyle(color = orange300)) { append(item.url) }
    }.toAnnotatedString()
    // Keyed on isUnitTest and item, the handler is rebuilt only when one of them changes, so
    // recompositions with the same item reuse the same lambda.
    val onClick: () -> Unit = remember(isUnitTest, item) {{
        // The web view is not opened under unit tests
        if (!isUnitTest) {
            WebViewFragment.openAdd(R.string.rg_limit_header, -1, item.url)
        }
    }}
    Text(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(top = 7.dp, bottom = 7.dp)
            .semantics {
                testTagsAsResourceId = true
            }
            .testTag("cz.teldedex.sts:id/link_item"),
        text = styleSample
    )
}

@Preview
@Composable
fun RGUrlLinkItemPreview() {
    RGUrlLinkItem(
        RGLimitState.Item.UrlLink(
            id = 1,
            text = "Bydgoski Ośrodek Rehabilitacji Terapii Uzależnień i Profilaktyki – ",
            url = "http://www.borpa.bydgoszcz.pl"
        )
    )
}
