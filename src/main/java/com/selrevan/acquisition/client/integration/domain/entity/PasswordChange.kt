/*
 * Pairs a new password with the old one it replaces.
 */
package com.selrevan.acquisition.client.integration.domain.entity

data class PasswordChange(
    val newPassword: String,
    val oldPassword: String
)
