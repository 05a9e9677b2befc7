/*
 * Wraps a DropItem and a button callback so that a no-argument call forwards the item's action.
 */
package com.selrevan.sportsbook.postbetting.ui.myBets

class PopUpMenuForNotSettledAction(private val onButtonClick: (ButtonAction) -> Unit, private val item: DropItem): () -> Unit {
    override fun invoke(){
        onButtonClick(item.action)
    }
}
