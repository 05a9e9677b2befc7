/*
 * Abstract UseCase taking Unit and returning a nullable ClientLastWinnings, so callers must handle
 * null.
 */
package com.selrevan.acquisition.client.integration.domain.usecase

import com.selrevan.acquisition.client.integration.domain.entity.ClientLastWinnings
import com.selrevan.core.domain.UseCase

abstract class FetchLastWinningsUseCase : UseCase<Unit, ClientLastWinnings?>()
