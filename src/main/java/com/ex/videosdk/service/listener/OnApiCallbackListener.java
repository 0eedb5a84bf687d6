package com.ex.videosdk.service.listener;

import com.zjch.common.network.base.AppException;

/**
 * 接口回调: the result of one SDK request. onFailed reports a code and message as an AppException.
 */
public interface OnApiCallbackListener<T> {
    void onSuccess(T data);

    void onError(AppException e);

    default void onFailed(int code, String message) {
        onError(new AppException(code, message == null ? "" : message, null));
    }
}
