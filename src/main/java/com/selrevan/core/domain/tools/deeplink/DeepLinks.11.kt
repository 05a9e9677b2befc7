package com.selrevan.core.domain.tools.deeplink

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
sealed class DeepLinks : Parcelable, Action {

    @Serializable
    class RegistrationPage(
        override val loginRequired: Boolean = false,
    ) : DeepLinks() {
        companion object {
            private const val PARAM = "registrationPage"
            /**
             * All three pages share SCHEME and "open_page"; only the parameter name tells them
             * apart. The first value of the pair is whatever the link carried under PARAM, or null
             * when it was absent.
             */
            val parser = GeneralParser(SCHEME, "open_page", listOf(PARAM)) { paramsMap, _ ->
                paramsMap[PARAM] to RegistrationPage(paramsMap.getLoginRequired())
            }
            @JvmField
            val CREATOR: Parcelable.Creator<RegistrationPage> = object : Parcelable.Creator<RegistrationPage> {
                // Reads back the single int written by writeToParcel, so any nonzero value
                // restores loginRequired as true. Adding a field means reading it here in the same
                // order it is written.
                override fun createFromParcel(parcel: Parcel) = RegistrationPage(parcel.readInt() != 0)
                override fun newArray(size: Int) = arrayOfNulls<RegistrationPage>(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes the Boolean as 1 or 0 so that createFromParcel can read it back with readInt.
            out.writeInt(if (loginRequired) 1 else 0)
        }
    }

    @Serializable
    class SettingsPage(
        override val loginRequired: Boolean = false,
    ) : DeepLinks() {
        companion object {
            private const val PARAM = "settingsPage"
            val parser = GeneralParser(SCHEME, "open_page", listOf(PARAM)) { paramsMap, _ ->
                paramsMap[PARAM] to SettingsPage(paramsMap.getLoginRequired())
            }
            @JvmField
            val CREATOR: Parcelable.Creator<SettingsPage> = object : Parcelable.Creator<SettingsPage> {
                override fun createFromParcel(parcel: Parcel) = SettingsPage(parcel.readInt() != 0)
                override fun newArray(size: Int) = arrayOfNulls<SettingsPage>(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (loginRequired) 1 else 0)
        }
    }

    @Serializable
    class SpecialOfferPage(
        override val loginRequired: Boolean = false,
    ) : DeepLinks() {
        companion object {
            private const val PARAM = "specialOffer"
            val parser = GeneralParser(SCHEME, "open_page", listOf(PARAM)) { paramsMap, _ ->
                paramsMap[PARAM] to SpecialOfferPage(paramsMap.getLoginRequired())
            }
            @JvmField
            val CREATOR: Parcelable.Creator<SpecialOfferPage> = object : Parcelable.Creator<SpecialOfferPage> {
                override fun createFromParcel(parcel: Parcel) = SpecialOfferPage(parcel.readInt() != 0)
                override fun newArray(size: Int) = arrayOfNulls<SpecialOfferPage>(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (loginRequired) 1 else 0)
        }
    }

    companion object {
        /**
         * Private to DeepLinks, yet the nested page classes can still reach it for their parsers.
         */
        private const val SCHEME = "pl-sts-betapp"
    }
}
