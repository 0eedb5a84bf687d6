package network

/**
 * The service an API client (BaseApiClient) is made for; the client only keeps it.
 */
interface ServiceLauncher
