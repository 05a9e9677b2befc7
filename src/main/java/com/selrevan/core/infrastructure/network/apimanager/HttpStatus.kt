/*
 * Holds a status code with its description, and names constants for codes 204 and 401.
 */
package com.selrevan.core.infrastructure.network.apimanager

data class HttpStatus(
    val code: Int,
    val description: String
){

    companion object {
        const val STATUS_CODE_NO_CONTENT_SUCCESS = 204

        const val STATUS_CODE_UNAUTHORIZED = 401
    }
}
