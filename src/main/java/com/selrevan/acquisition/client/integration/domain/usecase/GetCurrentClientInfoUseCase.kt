/*
 * Abstract UseCase with the same types as FetchClientInfoUseCase: Unit in, nullable ClientInfo
 * out.
 */
package com.selrevan.acquisition.client.integration.domain.usecase

import com.selrevan.acquisition.client.integration.domain.entity.ClientInfo
import com.selrevan.core.domain.UseCase

abstract class GetCurrentClientInfoUseCase : UseCase<Unit, ClientInfo?>()
