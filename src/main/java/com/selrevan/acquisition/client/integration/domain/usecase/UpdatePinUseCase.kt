/*
 * Abstract UseCase contract whose build takes a String and returns Unit.
 */
package com.selrevan.acquisition.client.integration.domain.usecase

import com.selrevan.core.domain.UseCase

abstract class UpdatePinUseCase : UseCase<String, Unit>()
