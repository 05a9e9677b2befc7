/*
 * Marker interface with no members; it only tags implementing types.
 */
package com.selrevan.sportsbook.choice.ui

interface CustomColorHeaderComponent
