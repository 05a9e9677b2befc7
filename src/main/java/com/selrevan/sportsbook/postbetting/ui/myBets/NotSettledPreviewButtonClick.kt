/*
 * Provides a (ButtonAction) -> Unit object that silently drops each action it is given.
 */
package com.selrevan.sportsbook.postbetting.ui.myBets

object NotSettledPreviewButtonClick: (ButtonAction) -> Unit {
    override fun invoke(action: ButtonAction){
        /**no-op*/
    }
}
