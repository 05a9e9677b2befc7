package com.selrevan.acquisition.client.integration.ui.stscard

import com.selrevan.core.ui.architecture.ViewState

data class StsCardViewState(
    val cardNumber: String = "",
    val barcode: String? = null
) : ViewState {

    companion object {

        /**
         * Empty card number and no barcode; the default preview starts from this state.
         */
        val INITIAL = StsCardViewState()
    }

}
