/*
 * Shows cashout notices as inline notifications. Each public composable picks a notification type
 * and a shared string, and CashoutNotice wraps them with the common padding.
 */
package com.selrevan.sportsbook.postbetting.ui.cashout

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrevan.app.SharedRes
import com.selrevan.design.components.layout.InlineNotification
import com.selrevan.design.components.layout.InlineNotificationData
import com.selrevan.design.components.layout.InlineNotificationType
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.ext.toAnnotatedString

/** Error notice shown when cashout is unavailable. */
@Composable
internal fun CashoutNotAllowedNotice() = CashoutNotice(InlineNotificationType.Error, sharedString(SharedRes.strings.cashout_error_unavailable))

/** Information notice shown when the cashout value has changed. */
@Composable
internal fun InvalidValueNotice() = CashoutNotice(InlineNotificationType.Information, sharedString(SharedRes.strings.cashout_info_changed_value))

/**
 * Pads 16 dp at start, top and end, and none at the bottom. The plain text is converted to an
 * AnnotatedString because InlineNotificationData takes one.
 */
@Composable
private fun CashoutNotice(type: InlineNotificationType, text: String) = InlineNotification(
    InlineNotificationData(type, text.toAnnotatedString()),
    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
)
