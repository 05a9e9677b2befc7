/*
 * Login result: unsuccessful with no error unless set otherwise.
 */
package com.selrevan.acquisition.client.integration.domain.entity

import com.selrevan.acquisition.client.integration.domain.valueObject.LoginError

data class LoginStatus(
    val success: Boolean = false,
    val error: LoginError? = null
)
