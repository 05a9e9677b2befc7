package com.selrevan.acquisition.client.integration.ui.stscard

import com.arkivanov.decompose.ComponentContext

interface StsCardComponentFactory {
    /**
     * Builds the screen inside the given context; every event it raises goes to output.
     */
    fun create(componentContext: ComponentContext, output: (StsCardEvent) -> Unit): StsCardScreen
}
