/*
 * Kinds of identifier; ConsentDataHandler uses each constant's name as a map key.
 */
package analytics;

public enum IdentifierType {
    DeviceId,
    AndroidAdvertisingId,
    AndroidInstallationId,
    a1Cookie,
    a3Cookie,
    bCookie
}
