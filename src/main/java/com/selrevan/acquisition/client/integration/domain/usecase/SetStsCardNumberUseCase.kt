/*
 * Abstract UseCase taking a nullable String, matching ObserveStsCardNumberUseCase's element type.
 */
package com.selrevan.acquisition.client.integration.domain.usecase

import com.selrevan.core.domain.UseCase

abstract class SetStsCardNumberUseCase : UseCase<String?, Unit>()
