/*
 * Builds a Compose dialog for editing BetslipSettings. SettingsDialog holds a working copy of the
 * settings, and SettingsDialogContent draws two radio groups and a row of three stake fields. Each
 * edit sends a copied settings object back up to replace that copy, and only the Save button hands
 * the copy to onSettingsSave. Each stake field filters typed text down to whole numbers from 0 to
 * 500000 before reporting it. On focus it selects its whole text, using a flag shared between the
 * focus listener and the input handler.
 */
package com.selrevan.sportsbook.betting.ui.betslip.dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.app.SharedRes
import com.selrevan.design.components.controls.GroupOption
import com.selrevan.design.components.controls.RadioGroup
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.theme.blue300
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.LocalStsTypography
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.neutral400
import com.selrevan.design.theme.neutral500
import com.selrevan.design.theme.neutral900
import com.selrevan.design.theme.subtext
import com.selrevan.gui.components.layout.ButtonSpec
import com.selrevan.gui.components.layout.ContentDialog
import com.selrevan.sportsbook.betting.integration.domain.entity.BetslipSettings

import cz.teldedex.sts.coupon.ext.toBetNotificationType
import cz.teldedex.sts.coupon.ext.toInt
import cz.teldedex.sts.coupon.ext.toOddsAcceptance

/**
 * Dialog for editing the betslip settings; changes are passed on only when saved.
 */
@Composable
fun SettingsDialog(
    settings: BetslipSettings,
    onSettingsSave: (BetslipSettings) -> Unit,
    modifier: Modifier = Modifier,
    onClose: () -> Unit = { }
) {
    // Used on close to clear focus, so the focused stake field gives up focus before onClose runs.
    val focusManager = LocalFocusManager.current
    // Remembered without a key, so the copy is taken on first composition only; a new settings
    // argument passed while the dialog is shown does not replace edits in progress. Edits change
    // only this copy until Save passes it out.
    var localSettings by remember { mutableStateOf(settings) }

    // imePadding pads the dialog by the on-screen keyboard's height, so the stake fields at the
    // bottom stay visible while typed into.
    val modifiers2 = modifier.imePadding()

    // The secondary button is built with only a text, and no onSettingsSave call is attached to it
    // or to onClose, so neither of them passes localSettings on.
    ContentDialog(
        title = sharedString(SharedRes.strings.betslip_dialog_settings_title),
        onClose = {
            focusManager.clearFocus()
            onClose()
        },
        modifier = modifiers2,
        primaryButton = ButtonSpec(
            text = sharedString(SharedRes.strings.betslip_dialog_settings_save),
            onClick = { onSettingsSave(localSettings) }
        ),
        secondaryButton = ButtonSpec(
            text = sharedString(SharedRes.strings.betslip_dialog_settings_cancel)
        ),
        content = {
            SettingsDialogContent(
                settings = localSettings,
                onSettingsChange = { localSettings = it },
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1f, false)
            )
        }
    )
}

/**
 * Content.
 */
@Composable
private fun SettingsDialogContent(
    settings: BetslipSettings,
    onSettingsChange: (BetslipSettings) -> Unit,
    modifier: Modifier = Modifier
) {
    // Each handler below copies the current settings with one field replaced and hands the copy
    // up; in SettingsDialog that copy becomes localSettings and flows back in as settings on the
    // next composition.
    Column(modifier = modifier.padding(16.dp)) {
        // The option ids are not in display order: "none" is -1, "high" is 1 and "all" is 0.
        // checkedId and onCheckedChange map through the toInt/toOddsAcceptance extensions, so the
        // ids must match the numbers those extensions use.
        RadioGroup(
            options = listOf(
                GroupOption(
                    id = -1,
                    text = sharedString(SharedRes.strings.betslip_dialog_settings_acceptance_none),
                    subText = sharedString(SharedRes.strings.betslip_dialog_settings_acceptance_none_desc)
                ),
                GroupOption(
                    id = 1,
                    text = sharedString(SharedRes.strings.betslip_dialog_settings_acceptance_high),
                    subText = sharedString(SharedRes.strings.betslip_dialog_settings_acceptance_high_desc)
                ),
                GroupOption(
                    id = 0,
                    text = sharedString(SharedRes.strings.betslip_dialog_settings_acceptance_all),
                    subText = sharedString(SharedRes.strings.betslip_dialog_settings_acceptance_all_desc)
                )
            ),
            checkedId = settings.oddsAcceptance.toInt().toLong(),
            title = sharedString(SharedRes.strings.betslip_dialog_settings_acceptance_title),
            onCheckedChange = {
                onSettingsChange(settings.copy(oddsAcceptance = it.toInt().toOddsAcceptance()))
            }
        )
        SettingsDivider()
        // Notification ids run 0, 1, 2 in display order and are mapped to and from
        // notificationType by toInt and toBetNotificationType, the same way as the acceptance
        // group above.
        RadioGroup(
            options = listOf(
                GroupOption(
                    id = 0,
                    text = sharedString(SharedRes.strings.betslip_dialog_settings_notifications_none)
                ),
                GroupOption(
                    id = 1,
                    text = sharedString(SharedRes.strings.betslip_dialog_settings_notifications_winning)
                ),
                GroupOption(
                    id = 2,
                    text = sharedString(SharedRes.strings.betslip_dialog_settings_notifications_all)
                ),
            ),
            checkedId = settings.notificationType.toInt().toLong(),
            title = sharedString(SharedRes.strings.betslip_dialog_settings_notifications_title),
            onCheckedChange = {
                onSettingsChange(settings.copy(notificationType = it.toInt().toBetNotificationType()))
            }
        )
        SettingsDivider()
        // Stakes are Doubles here, but the fields work on whole-number text, so they only ever
        // report whole values back.
        PresetBetGroup(
            presetBetValue1 = settings.presetStake1,
            presetBetValue2 = settings.presetStake2,
            presetBetValue3 = settings.presetStake3,
            onPresetBetValue1Change = {
                onSettingsChange(settings.copy(presetStake1 = it))
            },
            onPresetBetValue2Change = {
                onSettingsChange(settings.copy(presetStake2 = it))
            },
            onPresetBetValue3Change = {
                onSettingsChange(settings.copy(presetStake3 = it))
            }
        )
    }
}

/**
 * Divider.
 */
@Composable
private fun SettingsDivider(modifier: Modifier = Modifier) {
    // The padding is asymmetric, 8dp above and 16dp below, which separates each group from the one
    // that follows it.
    Divider(
        modifier = modifier
            .padding(top = 8.dp, bottom = 16.dp)
            .fillMaxWidth(),
        color = neutral500,
    )
}

/**
 * Text field.
 */
@Composable
private fun SettingsTextField(
    initialValue: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    trailingText: String? = null
) {
    // Used by the keyboard's Done action to clear focus. That turns the border back to neutral400
    // through the focus listener below.
    val focusManager = LocalFocusManager.current

    // Remembered once, so later changes to initialValue do not reach an open field; the text
    // starts as the stake's whole-number string, e.g. 10.0 shows "10".
    var textFieldValue by remember { mutableStateOf(TextFieldValue(initialValue)) }
    // Mirrors the Box's focus state so the border colour can be chosen during composition.
    var isFocused by remember { mutableStateOf(false) }

    // Flag telling whether to force the whole text to be selected.
    var keepWholeSelection by remember { mutableStateOf(false) }
    // The flag is cleared after the first composition that sees it set is applied. A
    // focus-triggered selection request therefore only affects an onValueChange call that arrives
    // before then.
    if (keepWholeSelection) SideEffect { keepWholeSelection = false }

    // Gives BasicTextField the theme's body1 style, since BasicTextField falls back to
    // LocalTextStyle.
    CompositionLocalProvider(
        LocalTextStyle provides LocalStsTypography.current.body1
    ) {
        // Sets the field's fixed 48dp height, its rounded border and the neutral100 content colour
        // that the trailing text fades.
        Surface(
            modifier = modifier
                .defaultMinSize()
                .height(48.dp),
            shape = RoundedCornerShape(4.dp),
            color = neutral900,
            contentColor = neutral100,
            border = BorderStroke(width = 1.dp, color = if (isFocused) blue300 else neutral400)
        ) {
            // The right padding is 12dp against 8dp elsewhere, which leaves extra room after the
            // trailing text.
            Row(modifier = Modifier.padding(8.dp, 8.dp, 12.dp, 8.dp)) {
                // With weight(1f, false) the input box may take the row's leftover width without
                // being forced to fill it, so the trailing text always keeps its own width.
                Box(
                    modifier = Modifier
                        .onFocusChanged {
                            // Focus also drives the border colour, blue300 while focused and
                            // neutral400 otherwise.
                            isFocused = it.isFocused

                            // Select whole text, when user focuses the field.
                            if (isFocused) keepWholeSelection = true
                        }
                        .weight(1f, false)
                ) {
                    // Only text that passes the filter below is stored back into textFieldValue. A
                    // rejected edit leaves the shown value unchanged, because the field always
                    // displays textFieldValue.
                    BasicTextField(
                        value = textFieldValue,
                        onValueChange = { value ->
                            // In scope of usage of the text field for the bet settings, disable the
                            // input going above maximum allowed stake value or a leading "0"
                            // whatsoever.
                            val allowedInputNum = if (value.text.isNotEmpty()) {
                                // Examples: "007" becomes "7", "000" becomes "0", "600000" becomes
                                // "500000", and clearing the field yields "0".
                                when {
                                    // Text that is not an Int is rejected outright. This covers a
                                    // decimal separator such as "1.5", which the Decimal keyboard
                                    // can offer, and digit strings too long for Int such as
                                    // "9999999999"; those are dropped rather than clamped.
                                    value.text.toIntOrNull() == null -> null
                                    // Any all-zero text collapses to a single "0", so the field
                                    // never holds only zeros.
                                    value.text.toInt() == 0 -> "0"
                                    // The cap applies to the typed value, so pasting or typing
                                    // past it replaces the text with exactly "500000".
                                    value.text.toInt() > 500000 -> "500000"
                                    else -> value.text.trimStart('0')
                                }
                            } else "0"

                            allowedInputNum?.let {
                                // If the selection logic requires keeping a flag whether to select
                                // a whole text, apply it now and set the flag back to false.
                                val selection = if (keepWholeSelection) {
                                    // Cleared here as well as in the SideEffect, so only the first
                                    // edit after focusing gets its selection widened to the whole
                                    // text.
                                    keepWholeSelection = false
                                    TextRange(0, it.length)
                                } else value.selection

                                // The text is the filtered string while the selection comes from
                                // the edit or from the focus request. For example, after focusing
                                // "25" the selection becomes 0 to 2, so the next digit typed
                                // replaces it.
                                textFieldValue = value.copy(
                                    text = allowedInputNum,
                                    selection = selection
                                )

                                // Pass the value to the calling function.
                                onValueChange(it)
                            }
                        },
                        modifier = Modifier,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Decimal,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                focusManager.clearFocus()
                            }
                        ),
                        singleLine = true
                    )
                }
                // The trailing text takes the Surface's content colour at disabled alpha, which
                // shows it dimmer than the entered value.
                if (trailingText != null) {
                    Text(
                        text = trailingText,
                        color = LocalContentColor.current.copy(alpha = ContentAlpha.disabled)
                    )
                }
            }
        }
    }
}

/**
 * Preset bets group.
 */
@Composable
private fun PresetBetGroup(
    presetBetValue1: Double,
    presetBetValue2: Double,
    presetBetValue3: Double,
    onPresetBetValue1Change: (Double) -> Unit,
    onPresetBetValue2Change: (Double) -> Unit,
    onPresetBetValue3Change: (Double) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The title block and the field row are spaced 16dp apart, while the fields themselves sit 8dp
    // apart inside the row.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Column {
            Text(
                text = sharedString(SharedRes.strings.betslip_dialog_settings_presets_title),
                color = neutral100,
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = inter,
                    letterSpacing = 0.4.sp,
                    lineHeight = 20.sp
                )
            )
            Text(
                text = sharedString(SharedRes.strings.betslip_dialog_settings_presets_desc),
                color = subtext,
                style = TextStyle(
                    fontSize = 12.sp,
                    fontFamily = inter,
                    letterSpacing = 0.2.sp,
                    lineHeight = 16.sp
                )
            )
        }
        // Each field gets weight(1f), so the three split the row width equally.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            SettingsTextField(
                initialValue = (presetBetValue1).toInt().toString(),
                onValueChange = { onPresetBetValue1Change(it.toDouble()) },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                trailingText = sharedString(SharedRes.strings.betslip_currency_zloty)
            )
            // Wired the same way as the first field, but it reads and reports presetStake2 through
            // its own callback.
            SettingsTextField(
                initialValue = (presetBetValue2).toInt().toString(),
                onValueChange = { onPresetBetValue2Change(it.toDouble()) },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                trailingText = sharedString(SharedRes.strings.betslip_currency_zloty)
            )
            // Wired the same way as the first field, but it reads and reports presetStake3 through
            // its own callback.
            SettingsTextField(
                initialValue = (presetBetValue3).toInt().toString(),
                onValueChange = { onPresetBetValue3Change(it.toDouble()) },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                trailingText = sharedString(SharedRes.strings.betslip_currency_zloty)
            )
        }
    }
}

/**
 * Preview: Settings TextField
 */
@Preview
@Composable
private fun SettingsTextFieldPreview() {
    // Shows one field starting at "0" with no trailing text, because trailingText defaults to
    // null.
    SettingsTextField(
        initialValue = "0",
        onValueChange = { }
    )
}

/**
 * Preview: Settings TextField Group
 */
@Preview
@Composable
private fun SettingsTextFieldGroupPreview() {
    // Zero stakes show "0" in all three fields, each followed by the currency text.
    PresetBetGroup(
        presetBetValue1 = 0.0,
        presetBetValue2 = 0.0,
        presetBetValue3 = 0.0,
        onPresetBetValue1Change = { },
        onPresetBetValue2Change = { },
        onPresetBetValue3Change = { }
    )
}

/**
 * Preview: Settings Dialog
 */
@Preview
@Composable
private fun SettingsDialogPreview() {
    // Uses the default-constructed BetslipSettings, so the radio groups show whichever options
    // match its default values.
    SettingsDialog(
        settings = BetslipSettings(),
        onSettingsSave = { },
        onClose = { }
    )
}
