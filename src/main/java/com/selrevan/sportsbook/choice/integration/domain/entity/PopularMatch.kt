/*
 * Carries only the id of a match marked as popular.
 */
package com.selrevan.sportsbook.choice.integration.domain.entity

data class PopularMatch(val id: Long)
