/*
 * A key function that ignores its argument and always returns null.
 */
package com.selrevan.sportsbook.choice.gui.search

private object LastSearchedDefaultItemKey : Function1<Any?, Nothing?> by { null }
