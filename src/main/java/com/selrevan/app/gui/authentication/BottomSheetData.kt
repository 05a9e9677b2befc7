/*
 * Describes the three variants of the biometric bottom sheet as fixed bundles of string and
 * drawable resource ids plus an optional icon tint, so a sheet's content can be picked by a single
 * enum constant. Each constant supplies a title, subtitle, icon and confirm text.
 */
package com.selrevan.app.gui.authentication

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.orange
import cz.teldedex.sts.R

/**
 * dismissText and iconTint default to null; a null dismissText leaves the sheet without dismiss
 * text, as Info sets explicitly.
 */
enum class BottomSheetData(
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    @DrawableRes val icon: Int,
    @StringRes val confirmText: Int,
    @StringRes val dismissText: Int? = null,
    val iconTint: Color? = null,
) {
    /**
     * Only this constant uses the fingerprint icon and the orange tint.
     */
    Activate(
        title = R.string.biometric_sheet_activate_title,
        subtitle = R.string.biometric_sheet_activate_subtitle,
        icon = R.drawable.ic_pin_dialog_fingerprint_icon,
        confirmText = R.string.biometric_sheet_activate_confirm,
        dismissText = R.string.biometric_sheet_dismiss,
        iconTint = orange,
    ),
    /**
     * TurnOn and Info share the ic_info_48 icon and the neutral100 tint, and differ in their text
     * resources and in whether dismissText is set.
     */
    TurnOn(
        title = R.string.biometric_sheet_turn_on_title,
        subtitle = R.string.biometric_sheet_turn_on_subtitle,
        icon = R.drawable.ic_info_48,
        confirmText = R.string.biometric_sheet_turn_on_confirm,
        dismissText = R.string.biometric_sheet_dismiss,
        iconTint = neutral100,
    ),
    Info(
        title = R.string.biometric_sheet_info_title,
        subtitle = R.string.biometric_sheet_info_subtitle,
        icon = R.drawable.ic_info_48,
        confirmText = R.string.biometric_sheet_info_confirm,
        dismissText = null,
        iconTint = neutral100,
    )
}
