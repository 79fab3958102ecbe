package unnamed

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.redenvelope.viewmodel.model.Log

/**
 * A tap on a recharge/withdraw row of the balance log (the [type] 8 row action): opens the record's
 * detail with the row's action id and order no (its sid).
 */
class LogDetailAction(private val log: Log, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        ARouter.getInstance().build("/redEnvelope/DetailActivity").withInt("extra_action_id", log.actId)
            .withString("extra_order_no", log.sid).navigation()
    }
}
