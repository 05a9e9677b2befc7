/*
 * Defines four message severities as singletons, each setting text, background and button colours
 * plus a content icon drawable; buttonIcon is left null in all four.
 */
package cz.teldedex.sts.gui.betting

import androidx.compose.ui.graphics.Color
import cz.teldedex.sts.R

/**
 * All four subtypes take the same button colour; only the text and background colours and the icon
 * differ by severity.
 */
sealed class MessageTypeSpec(
    val textColor: Color,
    val backgroundColor: Color,
    val buttonColor: Color,
    val contentIcon: Int,
    val buttonIcon: Int? = null
) {
    /**
     * Each object reads selectedColors once, when it is first accessed, so the colours captured
     * then stay fixed for the object's lifetime.
     */
    object Info : MessageTypeSpec(
        textColor = selectedColors.onInfo,
        backgroundColor = selectedColors.info,
        buttonColor = selectedColors.button,
        contentIcon = R.drawable.icon_info_voucher
    )

    object Success : MessageTypeSpec(
        textColor = selectedColors.onSuccess,
        backgroundColor = selectedColors.success,
        buttonColor = selectedColors.button,
        contentIcon = R.drawable.icon_success
    )

    object Warning : MessageTypeSpec(
        textColor = selectedColors.onWarning,
        backgroundColor = selectedColors.warning,
        buttonColor = selectedColors.button,
        contentIcon = R.drawable.ic_warning
    )

    object Error : MessageTypeSpec(
        textColor = selectedColors.onError,
        backgroundColor = selectedColors.error,
        buttonColor = selectedColors.button,
        contentIcon = R.drawable.ic_icon_error
    )
}
