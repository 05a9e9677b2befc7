/*
 * A key function that uses the search query string itself as the key.
 */
package com.selrevan.sportsbook.choice.gui.search

private object LastSearchedItemKey : Function1<String, Any?> by { query -> query }
