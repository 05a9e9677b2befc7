package com.selrevan.base

import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import kotlinx.serialization.json.Json

/**
 * JSON converter for data kept outside HTTP (stored tickets), configured like the HTTP clients.
 */
val jsonParser = KotlinxSerializationConverter(Json {
    ignoreUnknownKeys = true
    isLenient = true
})
