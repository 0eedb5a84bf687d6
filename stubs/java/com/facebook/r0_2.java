// Stand-in for the Facebook SDK's logging behaviours (an R8-renamed enum of the original build).
package com.facebook;

public enum r0_2 {
    REQUESTS,
    APP_EVENTS,
    DEVELOPER_ERRORS
}
