/*
 * A singleton one-argument callback; the Boolean passed in is ignored entirely.
 */
package com.selrevan.design.components.layout

internal object FavouritePreviewSelectedFavouriteChange :
    Function1<Boolean, Unit> {
        override fun invoke(isFavourite: Boolean) {
        }
    }
