package unnamed

import androidx.annotation.IntDef

/** The result page a "show more" row opens: 1 markets, 3 clubs, 4 DApps, 5 stories. */
@IntDef(1, 3, 4, 5)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
annotation class ShowMoreType
