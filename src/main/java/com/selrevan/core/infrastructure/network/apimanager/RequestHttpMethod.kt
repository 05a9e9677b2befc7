/*
 * Lists the supported request verbs and maps each to Ktor's HttpMethod of the same name.
 */
package com.selrevan.core.infrastructure.network.apimanager

import io.ktor.http.HttpMethod

enum class RequestHttpMethod {

    Get,
    Post,
    Put,
    Patch,
    Delete

}

/**
 * Because this when is exhaustive, adding a verb fails to compile until it is mapped here.
 */
internal fun RequestHttpMethod.toHttpMethod(): HttpMethod =
    when(this) {

        RequestHttpMethod.Get -> HttpMethod.Get
        RequestHttpMethod.Post -> HttpMethod.Post
        RequestHttpMethod.Put -> HttpMethod.Put
        RequestHttpMethod.Patch -> HttpMethod.Patch
        RequestHttpMethod.Delete -> HttpMethod.Delete

    }
