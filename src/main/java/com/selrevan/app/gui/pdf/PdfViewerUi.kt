/*
 * Shows a remote PDF in a full-size surface, with an optional close button on top. PdfViewerUi
 * stops early on a null url, then layers the close button over PdfContent inside one Box.
 * PdfContent builds the reader state from the url, then stacks the document, a loading bar driven
 * by that state and a page label that appears only while scrolling. The preview renders the viewer
 * with no close handler.
 */
package com.selrevan.app.gui.pdf

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selrevan.design.components.tooling.stsTestTag
import com.selrevan.design.components.tooling.stsTestTagAndId
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.stsTypography
import com.selrevan.gui.components.tooling.Showcase
import com.fenrimex.bouquet.ResourceType
import com.fenrimex.bouquet.VerticalPDFReader
import com.fenrimex.bouquet.rememberVerticalPdfReaderState

@Composable
fun PdfViewerUi(
    url: String?,
    modifier: Modifier = Modifier,
    onClose: (() -> Unit)? = null,
) {
    // A null url composes nothing at all, so neither the surface nor the close button appears.
    url ?: return
    Surface(
        modifier = modifier.stsTestTagAndId("pdf_view_content"),
        color = StsTheme.colors.background,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            PdfContent(url = url)
            // The button is drawn only when a handler is given. Because it is declared after
            // PdfContent in the same Box, it sits above the document in the top-end corner.
            onClose?.let {
                IconButton(
                    onClick = it,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(8.dp)
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "Close",
                        tint = StsTheme.colors.primary
                    )
                }
            }
        }
    }

}

@Composable
private fun PdfContent(url: String, modifier: Modifier = Modifier) {
    // This state feeds every overlay below with load progress, loaded and scrolling flags, the
    // current page and the page count. Zoom is switched on.
    val state = rememberVerticalPdfReaderState(
        resource = ResourceType.Remote(url),
        isZoomEnable = true
    )

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        VerticalPDFReader(
            state,
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .stsTestTag("pdf_document")
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // loadPercent is divided by 100 to fit the indicator's 0 to 1 range, so 40 becomes
            // 0.4. Once isLoaded is true the bar turns transparent and disappears from view.
            LinearProgressIndicator(
                state.loadPercent / 100f,
                modifier = Modifier.fillMaxWidth(),
                color = if (state.isLoaded) Color.Transparent else StsTheme.colors.primary,
                backgroundColor = Color.Transparent,
            )
        }
        // The label shows only while the reader reports scrolling, for example "Page: 3/12" in the
        // bottom-end corner.
        if (state.isScrolling) {
            Text(
                text = "Page: " + "${state.currentPage}/${state.pdfPageCount}",
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.BottomEnd), style = stsTypography.body1.copy(color = StsTheme.colors.background)
            )
        }
    }

}

@Preview
@Composable
private fun PdfViewerUiPreview() = Showcase {
    // No onClose is passed here, so the preview has no close button.
    PdfViewerUi(url = "https://arxiv.org/pdf/2104.01778")
}
