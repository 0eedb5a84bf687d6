package com.norletor.video.shorts.repo

import kotlinx.serialization.json.Json

/**
 * The Json the repositories write request bodies with: default values are written (a body's fields
 * are mostly defaults), and answers may carry keys the classes do not have.
 */
object RepoJson {
    val json: Json = Json {
        encodeDefaults = true
        ignoreUnknownKeys = true
    }
}
