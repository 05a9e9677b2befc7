/*
 * Events for the time filter; Show is currently the only one.
 */
package com.selrevan.gui.filter

sealed class TimeFilterEvents {
    object Show : TimeFilterEvents()
}
