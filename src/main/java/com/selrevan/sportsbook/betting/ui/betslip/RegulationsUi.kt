/*
 * Shows the regulations document in a full-size PDF viewer, loading the URL from the screen's view
 * state. Closing the viewer calls onCollapseRequest.
 */
package com.selrevan.sportsbook.betting.ui.betslip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.app.gui.pdf.PdfViewerUi
import com.selrevan.sportsbook.betting.ui.regulations.RegulationsScreen

@Composable
fun RegulationsUi(
    screen: RegulationsScreen,
    onCollapseRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // subscribeAsState turns the screen's Decompose value into Compose state, so the viewer
    // recomposes whenever the url changes.
    val viewState by screen.viewState.subscribeAsState()

    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PdfViewerUi(
            url = viewState.url,
            onClose = onCollapseRequest,
        )
    }
}
