package unnamed

import social.cyberflow.zapry.R

/** The overlay (float window) permission was refused. */
class AlertPermissionDialogHelper : PermissionDeniedDialog(R.string.voicecall_permission_alert_denied)
