package com.selrevan.core.domain.tools.deeplink

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
sealed class DeepLinks : Parcelable, Action {

    /**
     * If this deep link should be checked against login status
     */
    abstract val loginRequired: Boolean

    /**
     * Open personal data page
     */
    @Serializable
    class PersonalDataPageFromWithdrawal(override val loginRequired: Boolean = true) : DeepLinks() {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The Boolean is stored as an Int, 1 for true and 0 for false. The reader treats any
            // non-zero value as true.
            out.writeInt(if (loginRequired) 1 else 0)
        }

        companion object {
            private const val PARAM = "personalDataPageFromWithdrawal"

            @JvmField
            val CREATOR: Parcelable.Creator<PersonalDataPageFromWithdrawal> = object : Parcelable.Creator<PersonalDataPageFromWithdrawal> {
                override fun createFromParcel(source: Parcel) = PersonalDataPageFromWithdrawal(source.readInt() != 0)
                override fun newArray(size: Int): Array<PersonalDataPageFromWithdrawal?> = arrayOfNulls(size)
            }

            /**
             * A match needs both this action value and gotoHome. The action value alone is not
             * enough.
             */
            val parser = GeneralParser(
                url = "pl-sts-betapp",
                query = "open_page",
                keyParams = listOf(PARAM)
            ) { it.actionValue == PARAM && it.gotoHome }
        }
    }

    /**
     * Otwiera szczegóły zdarzenia przedmeczowego
     */
    @Serializable
    data class PrematchDetail(
        val premId: String,
        override val loginRequired: Boolean = false
    ) : DeepLinks() {

        override fun describeContents(): Int = 0

        /**
         * Fields are written in the order createFromParcel reads them: premId first, then
         * loginRequired. Reordering either side shifts the values read back.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(premId)
            out.writeInt(if (loginRequired) 1 else 0)
        }

        companion object {
            private const val PARAM_PREM = "premId"

            @JvmField
            val CREATOR: Parcelable.Creator<PrematchDetail> = object : Parcelable.Creator<PrematchDetail> {
                // The !! cannot fail for parcels written above, because premId is a non-null
                // String.
                override fun createFromParcel(source: Parcel) = PrematchDetail(source.readString()!!, source.readInt() != 0)
                override fun newArray(size: Int): Array<PrematchDetail?> = arrayOfNulls(size)
            }

            /**
             * A match also needs a non-null eventId.
             */
            val parser = GeneralParser(
                url = "pl-sts-betapp",
                query = "open_page",
                keyParams = listOf(PARAM_PREM)
            ) { param ->
                param.actionValue == "premId" && param.eventId != null
            }
        }
    }
}
