package z2

/**
 * The progress listener the shared-folder page requests take (DataUidRequest, FileOpenRequest):
 * the app's ProgressListener under its short name.
 */
typealias c_2 = app.progress.ProgressListener
