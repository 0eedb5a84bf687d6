package app.serialization

import app.progress.ProgressListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The progress listeners added to one request (BaseRequest.addProgressListener), kept as one request tag.
 */
class ProgressListeners : CopyOnWriteArrayList<ProgressListener>()
