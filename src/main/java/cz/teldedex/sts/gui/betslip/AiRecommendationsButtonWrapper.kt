/*
 * Hosts a Compose-drawn button inside the classic Android View system, so it can be placed in XML
 * layouts or view code while its Content renders a tinted, bordered row holding an icon and a
 * label. Callers set onClick from outside; because it is held in Compose state, assigning a new
 * lambda after the view is shown recomposes Content and the clickable uses it. One interaction
 * source feeds both the click handling and the border colour, so a press hides the border while
 * the ripple plays.
 */
package cz.teldedex.sts.gui.betslip

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.superMolotNeueExp
import cz.teldedex.sts.R

open class AiRecommendationsButtonWrapper @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

  /**
   * Backed by mutableStateOf so reassignment triggers recomposition; the default is a no-op, so
   * taps do nothing until a caller sets it.
   */
  var onClick: () -> Unit by mutableStateOf({})

  @Composable
  override fun Content() {
    StsTheme {
      // remember keeps one source across recompositions; a new one each pass would lose the
      // pressed state.
      val mutableInteractionSource = remember { MutableInteractionSource() }

      // The border is hidden while the button is pressed
      val borderColor =
        if (mutableInteractionSource.collectIsPressedAsState().value) {
          com.selrevan.design.theme.transparent
        } else {
          Color(0xFF4895D7)
        }

      // Padding comes first, so the 16dp margin lies outside the clickable area; clip precedes
      // background and clickable so the tint and ripple stay inside the rounded corners.
      Row(
        Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
          .height(32.dp)
          .clip(RoundedCornerShape(6.dp))
          .border(1.dp, borderColor, RoundedCornerShape(6.dp))
          .background(Color(0x294895D7))
          .clickable(
            interactionSource = mutableInteractionSource,
            indication = ripple(color = Color(0x424895D7)),
            enabled = true,
            onClick = onClick,
          ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // A null contentDescription leaves the icon out of accessibility services; the label text
        // follows it.
        Image(
          painter = painterResource(id = R.drawable.recommendation_wand),
          contentDescription = null,
          modifier = Modifier.padding(1.dp).size(20.dp),
        )

        Spacer(Modifier.width(8.dp))

        Text(
          text = stringResource(R.string.ai_recommendations_button),
          style =
            TextStyle(
              fontSize = 14.sp,
              fontWeight = FontWeight.SemiBold,
              fontFamily = superMolotNeueExp,
              letterSpacing = 0.5.sp,
              lineHeight = 24.sp,
            ),
          color = Color(0xFF73DFF7),
        )
      }
    }
  }
}
