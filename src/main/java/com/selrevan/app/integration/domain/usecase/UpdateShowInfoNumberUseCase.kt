/*
 * Abstract UseCase with the type arguments Boolean and Unit; the logic lives in subclasses.
 */
package com.selrevan.app.integration.domain.usecase

import com.selrevan.core.domain.UseCase

abstract class UpdateShowInfoNumberUseCase : UseCase<Boolean, Unit>()
