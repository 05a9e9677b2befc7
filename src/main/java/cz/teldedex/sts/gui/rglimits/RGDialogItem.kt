/*
 * Renders a limits information dialog from an RGLimitState.Dialog. Each item is drawn according to
 * its runtime type inside a scrollable, white, rounded card, and user actions go back as intents
 * through onIntent. Text blocks, text links and buttons are drawn, and any other item type is
 * skipped. A dismiss request sends CloseRGDialog(INFO, false). The file-level opt-in is needed
 * because testTagsAsResourceId is an experimental Compose UI API.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package cz.teldedex.sts.gui.rglimits

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selrevan.base.BSIntent
import com.selrevan.design.components.layout.Dialog
import com.selrevan.scene.RGDialogType
import com.selrevan.scene.RGLimitIntent
import com.selrevan.scene.RGLimitState
import com.selrevan.scene.RGTextKind

@Composable
@Deprecated("Use Design System library")
internal fun RGDialogItem(dialog: RGLimitState.Dialog, modifier: Modifier = Modifier, onIntent: (BSIntent) -> Unit) {
    // Remembered so the scroll position survives recomposition of the dialog content.
    val scrollState = rememberScrollState()
    Dialog(
        onDismissRequest = {
            onIntent(RGLimitIntent.CloseRGDialog(RGDialogType.INFO, false))
        }
    ) {
        // Modifier order matters here: clipping before the background gives the white fill rounded
        // corners, and applying padding before verticalScroll keeps the 32 dp inset fixed while
        // only the content scrolls. Setting testTagsAsResourceId exposes the dialog test tag as an
        // Android resource id for UI automation tools.
        Column(
            modifier = modifier
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White)
                .padding(32.dp)
                .verticalScroll(scrollState)
                .semantics { testTagsAsResourceId = true }
                .testTag("cz.teldedex.sts:id/dialog")
        ) {
            // The show flag is not read here, so the dialog is composed whenever this function is
            // called. Items are drawn in list order.
            dialog.items.forEach { item ->
                if (item is RGLimitState.Item.TextBlock) {
                    // The icon click is a no-op inside the dialog.
                    RGTextBlockItem(item, true, iconClick = {})
                } else if (item is RGLimitState.Item.TextLink) {
                    // Links and buttons forward the intent carried by the item itself, so each
                    // item decides what a tap does.
                    RGTextLinkItem(item) { onIntent(item.intent) }
                } else if (item is RGLimitState.Item.Button) {
                    RGButtonItem(item, isDialog = true, click = { onIntent(item.intent) })
                }
            }
        }
    }
}

@Preview
@Composable
fun RGDialogItemPreview() {
    // Sample items with ids 3000 to 3050 in steps of 10, drawn in the order they are added.
    val dialogItems = ArrayList<RGLimitState.Item>().apply {
        add(
            RGLimitState.Item.TextBlock(
                3000,
                RGTextKind.TITLE,
                "Czym są limity na grę?",
                true
            )
        )

        add(
            RGLimitState.Item.TextBlock(
                3010,
                RGTextKind.SUBTITLE,
                "Limit czasu gry"
            )
        )
        add(
            RGLimitState.Item.TextBlock(
                3020,
                RGTextKind.PARAGRAPH,
                "Jest to określony czas pozostania zalogowanym na koncie Online, który liczony jest od momentu zalogowania się do momentu wylogowania. Pod uwagę brany jest czas zalogowania zarówno na komputerowej wersji strony STS.pl, stronie mobilnej m.sts.pl oraz aplikacji na iOS i Android. Należy ustawić dzienny limit czasowy (od 1h do 18h) oraz miesięczny limit czasowy (maksymalnie 558h). Po przekroczeniu tego czasu zawieranie zakładów nie będzie możliwe."
            )
        )
        add(
            RGLimitState.Item.TextBlock(
                3030,
                RGTextKind.SUBTITLE,
                "Limit kwotowy na grę"
            )
        )
        add(
            RGLimitState.Item.TextBlock(
                3040,
                RGTextKind.PARAGRAPH,
                "Jest to określenie wartości środków pieniężnych przeznaczonych na zawieranie zakładów. Brane są pod uwagę stawki zakładów zawartych zarówno na koncie depozytowym jak i bonusowym. Należy określić dzienny oraz miesięczny limit kwoty na grę."
            )
        )
        // Unlike the dismiss request, this button's close intent passes true as its second
        // argument.
        add(
            RGLimitState.Item.Button(
                3050,
                "OK, ZAMKNIJ",
                true,
                true,
                RGLimitIntent.CloseRGDialog(RGDialogType.INFO, true)
            )
        )
    }

    // The full-size box gives the preview a surface to draw on, and every intent is ignored.
    Box(modifier = Modifier.fillMaxSize()) {
        RGDialogItem(
            dialog = RGLimitState.Dialog(
                show = true,
                items = dialogItems
            ),
            onIntent = {}
        )
    }
}
