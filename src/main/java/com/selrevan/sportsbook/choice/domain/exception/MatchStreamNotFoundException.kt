/*
 * Holds no message or cause; only its class sets this failure apart.
 */
package com.selrevan.sportsbook.choice.domain.exception

class MatchStreamNotFoundException : Exception()
