/*
 * Builds a LoginScreen from a Decompose ComponentContext, passing emitted LoginEvents to the
 * output callback.
 */
package com.selrevan.acquisition.client.integration.ui.login

import com.arkivanov.decompose.ComponentContext

interface DecomposeLoginComponentFactory {

    fun create(
        componentContext: ComponentContext,
        output: (LoginEvent) -> Unit,
    ): LoginScreen
}
