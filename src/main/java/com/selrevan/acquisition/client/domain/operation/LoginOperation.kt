/*
 * A suspending login that takes user and password and returns the infrastructure API's
 * LoginResponse type.
 */
package com.selrevan.acquisition.client.domain.operation

import com.selrevan.acquisition.client.infrastructure.api.response.LoginResponse

interface LoginOperation {
    suspend fun login(user: String, password: String): LoginResponse
}
