/*
 * Abstract UseCase contract whose build takes Unit and returns Unit.
 */
package com.selrevan.acquisition.client.integration.domain.usecase

import com.selrevan.core.domain.UseCase

abstract class ClearPinUseCase : UseCase<Unit, Unit>()
