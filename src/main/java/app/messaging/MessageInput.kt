package app.messaging

/**
 * The stream a message is read from (ResourceUtils.readAllBytes reads it to the end).
 */
typealias MessageInput = java.io.InputStream
