/*
 * Turns any link data into a PersonalDataPageFromDeposit and reads no params at all.
 */
package com.selrevan.core.domain.tools.deeplink

object PersonalDataPageFromDepositParser : (DeepLinkData) -> DeepLinks.PersonalDataPageFromDeposit {
    override fun invoke(data: DeepLinkData): DeepLinks.PersonalDataPageFromDeposit {
        return DeepLinks.PersonalDataPageFromDeposit()
    }
}
