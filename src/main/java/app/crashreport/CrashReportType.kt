package app.crashreport

/**
 * The kind of a saved crash report: one CrashShield caught and silenced, or an uncaught one the
 * crash handler saw. The name is written into the report.
 */
enum class CrashReportType {
    CrashShield,
    CrashReport
}
