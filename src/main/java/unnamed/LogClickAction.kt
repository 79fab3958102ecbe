package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.view.View
import com.briberex.mimolite.redenvelope.viewmodel.model.Log

/**
 * A tap on a red envelope row of the balance log (the [type] 6 row action): opens that envelope's detail,
 * the log's sid being the envelope's order no.
 */
class LogClickAction(private val log: Log, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = view.context
        val intent = Intent().setComponent(ComponentName(context, RED_ENVELOPE_DETAIL_ACTIVITY))
            .putExtra("order_id", log.sid)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {
        private const val RED_ENVELOPE_DETAIL_ACTIVITY =
            "com.briberex.mimolite.redenvelope.ui.redenvelope.RedEnvelopeDetailActivity"
    }
}
