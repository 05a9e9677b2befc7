/*
 * Sorts scene text into three kinds: title, subtitle and paragraph.
 */
package com.selrevan.scene

enum class RGTextKind { TITLE, SUBTITLE, PARAGRAPH }
