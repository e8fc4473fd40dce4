package app.logging

abstract class Logger(level: LogLevel) {
    // The constructor argument is not used; the minimum level always starts at NONE.
    var minLevel: LogLevel = LogLevel.NONE

    fun logIfEnabled(level: LogLevel, msg: String) {
        // A message is passed on when its level is at or above minLevel in LogLevel order. With
        // minLevel at NONE, every level passes.
        if (minLevel <= level) {
            log(level, msg)
        }
    }

    fun debug(msg: String) {
        logIfEnabled(LogLevel.DEBUG, msg)
    }

    fun info(msg: String) {
        logIfEnabled(LogLevel.INFO, msg)
    }

    fun isLoggable(level: LogLevel): Boolean {
        return minLevel <= level
    }

    abstract fun log(level: LogLevel, msg: String)
}
