/*
 * Pairs a member name with an annotation and hands that annotation out wrapped in a SourceWrapper.
 */
package unnamed

import java.lang.annotation.Annotation

class AnnotationSourceEntry(
    name: MemberName,
    val annotation: Annotation
) : JavaType(name), ValueSource2 {
    override fun getSource(): SourceWrapper {
        return SourceWrapper(annotation)
    }
}
