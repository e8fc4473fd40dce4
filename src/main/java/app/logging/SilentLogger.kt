/*
 * Keeps Logger's level handling but makes log a no-op, so nothing is output.
 */
package app.logging

class SilentLogger : Logger(LogLevel.NONE) {
    override fun log(level: LogLevel, msg: String) = Unit
}
