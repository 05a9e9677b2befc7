package com.selrevan.core.domain.tools.deeplink

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

// Deep link types LiveDetail, LoginPage and PaymentPage, with their parcel support and parsers.
@Serializable
sealed class DeepLinks : Parcelable, Action {

    @Serializable
    data class LiveDetail(
        val liveId: String,
        override val loginRequired: Boolean = false
    ) : DeepLinks() {
        override fun describeContents(): Int = 0
        /**
         * Fields are written in the order createFromParcel reads them back, liveId first and then
         * the flag, so both sides must change together.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(liveId)
            // The Boolean is stored as an Int, 1 for true and 0 for false. Any non-zero value
            // reads back as true.
            parcel.writeInt(if (loginRequired) 1 else 0)
        }

        class Creator : Parcelable.Creator<LiveDetail> {
            override fun createFromParcel(parcel: Parcel): LiveDetail {
                // The non-null assertion throws if the parcel holds null where liveId was
                // expected.
                return LiveDetail(
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<LiveDetail?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            private const val PARAM_LIVE = "liveId"

            @JvmField
            val CREATOR: Parcelable.Creator<LiveDetail> = Creator()

            /**
             * loginRequired is not passed, so a parsed LiveDetail always has false.
             */
            val parser = GeneralParser(
                "pl-sts-betapp",
                "open_page",
                listOf(PARAM_LIVE)
            ) { params -> LiveDetail(params.getValue(PARAM_LIVE)) }
        }
    }

    @Serializable
    class LoginPage(
        override val loginRequired: Boolean = false
    ) : DeepLinks() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (loginRequired) 1 else 0)
        }

        class Creator : Parcelable.Creator<LoginPage> {
            override fun createFromParcel(parcel: Parcel): LoginPage {
                return LoginPage(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<LoginPage?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            private const val PARAM = "loginPage"

            @JvmField
            val CREATOR: Parcelable.Creator<LoginPage> = Creator()

            /**
             * The three parsers share their first two arguments and differ only in the key list.
             * The value under the key is never read here.
             */
            val parser = GeneralParser(
                "pl-sts-betapp",
                "open_page",
                listOf(PARAM)
            ) { LoginPage() }
        }
    }

    class PaymentPage(
        override val loginRequired: Boolean = true
    ) : DeepLinks() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (loginRequired) 1 else 0)
        }

        class Creator : Parcelable.Creator<PaymentPage> {
            override fun createFromParcel(parcel: Parcel): PaymentPage {
                return PaymentPage(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<PaymentPage?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            private const val PARAM = "paymentPage"

            @JvmField
            val CREATOR: Parcelable.Creator<PaymentPage> = Creator()

            /**
             * The default applies here, so a parsed PaymentPage always has loginRequired true.
             */
            val parser = GeneralParser(
                "pl-sts-betapp",
                "open_page",
                listOf(PARAM)
            ) { PaymentPage() }
        }
    }

}
