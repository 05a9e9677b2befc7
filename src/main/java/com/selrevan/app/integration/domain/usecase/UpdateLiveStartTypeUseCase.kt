/*
 * Abstract UseCase typed with LiveStartType and Unit, the same type as the liveStartType field of
 * Settings.
 */
package com.selrevan.app.integration.domain.usecase

import com.selrevan.app.integration.domain.entity.LiveStartType
import com.selrevan.core.domain.UseCase

abstract class UpdateLiveStartTypeUseCase : UseCase<LiveStartType, Unit>()
