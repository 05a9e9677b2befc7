/*
 * Abstract UseCase fixed to the type arguments Unit and String; subclasses supply the body.
 */
package com.selrevan.app.integration.domain.usecase

import com.selrevan.core.domain.UseCase

abstract class GetRegulationsUrlUseCase : UseCase<Unit, String>()
