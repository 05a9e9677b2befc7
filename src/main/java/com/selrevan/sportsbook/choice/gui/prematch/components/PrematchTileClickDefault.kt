/*
 * Supplies a stateless singleton zero-argument callback whose invoke does nothing when called.
 */
package com.selrevan.sportsbook.choice.gui.prematch.components

internal object PrematchTileClickDefault : () -> Unit {
  override fun invoke() {
  }
}
