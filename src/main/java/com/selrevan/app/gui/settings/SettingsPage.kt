/*
 * Renders the settings screen in Jetpack Compose from a Decompose component. SettingsPage reads
 * the component's view state and actions, applies the theme and passes both to Content. Content
 * lays out a fixed header above a scrolling body: optional menu items, a checkbox section and a
 * live-start radio section. No control keeps its own state. Each one reports user input through
 * SettingsScreen.Actions, and the new value reaches the screen only when the component publishes
 * an updated view state.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package com.selrevan.app.gui.settings

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.app.integration.domain.entity.AppItemTypes
import com.selrevan.app.integration.domain.entity.LiveStartType
import com.selrevan.app.integration.domain.entity.SecondaryMenuItem
import com.selrevan.app.ui.settings.BooleanSettingInput
import com.selrevan.app.ui.settings.LiveStartTypeSettingInput
import com.selrevan.app.ui.settings.SettingInputs
import com.selrevan.app.ui.settings.SettingsComponent
import com.selrevan.app.ui.settings.SettingsScreen
import com.selrevan.app.ui.settings.SettingsViewState
import com.selrevan.design.components.controls.CheckBox
import com.selrevan.design.components.controls.Radio
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.neutral200
import com.selrevan.design.theme.neutral600
import com.selrevan.design.theme.superMolotNeueExp
import com.selrevan.design.theme.StsTheme
import cz.teldedex.sts.R

@Composable
fun SettingsPage(component: SettingsComponent, modifier: Modifier = Modifier) {
    // subscribeAsState turns the Decompose value into Compose state, so the whole screen
    // recomposes each time the component emits a new SettingsViewState.
    val uiState by component.viewState.subscribeAsState()
    // The remember is keyed on the component, so the actions reference is read again only when a
    // different component instance is passed in.
    val actions = remember(component) { component.actions }

    StsTheme {
        Surface {
            Content(uiState, actions, modifier)
        }
    }
}

/**
 * Content takes plain state and actions instead of the component, so the preview at the end can
 * call it without building a component.
 */
@Composable
fun Content(uiState: SettingsViewState, actions: SettingsScreen.Actions, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The back arrow appears only when incompleteAccount is false. When the account is
        // incomplete, the header shows only the title and there is no way to close from here.
        Header(!uiState.incompleteAccount, actions::onClose)
        // Only this inner column scrolls. The header sits outside it, so it stays pinned while the
        // body scrolls.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // showMenuItems gates this list and also the first divider in CheckBoxesSection. That
            // divider therefore appears only when menu items sit above the checkboxes.
            if (uiState.showMenuItems) {
                MenuItems(uiState, actions)
                Spacer(modifier = Modifier.height(26.dp))
            }

            CheckBoxesSection(uiState.settingInputs, uiState.showMenuItems, actions)
            // The radio section comes after the checkbox section's closing divider, which
            // separates the two.
            RadioButtonsSection(uiState.settingInputs.liveStartType, actions)
        }
    }
}

@Composable
private fun Header(showBack: Boolean, onClose: () -> Unit) {
    // testTagsAsResourceId is set on the row so the testTag values of the row and its children,
    // including back_icon and title, appear as resource ids to UI automation tools.
    Row(
        modifier = Modifier
            .padding(top = 4.dp, bottom = 12.dp)
            .semantics { testTagsAsResourceId = true }
            .testTag("cz.teldedex.sts:id/header"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showBack) {
            // clickable comes before padding in the chain, so the 12dp start padding is part of
            // the tappable area.
            Icon(
                painter = painterResource(R.drawable.arrow_left),
                contentDescription = "Back",
                modifier = Modifier
                    .clickable(onClick = onClose)
                    .padding(start = 12.dp)
                    .testTag("cz.teldedex.sts:id/back_icon"),
                tint = Color.White
            )
        }
        Text(
            stringResource(R.string.settings),
            modifier = Modifier
                .padding(start = 20.dp, top = 12.dp, bottom = 12.dp)
                .testTag("cz.teldedex.sts:id/title"),
            color = neutral100,
            style = TextStyle(
                fontWeight = FontWeight.SemiBold,
                fontFamily = superMolotNeueExp,
                fontSize = 24.sp,
                letterSpacing = .5.sp,
                lineHeight = 32.sp,
            )
        )
    }
}

@Composable
private fun MenuItems(state: SettingsViewState, actions: SettingsScreen.Actions) {
    // One row is drawn per item, in list order, and an empty list draws nothing. The click handler
    // passes the whole item to onMenu, not just its name.
    state.menuItems.forEach {
        SettingsMenuItem(
            title = it.name,
            badge = it.badge,
            onClick = { actions.onMenu(it) },
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 6.dp)
        )
    }
}

/**
 * The ColumnScope receiver lets this section emit its rows directly into the scrolling column,
 * with no wrapper of its own.
 */
@Composable
private fun ColumnScope.CheckBoxesSection(
    inputs: SettingInputs,
    showFirstDivider: Boolean,
    actions: SettingsScreen.Actions
) {
    // Each of these three checkboxes can be hidden through its input's isVisible flag, so anywhere
    // from zero to three rows may render here.
    CreateCheckBox(
        inputs.pinEnabled,
        R.string.use_pin,
        actions::onEnablePin,
    )

    CreateCheckBox(
        inputs.useFingerPrint,
        R.string.use_touch_id,
        actions::onUseFingerPrint
    )

    CreateCheckBox(
        inputs.showInfoNumber,
        R.string.show_oppty_info_numberM,
        actions::onShowInfoNumber
    )

    if (showFirstDivider) {
        Divider(
            color = neutral600,
            thickness = 1.dp,
            modifier = Modifier.padding(vertical = 20.dp)
        )
    }

    // The winnings title is drawn unconditionally, even when the winnings checkbox below it is
    // hidden.
    Text(
        stringResource(R.string.winnings_notify_seetings_title),
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 20.dp)
            .semantics { testTagsAsResourceId = true }
            .testTag("cz.teldedex.sts:id/section_title"),
        style = TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontFamily = inter,
            fontSize = 16.sp,
            letterSpacing = 0.25.sp,
            lineHeight = 24.sp,
        ),
        color = neutral200
    )

    CreateCheckBox(
        inputs.useWinningsNotification,
        R.string.winnings_notify_seetings_content,
        actions::onUseWinningsNotification,
    )

    // This closing divider is always drawn, whatever showFirstDivider is.
    Divider(
        color = neutral600,
        thickness = 1.dp,
        modifier = Modifier.padding(vertical = 20.dp)
    )
}

/**
 * Emits nothing when the input is not visible. The checked state mirrors input.value, so the box
 * flips only after onCheckedChange leads to a new view state.
 */
@Composable
private fun CreateCheckBox(
    input: BooleanSettingInput,
    @StringRes stringResId: Int,
    onCheckedChange: (Boolean) -> Unit
) {
    if (input.isVisible) {
        CheckBox(
            checked = input.value,
            onCheckedChange = onCheckedChange,
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .semantics { testTagsAsResourceId = true }
                .testTag("cz.teldedex.sts:id/checkbox_row"),
            text = stringResource(stringResId),
            enabled = true
        )
    }
}

@Composable
private fun ColumnScope.RadioButtonsSection(
    input: LiveStartTypeSettingInput,
    actions: SettingsScreen.Actions
) {
    // Uses the same section_title tag and text style as the winnings title, so both section
    // headings look and test alike.
    Text(
        stringResource(R.string.settings_live_title),
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 20.dp)
            .semantics { testTagsAsResourceId = true }
            .testTag("cz.teldedex.sts:id/section_title"),
        style = TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontFamily = inter,
            fontSize = 16.sp,
            letterSpacing = 0.25.sp,
            lineHeight = 24.sp,
        ),
        color = neutral200,
    )

    // Both radios compare against the same input.value, so at most one is checked. Each one sends
    // its own type on click, even when it is already selected.
    Radio(
        checked = input.value == LiveStartType.TRACKER,
        onCheckedChange = { actions.onLiveStartType(LiveStartType.TRACKER) },
        modifier = Modifier
            .padding(horizontal = 4.dp)
            .testTag("cz.teldedex.sts:id/radio_row"),
        text = stringResource(R.string.settings_live_tracker),
        enabled = true,
    )

    // The extra 12dp bottom padding is the final spacing at the end of the scrolling content.
    Radio(
        checked = input.value == LiveStartType.SCORE,
        onCheckedChange = { actions.onLiveStartType(LiveStartType.SCORE) },
        modifier = Modifier
            .padding(start = 4.dp, end = 4.dp, bottom = 12.dp)
            .testTag("cz.teldedex.sts:id/radio_row"),
        text = stringResource(R.string.settings_live_score),
        enabled = true,
    )
}

@Preview
@Composable
private fun SettingsContentPreview() {
    // The sample items use AppItemTypes.WebView with an empty argument, purely so the list renders
    // in the preview.
    val sampleMenuItems = listOf(
        SecondaryMenuItem(
            "Dane osobowe",
            AppItemTypes.PersonalData,
            true,
            "",
        ),
        SecondaryMenuItem(
            "Zmiana hasła",
            AppItemTypes.ChangePassword,
            false,
            "",
        ),
        SecondaryMenuItem(
            "Limity na grę",
            AppItemTypes.GameLimits,
            false,
            "",
        ),
        SecondaryMenuItem(
            "Źródło środków na grę",
            AppItemTypes.WebView(""),
            false,
            "",
        ),
        SecondaryMenuItem(
            "Zgoda ofertowa",
            AppItemTypes.WebView(""),
            false,
            "",
        )
    )

    val sampleSettingInputs = SettingInputs(
        BooleanSettingInput(true, true),
        BooleanSettingInput(false, true),
        BooleanSettingInput(false, false),
        BooleanSettingInput(true, false),
        LiveStartTypeSettingInput(true, LiveStartType.SCORE)
    )

    val sampleUiState = SettingsViewState(
        true,
        sampleMenuItems,
        sampleSettingInputs,
        false,
        true
    )

    // An object with no overrides compiles only if every Actions member has a default body. In the
    // preview, every click goes to those defaults.
    val sampleActions = object : SettingsScreen.Actions {}

    // modifier is left at its default, so the preview shows the layout with no outer size or
    // padding.
    Content(
        uiState = sampleUiState,
        actions = sampleActions
    )
}
