/*
 * Provides one shared zero-argument callback object whose invoke has an empty body.
 */
package com.selrevan.sportsbook.choice.gui.prematch.components

internal object PrematchTileContainerClickDefault : () -> Unit {
  override fun invoke() {
  }
}
