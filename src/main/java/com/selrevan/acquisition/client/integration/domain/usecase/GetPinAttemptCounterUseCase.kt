/*
 * Abstract UseCase contract taking Unit and returning a non-null Int.
 */
package com.selrevan.acquisition.client.integration.domain.usecase

import com.selrevan.core.domain.UseCase

abstract class GetPinAttemptCounterUseCase : UseCase<Unit, Int>()
