/*
 * Request authorization modes; TOKEN and JWT each add an Authorization header.
 */
package com.selrevan.core.infrastructure.network.apimanager

enum class AuthType {
    TOKEN, NONE, JWT
}
