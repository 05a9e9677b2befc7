/*
 * Built on FlowUseCase rather than UseCase, and typed with Unit and non-null Settings.
 */
package com.selrevan.app.integration.domain.usecase

import com.selrevan.app.integration.domain.entity.Settings
import com.selrevan.core.domain.FlowUseCase

abstract class ObserveSettingsUseCase : FlowUseCase<Unit, Settings>()
