/*
 * A suspending password change whose first parameter is the new password, not the old.
 */
package com.selrevan.acquisition.client.domain.operation

interface ChangePasswordOperation {
    suspend fun changePassword(newPassword: String, oldPassword: String)
}
