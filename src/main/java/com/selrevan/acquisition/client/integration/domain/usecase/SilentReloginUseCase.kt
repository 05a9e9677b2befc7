/*
 * Abstract UseCase contract taking Unit and returning a non-null SilentReloginStatus result.
 */
package com.selrevan.acquisition.client.integration.domain.usecase

import com.selrevan.acquisition.client.integration.domain.entity.SilentReloginStatus
import com.selrevan.core.domain.UseCase

abstract class SilentReloginUseCase : UseCase<Unit, SilentReloginStatus>()
