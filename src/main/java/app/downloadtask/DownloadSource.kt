package app.downloadtask

/**
 * Where a download task's file came from.
 */
class DownloadSource
