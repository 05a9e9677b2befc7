/*
 * Builder block that registers SetPinEnabledSettingSuccess and SetPinEnabledSettingError as the
 * handlers for a Unit use case, and both handlers ignore their input.
 */
package com.selrevan.app.ui.anticorruption

import com.selrevan.core.domain.scope.SingleUseCaseExecutionScope

internal val SetPinEnabledSettingConfig: SingleUseCaseExecutionScope.UseCaseConfig.Builder<Unit>.() -> Unit = {
  onSuccess(SetPinEnabledSettingSuccess)
  onError(SetPinEnabledSettingError)
}
