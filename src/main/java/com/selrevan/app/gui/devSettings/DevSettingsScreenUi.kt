/*
 * Renders the developer settings screen from a DevSettingsScreen component. The component's view
 * state supplies the server list and the selected server id, and every user tap is passed to the
 * component's actions instead of changing anything locally. The top bar reuses the
 * DevSettingsTopBarContent lambdas, with the icon wrapped in a button that calls onClose. Below
 * the bar sit a radio list of servers and two buttons that open developer pages, and the radio
 * marks only follow what the view state reports.
 */
package com.selrevan.app.gui.devSettings

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.app.SharedRes
import com.selrevan.design.components.tooling.translate
import com.selrevan.design.theme.stsTypography

import cz.teldedex.sts.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.material.Surface
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.app.ui.devSettings.DevSettingsScreen
import com.selrevan.design.theme.StsTheme

/**
 * Top app bar title and navigation icon of DevSettingsScreenUi
 */
internal object DevSettingsTopBarContent {
    // Dev settings title in white button typography
    internal val title: @Composable () -> Unit = {
        Text(
            text = SharedRes.strings.dev_settings_title.translate(),
            color = Color.White,
            style = stsTypography.button.copy(letterSpacing = 0.54.sp),
        )
    }

    // White debug icon labelled with the dev settings title
    internal val debugIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_debug),
            contentDescription = SharedRes.strings.dev_settings_title.translate(),
            modifier = Modifier.padding(start = 12.dp, end = 10.dp),
            tint = Color.White,
        )
    }
}

/**
 * Developer settings: the server environment to use, and the entries to the components preview and
 * the deep-link debug web view. The debug icon closes the screen.
 */
@Composable
fun DevSettingsScreenUi(component: DevSettingsScreen, modifier: Modifier = Modifier) {
    // subscribeAsState turns the component's observable view state into Compose State, so the
    // screen recomposes whenever the component publishes a new state, and each recomposition reads
    // the latest serverItems and selectedServerId.
    val state by component.viewState.subscribeAsState()
    val actions = component.actions
    Surface(modifier = modifier, color = StsTheme.colors.background) {
        // The top bar sits inside the scrolling column, so a long server list scrolls the bar
        // off-screen rather than keeping it pinned.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            TopAppBar(
                title = DevSettingsTopBarContent.title,
                navigationIcon = { IconButton(onClick = actions::onClose, content = DevSettingsTopBarContent.debugIcon) },
                backgroundColor = StsTheme.colors.primary,
            )
            Text(
                text = SharedRes.strings.dev_settings_server.translate(),
                style = StsTheme.typography.title,
                modifier = Modifier.padding(16.dp),
            )
            // One row per server item, in the order the state gives. The row's clickable and the
            // radio's onClick both call selectServer with the same id, so a tap anywhere on the
            // row selects that server.
            state.serverItems.forEach { server ->
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { actions.selectServer(server.id) }
                        .padding(horizontal = 16.dp),
                ) {
                    // The radio is checked only when the item's id equals selectedServerId, so if
                    // no item matches, no radio is checked, and if two items share an id, both are
                    // checked.
                    RadioButton(selected = server.id == state.selectedServerId, onClick = { actions.selectServer(server.id) })
                    Text(text = server.name, style = StsTheme.typography.body1)
                }
            }
            Text(
                text = SharedRes.strings.dev_settings_dev_pages.translate(),
                style = StsTheme.typography.title,
                modifier = Modifier.padding(16.dp),
            )
            // Opening the components preview is left to the component's actions; this screen only
            // forwards the click.
            TextButton(onClick = actions::onPreviewComponents, modifier = Modifier.padding(horizontal = 8.dp)) {
                Text(SharedRes.strings.dev_settings_components_preview.translate())
            }
            // Opening the deep-link debug web view is likewise forwarded to the component's
            // actions.
            TextButton(onClick = actions::onDeeplinkDebugWebView, modifier = Modifier.padding(horizontal = 8.dp)) {
                Text(SharedRes.strings.dev_settings_deeplink_web_view.translate())
            }
        }
    }
}
