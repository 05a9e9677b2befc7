package com.selrevan.core.infrastructure.network.apimanager

/**
 * Param for creating url path
 */
data class PathParameter<T>(
    val key: String,
    val value: T
)

/**
 * Returns null when value is null, so callers can drop the parameter with mapNotNull.
 */
fun <T> PathParameter<out T>.getOrNull(): PathParameter<T>? =
    if (value == null) null else this as PathParameter<T>

/**
 * Builds Map for path processing.
 * Ignores parameters with null value.
 */
fun buildPath(vararg params: PathParameter<*>): Map<String, String> {
    // With duplicate keys, the later parameter wins.
    return params
        .mapNotNull { it.getOrNull() }
        .associate { pp -> pp.key to pp.value.toString() }
}

/**
 * Builds Map for path processing.
 * Ignores parameters with null value.
 */
fun buildPath(params: List<PathParameter<*>>): Map<String, String> {
    return params
        .mapNotNull { it.getOrNull() }
        .associate { pp -> pp.key to pp.value.toString() }
}
