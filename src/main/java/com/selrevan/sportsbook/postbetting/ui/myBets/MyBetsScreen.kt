package com.selrevan.sportsbook.postbetting.ui.mybets

/**
 * Screen for MyBets feature.
 */
interface MyBetsScreen
