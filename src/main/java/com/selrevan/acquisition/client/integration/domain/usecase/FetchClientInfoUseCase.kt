/*
 * Abstract UseCase taking Unit and returning a nullable ClientInfo; callers must handle null.
 */
package com.selrevan.acquisition.client.integration.domain.usecase

import com.selrevan.acquisition.client.integration.domain.entity.ClientInfo
import com.selrevan.core.domain.UseCase

abstract class FetchClientInfoUseCase : UseCase<Unit, ClientInfo?>()
