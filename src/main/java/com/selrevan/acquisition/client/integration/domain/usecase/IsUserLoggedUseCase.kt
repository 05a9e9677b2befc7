/*
 * Abstract SynchronousUseCase contract typed on a Unit argument and Boolean result.
 */
package com.selrevan.acquisition.client.integration.domain.usecase

import com.selrevan.core.domain.SynchronousUseCase

abstract class IsUserLoggedUseCase : SynchronousUseCase<Unit, Boolean>()
