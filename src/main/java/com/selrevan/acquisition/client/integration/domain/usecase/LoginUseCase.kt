/*
 * Abstract UseCase contract whose build takes LoginCredentials and returns a non-null LoginStatus,
 * so every implementation must produce a status.
 */
package com.selrevan.acquisition.client.integration.domain.usecase

import com.selrevan.acquisition.client.integration.domain.entity.LoginCredentials
import com.selrevan.acquisition.client.integration.domain.entity.LoginStatus
import com.selrevan.core.domain.UseCase

abstract class LoginUseCase : UseCase<LoginCredentials, LoginStatus>()
