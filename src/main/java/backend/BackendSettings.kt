package backend

/**
 * What a transport backend is created with, handed to the BackendContextFactory.
 */
class BackendSettings
