package com.ex.videosdk.service.listener;

import com.mango.bidding.ErrorInfo;

/**
 * 通用回调: a value, or an ErrorInfo (code and message).
 */
public interface OnCallbackListener<T> {
    void onSuccess(T data);

    void onError(ErrorInfo error);
}
