/*
 * Declares an interface with no members, so implementers supply nothing.
 */
package com.selrevan.sportsbook.postbetting.ui.mybets

interface MyBetsTabScreen
