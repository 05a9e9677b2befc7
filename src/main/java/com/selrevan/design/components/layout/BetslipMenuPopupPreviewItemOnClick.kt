/*
 * Click handler that takes no arguments and does nothing when invoked.
 */
package com.selrevan.design.components.layout

internal object BetslipMenuPopupPreviewItemOnClick : Function0<Unit> {
  public override operator fun invoke() {
  }

}
