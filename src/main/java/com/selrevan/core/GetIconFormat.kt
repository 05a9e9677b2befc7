/*
 * Returns the icon format in use, which is fixed to SVG.
 */
package com.selrevan.core

public fun getIconFormat(): IconFormat = IconFormat.SVG
