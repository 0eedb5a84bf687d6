/*
 * Function that configures a BodyRequest by setting its JSON body to client-identity and paging
 * fields, then returns Unit. Page number and page size are fixed per instance, but the source is
 * read from UserPrefs on every call. The same instance can therefore give different bodies if the
 * stored source changes.
 */
package com.norletor.video.shorts.repo;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.request.BodyRequest;

import app.settings.UserPrefs;

public final class FeedPageRequest implements Function1 {
    public final int variant;
    public final int $pageNum;
    public final int $pageLimit;

    public FeedPageRequest(int pageNum, int pageLimit, int variant) {
        this.variant = variant;
        this.$pageNum = pageNum;
        this.$pageLimit = pageLimit;
    }

    @Override
    public final Object invoke(Object o) {
        // An argument that is not a BodyRequest fails here with ClassCastException before any body
        // is set.
        BodyRequest req = (BodyRequest) o;
        // All three branches build the same five-field body, including the default branch for any
        // variant other than 0 and 1, so variant does not change the output.
        switch (this.variant) {
            case 0: {
                Integer source = UserPrefs.INSTANCE.getSource();
                // A missing source is sent as 0 rather than null, so the body always carries an
                // integer source.
                int sourceValue = source != null ? source.intValue() : 0;
                // Example: pageNum 2, pageLimit 20 and no stored source give source=0, the package
                // name, channel G_Drama13, pageNum=2 and pageLimit=20, in that order.
                req.setJsonBody(new Pair[]{new Pair("source", Integer.valueOf(sourceValue)), new Pair("pkgName", "com.norletor.video.shorts"), new Pair("channel", "G_Drama13"), new Pair("pageNum", Integer.valueOf(this.$pageNum)), new Pair("pageLimit", Integer.valueOf(this.$pageLimit))});
                break;
            }
            case 1: {
                Integer source = UserPrefs.INSTANCE.getSource();
                int sourceValue = source != null ? source.intValue() : 0;
                req.setJsonBody(new Pair[]{new Pair("source", Integer.valueOf(sourceValue)), new Pair("pkgName", "com.norletor.video.shorts"), new Pair("channel", "G_Drama13"), new Pair("pageNum", Integer.valueOf(this.$pageNum)), new Pair("pageLimit", Integer.valueOf(this.$pageLimit))});
                break;
            }
            default: {
                Integer source = UserPrefs.INSTANCE.getSource();
                int sourceValue = source != null ? source.intValue() : 0;
                req.setJsonBody(new Pair[]{new Pair("source", Integer.valueOf(sourceValue)), new Pair("pkgName", "com.norletor.video.shorts"), new Pair("channel", "G_Drama13"), new Pair("pageNum", Integer.valueOf(this.$pageNum)), new Pair("pageLimit", Integer.valueOf(this.$pageLimit))});
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
