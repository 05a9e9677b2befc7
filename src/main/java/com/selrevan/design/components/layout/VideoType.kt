/*
 * Tags a video url as either a stream or a source.
 */
package com.selrevan.design.components.layout

sealed interface VideoType {
    val url: String

    data class Stream(override val url: String) : VideoType
    data class Source(override val url: String) : VideoType
}
