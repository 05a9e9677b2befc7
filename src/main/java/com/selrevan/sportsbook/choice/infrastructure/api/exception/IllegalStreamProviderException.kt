/*
 * Argument exception subtype with no message, cause or extra state.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.exception

class IllegalStreamProviderException() : IllegalArgumentException()
