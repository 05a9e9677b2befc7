/*
 * Wraps a plain string as an AnnotatedString that carries no styles or annotations.
 */
package com.selrevan.design.ext

import androidx.compose.ui.text.AnnotatedString

fun String.toAnnotatedString(): AnnotatedString {
  return AnnotatedString(this)
}
