/*
 * Builds the application component for a Decompose context and passes the output callback straight
 * through to AnticorruptionApplicationComponentImpl.
 */
package com.selrevan.app.ui.anticorruption

import com.arkivanov.decompose.ComponentContext

object AnticorruptionComponentFactory : AnticorruptionApplicationComponent.Factory {

  /**
   * Each call constructs a new instance, and this singleton keeps no state between calls.
   */
  override fun create(
    componentContext: ComponentContext,
    output: (output: AnticoruptionApplicationEvent) -> Unit
  ): AnticorruptionApplicationComponent = AnticorruptionApplicationComponentImpl(
    componentContext,
    output
  )

}
