/*
 * Fills a BodyRequest with the body for a payment check: a bean object with device, package, saved
 * version, pay account and channel, plus the access time and a verify key. The key is
 * Helper.INSTANCE.de applied to the package id, channel and timestamp joined together. For
 * example, timestamp 1000 gives "com.example.appG_Drama131000".
 */
package app.billing;

import app.request.BodyRequest;

import app.settings.UserPrefs;

import c.t.e.Helper;

import kotlin.jvm.functions.Function1;

import kotlin.Pair;

import kotlin.Unit;

import org.json.JSONObject;

public final class VerifyPayloadFunction implements Function1 {

    public final String payAccount;

    public final long timestamp;

    public VerifyPayloadFunction(long timestamp, String payAccount) {
        this.timestamp = timestamp;
        this.payAccount = payAccount;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // An argument that is not a BodyRequest throws ClassCastException, which passes
            // through the catch below unchanged.
            BodyRequest request = (BodyRequest) obj;
            JSONObject bean = new JSONObject()
                .put("devId", SessionHelper.deviceInfo)
                .put("pkgId", "com.example.app")
                .put("googleId", UserPrefs.INSTANCE.getSavedVersion() != null ? UserPrefs.INSTANCE.getSavedVersion() : "")
                .put("payAccount", this.payAccount)
                .put("channel", "G_Drama13");
            request.setJsonBody(new Pair[] {
                new Pair("bean", bean),
                new Pair("accessTime", this.timestamp),
                new Pair("verifyKey", Helper.INSTANCE.de("com.example.appG_Drama13" + this.timestamp))
            });
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this throw is never reached; it only satisfies the
            // compiler's need for a return or throw.
            throw sneakyThrow(throwable);
        }
    }

    /** Rethrows the given throwable unchanged without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
