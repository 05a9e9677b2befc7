/*
 * Empty implementation of MyBetsScreen, which declares no members to override.
 */
package com.selrevan.sportsbook.postbetting.ui.mybets

class MyBetsScreenImpl : MyBetsScreen
