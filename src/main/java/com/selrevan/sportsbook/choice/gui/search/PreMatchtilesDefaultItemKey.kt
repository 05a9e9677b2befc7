/*
 * Returns null for any input, and the argument is never read.
 */
package com.selrevan.sportsbook.choice.gui.search

private object PreMatchtilesDefaultItemKey : Function1<Any?, Nothing?> by { null }
