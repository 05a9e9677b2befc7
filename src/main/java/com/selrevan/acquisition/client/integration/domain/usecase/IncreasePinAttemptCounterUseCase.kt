/*
 * Abstract UseCase contract taking Unit and returning a Boolean result.
 */
package com.selrevan.acquisition.client.integration.domain.usecase

import com.selrevan.core.domain.UseCase

abstract class IncreasePinAttemptCounterUseCase : UseCase<Unit, Boolean>()
