/*
 * Event carrying two strings, a message and a button text, compared by value.
 */
package com.selrevan.app.ui.anticorruption

data class BonusSerieChangedEvent(
  val message: String,
  val buttonText: String
) : AnticoruptionApplicationEvent()
