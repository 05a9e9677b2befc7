package com.selrevan.acquisition.client.integration.ui.stscard

import com.selrevan.core.ui.architecture.Event

sealed class StsCardEvent : Event<StsCardViewState>() {
    /**
     * Carries no data, and is the only subtype of this sealed event class.
     */
    object OnScanCardEvent : StsCardEvent()
}
