package com.selrevan.api

import io.ktor.http.Headers

/**
 * Normalised core data type. This type is ensuring that data from shared network is passed
 * with consistent result set structure.
 *
 * @param value                     Information body of data which is transferred between layers
 * @param headers                   Exposed HTTP headers in normalised set of data
 * @param statusCode                HTTP status code
 * @param e                         Normalised exception
 * @param errorMessage              Presented error message
 * @param error                     Error code
 * @param uuid                      Request identifier
 * @param type                      Flag which represent current response type
 */
data class Response<T> private constructor(
    val value: T? = null,
    val headers: Headers? = null,
    val statusCode: Int? = null,
    val e: Throwable? = null,
    val errorMessage: String? = null,
    val error: String? = null,
    val uuid: String? = null,
    val type: Type,
) {

    /**
     * Leaves out headers, exception, error text and uuid.
     */
    override fun toString(): String {
        return "Response: type: $type, statusCode $statusCode, value: $value"
    }

    /**
     * Method to transfer data set in the situations where data transformation is required.
     * Response with value of type <typeA> is mapped to a new Response with value of type <typeB>.
     * The error code is not carried over.
     */
    fun <NewType> mapData(
        successMapper: (T?) -> NewType?,
        errorMapper: (T?) -> NewType? = successMapper,
        disconnectMapper: (T?) -> NewType? = successMapper,
        progressMapper: (T?) -> NewType? = successMapper,
    ): Response<NewType> {
        // The type is kept as it is. The mapper's result becomes the value even for PROGRESS and
        // DISCONNECT, whose value is always null from the factories.
        return Response(
            value = when (this.type) {
                Type.SUCCESS -> successMapper(this.value)
                Type.PROGRESS -> progressMapper(this.value)
                Type.ERROR -> errorMapper(this.value)
                Type.DISCONNECT -> disconnectMapper(this.value)
            },
            headers = headers,
            statusCode = statusCode,
            e = e,
            errorMessage = errorMessage,
            uuid = uuid,
            type = this.type
        )
    }

    /**
     * One mapper is applied whatever the type, so it must handle a null input.
     */
    fun <NewType> mapData(genericMapper: (T?) -> NewType?): Response<NewType> {
        return mapData(successMapper = genericMapper)
    }

    enum class Type {
        SUCCESS, PROGRESS, ERROR, DISCONNECT
    }

    companion object {

        /**
         * The private constructor means these factories are the only way to build a Response, so
         * type is always set.
         */
        fun <T> success(value: T?, headers: Headers? = null, statusCode: Int? = null): Response<T> {
            return Response(
                value = value,
                headers = headers,
                statusCode = statusCode,
                type = Type.SUCCESS
            )
        }

        /**
         * The only factory that takes an error code; a non-null Throwable is required.
         */
        fun <T> error(
            error: Throwable,
            statusCode: Int? = null,
            errorMessage: String? = null,
            errorCode: String? = null,
            uuid: String? = null,
            value: T? = null
        ): Response<T> {
            return Response(
                value = value,
                error = errorCode,
                statusCode = statusCode,
                e = error,
                errorMessage = errorMessage,
                uuid = uuid,
                type = Type.ERROR
            )
        }

        fun <T> disconnect(
            statusCode: Int? = null,
            errorMessage: String? = null
        ): Response<T> {
            // Never carries a value, headers or uuid.
            return Response(
                statusCode = statusCode,
                errorMessage = errorMessage,
                type = Type.DISCONNECT
            )
        }

        /**
         * Holds only the uuid; value stays null.
         */
        fun <T> progress(uuid: String?): Response<T> {
            return Response(
                uuid = uuid,
                type = Type.PROGRESS
            )
        }
    }

}

/**
 * Type holds exactly one value, so exactly one of these checks is true.
 */
fun Response<*>.isError() = type == Response.Type.ERROR

fun Response<*>.isProgress() = type == Response.Type.PROGRESS

fun Response<*>.isSuccess() = type == Response.Type.SUCCESS

/**
 * True only for DISCONNECT responses.
 */
fun Response<*>.isSocketError() = type == Response.Type.DISCONNECT
