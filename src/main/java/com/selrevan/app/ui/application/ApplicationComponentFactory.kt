/*
 * Provides a single shared factory that builds ApplicationComponentImpl directly from the given
 * context and output callback.
 */
package com.selrevan.app.ui.application

import com.arkivanov.decompose.ComponentContext

object ApplicationComponentFactory : ApplicationComponent.Factory {
    override fun create(
        componentContext: ComponentContext,
        output: (ApplicationEvent) -> Unit
    ): ApplicationComponent {
        return ApplicationComponentImpl(componentContext, output)
    }
}
