/*
 * Success handler that takes the Unit result and does nothing with it.
 */
package com.selrevan.app.ui.anticorruption

internal val UseFingerPrintSettingSuccess: (Unit) -> Unit = {
  // do nothing
}
