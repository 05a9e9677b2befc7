/*
 * Turns any link data into a PersonalDataPageFromWithdrawal and reads no params at all.
 */
package com.selrevan.core.domain.tools.deeplink

object PersonalDataPageFromWithdrawalParser :
    (DeepLinkData) -> DeepLinks.PersonalDataPageFromWithdrawal {
    override fun invoke(data: DeepLinkData): DeepLinks.PersonalDataPageFromWithdrawal {
        return DeepLinks.PersonalDataPageFromWithdrawal()
    }
}
