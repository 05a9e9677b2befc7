/*
 * Builds a new StsCardComponent on every call from the given context and output callback, and
 * hands it back as a StsCardScreen.
 */
package com.selrevan.acquisition.client.ui.stscard

import com.arkivanov.decompose.ComponentContext
import com.selrevan.acquisition.client.integration.ui.stscard.StsCardComponentFactory
import com.selrevan.acquisition.client.integration.ui.stscard.StsCardEvent
import com.selrevan.acquisition.client.integration.ui.stscard.StsCardScreen

internal class StsCardComponentFactoryImpl : StsCardComponentFactory {

    override fun create(componentContext: ComponentContext, output: (StsCardEvent) -> Unit): StsCardScreen =
        StsCardComponent(componentContext, output)
}
