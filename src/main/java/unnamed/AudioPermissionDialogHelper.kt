package unnamed

import social.cyberflow.zapry.R

/** The microphone permission was refused. */
class AudioPermissionDialogHelper : PermissionDeniedDialog(R.string.voicecall_permission_audio_denied)
