/*
 * Defines the app's color constants as top-level Compose Color values. Most are ARGB hex literals,
 * where the first byte is alpha. Others are feature-named aliases that point at a shared base
 * color, or translucent variants built from a base with withAlpha. Aliases and derived values read
 * vals declared above them, and top-level properties initialize in declaration order, so a base
 * must stay above anything built from it. The bases feed stsDarkColors, a Material dark palette,
 * and a set of composable extension getters on Colors that add extra named slots.
 */
package com.selrevan.design.theme

import androidx.compose.material.Colors
import androidx.compose.material.darkColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.selrevan.design.ext.withAlpha

/**
 * bigStone, darkPrimary and appRectangle each hold the literal 0xFF131D2D separately, so editing
 * one leaves the other two unchanged; stsDarkColors takes bigStone as its background.
 */
val bigStone: Color = Color(0xFF131D2D)
val snowSnake: Color = Color(0xFFF4F8FC)
val mirage: Color = Color(0xFF1A2539)
val mirage2: Color = Color(0xFF1F2C41)

val blueGreyDark: Color = Color(0xFF263549)
val blueGreyMedium: Color = Color(0xFF334560)

val darkerMirage: Color = Color(0xFF111924)

val whiteCreme: Color = Color(0xFFE3E4E8)
val whiteSmooth: Color = Color(0xFFF0F1F3)
val whiteSurface: Color = Color(0xFFE6E1E5)
/**
 * whitePure and pureWhite both hold Color.White; the transparent series below derives from
 * pureWhite.
 */
val whitePure: Color = Color.White
val blackPure: Color = Color.Black

val orange50: Color = Color(0xffFFDC8A)
val orange100: Color = Color(0xffFFC94D)
val orange200: Color = Color(0xffFFBA1A)
/**
 * orange300 is the base for the orangeTransparent series, pinActive and stsDarkColors.primary, so
 * changing it moves all of them together.
 */
val orange300: Color = Color(0xffFFA500)
val orange400: Color = Color(0xffF59700)
val orange: Color = Color(0xffFFAA00)
val orange500: Color = Color(0xffFFC969)
val orange700: Color = Color(0xffFAA655)
/**
 * Alpha 0x59 is 89 of 255, about 35 percent opacity.
 */
val orangeLightBorder: Color = Color(0x59FF8F01)
val orangePizazz: Color = Color(0xFFFF8E00)

val orange600: Color = Color(0xffA35F00)
/**
 * Despite the name, this is orange200's RGB FFBA1A at alpha 0x1F, 31 of 255 or about 12 percent,
 * not a darker shade.
 */
val orangeDark: Color = Color(0x1FFFBA1A)

val green: Color = Color(0xff14CA00)
val green100: Color = Color(0xff51EC7F)
val green200: Color = Color(0xff1DE258)
val green300: Color = Color(0xff0ABD37)
val green400: Color = Color(0xff009926)
val green600: Color = Color(0xff00701C)

val greyDark: Color = Color(0xFF363E4C)
val greyLight: Color = Color(0xFF898E96)

/**
 * Alpha 0x99 is 153 of 255, so 60 percent white as the name says; Colors.onSurfaceCaption returns
 * it.
 */
val transparent60: Color = Color(0x99FFFFFF)
/**
 * Alpha 0x90 is 144 of 255, about 56 percent.
 */
val darkOverlay: Color = Color(0x90050B15)

val ultralight: Color = Color(0xFF8E9CB7)

val dividerGrey: Color = Color(0xFF363F50)
val transparentWhite: Color = Color(0x26FFFFFF)

/**
 * White at rising alpha: 0x08 is about 3 percent, 0x0D 5, 0x14 8, 0x1F 12, 0x26 15, 0x2E 18, 0x38
 * 22 and 0x8C 55, so the suffix is not a percentage; light300 has the same literal as
 * transparentWhite and tabLineBackground.
 */
val light30: Color = Color(0x08FFFFFF)
val light50: Color = Color(0x0DFFFFFF)
val light100: Color = Color(0x14FFFFFF)
val light200: Color = Color(0x1FFFFFFF)
val light300: Color = Color(0x26FFFFFF)
val light400: Color = Color(0x2EFFFFFF)
val light500: Color = Color(0x38FFFFFF)
val light1000: Color = Color(0x8CFFFFFF)
val lightPrimary: Color = Color(0xFF2E3E57)

/**
 * These share neutral1000's RGB 192434 at about 5, 8, 18 and 52 percent alpha; dark1000 also backs
 * chipActiveNeutralBackground.
 */
val dark50: Color = Color(0x0D192434)
val dark100: Color = Color(0x14192434)
val dark400: Color = Color(0x2E192434)
val dark1000: Color = Color(0x85192434)

val darkPrimary: Color = Color(0xFF131D2D)

val azure50 = Color(0xFFBECBE0)
val azure100 = Color(0xFF91A7CA)
val azure200 = Color(0xFF7993BE)
val azure400 = Color(0xFF3A5E98)
val azure600 = Color(0xFF2D4B7B)

val red50: Color = Color(0xFFFFABA3)
val red200: Color = Color(0xFFFF725C)
val red300: Color = Color(0xFFFF441A)
val red500: Color = Color(0xFFC52602)
val red400: Color = Color(0xFFDB2800)
val red600: Color = Color(0xFFB62302)

/**
 * Alpha 0xB2 is 178 of 255, about 70 percent.
 */
val overlay: Color = Color(0xB20A0C0F)

val neutral0: Color = Color(0xffFFFFFF)
val neutral50: Color = Color(0xffF4F8FC)
val neutral100: Color = Color(0xffEBF2F9)
val neutral200: Color = Color(0xffE2EAF3)
/**
 * The Alpha variants repeat their base's RGB as literals at 0x80 (about 50 percent), 0x1F (12) or
 * 0x40 (25), so changing a base RGB means editing its variants too.
 */
val neutral200Alpha50: Color = Color(0x80E2EAF3)
val neutral300: Color = Color(0xffDDE4EE)
val neutral400: Color = Color(0xffD7DFEA)
val neutral400Alpha50: Color = Color(0x80D7DFEA)
val neutral400Alpha12: Color = Color(0x1FD7DFEA)
val neutral500: Color = Color(0xff4B607C)
val neutral600: Color = Color(0xff415571)
val neutral700: Color = Color(0xff3A4B64)
val neutral800: Color = Color(0xff324157)
val neutral850: Color = Color(0xff2D3E53)
val neutral900: Color = Color(0xff283548)
val neutral900Alpha25: Color = Color(0x40283548)
val neutral1000: Color = Color(0xff192434)

val poUpBgColor: Color = Color(0xff3D4C62)

val blue50: Color = Color(0xFFA3D1FF)
val blue100: Color = Color(0xFF66B3FF)
val blue100Alpha50: Color = Color(0x8066B3FF)
val blue100Alpha40: Color = Color(0x6666B3FF)
val blue200: Color = Color(0xFF42A1FF)
/**
 * Computed by withAlpha at initialization rather than written as a literal, so it must stay below
 * blue200.
 */
val blue200Alpha10: Color = blue200.withAlpha(0.1f)
val blue300: Color = Color(0xFF148AFF)
val blue400: Color = Color(0xFF0070E0)
val blue500: Color = Color(0xFF0063CC)
val blue600: Color = Color(0xFF0058BD)

/**
 * blueScienceBlue, statusBlue and newStatusBlue all hold 0xff0070E1, one step from blue400's
 * 0xFF0070E0, each as its own literal.
 */
val blueScienceBlue: Color = Color(0xff0070E1)
val blueDownriver: Color = Color(0xff09144F)
val blueDeepKoamaru: Color = Color(0xFF0000FF)

val pureWhite: Color = Color.White
val pureBlack: Color = Color.Black

val appRectangle: Color = Color(0xFF131D2D)
val headerBg: Color = Color(0xFF131E2E)
val mainTitle: Color = Color(0xFFA6ABB3)
val progressIndicator: Color = Color(0xFF192434)

val statusBlue: Color = Color(0xff0070E1)
val statusGreen: Color = Color(0xff00CA69)
val tabSecondaryInactive: Color = Color(0xff8B9BB4)
val textSeparator: Color = Color(0xff363E4C)

val columnDivider: Color = Color(0xff424D5E)

val transparent: Color = Color.Transparent

/**
 * Each fraction matches the suffix; transparent15 and the literal light300 (0x26, 38 of 255, about
 * 0.149) both land near 15 percent white by different routes.
 */
val transparent5: Color = pureWhite.withAlpha(0.05f)
val transparent12: Color = pureWhite.withAlpha(0.12f)
val transparent15: Color = pureWhite.withAlpha(0.15f)
val transparent20: Color = pureWhite.withAlpha(0.2f)
val transparent40: Color = pureWhite.withAlpha(0.4f)
val transparent55: Color = pureWhite.withAlpha(0.55f)
val transparent70: Color = pureWhite.withAlpha(0.7f)

val transparentBlack15: Color = blackPure.withAlpha(0.15f)
val transparentBlack25: Color = blackPure.withAlpha(0.25f)
val transparentBlack40: Color = blackPure.withAlpha(0.4f)

val blueGradientStart: Color = Color(0xff0058BD)
val blueGradientEnd: Color = Color(0xff004CA3)

/**
 * shadowStart is black at 0x1a, about 10 percent, and shadowEnd has alpha 0, so the pair fades to
 * nothing.
 */
val shadowStart: Color = Color(0x1a000000)
val shadowEnd: Color = Color(0x00ffffff)

val accordionHeading: Color = pureWhite

val accordionHeadingBackground: Color = mirage2
val accordionBackground: Color = mirage


// Button colors
val buttonRgBlackText = Color(0xFF1F2C41)
val buttonRgBlackTextSecondary = Color(0xFF475059)

/**
 * blue200 at 5 percent, computed at initialization.
 */
val linkButtonPressed: Color = blue200.withAlpha(0.05f)

//BCC specific
val bccMsgInfoBg = blue300.withAlpha(0.12f)
val bccMsgInfoText = azure50
val bccMsgWarText = orange50
val bccMsgWarBg = orange200.withAlpha(0.12f)
//Chips
val chipBackground = light50
val chipBorder = light100
val chipText = neutral400

val chipNeutralText = neutral200

/**
 * This literal is blue200's RGB at 0x26, about 15 percent, and toggleLightActiveBackground has the
 * same value; chipActiveText reaches blue200 through chipActiveBorder.
 */
val chipActiveBackground: Color = Color(0x2642A1FF)
val chipActiveNeutralBackground = dark1000
val chipActiveBorder = blue200
val chipActiveText = chipActiveBorder

val chipDisabledBackground = chipBackground
/**
 * neutral400's RGB D7DFEA at 0x4D, 77 of 255 or about 30 percent.
 */
val chipDisabledText = Color(0x4DD7DFEA)

//Custom bet
val customBetAction = Color(0xff1C98F3)
val customBetDialogDivider = neutral500
val customBetDialogBg = neutral900
val customBetExampleBg = blue300.withAlpha(0.12f)
//Genric info
val genericInfoBgWarning = orange200.withAlpha(0.08f)
val genericInfoBgError = red300.withAlpha(0.08f)
val genericInfoBgSuccess = green300.withAlpha(0.08f)
val genericInfBgInfo = blue300.withAlpha(0.08f)
val genericInfoDarkBgWarning = orange200.withAlpha(0.12f)
val genericInfoDarkBgError = red300.withAlpha(0.12f)
val genericInfoDarkBgSuccess = green300.withAlpha(0.12f)
val genericInfoDarkBgInfo = blue300.withAlpha(0.08f)
/**
 * Text on light backgrounds takes the darker shades, while the dark variants below take the pale
 * 50 or 100 shades of the same hue.
 */
val genericInfoTextWarning = orange600
val genericInfoTextError = Color(0xFF991A00)
val genericInfoTextSuccess = green600
val genericInfoTextInfo = Color(0xFF32548B)
val genericInfoDarkTextWarning = orange50
val genericInfoDarkTextError = red50
val genericInfoDarkTextSuccess = green100
val genericInfoDarkTextInfo = azure50

// Match tile
val liveMatch: Color = mirage
val liveMatchBorder: Color = mirage2
/**
 * matchTileBg and matchTileBackground are separate literals with the same value 0xFF212D3E.
 */
val matchTileBg: Color = Color(0xFF212D3E)
val matchTileBgClick: Color = Color(0xFF1F2B3B)

//RG Limit
val rgLimitKeyboardBorderGrey = Color(0xFFD0D6E0)
val rgLimitInfo: Color = Color(0xFFEBF4FD)
val rgLimitWarning: Color = Color(0xFFFFF8E8)
val rgLimitButtonBlue: Color = Color(0xff006CDA)
val rgLimitGrey: Color = Color(0xff929DAF)
val rgLimitBorderDisabled: Color = Color(0xff3C4859)
/**
 * Same literal as red400; rgLimitError and errorRed likewise share 0xFFFF857A separately.
 */
val rgLimitErrorBorder: Color = Color(0xFFDB2800)
val rgLimitErrorIcon: Color = red300
val rgLimitInfoTextGrey: Color = Color(0xffD6DBE4)
val rgLimitError: Color = Color(0xFFFF857A)


// Toggle colors
val toggleLightActiveBackground = Color(0x2642A1FF)
val toggleDarkActiveBackground = Color(0x26148AFF)
/**
 * Both pressed backgrounds end at Color.Transparent.
 */
val toggleLightPressedBackground = transparent
val toggleDarkPressedBackground = toggleLightPressedBackground
val toggleLightText = azure400
val toggleDarkText = azure50
val toggleLightPressedText = blue600
val toggleDarkPressedText = blue100
/**
 * The selected text colors alias the pressed ones, so changing a pressed text expression also
 * changes its selected counterpart.
 */
val toggleLightSelectedText = toggleLightPressedText
val toggleDarkSelectedText = toggleDarkPressedText
val toggleLightDisabledText = neutral500
val toggleDarkDisabledText = neutral0

val toggleGroupLightBackground = neutral100
val toggleGroupDarkBackground = Color(0xFF80111822)

//Winnings warning/congratulation
val winningsMessageColorBg = blue300.withAlpha(0.12f)
val winningsMessageColorText = azure50
val winningsMessageColorLink = blue100

// Notifications
val inlineNotificationError = Color(0x1FFF441A)
/**
 * The inline notification backgrounds reuse the RGB of red300, blue300, orange200 and green300 at
 * 0x1F, about 12 percent; the toast borders below use the same RGBs at 0x3D, about 24 percent.
 */
val inlineNotificationInformation = Color(0x1F148AFF)
val inlineNotificationWarning = Color(0x1FFFBA1A)
val inlineNotificationSuccess = Color(0x1F0ABD37)

val toastError = Color(0xFFF3EAEA)
val toastInformation = Color(0xFFE4EFFB)
val toastWarning = Color(0xFFF5F3EB)
val toastSuccess = Color(0xFFE4F2EC)

val toastBorderError = Color(0x3DFF441A)
val toastBorderInformation = Color(0x3D148AFF)
val toastBorderWarning = Color(0x3DFFBA1A)
val toastBorderSuccess = Color(0x3D0ABD37)

val tabLineBackground = Color(0x26FFFFFF)

val accountSwitcherBackground = Color(0x1A148AFF)

val confirmGreen = green300
val errorRed = Color(0xFFFF857A)
val subtext = azure100

val menuItemBackground = neutral900
val menuItemPressed = Color(0xFF2A3B52)
val productMenuBackground = blueGradientEnd

/**
 * Black at 0x33, 20 percent, fading to fully transparent.
 */
val popularLeagueGradientStart = Color(0x33000000)
val popularLeagueGradientEnd = transparent

val scoreboardBackground: Color = Color(0x590A0C0F)

val liveIncreaseBackground = Color(0xFF1D4D2B)
val liveIncreaseBackgroundPressed = Color(0xFF184024)
val liveDecreaseBackground = Color(0xFF4D1D1D)
val liveDecreaseBackgroundPressed = Color(0xFF401818)

val betslipItemActiveBackground = Color(0xFF303F54)
val betslipItemInactiveBackground = Color(0xFF2D3B50)
val betslipItemInvalidBackground = Color(0xFF40353F)
/**
 * RGB 423742 matches couponCollision at 0x80, 128 of 255, close to couponCollisionWithAlpha's 0.5.
 */
val betslipItemInactiveAndInvalidBackground = Color(0x80423742)

/**
 * bigStone's RGB at 0x13, about 7 percent, ending at opaque bigStone.
 */
val betGamesAvailabilityGradientStartBackground = Color(0x13131D2D)
val betGamesAvailabilityGradientEndBackground = bigStone

val matchTileBackground = Color(0xFF212D3E)
val matchTileBackgroundPressed = Color(0xFF213754)

val separatorBackground: Color = Color(0x40000000)

//Coupon
val couponCollision = Color(0xFF423742)
val couponCollisionWithAlpha = couponCollision.withAlpha(0.5f)
val couponGrey = ultralight
val couponBlack = Color(0xFF1A2539)
val couponBlackButtonText = Color(0xFF1F2C41)
/**
 * Starts from an opaque literal and passes it straight to withAlpha at 15 percent.
 */
val couponTextShadowRed = Color(0xFFE54519).withAlpha(0.15f)
val couponBlueButton = Color(0xFF0070E0)
val couponKeynumGrey = neutral100

val oddBgDisabledSelected = Color(0xFF795F27)
val oddBgDisabledNotSelected = Color(0xFF192434)

val primaryMedium: Color = Color(0xFF202D41)


val orangeTransparent60: Color = orange300.withAlpha(0.6f)
val orangeTransparent40: Color = orange300.withAlpha(0.4f)
val orangeTransparent35: Color = orange300.withAlpha(0.35f)
val orangeTransparent25: Color = orange300.withAlpha(0.25f)
val orangeTransparent15: Color = orange300.withAlpha(0.15f)
val orangeTransparent5: Color = orange300.withAlpha(0.05f)



val orangeGradientShadow = orangePizazz.withAlpha(0.5f)


val colorRegistrationGray = Color(0xFF797F88)

val newStatusBlue: Color = Color(0xff0070E1)

val authenticationBackground: Color = Color(0xff131C2D)

val pinActive: Color = orange300
val pinInactive: Color = Color(0xffD9D9D9)

/**
 * Only six slots are set; darkColors fills the rest, such as secondary and error, with its own
 * dark defaults.
 */
val stsDarkColors = darkColors(
    primary = orange300,
    onPrimary = pureWhite,
    background = bigStone,
    surface = mirage,
    onSurface = pureWhite,
    onBackground = pureWhite
)

val Colors.onSurfaceBorder: Color
    @Composable get() = mirage2

val Colors.onSurfaceDivider: Color
    @Composable get() = dividerGrey

val Colors.onSurface200: Color
    @Composable get() = neutral200

val Colors.onSurface400: Color
    @Composable get() = neutral400

val Colors.scoreboardGrey: Color
    @Composable get() = ultralight

val Colors.onSurfaceCaption: Color
    @Composable get() = transparent60

/**
 * A top-level val of the same name also exists; colors.textSeparator yields greyDark while the
 * bare val is its own literal, both currently 0xFF363E4C.
 */
val Colors.textSeparator: Color
    @Composable get() = greyDark

val Colors.textGrey: Color
    @Composable get() = greyLight

val Colors.buttonSurface: Color
    @Composable get() = blueGreyDark

val Colors.buttonText: Color
    @Composable get() = neutral900

/**
 * This returns orange400, not the palette's primary orange300, so it does not follow
 * stsDarkColors.
 */
val Colors.primaryBackground: Color
    @Composable get() = orange400

val Colors.primaryBackgroundGradient: Color
    @Composable get() = orange

val Colors.onButtonSurface: Color
    @Composable get() = whiteSmooth

val Colors.onButtonSurfaceBorder: Color
    @Composable get() = blueGreyMedium

val Colors.ripple: Color
    @Composable get() = greyLight

/**
 * Returns red500, the darker 0xFFC52602, not red400.
 */
val Colors.badgeRed: Color
    @Composable get() = red500
