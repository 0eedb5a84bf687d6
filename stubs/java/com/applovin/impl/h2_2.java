// Stand-in for an AppLovin SDK internal type as R8 renamed it in the original build
// (com.applovin.impl.h2_2): the presenter of a full-screen ad.
package com.applovin.impl;

public class h2_2 {
}
