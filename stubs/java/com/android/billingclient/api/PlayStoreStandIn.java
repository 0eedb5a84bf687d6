// Stand-in for the Play Store behind the billing client (not present here). It lists the products of its catalogue
// (stubs/server/store.json) that the app asks for, owns nothing, and a purchase flow ends unpaid (USER_CANCELED).
// Only a test's own call, grant(productId), makes the account own a subscription; the app's listeners are told as
// the store tells them of a purchase. Callbacks come on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import localserver.LocalServer;

/**
 * Keeps owned purchases and live clients in static lists shared by every instance, so grant and
 * reset reach all clients. Unlike the library, no purchase can be made through the app.
 */
public final class PlayStoreStandIn extends BillingClient {
    private static final List<JSONObject> OWNED = new CopyOnWriteArrayList<>();
    private static final List<PlayStoreStandIn> CLIENTS = new CopyOnWriteArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private volatile boolean ready;

    PlayStoreStandIn(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
        CLIENTS.add(this);
    }

    /** Test hook: the account buys the subscription (as if paid in the store); the app's listeners hear of it. */
    public static Purchase grant(String productId) {
        try {
            JSONObject json = new JSONObject()
                    .put("orderId", "GPA.STANDIN-" + (OWNED.size() + 1))
                    .put("productId", productId)
                    .put("productIds", new JSONArray().put(productId))
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", UUID.randomUUID().toString())
                    .put("quantity", 1)
                    .put("autoRenewing", true)
                    .put("acknowledged", false);
            OWNED.add(json);
            for (PlayStoreStandIn client : CLIENTS) {
                json.put("packageName", client.context.getPackageName());
                Purchase purchase = new Purchase(json.toString(), "");
                MAIN.post(() -> client.listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), Collections.singletonList(purchase)));
            }
            return new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the store tells a verification server: whether this purchase token is one the account owns. */
    public static boolean owns(String purchaseToken) {
        for (JSONObject owned : OWNED) {
            if (purchaseToken.equals(owned.optString("purchaseToken"))) return true;
        }
        return false;
    }

    /** Test hook: the account owns nothing again, and the clients made so far are gone. */
    public static void reset() {
        OWNED.clear();
        CLIENTS.clear();
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        // Connection always succeeds at once with OK in this stub, where the library can report
        // failures such as BILLING_UNAVAILABLE.
        MAIN.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    @Override
    public void endConnection() {
        ready = false;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        List<UnfetchedProduct> unfetched = new ArrayList<>();
        try {
            JSONObject catalogue = new JSONObject(LocalServer.readData("store.json"));
            for (Object item : params.zza()) {
                QueryProductDetailsParams.Product asked = (QueryProductDetailsParams.Product) item;
                JSONObject product = catalogue.getJSONObject("products").optJSONObject(asked.zza());
                // A product missing from the catalogue or of another type is dropped silently;
                // unfetched stays empty, where the library lists such products there.
                if (product == null || !asked.zzb().equals(product.optString("type"))) continue;
                found.add(new ProductDetails(details(asked.zza(), product, catalogue.getString("currency")).toString()));
            }
        } catch (IOException | JSONException e) {
            MAIN.post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.ERROR, String.valueOf(e)),
                    QueryProductDetailsResult.create(Collections.emptyList(), unfetched)));
            return;
        }
        MAIN.post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""),
                QueryProductDetailsResult.create(found, unfetched)));
    }

    /** A catalogue entry as the store describes a product: one offer with one pricing phase. */
    private JSONObject details(String id, JSONObject product, String currency) throws JSONException {
        JSONObject json = new JSONObject()
                .put("productId", id)
                .put("type", product.getString("type"))
                .put("title", product.getString("title"))
                .put("name", product.getString("title"))
                .put("description", product.optString("description"))
                .put("packageName", context.getPackageName());
        JSONObject phase = new JSONObject()
                .put("priceAmountMicros", product.getLong("priceMicros"))
                .put("priceCurrencyCode", currency)
                .put("formattedPrice", product.getString("formattedPrice"))
                .put("billingPeriod", product.getString("billingPeriod"))
                .put("recurrenceMode", 1)
                .put("billingCycleCount", 0);
        if (ProductType.SUBS.equals(product.getString("type"))) {
            json.put("subscriptionOfferDetails", new JSONArray().put(new JSONObject()
                    .put("basePlanId", id + "-base")
                    .put("offerIdToken", id + "-offer")
                    .put("offerTags", new JSONArray())
                    .put("pricingPhases", new JSONArray().put(phase))));
        } else {
            json.put("oneTimePurchaseOfferDetails", phase);
        }
        return json;
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> purchases = new ArrayList<>();
        try {
            for (JSONObject owned : OWNED) {
                JSONObject json = new JSONObject(owned.toString()).put("packageName", context.getPackageName());
                // Any type other than SUBS gets an empty list even when purchases are owned.
                if (ProductType.SUBS.equals(params.zza())) purchases.add(new Purchase(json.toString(), ""));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        MAIN.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases));
    }

    /** The payment sheet opens, and the store takes no payment: the flow ends unpaid. */
    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
        // The library opens the Play payment sheet; this stub never does and always reports
        // USER_CANCELED with no purchases, while still returning OK.
        MAIN.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "no payment taken"), null));
        return result(BillingResponseCode.OK, "");
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        // Answers without checking the connection, unlike the library, which gives
        // SERVICE_DISCONNECTED when not ready.
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        for (JSONObject owned : OWNED) {
            if (params.getPurchaseToken().equals(owned.optString("purchaseToken"))) {
                try {
                    owned.put("acknowledged", true);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                code = BillingResponseCode.OK;
            }
        }
        int answer = code;
        MAIN.post(() -> responseListener.onAcknowledgePurchaseResponse(result(answer, "")));
    }
}
