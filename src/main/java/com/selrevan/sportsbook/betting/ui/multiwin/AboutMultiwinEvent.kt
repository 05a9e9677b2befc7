/*
 * One-off events for the screen; OpenPdfLink carries the regulations URL to open.
 */
package com.selrevan.sportsbook.betting.ui.multiwin

import com.selrevan.core.ui.architecture.Event

sealed class AboutMultiwinEvent : Event<AboutMultiwinViewState>() {
    data class OpenPdfLink(val url: String) : AboutMultiwinEvent()
}
