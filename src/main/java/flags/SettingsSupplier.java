/*
 * A single-method source of the current settings, typed only as Object.
 */
package flags;

/**
 * Supplies the current settings object.
 */
public interface SettingsSupplier {
    Object getSettings();
}
