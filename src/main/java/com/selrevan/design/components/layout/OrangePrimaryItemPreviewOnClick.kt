/*
 * Holds a private click handler that does nothing when invoked.
 */
package com.selrevan.design.components.layout

private val OrangePrimaryItemPreviewOnClick: () -> Unit = {

}
