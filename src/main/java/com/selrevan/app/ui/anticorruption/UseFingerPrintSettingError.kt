/*
 * Error handler that discards the Throwable without logging or rethrowing it.
 */
package com.selrevan.app.ui.anticorruption

internal val UseFingerPrintSettingError: (Throwable) -> Unit = {
  // do nothing
}
