/*
 * Abstract UseCase taking an RGLimit and returning Unit, unlike GetRGLimitsUseCase's
 * RGLimitStatus.
 */
package com.selrevan.acquisition.client.integration.domain.usecase

import com.selrevan.acquisition.client.integration.domain.entity.RGLimit
import com.selrevan.core.domain.UseCase

abstract class SetRGLimitsUseCase : UseCase<RGLimit, Unit>()
