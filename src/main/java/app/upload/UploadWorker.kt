package app.upload

import app.eventstore.EventStore

/**
 * Uploads stored events: eventStore holds them, metricsStore counts the ones dropped.
 */
class UploadWorker(val eventStore: EventStore, val metricsStore: EventStore)
