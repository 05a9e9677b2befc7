/*
 * Lists the three coupon types: AKO, MULTIWIN and MAXIKOMBI.
 */
package cz.teldedex.sts.coupon

enum class CouponType {
    AKO, MULTIWIN, MAXIKOMBI;
}
