/*
 * Builds the Compose developer settings screen: a header with a back icon, a scrollable column of
 * settings, and a fixed restart button beneath it. Choosing a server saves it to the data-server
 * store, then maps the server's shortName to an app-server environment and saves that as well, all
 * inside runBlocking. Text and switch rows are identified by string keys that TextFieldPreference
 * and SwitchPreference handle; the test mode id is also read from and written to TestIdStore. Many
 * changes take effect only after App.restartApp, which runs when a chip is double-selected or the
 * restart button is pressed.
 */
package cz.teldedex.sts.gui.settings

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.acquisition.client.gui.scancoupon.ScanCouponFragment
import com.selrevan.app.App3Activity
import com.selrevan.core.domain.extensions.anticoruptionServerSelectionFromId
import com.selrevan.core.domain.model.configuration.valueObject.DashboardVariant
import com.selrevan.core.domain.tools.AppServerEnvironmentStore
import com.selrevan.core.domain.tools.DataServerEnvironmentStore
import com.selrevan.core.domain.tools.TestIdStore
import com.selrevan.design.components.layout.VerticalSpacer
import com.selrevan.design.theme.headerBg
import com.selrevan.design.theme.orange300
import com.selrevan.design.theme.stsTypography
import com.selrevan.gui.components.preview.ComponentsPreviewFragment
import com.selrevan.sportsbook.postbetting.ui.myBets.MyBetsFragment

import cz.teldedex.lib.Dev
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.activity.KMPSettings
import cz.teldedex.sts.fragment.HybridDashboardFragment
import cz.teldedex.sts.gui.betgames.BetGamesFragment
import cz.teldedex.sts.gui.panel.HeaderPanel
import cz.teldedex.sts.gui.view.ButtonOutlineGray
import cz.teldedex.sts.gui.view.ChipGroup
import cz.teldedex.sts.gui.view.SwitchPreference
import cz.teldedex.sts.gui.view.TextFieldPreference
import cz.teldedex.sts.gui.virtualSports.VirtualSportFragment

import kotlinx.coroutines.runBlocking

/**
 * store holds the selected data server, appStore the matching app-server environment, and
 * storeTestId the test mode id shown in the first text preference.
 */
@Composable
fun DevSettingsPage(
    store: DataServerEnvironmentStore,
    appStore: AppServerEnvironmentStore,
    storeTestId: TestIdStore,
) {
    // This single FocusRequester is attached to every control built with buttonModifier and to the
    // restart button. Their click handlers call requestFocus after hiding the keyboard, which
    // moves focus away from the text fields.
    val focus = remember { FocusRequester() }
    val scrollState = rememberScrollState()
    val keyboard = LocalSoftwareKeyboardController.current
    // This source is shared by the focusable buttons; the clickable below remembers its own
    // separate source.
    val interactionSource = remember { MutableInteractionSource() }
    val context = LocalContext.current

    Column(
        Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // With indication = null, a tap on any empty part of the page closes the soft
                // keyboard and shows no ripple.
                keyboard?.hide()
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val buttonModifier = Modifier
            .focusRequester(focus)
            .focusable(interactionSource = interactionSource)
            .fillMaxWidth()
        DevSettingsHeader()
        // weight(1f) gives the scrolling list only the height that remains, so the restart button
        // stays pinned below it instead of scrolling away.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(scrollState)
                .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 16.dp)
        ) {
            SectionTitle(stringResource(R.string.server))
            val servers = App.data.appInfo.servers
            // runBlocking reads the stored environment while composing. If no environment is
            // stored, the id is null and ChipGroup receives null as its selection.
            val currentDataServer = runBlocking { store.getAppServerEnvironment()?.id }

            ChipGroup(
                servers.map { it.id },
                servers.map { it.name },
                selectedItem = currentDataServer,
                onSelectedChanged = {
                    App.setting.saveBoolean("forceUpdateFlag", true)
                    Dev.util.setServerId(it)
                    runBlocking {
                        store.updateDataServerEnvironment(it)
                        // The chip id comes from the same servers list, so first finds its entry;
                        // that entry's shortName is then mapped to an app-server environment. If
                        // the mapping returns null, the app-server store keeps its previous value.
                        val appServerEnvironment = appStore.anticoruptionServerSelectionFromId(servers.first { item -> item.id == it }.shortName)
                        appServerEnvironment?.let { appStore.updateAppServerEnvironment(it) }
                    }
                },
                onDoubleSelect = {
                    App.restartApp()
                }
            )

            SectionTitle(stringResource(R.string.dashboard_variant))

            // Every DashboardVariant value gets a chip. NOT_DEFINED is labelled with the
            // recalculate string, and every other variant is labelled with its enum name.
            val variants = DashboardVariant.values().distinct().toList()
            ChipGroup(
                variants,
                variants.map { if (it == DashboardVariant.NOT_DEFINED) stringResource(R.string.dashboard_recalculate) else it.name },
                selectedItem = KMPSettings.getDashboardVariant(),
                onSelectedChanged = { KMPSettings.setDashboardVariant(it) },
                onDoubleSelect = {
                    App.restartApp()
                }
            )

            SectionTitle(stringResource(R.string.preferences))

            // Besides its key, this field receives an action that saves the entered text through
            // storeTestId and a starting value read from the same store.
            TextFieldPreference(
                "test_mode_id",
                stringResource(R.string.test_mode_id),
                kmpAnticoruptionAction = { storeTestId.saveTestId(it) },
                kmpValue = storeTestId.getTestId()
            )

            // The UAT id field opens a numeric keyboard; the storage URL field below uses the
            // default keyboard options.
            TextFieldPreference("uat_id", stringResource(R.string.test_uat_id), keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))

            TextFieldPreference("storage_specs_url", stringResource(R.string.storage_switcher_text))

            SwitchPreference("pinEnabled", stringResource(R.string.dev_use_pin))

            SwitchPreference("expired_token", stringResource(R.string.expired_token))

            SwitchPreference("cashout_fallback", stringResource(R.string.cashout_fallback))

            SwitchPreference("update_screen", stringResource(R.string.update_screen))

            // Only dr_aws passes an explicit default of false; the other switches use
            // SwitchPreference's own default.
            SwitchPreference("dr_aws", stringResource(R.string.dr_aws), defaultValue = false)

            VerticalSpacer(height = 24.dp)

            SectionTitle(stringResource(R.string.dev_pages))

            VerticalSpacer(height = 12.dp)

            ButtonOutlineGray(
                "App 3.0",
                Modifier.fillMaxWidth(),
            ) {
                // The Intent is built from the application context but started from the
                // composition's context. This button uses a plain full-width modifier, so it
                // neither hides the keyboard nor requests focus.
                context.startActivity(Intent(context.applicationContext, App3Activity::class.java))
            }

            VerticalSpacer(height = 12.dp)

            ButtonOutlineGray(
                stringResource(R.string.virtual_sport_new),
                buttonModifier
            ) {
                keyboard?.hide()
                focus.requestFocus()
                // contentSet is given the fragment class and a null second argument; the next four
                // buttons follow the same hide, focus, navigate pattern.
                App.screen.contentSet(VirtualSportFragment::class.java, null)
            }

            VerticalSpacer(height = 12.dp)

            ButtonOutlineGray(
                stringResource(R.string.betgames_new),
                buttonModifier
            ) {
                keyboard?.hide()
                focus.requestFocus()
                App.screen.contentSet(BetGamesFragment::class.java, null)
            }

            VerticalSpacer(height = 12.dp)

            ButtonOutlineGray(
                stringResource(R.string.my_account_my_coupons),
                buttonModifier
            ) {
                keyboard?.hide()
                focus.requestFocus()
                App.screen.contentSet(MyBetsFragment::class.java, null)
            }

            VerticalSpacer(height = 12.dp)

            ButtonOutlineGray(
                stringResource(R.string.components_preview),
                buttonModifier
            ) {
                keyboard?.hide()
                focus.requestFocus()
                App.screen.contentSet(ComponentsPreviewFragment::class.java, null)
            }

            VerticalSpacer(height = 12.dp)

            ButtonOutlineGray(
                stringResource(R.string.scanner_new),
                buttonModifier

            ) {
                keyboard?.hide()
                focus.requestFocus()
                App.screen.contentSet(ScanCouponFragment::class.java, null)
            }

            VerticalSpacer(height = 12.dp)

            ButtonOutlineGray(
                "Hybrid Dashboard",
                Modifier.fillMaxWidth()
            ) {
                // Unlike the buttons above, this one swaps in the fragment directly, without
                // hiding the keyboard or moving focus.
                App.screen.contentSet(HybridDashboardFragment::class.java, null)
            }
        }
        // The restart button is placed outside the scrolling column and carries the same focus
        // requester and interaction source as buttonModifier.
        Button(
            onClick = {
                keyboard?.hide()
                focus.requestFocus()
                App.restartApp()
            },
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
                .height(52.dp)
                .fillMaxWidth()
                .focusRequester(focus)
                .focusable(interactionSource = interactionSource),
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = orange300),
        ) { Text(stringResource(R.string.restart), color = Color.White) }
    }
}

/**
 * Draws a section heading in white using the button typography, changing only its size, letter
 * spacing and line height.
 */
@Composable
private fun SectionTitle(title: String, modifier: Modifier = Modifier) {
    Text(
        title,
        modifier,
        color = Color.White,
        style = stsTypography.button.copy(
            fontSize = 16.sp,
            letterSpacing = 0.54.sp,
            lineHeight = 16.sp,
        )
    )
}

/**
 * Header bar showing a title and a debug icon on the header background; tapping the back icon
 * calls App.screen.contentBack.
 */
@Composable
fun DevSettingsHeader(
    modifier: Modifier = Modifier
) {
    HeaderPanel(
        iconRes = R.drawable._new_back_icon,
        textColor = Color.White,
        texts = {
            Text(stringResource(R.string.dev_settings), color = Color.White, style = stsTypography.button.copy(letterSpacing = 0.54.sp))
        },
        modifier = modifier
            .fillMaxWidth()
            .background(headerBg),
        image = {
            Icon(painterResource(R.drawable.ic_debug), stringResource(R.string.dev_settings), Modifier.padding(start = 12.dp, end = 10.dp), tint = Color.White)
        },
        onIconClick = { App.screen.contentBack() }
    )
}
