/*
 * A closed set of icon formats, each giving a folder name and a file affix.
 */
package com.selrevan.core

public sealed class IconFormat(
    public val folder: String,
    public val affix: String,
) {
    public data object PNG : IconFormat("png", "png")
    public data object SVG : IconFormat("svg", "svg")
}
