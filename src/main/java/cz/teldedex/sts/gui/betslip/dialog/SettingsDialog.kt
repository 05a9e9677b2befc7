package cz.teldedex.sts.gui.betslip.dialog

import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.components.controls.GroupOption
import com.selrevan.design.components.controls.RadioGroup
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
import com.selrevan.sportsbook.betting.domain.entity.BettingStoreSettings
import com.selrevan.sportsbook.betting.integration.domain.valueObject.BetNotificationType
import com.selrevan.sportsbook.betting.integration.domain.valueObject.OddsAcceptance

import cz.teldedex.sts.R
import cz.teldedex.sts.coupon.ext.toBetNotificationType
import cz.teldedex.sts.coupon.ext.toInt
import cz.teldedex.sts.coupon.ext.toOddsAcceptance

/**
 * Displays the betslip settings dialog.
 *
 * @param settings The settings of this betting store
 * @param onSettingsSave The callback that is invoked with the edited settings when they are saved
 * @param currency The currency cropped name to be displayed with [PresetBetGroup]
 * @param modifier The modifier to be applied to the dialog
 * @param onClose The callback that is invoked if the dialog needs to be closed
 */
@Composable
fun SettingsDialog(
    settings: BettingStoreSettings,
    onSettingsSave: (BettingStoreSettings) -> Unit,
    currency: String,
    modifier: Modifier = Modifier,
    onClose: () -> Unit = {},
) {
    // The focus manager is captured here so closing the dialog can clear focus before onClose
    // runs.
    val localFocusManager = LocalFocusManager.current
    // The draft is remembered without a key, so it is seeded from settings only once. Later
    // changes to settings are ignored while the dialog stays composed, and edits stay local until
    // the primary button passes the draft to onSettingsSave.
    val settingsDraft = remember {
        mutableStateOf(settings)
    }
    // The content scrolls with reverseScrolling, so a scroll value of 0 shows the bottom of the
    // content first. weight(1f, fill = false) lets the content shrink to fit the dialog without
    // stretching when it is short.
    ContentDialog(
        modifier = modifier,
        title = stringResource(R.string.coupon_settings_text1),
        primaryButton = ButtonSpec(
            stringResource(R.string.coupon_settings_text12),
            onClick = {
                onSettingsSave(settingsDraft.value)
            },
        ),
        secondaryButton = ButtonSpec(stringResource(R.string.coupon_settings_text13)),
        onClose = {
            localFocusManager.clearFocus()
            onClose()
        },
        content = {
            SettingsDialogContent(
                settingsDraft.value,
                onSettingsChange = {
                    settingsDraft.value = it
                },
                currency = currency,
                modifier = Modifier
                    .verticalScroll(rememberScrollState(), reverseScrolling = true)
                    .weight(1f, fill = false),
            )
        },
    )
}

/**
 * Displays the settings dialog content.
 *
 * @param settings The settings of this betting store
 * @param onSettingsChange The callback that is invoked if the settings were changed, should be
 * invoked with data class's instance copy method to update settings to new values
 * @param currency The currency cropped name to be displayed with [PresetBetGroup]
 * @param modifier The modifier to be applied to the content
 */
@Composable
private fun SettingsDialogContent(
    settings: BettingStoreSettings,
    onSettingsChange: (BettingStoreSettings) -> Unit,
    currency: String,
    modifier: Modifier = Modifier,
) {
    // Each callback copies the settings passed in, which is the current draft, so changing one
    // setting keeps the others.
    Column(
        modifier = modifier.padding(16.dp),
    ) {
        // These ids are passed through toOddsAcceptance and must match what OddsAcceptance.toInt
        // returns, otherwise no option appears selected. The options are listed as -1, 1, 0, which
        // is not numeric order.
        RadioGroup(
            options = listOf(
                GroupOption(-1L, stringResource(R.string.coupon_settings_text11), stringResource(R.string.coupon_settings_text17)),
                GroupOption(1L, stringResource(R.string.coupon_settings_text10), stringResource(R.string.coupon_settings_text16)),
                GroupOption(0L, stringResource(R.string.coupon_settings_text9), stringResource(R.string.coupon_settings_text14)),
            ),
            checkedId = settings.oddsAcceptance.toInt().toLong(),
            title = stringResource(R.string.coupon_settings_text8),
            onCheckedChange = {
                onSettingsChange(settings.copy(oddsAcceptance = it.toInt().toOddsAcceptance()))
            },
        )
        SettingsDivider()
        // These ids must match BetNotificationType.toInt for the current option to show as
        // selected.
        RadioGroup(
            options = listOf(
                GroupOption(0L, stringResource(R.string.coupon_settings_text5)),
                GroupOption(1L, stringResource(R.string.coupon_settings_text4)),
                GroupOption(2L, stringResource(R.string.coupon_settings_text3)),
            ),
            checkedId = settings.notificationType.toInt().toLong(),
            title = stringResource(R.string.coupon_settings_text2),
            onCheckedChange = {
                onSettingsChange(settings.copy(notificationType = it.toInt().toBetNotificationType()))
            },
        )
        SettingsDivider()
        // The preset values are strings, and each SettingsTextField keeps its own copy after its
        // first composition.
        PresetBetGroup(
            currency = currency,
            presetBetValue1 = settings.presetBetValue1,
            presetBetValue2 = settings.presetBetValue2,
            presetBetValue3 = settings.presetBetValue3,
            onPresetBetValue1Change = {
                onSettingsChange(settings.copy(presetBetValue1 = it))
            },
            onPresetBetValue2Change = {
                onSettingsChange(settings.copy(presetBetValue2 = it))
            },
            onPresetBetValue3Change = {
                onSettingsChange(settings.copy(presetBetValue3 = it))
            },
        )
    }
}

@Composable
private fun SettingsDivider(modifier: Modifier = Modifier) {
    // The uneven padding, 8 dp above and 16 dp below, separates the groups in the content column.
    Divider(
        modifier = modifier
            .padding(top = 8.dp, bottom = 16.dp)
            .fillMaxWidth(),
        color = neutral500,
    )
}

/**
 * Displays additional bet group text field within the preset group.
 *
 * @param initialValue The initial text of the field
 * @param onValueChange The callback that is invoked when the input service request a text change
 * @param modifier The modifier to be applied to the field
 * @param trailingText The text to draw trailed text in [TrailingTextField]
 */
@Composable
private fun SettingsTextField(
    initialValue: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    trailingText: String? = null,
) {
    val localFocusManager = LocalFocusManager.current
    // This state is also remembered without a key, so initialValue is read only once. After that
    // the field owns its text, and the parent only hears about it through onValueChange.
    val value = remember {
        mutableStateOf(TextFieldValue(initialValue))
    }
    val isFocused = remember { mutableStateOf(false) }
    // Focusing the field sets keepSelection, and the SideEffect clears it once the next
    // composition commits. Only a text change that arrives before then gets the whole-text
    // selection.
    var keepSelection by remember { mutableStateOf(false) }
    // the whole-text selection is applied only to the first change after the field gains focus
    if (keepSelection) {
        SideEffect {
            keepSelection = false
        }
    }

    // updates data, keeps the value numeric and caps it at 500 000
    val onTextFieldValueChange = { it: TextFieldValue ->
        val rawText = if (it.text.isEmpty()) {
            "0"
        } else if (it.text.toIntOrNull() == null || it.text.toInt() < 0) {
            null
        } else if (it.text.toInt() == 0) {
            "0"
        } else if (it.text.toInt() > 500_000) {
            "500000"
        } else {
            // Leading zeros are dropped from non-zero numbers, e.g. "007" becomes "7". A value of
            // zero was already turned into "0" above, so this never yields an empty string.
            it.text.trimStart('0')
        }

        rawText?.let { text ->
            value.value = it
                .copy(
                    text = text,
                    selection = if (keepSelection) {
                        // The flag is cleared here too, so at most one change per focus selects
                        // the whole text.
                        keepSelection = false
                        // This selects the whole normalized text, e.g. 0..6 for "500000", so the
                        // next typed digit replaces the old amount instead of being appended.
                        TextRange(0, text.length)
                    } else it.selection,
                )
            // The parent receives the normalized text, not the raw input, so the stored preset
            // matches what the field shows.
            onValueChange(text)
        }
    }
    CompositionLocalProvider(
        LocalTextStyle provides LocalStsTypography.current.body1,
    ) {
        Surface(
            shape = RoundedCornerShape(4.dp),
            color = neutral900,
            contentColor = neutral100,
            border =
                BorderStroke(
                    1.dp,
                    color =
                        if (isFocused.value) {
                            // The border is blue only while isFocused is true, and onFocusChange
                            // updates that flag.
                            blue300
                        } else {
                            neutral400
                        },
                ),
            modifier =
                modifier
                    .defaultMinSize()
                    .height(48.dp),
        ) {
            // onTextFieldValueChange is the only place that updates value, so all input goes
            // through the numeric rules above.
            TrailingTextField(
                textFieldValue = value.value,
                onValueChange = onTextFieldValueChange,
                onFocusChange = {
                    if (it.isFocused) {
                        isFocused.value = true
                        // Gaining focus arms the select-all for the first following edit.
                        keepSelection = true
                    } else if (!it.isFocused) {
                        isFocused.value = false
                    }
                },
                trailingText = trailingText,
                showSlash = false,
                modifier =
                    Modifier
                        .padding(
                            horizontal = 16.dp,
                            vertical = 12.dp,
                        ),
                keyboardActions =
                    KeyboardActions {
                        // Done on the keyboard clears focus, which resets the border to
                        // neutral400.
                        localFocusManager.clearFocus()
                    },
                keyboardOptions =
                    KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done,
                    ),
            )
        }
    }
}

/**
 * Displays preset bet group.
 *
 * @param currency The currency cropped name to be displayed within [SettingsTextField] as a trailed content
 * @param presetBetValue1 The text of first text filed
 * @param presetBetValue2 The text of second text filed
 * @param presetBetValue3 The text of third text filed
 * @param onPresetBetValue1Change The callback that is invoked when the input service request a text change for first text field,
 * see [SettingsTextField]
 * @param onPresetBetValue2Change The callback that is invoked when the input service request a text change for second text field,
 * see [SettingsTextField]
 * @param onPresetBetValue3Change The callback that is invoked when the input service request a text change for third text field,
 * see [SettingsTextField]
 * @param modifier The modifier to be applied to the group
 */
@Composable
private fun PresetBetGroup(
    currency: String,
    presetBetValue1: String,
    presetBetValue2: String,
    presetBetValue3: String,
    onPresetBetValue1Change: (String) -> Unit,
    onPresetBetValue2Change: (String) -> Unit,
    onPresetBetValue3Change: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Column {
            Text(
                text = stringResource(R.string.coupon_settings_text6),
                style =
                    TextStyle(
                        fontFamily = inter,
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                        letterSpacing = 0.4.sp,
                    ),
                color = neutral100,
            )
            Text(
                text = stringResource(R.string.coupon_settings_text15),
                style =
                    TextStyle(
                        fontFamily = inter,
                        fontSize = 12.sp,
                        lineHeight = 16.sp,
                        letterSpacing = 0.2.sp,
                    ),
                color = subtext,
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The three fields share the currency suffix, and each one reports only to its own
            // preset callback.
            SettingsTextField(
                presetBetValue1,
                trailingText = currency,
                onValueChange = onPresetBetValue1Change,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            )
            SettingsTextField(
                presetBetValue2,
                trailingText = currency,
                onValueChange = onPresetBetValue2Change,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            )
            SettingsTextField(
                presetBetValue3,
                trailingText = currency,
                onValueChange = onPresetBetValue3Change,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            )
        }
    }
}

@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun SettingsTextFieldPreview() {
    SettingsTextField("0", {})
}

@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun SettingsTextFieldGroupPreview() {
    // Three "0" values show the group in its starting state.
    PresetBetGroup("zl", "0", "0", "0", {}, {}, {})
}

@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun SettingsDialogPreview() {
    SettingsDialog(
        settings = BettingStoreSettings(
            BetNotificationType.OFF,
            OddsAcceptance.NONE,
            "0",
            "0",
            "0",
        ),
        {},
        "zł",
        onClose = {},
    )
}
