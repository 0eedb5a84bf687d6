// Stand-in for the zjch common library (not served): EventLiveData, a MutableLiveData the SDK uses for
// one-shot UI events and shared state. A value set off the main thread is posted to it.
package com.zjch.common.livedata;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

public class EventLiveData<T> extends MutableLiveData<T> {
    public EventLiveData() {
        super();
    }

    public EventLiveData(T value) {
        super(value);
    }

    @Override
    public void setValue(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.setValue(value);
        } else {
            super.postValue(value);
        }
    }
}
