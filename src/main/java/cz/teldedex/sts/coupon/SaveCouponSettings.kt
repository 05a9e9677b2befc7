/*
 * Persists betting store settings. The notification type is converted with `toInt`, stored in
 * `App.properts`, and saved at once. Odds acceptance, converted the same way, and the three preset
 * bet values are written to `App.setting` under fixed keys. The preset values are passed with a
 * `false` flag.
 */
package cz.teldedex.sts.coupon

import com.selrevan.sportsbook.betting.domain.entity.BettingStoreSettings

import cz.teldedex.sts.App
import cz.teldedex.sts.coupon.ext.toInt

object SaveCouponSettings : (BettingStoreSettings) -> Unit {
    override fun invoke(settings: BettingStoreSettings) {
        App.properts.notifyCouponEnable = settings.notificationType.toInt()
        App.properts.save()
        with(App.setting){
            saveInteger("bettingCourseChangeAccept", settings.oddsAcceptance.toInt())
            saveString("coupon_keyboard_predefined_value_1", settings.presetBetValue1, false)
            saveString("coupon_keyboard_predefined_value_2", settings.presetBetValue2, false)
            saveString("coupon_keyboard_predefined_value_3", settings.presetBetValue3, false)
        }
    }
}
