/*
 * Declares an empty class with no members, state or behaviour of its own.
 */
package com.selrevan.gui.filter

class ShowTimeFilter
