package app.encoder

import image.decode.options.EncoderProvider

/**
 * One registered encoder: the data class it writes and the encoder that writes it.
 */
class EncoderEntry(val dataClass: Class<*>, val encoder: EncoderProvider)
