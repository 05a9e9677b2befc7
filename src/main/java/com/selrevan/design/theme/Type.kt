/*
 * Defines the app's text styling: four font families backed by bundled font resources, and fixed
 * style sets built from them. Each family maps font weights to font files. Each style set gives
 * every text role a family, weight, size, spacing and sometimes a colour. Four composition locals
 * default to the matching style sets, so screens can read them without a provider, and a provider
 * higher in the tree can swap in a different set. Two sets are copies of Material's default
 * Typography with some styles overridden.
 */
package com.selrevan.design.theme

import androidx.compose.material.Typography
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import com.selrevan.gui.R

/**
 * Compose picks a face by the requested weight. Normal, Medium and Bold each map to an exact file
 * here, and any other weight is matched to the nearest declared face.
 */
val superMolot = FontFamily(
    fonts = listOf(
        Font(
            resId = R.font.supermolot_normal,
            weight = FontWeight.Normal
        ),
        Font(
            resId = R.font.supermolot_bold,
            weight = FontWeight.Bold
        ),
        Font(
            resId = R.font.supermolot_medium,
            weight = FontWeight.Medium
        ),
    )
)

/**
 * This family has no Normal face, so only SemiBold, Medium or Bold requests get an exact file.
 * Every style in this file that uses it asks for SemiBold or Bold.
 */
val superMolotNeueExp = FontFamily(
    fonts = listOf(
        Font(
            resId = R.font.supermolot_neue_demibold,
            weight = FontWeight.SemiBold
        ),
        Font(
            resId = R.font.supermolot_neue_exp_bold,
            weight = FontWeight.Bold
        ),
        Font(
            resId = R.font.supermolot_neue_exp_medium,
            weight = FontWeight.Medium
        ),
    )
)

val roboto = FontFamily(
    fonts = listOf(
        Font(
            resId = R.font.roboto_normal,
            weight = FontWeight.Normal
        ),
        Font(
            resId = R.font.roboto_medium,
            weight = FontWeight.Medium
        ),
        Font(
            resId = R.font.roboto_bold,
            weight = FontWeight.Bold
        ),
    )
)

/**
 * This is the only family here with four faces. The numeric weights used in the sports styles line
 * up with it: W400 is Normal, W500 is Medium and W600 is SemiBold, so each resolves to an exact
 * file.
 */
val inter = FontFamily(
    fonts = listOf(
        Font(
            resId = R.font.inter_regular,
            weight = FontWeight.Normal
        ),
        Font(
            resId = R.font.inter_medium,
            weight = FontWeight.Medium
        ),
        Font(
            resId = R.font.inter_semibold,
            weight = FontWeight.SemiBold
        ),
        Font(
            resId = R.font.inter_bold,
            weight = FontWeight.Bold
        ),
    )
)

/**
 * The default lambda runs only when the local is read with no provider above it. So it is fine to
 * reference stsTypography before its declaration, because all top-level values in this file are
 * initialized by the time a composable reads it. Because the local is static, providing a new
 * value recomposes the whole provided subtree, not just the readers.
 */
val LocalStsTypography = staticCompositionLocalOf { stsTypography }
val LocalBetslipTypography = staticCompositionLocalOf { betslipTypography }
val LocalBadgeTypography = staticCompositionLocalOf { badgeTypography }
val LocalSportsTypography = staticCompositionLocalOf { sportsTypography }

/**
 * No style here sets a colour, so text using them takes its colour from the caller or the
 * surrounding content colour. Caption's line height equals its 10 sp font size, which leaves no
 * extra leading.
 */
val stsTypography = StsTypography(
    title = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = superMolot
    ),
    body1 = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = roboto,
        letterSpacing = 0.23.sp,
        lineHeight = 16.sp,
    ),
    button = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = superMolotNeueExp,
        letterSpacing = 0.5.sp,
    ),
    caption = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = roboto,
        letterSpacing = 0.35.sp,
        lineHeight = 10.sp,
    ),
    scoreboard = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = roboto,
    ),
    notificationBadge = TextStyle(
        fontSize = 11.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = inter,
        letterSpacing = 0.25.sp,
        lineHeight = 12.sp,
    )
)

/**
 * Unlike the main set, every style here fixes a colour, so a caller must pass its own color to
 * change it. Body1 and caption both use neutral200 and a 16 sp line, and differ by 1 sp of size
 * and 0.05 sp of spacing.
 */
val betslipTypography = BetslipTypography(
    title = TextStyle(
        color = neutral50,
        fontWeight = FontWeight.SemiBold,
        fontSize = 14.sp,
        fontFamily = superMolotNeueExp,
        lineHeight = 16.sp,
        letterSpacing = 0.5.sp,
    ),
    body1 = TextStyle(
        color = neutral200,
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
        fontFamily = inter,
        lineHeight = 16.sp,
        letterSpacing = 0.25.sp,
    ),
    caption = TextStyle(
        color = neutral200,
        fontWeight = FontWeight.Normal,
        fontSize = 11.sp,
        fontFamily = inter,
        lineHeight = 16.sp,
        letterSpacing = 0.3.sp,
    ),
    note = TextStyle(
        color = azure100,
        fontWeight = FontWeight.Normal,
        fontSize = 11.sp,
        fontFamily = inter,
        lineHeight = 14.sp,
        letterSpacing = 0.2.sp,
    )
)

/**
 * In h1 and h2 the line height equals the font size (12 and 9 sp), which leaves no extra leading.
 * h3 and h4 switch to inter at SemiBold and set no letter spacing.
 */
val badgeTypography = BadgeTypography(
    h1 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 12.sp,
        fontFamily = superMolot,
        lineHeight = 12.sp,
        letterSpacing = 0.5.sp,
    ),
    h2 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 9.sp,
        fontFamily = superMolot,
        lineHeight = 9.sp,
        letterSpacing = 0.5.sp,
    ),
    h3 = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontSize = 14.sp,
        fontFamily = inter,
        lineHeight = 16.sp,
    ),
    h4 = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontSize = 11.sp,
        fontFamily = inter,
        lineHeight = 13.sp,
    ),
    h5 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 9.sp,
        fontFamily = superMolotNeueExp,
        lineHeight = 8.sp,
        letterSpacing = 0.5.sp,
    ),
)

/**
 * W600 is the same weight as SemiBold, so h1 gets the exact demibold file of superMolotNeueExp.
 * Body2, subtitle1 and subtitle2 share an 11 sp size, 16 sp line height and 0.3 sp spacing, and
 * differ only in weight (500, 400, 300).
 */
val sportsTypography = SportsTypography(
    h1 = TextStyle(
        fontWeight = FontWeight.W600,
        fontSize = 24.sp,
        fontFamily = superMolotNeueExp,
        lineHeight = 32.sp,
        letterSpacing = 0.5.sp,
    ),
    h2 = TextStyle(
        fontWeight = FontWeight.W600,
        fontSize = 16.sp,
        fontFamily = inter,
        lineHeight = 24.sp,
        letterSpacing = 0.25.sp,
    ),
    h3 = TextStyle(
        fontWeight = FontWeight.W600,
        fontSize = 14.sp,
        fontFamily = inter,
        lineHeight = 18.sp,
        letterSpacing = 0.25.sp,
    ),
    body1 = TextStyle(
        fontWeight = FontWeight.W600,
        fontSize = 14.sp,
        fontFamily = inter,
        lineHeight = 20.sp,
        letterSpacing = 0.4.sp,
    ),
    body2 = TextStyle(
        fontWeight = FontWeight.W500,
        fontSize = 11.sp,
        fontFamily = inter,
        lineHeight = 16.sp,
        letterSpacing = 0.3.sp,
    ),
    subtitle1 = TextStyle(
        fontWeight = FontWeight.W400,
        fontSize = 11.sp,
        fontFamily = inter,
        lineHeight = 16.sp,
        letterSpacing = 0.3.sp,
    ),
    subtitle2 = TextStyle(
        fontWeight = FontWeight.W300,
        fontSize = 11.sp,
        fontFamily = inter,
        lineHeight = 16.sp,
        letterSpacing = 0.3.sp,
    ),
)

/**
 * This starts from Material's default Typography. Inside run, h1 through overline refer to those
 * defaults. Each of the thirteen styles keeps its default size and weight but becomes red and
 * struck through. If installed as MaterialTheme typography, it visibly marks any text still styled
 * from Material's defaults rather than from the custom sets.
 */
val debugTypography = Typography().run {
    copy(
        h1 = h1.copy(color = Color.Red, textDecoration = TextDecoration.LineThrough),
        h2 = h2.copy(color = Color.Red, textDecoration = TextDecoration.LineThrough),
        h3 = h3.copy(color = Color.Red, textDecoration = TextDecoration.LineThrough),
        h4 = h4.copy(color = Color.Red, textDecoration = TextDecoration.LineThrough),
        h5 = h5.copy(color = Color.Red, textDecoration = TextDecoration.LineThrough),
        h6 = h6.copy(color = Color.Red, textDecoration = TextDecoration.LineThrough),
        subtitle1 = subtitle1.copy(color = Color.Red, textDecoration = TextDecoration.LineThrough),
        subtitle2 = subtitle2.copy(color = Color.Red, textDecoration = TextDecoration.LineThrough),
        body1 = body1.copy(color = Color.Red, textDecoration = TextDecoration.LineThrough),
        body2 = body2.copy(color = Color.Red, textDecoration = TextDecoration.LineThrough),
        button = button.copy(color = Color.Red, textDecoration = TextDecoration.LineThrough),
        caption = caption.copy(color = Color.Red, textDecoration = TextDecoration.LineThrough),
        overline = overline.copy(color = Color.Red, textDecoration = TextDecoration.LineThrough),
    )
}

/**
 * Only subtitle1 and caption are overridden, and the other eleven Material styles keep their
 * defaults. textDecoration None is set explicitly. Caption sets no colour, so it stays Unspecified
 * and inherits from where it is used.
 */
val labelTypography = Typography().run {
    copy(
        subtitle1 = subtitle1.copy(
            fontWeight = FontWeight.W400,
            fontSize = 16.sp,
            fontFamily = inter,
            letterSpacing = 0.25.sp,
            textDecoration = TextDecoration.None,
            lineHeight = 16.sp,
            color = neutral300
        ),
        caption = caption.copy(
            fontWeight = FontWeight.W400,
            fontSize = 12.sp,
            fontFamily = inter,
            letterSpacing = 0.25.sp,
            textDecoration = TextDecoration.None,
            lineHeight = 16.sp

        )
    )
}

/**
 * Only errorText fixes a colour. The general and footer styles take theirs from where they are
 * used. All three use inter with spacing of 0.25 or 0.3 sp.
 */
val loginTypography = LoginTypography(
    generalText = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.W400,
        letterSpacing = 0.25.sp,
        fontFamily = inter,
        lineHeight = 24.sp,
    ),
    errorText = TextStyle(
        color = red400,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = inter,
        letterSpacing = 0.25.sp,
        lineHeight = 16.sp,
    ),
    footerText = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = inter,
        letterSpacing = 0.3.sp,
        lineHeight = 20.sp,
    ),
)

/**
 * Both styles fix their colour and share 0.25 sp spacing. Input is 16 sp on a 24 sp line, and
 * label is 12 sp on a 16 sp line.
 */
val searchTypography = SearchTypography(
    input = TextStyle(
        color = neutral50,
        fontWeight = FontWeight.W400,
        fontSize = 16.sp,
        fontFamily = inter,
        lineHeight = 24.sp,
        letterSpacing = 0.25.sp,
    ),
    label = TextStyle(
        color = blue50,
        fontWeight = FontWeight.W400,
        fontSize = 12.sp,
        fontFamily = inter,
        lineHeight = 16.sp,
        letterSpacing = 0.25.sp,
    ),
)
