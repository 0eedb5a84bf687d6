package app.log

/** The level ResponseLogger writes a chunked message at; only WTF reaches logcat. */
enum class LogLevel {
    INFO,
    WTF
}
