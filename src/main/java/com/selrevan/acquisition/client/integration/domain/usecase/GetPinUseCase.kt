/*
 * Abstract UseCase contract taking Unit and returning a non-null String.
 */
package com.selrevan.acquisition.client.integration.domain.usecase

import com.selrevan.core.domain.UseCase

abstract class GetPinUseCase : UseCase<Unit, String>()
