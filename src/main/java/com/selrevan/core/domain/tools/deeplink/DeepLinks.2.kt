package com.selrevan.core.domain.tools.deeplink

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

private const val HOST = "pl-sts-betapp"
private const val PATH = "open_page"

@Serializable
sealed class DeepLinks : Parcelable, Action {
    @Serializable
    data class BetslipAddOddsPrem(
        val betslipAddOddsId: String,
        val prematchMainOpportunityId: String,
        override val loginRequired: Boolean = false,
    ) : DeepLinks() {
        override fun describeContents() = 0
        /**
         * Field order here is the parcel format, so it must match createFromParcel.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeString(betslipAddOddsId)
            writeString(prematchMainOpportunityId)
            writeInt(if (loginRequired) 1 else 0)
        }

        companion object {
            private const val BET_PARAM = "betslipAddOddsId"
            private const val PREM_PARAM = "prematchMainOpportunityId"

            @JvmField
            val CREATOR = object : Parcelable.Creator<BetslipAddOddsPrem> {
                // Reads must follow the order writeToParcel writes: two strings, then
                // loginRequired as an int where any non-zero value is true.
                override fun createFromParcel(parcel: Parcel) = BetslipAddOddsPrem(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )

                override fun newArray(size: Int) = arrayOfNulls<BetslipAddOddsPrem>(size)
            }

            val parser = GeneralParser(
                HOST, PATH,
                listOf(BET_PARAM, PREM_PARAM),
            ) {
                // A null value for either required parameter fails the !! here. Parsed links never
                // set loginRequired, so it stays false.
                BetslipAddOddsPrem(
                    it.getQueryParameter(BET_PARAM)!!,
                    it.getQueryParameter(PREM_PARAM)!!
                )
            }
        }
    }

    @Serializable
    class ChatGlobalPage(
        override val loginRequired: Boolean = false
    ) : DeepLinks() {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeInt(if (loginRequired) 1 else 0)
        }

        companion object {
            private const val PARAM = "chatGlobalPage"

            @JvmField
            val CREATOR = object : Parcelable.Creator<ChatGlobalPage> {

                override fun createFromParcel(parcel: Parcel) =
                    ChatGlobalPage(parcel.readInt() != 0)

                override fun newArray(size: Int) = arrayOfNulls<ChatGlobalPage>(size)
            }

            val parser = GeneralParser(
                HOST, PATH,
                listOf(PARAM),
            ) {
                // Only the parameter name takes part in matching. Its value is never read, and
                // loginRequired stays false.
                ChatGlobalPage()
            }
        }
    }
}
