/*
 * Outward events of the limits screen: contacting support by email, link or chat, and closing.
 */
package com.selrevan.acquisition.client.ui.rgLimits

import com.selrevan.core.ui.architecture.Event

sealed class RGLimitsEvent : Event<RGLimitsViewState>() {

    data class SendEmail(val email: String) : RGLimitsEvent()
    data class OpenLink(val url: String, val title: String?) : RGLimitsEvent()
    object OpenChatOnline : RGLimitsEvent()
    object Close : RGLimitsEvent()

}
