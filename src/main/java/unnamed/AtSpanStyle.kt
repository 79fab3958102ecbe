package unnamed

import social.cyberflow.zapry.R

/** The colours of @mentions in message texts. */
object AtSpanStyle {
    val textColor: Int get() = ResourceUtils.getColor(R.color.blue_4th)
    val highlightColor: Int get() = ResourceUtils.getColor(R.color.blue_9th)
}
