package com.selrevan.scene

import com.selrevan.base.BSIntent
import com.selrevan.base.BSState
import com.selrevan.entity.BSRGLimits

/**
 * UiState for displaying those params
 * headerTitle: String - header title
 * items: List<Item>
 * showKeyboard: Boolean - Show keyboard
 */
data class RGLimitState(
    val headerTitle: String = "",
    val items: List<Item> = ArrayList(),
    val dialog: Dialog = Dialog(),
    val showKeyboard: Boolean = false, // keyboard visibility
    val loadingData: Boolean = false,
) : BSState() {
    /**
     * Every subclass overrides id, so reading id returns the subclass value whatever is passed to
     * this constructor. Being sealed, a when over Item can be exhaustive without an else branch.
     */
    sealed class Item(open val id: Int = 0) {

        /**
         * A link that fires a BSIntent when used, unlike UrlLink, which only carries a url string.
         */
        data class TextLink(
            override var id: Int,
            val text: String,
            val intent: BSIntent,
        ) : Item()

        data class UrlLink(
            override var id: Int,
            val text: String,
            val url: String,
        ) : Item()

        /**
         * Button
         */
        data class Button(
            override var id: Int,
            // parameters
            val text : String,
            val enabled : Boolean,
            val primary : Boolean,
            val intent : BSIntent,
        ) : Item()

        /**
         * Collapsible item
         * title: String - Title
         * text: String - Description
         * textEmail: String - E-mail text
         * intentEmail: BSIntent - E-mail intent
         * text2: String - Second description
         * infoBox: String - Infobox
         * buttonText: String - Button text
         * buttonIntent: BSIntent - Button intent
         * buttonVisible: Boolean - True if button needs to be visible
         */
        data class CollapseItem(
            override var id: Int,
            // parameters
            val title: String,
            val text: String,
            val textEmail: String,
            val intentEmail: BSIntent,
            val text2: String,
            val infoBox: String,
            val buttonText: String,
            val buttonIntent: BSIntent,
            val buttonVisible: Boolean = true,
        ) : Item()

        /**
         * Text field
         */
        data class TextBlock(
            override var id: Int,
            // parameters
            val kind: RGTextKind,
            val text: String,
            val infoIcon: Boolean = false,
            val infoIntent: RGLimitIntent? = null,
        ) : Item(id)

        /**
         * Text Edit
         */
        data class TextEdit(
            override var id: Int,
            // parameters
            val limitType : BSRGLimits.LimitType,
            val title : String,
            val subTitle : String,
            val valueInfo : String,
            val valueDesc : String,
            val valueText : String,
            val valueSelect : Boolean = false,
            val enabled : Boolean = true,
            // extra parameters
            val msgInfoText : String = "",
            val msgInfoButton : String = "",
            val msgWar : String = "",
            val focused : Boolean = false,
            val valueValid : Boolean = false,
            // handling
            val focusingIntent : () -> Unit = {},
            val resetChangeValueIntent : () -> Unit = {},
        ) : Item()
    }

    /**
     * Uses the same Item types as the main list. show is a var, so it can change on an instance a
     * state already holds, and equals and hashCode follow its current value.
     */
    data class Dialog(
        var show: Boolean = false,
        val items: List<Item> = listOf(),
    )
}
