/*
 * Builder block that registers UseFingerPrintSettingSuccess and UseFingerPrintSettingError as the
 * handlers for a Unit use case, and both handlers ignore their input.
 */
package com.selrevan.app.ui.anticorruption

import com.selrevan.core.domain.scope.SingleUseCaseExecutionScope

internal val UseFingerPrintSettingConfig: SingleUseCaseExecutionScope.UseCaseConfig.Builder<Unit>.() -> Unit = {
  onSuccess(UseFingerPrintSettingSuccess)
  onError(UseFingerPrintSettingError)
}
