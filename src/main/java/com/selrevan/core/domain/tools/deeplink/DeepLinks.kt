/*
 * Defines a closed set of deep-link destinations, each a subclass of DeepLinks that carries the
 * values its screen needs plus a loginRequired flag. Nearly every subclass keeps a GeneralParser
 * in its companion, built from a scheme, a host, the query parameter names it uses and a factory
 * object; the schemes and hosts come from the constants at the bottom of DeepLinks. Because the
 * sealed base and every subclass are @Serializable, kotlinx.serialization can encode any instance
 * polymorphically. Instances also travel between Android components as Parcelables, through either
 * @Parcelize-generated code or a hand-written writeToParcel paired with a static CREATOR that must
 * read fields back in the order they were written.
 */
package com.selrevan.core.domain.tools.deeplink

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

private const val HOST = "pl-sts-betapp"
private const val PATH = "open_page"
// Deep link actions that can be parsed from app links, serialized and passed around as Parcelables.
@Serializable
sealed class DeepLinks : Parcelable, Action {

    /**
     * Every subclass overrides this in its primary constructor with a default: false for most, and
     * true for the payment, payout, personal-data and private-message links. Hand-written parcel
     * code stores it as the int 1 or 0 and reads any non-zero int back as true.
     */
    abstract val loginRequired: Boolean

    @Parcelize
    @Serializable
    data class BetGamesPage(val betGamesPage: String, override val loginRequired: Boolean = false) :
        DeepLinks() {
        companion object {

            private const val PARAM = "betGamesPage"
            /**
             * Built once, when the companion is first used, and then shared. Naming the factory
             * argument lets any GeneralParser parameters between the name list and the factory
             * keep their defaults; FirebaseEvent's parser instead passes a fourth argument
             * positionally.
             */
            val parser = GeneralParser(PL_SCHEMA, OPEN_PAGE_HOST, listOf(PARAM), factory = BetGamesPageParser)
        }
    }

    /**
     * Needs two ids; the parser's name list gives them in the same order as the constructor,
     * betslipAddOddsId then liveMatchId.
     */
    @Parcelize
    @Serializable
    data class BetslipAddOddsLive(
        val betslipAddOddsId: String,
        val liveMatchId: String,
        override val loginRequired: Boolean = false,
    ) : DeepLinks() {
        companion object {
            private const val BET_PARAM = "betslipAddOddsId"
            private const val LIVE_PARAM = "liveMatchId"
            val parser = GeneralParser(PL_SCHEMA, OPEN_PAGE_HOST, listOf(BET_PARAM, LIVE_PARAM), factory = BetslipAddOddsLiveParser)
        }
    }


    @Serializable
    data class BetslipAddOddsPrem(
        val betslipAddOddsId: String,
        val prematchMainOpportunityId: String,
        override val loginRequired: Boolean = false,
    ) : DeepLinks() {
        override fun describeContents() = 0
        /**
         * Layout is string, string, int. Because with(out) returns the block's last value, which
         * is the Unit from writeInt, the override still returns Unit.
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
                // Reads in write order. Since both ids are Strings, swapping the two readString
                // calls would compile and silently swap the ids. The !! cannot fail for parcels
                // written above, because both properties are non-null.
                override fun createFromParcel(parcel: Parcel) = BetslipAddOddsPrem(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )

                // Returns an array of the requested size filled with nulls, for the framework to
                // populate.
                override fun newArray(size: Int) = arrayOfNulls<BetslipAddOddsPrem>(size)
            }

            val parser = GeneralParser(PL_SCHEMA, OPEN_PAGE_HOST, listOf(BET_PARAM, PREM_PARAM), factory = BetslipAddOddsPremParser)
        }
    }

    /**
     * A plain class, not a data class, so two instances with the same flag are not equal and
     * toString shows no fields; the flag is the only state carried.
     */
    @Serializable
    class ChatGlobalPage(
        override val loginRequired: Boolean = false
    ) : DeepLinks() {
        override fun describeContents() = 0

        /**
         * Writes exactly one int, and createFromParcel below reads exactly one int.
         */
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

            val parser = GeneralParser(PL_SCHEMA, OPEN_PAGE_HOST, listOf(PARAM), factory = ChatGlobalPageParser)
        }
    }

    /**
     * Uses the same one-int parcel layout as ChatGlobalPage, with its parser given the name
     * chatHelpPage.
     */
    @Suppress("unused")
    @Serializable
    class ChatHelpPage(
        override val loginRequired: Boolean = false
    ) : DeepLinks() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (loginRequired) 1 else 0)
        }

        companion object {
            private const val PARAM = "chatHelpPage"

            val parser = GeneralParser(PL_SCHEMA, OPEN_PAGE_HOST, listOf(PARAM), factory = ChatHelpPageParser)

            @JvmField
            val CREATOR: Parcelable.Creator<ChatHelpPage> = object : Parcelable.Creator<ChatHelpPage> {
                override fun createFromParcel(parcel: Parcel) = ChatHelpPage(parcel.readInt() != 0)

                override fun newArray(size: Int): Array<ChatHelpPage?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    @Suppress("unused")
    @Serializable
    data class ChatMatch(
        val chatMatchId: String,
        override val loginRequired: Boolean = false
    ) : DeepLinks() {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Order must match createFromParcel: chatMatchId as a string first, then the flag as an
         * int.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(chatMatchId)
            dest.writeInt(if (loginRequired) 1 else 0)
        }

        companion object {
            private const val PARAM = "chatMatchPage"

            val parser = GeneralParser(PL_SCHEMA, OPEN_PAGE_HOST, listOf(PARAM ), factory = ChatMatchParser)

            @JvmField
            val CREATOR: Parcelable.Creator<ChatMatch> = object : Parcelable.Creator<ChatMatch> {
                // Reading the int first would consume the string's bytes as a number and misplace
                // every later read.
                override fun createFromParcel(parcel: Parcel) = ChatMatch(parcel.readString()!!, parcel.readInt() != 0)

                override fun newArray(size: Int): Array<ChatMatch?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    @Parcelize
    @Serializable
    data class ChatMatchPage(
        val chatMatchId: String,
        override val loginRequired: Boolean = false
    ) : DeepLinks() {

        companion object {
            private const val PARAM = "chatMatchPage"

            val parser = GeneralParser(PL_SCHEMA, OPEN_PAGE_HOST, listOf(PARAM), factory = ChatMatchPageParser)
        }
    }

    /**
     * All three utm values are nullable and default to null, so an instance with none set is
     * valid. This is the only parser built with FIREBASE_HOST instead of OPEN_PAGE_HOST.
     */
    @Serializable
    @Parcelize
    data class FirebaseEvent(
        val utmSource: String? = null,
        val utmMedium: String? = null,
        val utmCampaign: String? = null,
        override val loginRequired: Boolean = false
    ) : DeepLinks() {

        companion object {
            private const val PARAM_UTM_SOURCE = "utm_source"
            private const val PARAM_UTM_MEDIUM = "utm_medium"
            private const val PARAM_UTM_CAMPAIGN = "utm_campaign"

            /**
             * Passes true positionally as the fourth GeneralParser argument, before the factory;
             * the names are listed as source, medium, campaign.
             */
            val parser = GeneralParser(PL_SCHEMA, FIREBASE_HOST, listOf(PARAM_UTM_SOURCE, PARAM_UTM_MEDIUM, PARAM_UTM_CAMPAIGN), true, FirebaseEventParser)
        }
    }

    @Serializable
    @Parcelize
    class HomePage(
        override val loginRequired: Boolean = false
    ) : DeepLinks() {

        companion object {
            private const val PARAM = "homePage"

            val parser = GeneralParser(PL_SCHEMA, OPEN_PAGE_HOST, listOf(PARAM), factory = HomePageParser)
        }
    }

    /**
     * leagueId is the only payload besides the flag; parcel code is generated.
     */
    @Parcelize
    @Serializable
    data class League(
        val leagueId : String,
        override val loginRequired : Boolean = false
    ) : DeepLinks() {
         companion object {
            private const val PARAM = "leagueId"

            val parser = GeneralParser(PL_SCHEMA, OPEN_PAGE_HOST, listOf(PARAM), factory = LeagueParser)
        }
    }

    /**
     * Carries one string taken under the liveDashboard name, with generated parcel code.
     */
    @Parcelize
    @Serializable
    data class LiveDashboard(
        val liveDashboard: String,
        override val loginRequired: Boolean = false
    ) : DeepLinks() {
        companion object {
            private const val PARAM = "liveDashboard"

            val parser = GeneralParser(PL_SCHEMA, OPEN_PAGE_HOST, listOf(PARAM), factory = LiveDashboardParser)

        }
    }

    /**
     * Hand-written Parcelable whose creator is a named nested class instead of an anonymous
     * object; the parcel layout is liveId, then the flag.
     */
    @Serializable
    data class LiveDetail(
        val liveId: String,
        override val loginRequired: Boolean = false
    ) : DeepLinks() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(liveId)
            parcel.writeInt(if (loginRequired) 1 else 0)
        }

        /**
         * Reads liveId and then the flag, mirroring writeToParcel; the !! holds because liveId is
         * a non-null String when written.
         */
        class Creator : Parcelable.Creator<LiveDetail> {
            override fun createFromParcel(parcel: Parcel): LiveDetail {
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

            /**
             * Holds one shared Creator instance. The declared type Parcelable.Creator<LiveDetail>
             * keeps the nested class out of the field's public type.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<LiveDetail> = Creator()

            val parser = GeneralParser(PL_SCHEMA, OPEN_PAGE_HOST, listOf(PARAM_LIVE), factory = LiveDetailParser)
        }
    }

    /**
     * Parcels as a single int, with a named nested Creator as in LiveDetail.
     */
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

            val parser = GeneralParser(PL_SCHEMA, OPEN_PAGE_HOST, listOf(PARAM), factory = LoginPageParser)
        }
    }

    /**
     * Defaults loginRequired to true, but a parcel round trip keeps the instance's actual value
     * rather than the default: PaymentPage(false) writes 0 and comes back as PaymentPage(false).
     */
    @Serializable
    class PaymentPage(
        override val loginRequired: Boolean = true
    ) : DeepLinks() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (loginRequired) 1 else 0)
        }

        class Creator : Parcelable.Creator<PaymentPage> {
            override fun createFromParcel(parcel: Parcel): PaymentPage {
                // The flag is always passed explicitly here, so the constructor default is never
                // used when unparcelling.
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

            val parser = GeneralParser(PL_SCHEMA, OPEN_PAGE_HOST, listOf(PARAM), factory = PaymentPageParser)
        }
    }

    @Parcelize
    @Serializable
    class PayoutPage(
        override val loginRequired: Boolean = true
    ) : DeepLinks() {
        companion object {
            private const val PARAM = "payoutPage"

            val parser = GeneralParser(PL_SCHEMA, OPEN_PAGE_HOST, listOf(PARAM), factory = PayoutPageParser)
        }
    }

    /**
     * Defaults loginRequired to true; the parser name is personalDataPage.
     */
    @Parcelize
    @Serializable
    class PersonalDataPage(
        override val loginRequired: Boolean = true
    ) : DeepLinks() {
        companion object {
            private const val PARAM = "personalDataPage"


            val parser = GeneralParser(PL_SCHEMA, OPEN_PAGE_HOST, listOf(PARAM), factory = PersonalDataPageParser)
        }
    }

    /**
     * Same shape as PersonalDataPage, but its parser is given the name
     * personalDataPageFromDeposit.
     */
    @Parcelize
    @Serializable
    class PersonalDataPageFromDeposit(
        override val loginRequired: Boolean = true
    ) : DeepLinks() {
        companion object {
            private const val PARAM = "personalDataPageFromDeposit"

            val parser = GeneralParser(PL_SCHEMA, OPEN_PAGE_HOST, listOf(PARAM), factory = PersonalDataPageFromDepositParser)
        }
    }

    /**
     * If this deep link should be checked against login status
     */
    /**
     * Open personal data page
     */
    @Serializable
    class PersonalDataPageFromWithdrawal(override val loginRequired: Boolean = true) : DeepLinks() {

        override fun describeContents() = 0

        /**
         * Writes only the flag. The true default applies only when the constructor is called with
         * no argument, never when reading back from a parcel.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (loginRequired) 1 else 0)
        }

        companion object {
            private const val PARAM = "personalDataPageFromWithdrawal"

            @JvmField
            val CREATOR: Parcelable.Creator<PersonalDataPageFromWithdrawal> = object : Parcelable.Creator<PersonalDataPageFromWithdrawal> {
                // Reads the single int written above and treats any non-zero value as true.
                override fun createFromParcel(source: Parcel) = PersonalDataPageFromWithdrawal(source.readInt() != 0)
                override fun newArray(size: Int): Array<PersonalDataPageFromWithdrawal?> = arrayOfNulls(size)
            }

            val parser = GeneralParser(PL_SCHEMA, OPEN_PAGE_HOST, listOf(PARAM), factory = PersonalDataPageFromWithdrawalParser)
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

        /**
         * Zero tells Android that the parcel holds no file descriptors.
         */
        override fun describeContents(): Int = 0

        /**
         * Layout is premId as a string, then the flag.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(premId)
            out.writeInt(if (loginRequired) 1 else 0)
        }

        companion object {
            private const val PARAM_PREM = "premId"

            @JvmField
            val CREATOR: Parcelable.Creator<PrematchDetail> = object : Parcelable.Creator<PrematchDetail> {
                // The !! relies on premId having been written from a non-null String.
                override fun createFromParcel(source: Parcel) = PrematchDetail(source.readString()!!, source.readInt() != 0)
                override fun newArray(size: Int): Array<PrematchDetail?> = arrayOfNulls(size)
            }

            val parser = GeneralParser(PL_SCHEMA, OPEN_PAGE_HOST, listOf(PARAM_PREM), factory = PrematchDetailParser)
        }
    }

    /**
     * Simple deep link to open a private message.
     */
    @Serializable
    data class PrivateMsgPage(
        val messageId: String,
        override val loginRequired: Boolean = true
    ) : DeepLinks() {

        override fun describeContents(): Int = 0
        /**
         * Writes messageId and then the flag; loginRequired defaults to true for this type.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(messageId)
            parcel.writeInt(if (loginRequired) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PrivateMsgPage> {
                override fun createFromParcel(parcel: Parcel): PrivateMsgPage =
                    PrivateMsgPage(parcel.readString()!!, parcel.readInt() != 0)
                override fun newArray(size: Int): Array<PrivateMsgPage?> = arrayOfNulls(size)
            }

            /**
             * A compile-time constant, so declaring it after CREATOR in the companion does not
             * affect the parser built below.
             */
            private const val PARAM = "privateMsgPage"

            val parser = GeneralParser(PL_SCHEMA, OPEN_PAGE_HOST, listOf(PARAM), factory = PrivateMsgPageParser)
        }
    }

    /**
     * Deep link handled by the redirect host.
     */
    @Serializable
    data class RedirectLink(
        val deepLink: DeepLinkData,
        override val loginRequired: Boolean = false
    ) : DeepLinks() {

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The nested DeepLinkData is written as a Parcelable with the caller's flags passed
            // on, so DeepLinkData must itself implement Parcelable; the flag int follows it.
            parcel.writeParcelable(deepLink, flags)
            parcel.writeInt(if (loginRequired) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RedirectLink> {
                // readParcelable needs a class loader that can find DeepLinkData, so that class's
                // own loader is passed. The !! holds for parcels written above, since deepLink is
                // non-null.
                override fun createFromParcel(parcel: Parcel): RedirectLink = RedirectLink(
                    deepLink = parcel.readParcelable(DeepLinkData::class.java.classLoader)!!,
                    loginRequired = parcel.readInt() != 0
                )
                override fun newArray(size: Int): Array<RedirectLink?> = arrayOfNulls(size)
            }

            private const val DETAIL_PATH = "detail"
            /**
             * Unlike the open_page links, this parser is built with HTTPS_SCHEMA and REDIRECT_HOST
             * and lists no parameter names.
             */
            val parser = GeneralParser(HTTPS_SCHEMA, REDIRECT_HOST, emptyList(), factory = RedirectLinkParser)
        }
    }

    /**
     * Parcels as a single int; the companion comes before the overrides here, which has no effect
     * on behaviour.
     */
    @Serializable
    class RegistrationPage(
        override val loginRequired: Boolean = false,
    ) : DeepLinks() {
        companion object {
            private const val PARAM = "registrationPage"
            val parser = GeneralParser(PL_SCHEMA, OPEN_PAGE_HOST, listOf(PARAM), factory = RegistrationPageParser)
            @JvmField
            val CREATOR: Parcelable.Creator<RegistrationPage> = object : Parcelable.Creator<RegistrationPage> {
                // Reads the one int that writeToParcel below writes.
                override fun createFromParcel(parcel: Parcel) = RegistrationPage(parcel.readInt() != 0)
                override fun newArray(size: Int) = arrayOfNulls<RegistrationPage>(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (loginRequired) 1 else 0)
        }
    }

    /**
     * Parcels as a single int; its parser is given the name settingsPage.
     */
    @Serializable
    class SettingsPage(
        override val loginRequired: Boolean = false,
    ) : DeepLinks() {
        companion object {
            private const val PARAM = "settingsPage"
            val parser = GeneralParser(PL_SCHEMA, OPEN_PAGE_HOST, listOf(PARAM), factory = SettingsPageParser)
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

    /**
     * Its parser is given the name specialOffer, without the Page suffix the class name carries.
     */
    @Serializable
    class SpecialOfferPage(
        override val loginRequired: Boolean = false,
    ) : DeepLinks() {
        companion object {
            private const val PARAM = "specialOffer"
            val parser = GeneralParser(PL_SCHEMA, OPEN_PAGE_HOST, listOf(PARAM), factory = SpecialOfferPageParser)
            @JvmField
            val CREATOR: Parcelable.Creator<SpecialOfferPage> = object : Parcelable.Creator<SpecialOfferPage> {
                // Reads the single flag int written by writeToParcel below.
                override fun createFromParcel(parcel: Parcel) = SpecialOfferPage(parcel.readInt() != 0)
                override fun newArray(size: Int) = arrayOfNulls<SpecialOfferPage>(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (loginRequired) 1 else 0)
        }
    }

    

    // Category: unknown or unrecognized url
    @Serializable
    @Parcelize
    data class UnknownDeepLink(
        val data: DeepLinkData,
        override val loginRequired: Boolean = false
    ) : DeepLinks()

    // Category: virtual sports
    // open_page with the vsportPage parameter
    @Serializable
    @Parcelize
    data class VSportPage(val vsportPage: String, override val loginRequired: Boolean = false) : DeepLinks() {
        /**
         * Parcel code is generated; the parser is given the single name vsportPage.
         */
        companion object {
            private const val PARAM = "vsportPage"
            val parser = GeneralParser(PL_SCHEMA, OPEN_PAGE_HOST, listOf(PARAM), factory = VSportPageParser)
        }
    }

    /**
     * Parcels as a single int. Like the other single-flag page classes, it is a plain class
     * compared by identity.
     */
    @Serializable
    class VoucherPage(
        override val loginRequired: Boolean = false,
    ) : DeepLinks() {
        override fun describeContents(): Int = 0

        /**
         * The only field written is the flag, matching the single readInt in CREATOR.
         */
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

            val parser = GeneralParser(PL_SCHEMA, OPEN_PAGE_HOST, listOf(PARAM), factory = VoucherPageParser)
        }
    }

    /**
     * Carries a url string plus the flag; it is a data class, so equality compares both.
     */
    @Serializable
    data class WebViewPage(
        val url: String,
        override val loginRequired: Boolean = false,
    ) : DeepLinks() {
        override fun describeContents(): Int = 0

        /**
         * Layout is url, then the flag; createFromParcel below must read them in this order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
            parcel.writeInt(if (loginRequired) 1 else 0)
        }

        companion object {
            private const val PARAM = "webViewPage"

            @JvmField
            val CREATOR: Parcelable.Creator<WebViewPage> = object : Parcelable.Creator<WebViewPage> {
                override fun createFromParcel(parcel: Parcel): WebViewPage {
                    // The !! holds because url is a non-null String when written.
                    return WebViewPage(parcel.readString()!!, parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<WebViewPage?> {
                    return arrayOfNulls(size)
                }
            }

            val parser = GeneralParser(PL_SCHEMA, OPEN_PAGE_HOST, listOf(PARAM), factory = WebViewPageParser)
        }
    }

    /**
     * Parcels as a single int; its parser is given the name withdrawInfoPage.
     */
    @Serializable
    class WithdrawInfoPage(
        override val loginRequired: Boolean = false,
    ) : DeepLinks(){
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes 1 for true and 0 for false, read back with != 0.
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

            val parser = GeneralParser(PL_SCHEMA, OPEN_PAGE_HOST, listOf(PARAM), factory = WithdrawInfoPageParser)
        }
    }

    /**
     * Shared constants for the nested parsers. PL_SCHEMA with OPEN_PAGE_HOST serves most
     * subclasses, FIREBASE_HOST is used only by FirebaseEvent, and HTTPS_SCHEMA with REDIRECT_HOST
     * only by RedirectLink.
     */
    companion object {
        private const val SCHEME = "pl-sts-betapp"
    


        /**
         * Each parser in this file reads these values when its companion is set up, so a change
         * here reaches all of them at once.
         */
        const val PL_SCHEMA = "pl-sts-betapp"
        const val HTTPS_SCHEMA = "https"
        const val OPEN_PAGE_HOST = "open_page"
        const val FIREBASE_HOST = "firebase_event"
        const val REDIRECT_HOST = "redirect.example"
    }
}
