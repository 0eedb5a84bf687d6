// Stand-in for the Facebook SDK's Graph request batch as R8 renamed it in the original build
// (com.facebook.o0_2): the requests, and in d the callbacks to call when the batch is done.
package com.facebook;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class o0_2 extends AbstractList<m0_2> {
    private final List<m0_2> requests;
    public final ArrayList<Object> d = new ArrayList<>();

    public o0_2(Collection<m0_2> requests) {
        this.requests = new ArrayList<>(requests);
    }

    @Override
    public m0_2 get(int index) {
        return requests.get(index);
    }

    @Override
    public int size() {
        return requests.size();
    }
}
