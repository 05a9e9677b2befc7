/*
 * String helpers that swap decimal separators or prefix a minus sign.
 */
package cz.teldedex.sts.extension

fun String.dotToComma(): String = replace(".", ",")

fun String.commaToDot(): String = replace(",", ".")

fun String.asNegative(): String = "-$this"
