package unnamed

/** The kind of result list a "show more" row opens (an int constant of the search screen). */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
annotation class ShowMoreType
