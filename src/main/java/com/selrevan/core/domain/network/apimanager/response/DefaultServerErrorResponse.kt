/*
 * Models server error bodies as either a flat serializable shape or a list of components; both
 * expose code, error and message, so callers can read either one the same way.
 */
package com.selrevan.core.domain.network.apimanager.response

import kotlinx.serialization.Serializable

sealed interface DefaultServerErrorResponse {

    val code: String?
    val error: String?
    val message: String?

    @Serializable
    data class Simple(
        override val code: String? = null,
        override val error: String? = null,
        override val message: String? = null,
    ) : DefaultServerErrorResponse

    @Serializable
    data class Compound(
        val errors: List<ErrorComponent>
    ) : DefaultServerErrorResponse {

        /**
         * Taken from the first component; an empty list or a null code gives an empty string, not
         * null.
         */
        override val code: String
            get() = errors.firstOrNull()?.code.orEmpty()

        override val error: String
            get() = COMPOUND_ERROR_KEY

        override val message: String
            get() = errors.firstOrNull()?.message.orEmpty()

        @Serializable
        data class ErrorComponent(
            val code: String? = null,
            val message: String? = null,
        )
    }

    companion object {
        /**
         * Fixed label that every list-form error reports as its error.
         */
        const val COMPOUND_ERROR_KEY = "Compound Error"
    }
}
