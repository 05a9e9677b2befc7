/*
 * Builds a WinningsNotificationViewModel from a Double and three use cases: one for current client
 * info, and two for reading and storing whether the settings notification was shown.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.usecase.GetSettingsNotificationShownUseCase
import com.selrevan.acquisition.client.domain.usecase.SetSettingsNotificationShownUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.GetCurrentClientInfoUseCase
import com.selrevan.acquisition.client.ui.winningsNotification.WinningsNotificationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class WinningsNotificationViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = WinningsNotificationViewModel(
        scope.get<Double>(),
        scope.get<GetCurrentClientInfoUseCase>(),
        scope.get<GetSettingsNotificationShownUseCase>(),
        scope.get<SetSettingsNotificationShownUseCase>()
    )
}
