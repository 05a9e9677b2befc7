/*
 * Abstract UseCase contract whose build takes an Int and returns Unit.
 */
package com.selrevan.acquisition.client.integration.domain.usecase

import com.selrevan.core.domain.UseCase

abstract class SetPinAttemptCounterUseCase : UseCase<Int, Unit>()
