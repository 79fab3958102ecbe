package unnamed

import android.content.Context
import androidx.appcompat.app.AppCompatDialog
import social.cyberflow.zapry.R

/** Base of the app's plain dialogs: the app's dialog theme, no title; subclasses lay out their window. */
open class BaseDialog(context: Context) : AppCompatDialog(context, R.style.Theme_client_MimoDialog)
