package unnamed

import com.briberex.mimolite.common.util.ReportLogHelper

/** Usage statistics sent with the app's log reports. */
object StatisticsHelper {
    /** Records a visit to a tribe (a tribe room was opened). */
    @JvmStatic
    fun reportTribe(tribeId: String) {
        AppLogger.log("StatisticsHelper", "tribe visit $tribeId")
        ReportLogHelper.getInstance().reportLog("tribe visit [$tribeId]")
    }
}
