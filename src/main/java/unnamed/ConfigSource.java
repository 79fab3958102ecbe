/*
 * Source of settings that reports whether it is enabled and its priority.
 */
package unnamed;

public interface ConfigSource {
	
	boolean isEnabled();

	int getPriority();

	SettingsBundle getSettings();
}
