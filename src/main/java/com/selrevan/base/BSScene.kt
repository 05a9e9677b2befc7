package com.selrevan.base

/**
 * The logic of one screen: the UI shows its state and sends it the user's intents; the owner runs
 * its lifecycle (create, start, stop, destroy).
 */
abstract class BSScene : BSObservable()
