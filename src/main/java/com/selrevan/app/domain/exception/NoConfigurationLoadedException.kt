package com.selrevan.app.domain.exception

/**Thrown when no configuration has been loaded.
 */
class NoConfigurationLoadedException(msg: String) : Exception(msg)
