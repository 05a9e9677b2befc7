/*
 * Abstract UseCase fixed to the type arguments Boolean and Unit; subclasses supply the body.
 */
package com.selrevan.app.integration.domain.usecase

import com.selrevan.core.domain.UseCase

abstract class UpdateSetPinEnabledUseCase : UseCase<Boolean, Unit>()
