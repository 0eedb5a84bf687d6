/*
 * Callbacks that report an ad's failure as an error code, optionally with a message, or its
 * cancellation with a reason.
 */
package ad.callback;

public interface AdCallback {

    void onFailure(com.bykv.vk.openvk.IlO.IlO.IlO.EO.a_2 ad, int errorCode);

    void onFailureWithMessage(com.bykv.vk.openvk.IlO.IlO.IlO.EO.a_2 ad, int errorCode, String message);

    void onCancel(com.bykv.vk.openvk.IlO.IlO.IlO.EO.a_2 ad, int reason);
}
