/*
 * Abstract UseCase taking UpdateLoginCredentialsArgs and returning Unit.
 */
package com.selrevan.acquisition.client.integration.domain.usecase

import com.selrevan.core.domain.UseCase

abstract class UpdateLoginCredentialsUseCase : UseCase<UpdateLoginCredentialsArgs, Unit>()
