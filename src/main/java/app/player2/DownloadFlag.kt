package app.player2

/** The flag startDownload keeps while a short is being saved: the same one the download tab reads. */
typealias DownloadFlag = player.DownloadState
