/*
 * Abstract UseCase contract taking Unit and returning a KeepAliveStatus, which is non-null.
 */
package com.selrevan.acquisition.client.integration.domain.usecase

import com.selrevan.acquisition.client.integration.domain.entity.KeepAliveStatus
import com.selrevan.core.domain.UseCase

abstract class KeepAliveUseCase : UseCase<Unit, KeepAliveStatus>()
