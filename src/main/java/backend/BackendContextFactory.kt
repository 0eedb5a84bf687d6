package backend

import android.content.Context

/**
 * Creates the transport backends of the app's context with the given settings.
 */
class BackendContextFactory(val context: Context, val settings: BackendSettings)
