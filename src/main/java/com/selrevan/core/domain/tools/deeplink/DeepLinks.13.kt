package com.selrevan.core.domain.tools.deeplink

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

// Deep-link destinations: each page type carries a login flag, parcels itself and provides a parser.
@Serializable
sealed class DeepLinks : Parcelable, Action {
    abstract val loginRequired: Boolean

    @Serializable
    class VoucherPage(
        override val loginRequired: Boolean = false,
    ) : DeepLinks() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (loginRequired) 1 else 0)
        }

        companion object {
            private const val PARAM = "voucherPage"

            @JvmField
            val CREATOR: Parcelable.Creator<VoucherPage> = object : Parcelable.Creator<VoucherPage> {
                override fun createFromParcel(parcel: Parcel): VoucherPage {
                    return VoucherPage(parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<VoucherPage?> {
                    return arrayOfNulls(size)
                }
            }

            val parser = GeneralParser(
                "deeplink.example", "open_page", listOf(PARAM),
            ) {
                VoucherPage(it.containsKey(LOGIN_REQUIRED_PARAM))
            }
        }
    }

    @Serializable
    data class WebViewPage(
        val url: String,
        override val loginRequired: Boolean = false,
    ) : DeepLinks() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
            parcel.writeInt(if (loginRequired) 1 else 0)
        }

        companion object {
            private const val PARAM = "webViewPage"

            @JvmField
            val CREATOR: Parcelable.Creator<WebViewPage> = object : Parcelable.Creator<WebViewPage> {
                override fun createFromParcel(parcel: Parcel): WebViewPage {
                    return WebViewPage(parcel.readString()!!, parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<WebViewPage?> {
                    return arrayOfNulls(size)
                }
            }

            val parser = GeneralParser(
                "deeplink.example",
                "open_page", listOf(PARAM)
            ) {
                val url = it[PARAM]?.first()?.decode().orEmpty()
                WebViewPage(url, it.containsKey(LOGIN_REQUIRED_PARAM))
            }
        }
    }

    @Serializable
    class WithdrawInfoPage(
        override val loginRequired: Boolean = false,
    ) : DeepLinks(){
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (loginRequired) 1 else 0)
        }

        companion object {
            private const val PARAM = "withdrawInfoPage"

            @JvmField
            val CREATOR: Parcelable.Creator<WithdrawInfoPage> = object : Parcelable.Creator<WithdrawInfoPage> {
                override fun createFromParcel(parcel: Parcel): WithdrawInfoPage {
                    return WithdrawInfoPage(parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<WithdrawInfoPage?> {
                    return arrayOfNulls(size)
                }
            }

            val parser = GeneralParser(
                "deeplink.example", "open_page", listOf(PARAM),
            ) {
                WithdrawInfoPage(it.containsKey(LOGIN_REQUIRED_PARAM))
            }
        }
    }
}
