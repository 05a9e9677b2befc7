/*
 * Abstract UseCase typed with Unit and a nullable Settings, so null is a permitted result.
 */
package com.selrevan.app.integration.domain.usecase

import com.selrevan.app.integration.domain.entity.Settings
import com.selrevan.core.domain.UseCase

abstract class GetSettingsUseCase : UseCase<Unit, Settings?>()
