/*
 * A singleton callback taking a Boolean, which it discards without any effect.
 */
package com.selrevan.design.components.layout

internal object FavouritePreviewNotSelectedFavouriteChange :
    Function1<Boolean, Unit> {
        override fun invoke(isFavourite: Boolean) {
        }
    }
