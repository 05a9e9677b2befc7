/*
 * Ignores its argument and always returns null, whatever value it receives.
 */
package com.selrevan.sportsbook.choice.gui.search

private object LiveMatchtilesDefaultItemKey : Function1<Any?, Nothing?> by { null }
