/*
 * Builds remote icon URLs from the receiver string: SVG under the Android path, PNG under the iOS
 * path.
 */
package com.selrevan.sportsbook.betting.domain.util

private const val ICON_ENDPOINT = "https://www.betting-app.example/userdata/mobileapp/icon"

internal val String.svg: String
    get() = "$ICON_ENDPOINT/sport_android/$this.svg"

internal val String.png: String
    get() = "$ICON_ENDPOINT/sport_ios/$this.png"
