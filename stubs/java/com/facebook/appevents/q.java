// Stand-in for the Facebook SDK's flush reasons (an R8-renamed enum of the original build).
package com.facebook.appevents;

public enum q {
    TIMER,
    EVENT_THRESHOLD
}
