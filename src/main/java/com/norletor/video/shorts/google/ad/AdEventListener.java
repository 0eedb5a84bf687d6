/*
 * Callbacks for an ad's show, failure, reward, close and cannot-show outcomes.
 */
package com.norletor.video.shorts.google.ad;

public interface AdEventListener {
    void onAdClose();

    void onAdEarn();

    void onAdShow();

    void onAdShowFail();

    void onCantShow();
}
