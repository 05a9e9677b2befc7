/*
 * Abstract UseCase contract whose build takes a String and returns Boolean.
 */
package com.selrevan.acquisition.client.integration.domain.usecase

import com.selrevan.core.domain.UseCase

abstract class ValidateNewPinUseCase : UseCase<String, Boolean>()
