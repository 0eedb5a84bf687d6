/*
 * Supplies an empty onCancel so subclasses need only implement the two failure callbacks.
 */
package ad.callback;

public abstract class AdCallbackAdapter implements AdCallback {

    @Override
    public void onCancel(com.bykv.vk.openvk.IlO.IlO.IlO.EO.a_2 ad, int reason) {
        // 默认空实现
    }
}
