// Part of the local server stand-in: the routes of each server it replaces.
package localserver;

final class Routes {
    private Routes() {}

    static void registerAll() {
        SdkRoutes.register();
        HostRoutes.register();
    }
}
