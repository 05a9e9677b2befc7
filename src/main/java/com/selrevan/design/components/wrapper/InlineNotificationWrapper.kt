/*
 * Lets Android View code and XML layouts show the composable InlineNotification. The owner sets
 * inlineNotificationData, and the view redraws from that value.
 */
package com.selrevan.design.components.wrapper

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.selrevan.design.components.layout.InlineNotification
import com.selrevan.design.components.layout.InlineNotificationData

class InlineNotificationWrapper
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
    ) : AbstractComposeView(context, attrs, defStyle) {
        // Held in Compose state so that setting inlineNotificationData triggers recomposition of
        // Content.
        private var data: InlineNotificationData? by mutableStateOf(null)

        var inlineNotificationData: InlineNotificationData?
            get() = data
            set(value) {
                data = value
            }

        @Composable
        override fun Content() {
            // When the data is null, the view composes nothing.
            data?.let {
                InlineNotification(it)
            }
        }
    }
