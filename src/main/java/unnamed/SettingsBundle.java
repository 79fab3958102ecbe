package unnamed;

/** The settings a {@link ConfigSource} hands out; callers use no member of it. */
public interface SettingsBundle {
}
