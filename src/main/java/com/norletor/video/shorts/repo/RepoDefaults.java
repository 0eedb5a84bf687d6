package com.norletor.video.shorts.repo;

import app.core.LambdaDispatcher;

import flow.FlowState;

import util.LazyProvider;

public abstract class RepoDefaults {
    /**
     * Created through LazyProvider and shared as one static for every caller.
     */
    public static final FlowState defaults = LazyProvider.of(new LambdaDispatcher(13));
}
