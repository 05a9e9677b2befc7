/*
 * Renders a centered debug view of a deep link, showing a title, the runtime class name of the
 * deep link held in the screen's view state, and that state's JSON representation as plain text.
 * The composable subscribes to the screen's observable view state, so each new value recomposes
 * the texts, while the preview builds the same UI from a stub screen seeded with the initial
 * state.
 */
package com.selrevan.app.gui.deeplink

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.app.ui.deeplink.DeepLinkDebugScreen
import com.selrevan.app.ui.deeplink.DeepLinkDebugScreenStub
import com.selrevan.app.ui.deeplink.DeepLinkDebugViewState
import com.selrevan.design.theme.StsTheme
import com.selrevan.gui.components.tooling.Showcase

@Composable
fun DeepLinkDebugScreenUI(
    screen: DeepLinkDebugScreen,
    modifier: Modifier = Modifier,
) {
    // subscribeAsState turns the Decompose Value into Compose State, and reading viewState.value
    // in the texts below is what makes them recompose when the state changes.
    val viewState = screen.viewState.subscribeAsState()
    val actions = screen.actions

    Surface(modifier = modifier, color = StsTheme.colors.background) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Deep link debug screen",
                textAlign = TextAlign.Center,
                style = StsTheme.typography.title
            )
            // simpleName is null for anonymous classes, in which case this line reads "Deep link
            // type: null".
            Text(
                text = "Deep link type: ${viewState.value.deepLink::class.simpleName}",
                textAlign = TextAlign.Center,
                style = StsTheme.typography.body1
            )
            // The representation's toString output is shown as a single centered text block with
            // no extra formatting.
            Text(
                text = viewState.value.jsonRepresentation.toString(),
                textAlign = TextAlign.Center,
                style = StsTheme.typography.body1
            )
        }
    }
}

@Composable
@Preview
fun DeepLinkDebugScreenUIPreview() = Showcase {
    // The stub supplies the INITIAL view state so the preview renders without any real navigation
    // or deep link.
    DeepLinkDebugScreenUI(
        screen = DeepLinkDebugScreenStub(DeepLinkDebugViewState.INITIAL),
        modifier = Modifier.fillMaxSize()
    )
}
