/*
 * Holds two composable content lambdas. Each builds an InlineNotificationData from a notification
 * type and a shared string resource, then renders it with InlineNotification. Their receiver is
 * AnimatedVisibilityScope, so they can only run inside a scope that provides that receiver, such
 * as AnimatedVisibility content. @JvmField exposes each one as a plain field of the singleton
 * object, so it is created once and reused.
 */
package com.selrevan.sportsbook.postbetting.ui.cashout

import androidx.compose.animation.AnimatedVisibilityScope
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

/**
 * Both lambdas apply 16.dp padding on start, top and end, with none at the bottom. They differ
 * only in the notification type (Error or Information) and the string resource passed to
 * sharedString.
 */
object ComposableSingletons_CashoutScreenUiKt {
    /** Error notification shown when cashout is unavailable. */
    @JvmField
    val lambda_1: @Composable (AnimatedVisibilityScope.() -> Unit) =
        {
            val data = InlineNotificationData(
                InlineNotificationType.Error,
                sharedString(SharedRes.strings.cashout_error_unavailable).toAnnotatedString()
            )
            InlineNotification(
                data,
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
            )
        }

    /** Information notification shown when the cashout value has changed. */
    @JvmField
    val lambda_2: @Composable (AnimatedVisibilityScope.() -> Unit) =
        {
            val data = InlineNotificationData(
                InlineNotificationType.Information,
                sharedString(SharedRes.strings.cashout_info_changed_value).toAnnotatedString()
            )
            InlineNotification(
                data,
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
            )
        }
}
