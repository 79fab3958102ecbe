package unnamed

/** A named section of a [SettingsStorage]; no caller uses a member. */
interface SettingsSection
