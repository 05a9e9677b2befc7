/*
 * Carries no message or cause; callers tell it apart by class alone.
 */
package com.selrevan.sportsbook.choice.domain.exception

class MatchStreamForbiddenException : Exception()
