/*
 * Builds a half-dp stroke in the white_12th colour resource.
 */
package unnamed

import social.cyberflow.zapry.R

object ColorFactory {
  fun createSemiTransparentWhite() = StrokeInfo(
    ResourceUtils.getColor(R.color.white_12th),
    CollectionUtils2.dpToPx(0.5f).toFloat()
  )
}
