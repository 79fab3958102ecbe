/*
 * Value class holding a report level before a version, the optional version and a report level
 * after it. The after level defaults to the before level, and the version defaults to 0.0. equals,
 * hashCode and toString all use these three fields.
 */
package unnamed

import kotlin.KotlinVersion
import kotlin.reflect.jvm.internal.impl.load.java.ReportLevel

class JavaNullabilityAnnotationsStatus(
    val reportLevelBefore: ReportLevel,
    val sinceVersion: KotlinVersion? = KotlinVersion(0, 0),
    val reportLevelAfter: ReportLevel = reportLevelBefore
) {
    companion object {
        /**
         * The default status is STRICT both before and after, with sinceVersion 0.0.
         */
        val DEFAULT_STATUS: JavaNullabilityAnnotationsStatus = JavaNullabilityAnnotationsStatus(ReportLevel.STRICT)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JavaNullabilityAnnotationsStatus) return false

        if (reportLevelBefore != other.reportLevelBefore) return false
        if (sinceVersion != other.sinceVersion) return false
        if (reportLevelAfter != other.reportLevelAfter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = reportLevelBefore.hashCode()
        // Uses the usual multiply-by-31 combination, and a null sinceVersion contributes 0.
        result = 31 * result + (sinceVersion?.hashCode() ?: 0)
        result = 31 * result + reportLevelAfter.hashCode()
        return result
    }

    override fun toString(): String {
        return "JavaNullabilityAnnotationsStatus(reportLevelBefore=$reportLevelBefore, sinceVersion=$sinceVersion, reportLevelAfter=$reportLevelAfter)"
    }
}
