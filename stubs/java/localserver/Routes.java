// Part of the local server stand-in: the routes of each server it replaces.
package localserver;

final class Routes {
    private Routes() {}

    static void registerAll() {
        SdkRoutes.register();
        HostRoutes.register();
        // the remote config server: the values of remote_config.json, as {"entries": {key: value}}
        LocalServer.route("/v1/namespaces/firebase:fetch", (x, b) -> LocalServer.Response.json(LocalServer.readData("remote_config.json")));
    }
}
