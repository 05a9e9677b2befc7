package com.selrevan.test

import kotlinx.serialization.json.Json

/**
 * Json that writes indented, human-readable text; used to show values on debug screens.
 */
fun jsonPretty(): Json = Json {
    prettyPrint = true
    encodeDefaults = true
}
