/*
 * Turns any link data into a PersonalDataPage and reads no params.
 */
package com.selrevan.core.domain.tools.deeplink

object PersonalDataPageParser : (DeepLinkData) -> DeepLinks.PersonalDataPage {
    override fun invoke(data: DeepLinkData): DeepLinks.PersonalDataPage {
        return DeepLinks.PersonalDataPage()
    }
}
