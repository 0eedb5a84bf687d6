// Stand-in for the Pangle SDK's ad object (not served), as R8 renamed it in the original build: the ad a
// load, show or cancel callback is about. The stand-in has no Pangle ads, so it only names the ad.
package com.bykv.vk.openvk.IlO.IlO.IlO.EO;

public class a_2 {
    private final String slotId;

    public a_2(String slotId) {
        this.slotId = slotId;
    }

    public String getSlotId() {
        return slotId;
    }
}
