package com.selrevan.core.domain.tools.deeplink

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Each subclass is both Parcelable and serializable, so its constructor fields must suit both
 * formats.
 */
@Parcelize
@Serializable
sealed class DeepLinks() : Parcelable, Action {

    @Parcelize
    @Serializable
    class PayoutPage(
        override val loginRequired: Boolean = true
    ) : DeepLinks() {
        companion object {
            /**
             * The three parsers share prefix and dom, so this name is the only field that differs
             * between them.
             */
            private const val PARAM = "payoutPage"

            /**
             * The callback ignores the parsed link and uses the default, so a link-built
             * PayoutPage always has loginRequired = true.
             */
            val parser: GeneralParser<PayoutPage> = GeneralParser(
                prefix = "pl-sts-betapp",
                dom = "open_page",
                params = listOf(PARAM),
                parserCallback = { PayoutPage() }
            )
        }
    }

    @Parcelize
    @Serializable
    class PersonalDataPage(
        override val loginRequired: Boolean = true
    ) : DeepLinks() {
        companion object {
            private const val PARAM = "personalDataPage"


            val parser: GeneralParser<PersonalDataPage> = GeneralParser(
                prefix = "pl-sts-betapp",
                dom = "open_page",
                params = listOf(PARAM),
                parserCallback = { PersonalDataPage() }
            )
        }
    }

    @Parcelize
    @Serializable
    class PersonalDataPageFromDeposit(
        override val loginRequired: Boolean = true
    ) : DeepLinks() {
        companion object {
            private const val PARAM = "personalDataPageFromDeposit"

            val parser: GeneralParser<PersonalDataPageFromDeposit> = GeneralParser(
                prefix = "pl-sts-betapp",
                dom = "open_page",
                params = listOf(PARAM),
                parserCallback = { PersonalDataPageFromDeposit() }
            )
        }
    }
}
