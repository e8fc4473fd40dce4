/*
 * Ordinals run NONE 0, DEBUG 1, INFO 2, matching the ascending order.
 */
package app.logging

/** Levels in ascending order; NONE is the lowest. */
enum class LogLevel {
    NONE,
    DEBUG,
    INFO
}
