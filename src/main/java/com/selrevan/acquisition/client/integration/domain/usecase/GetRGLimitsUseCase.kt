/*
 * Abstract UseCase taking Unit and returning an RGLimitStatus, a different type from
 * SetRGLimitsUseCase's RGLimit argument.
 */
package com.selrevan.acquisition.client.integration.domain.usecase

import com.selrevan.acquisition.client.integration.domain.entity.RGLimitStatus
import com.selrevan.core.domain.UseCase

abstract class GetRGLimitsUseCase : UseCase<Unit, RGLimitStatus>()
