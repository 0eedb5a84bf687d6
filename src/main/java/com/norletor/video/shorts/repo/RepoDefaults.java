/*
 * Holds one static value built lazily from LambdaDispatcher(13).
 */
package com.norletor.video.shorts.repo;

import app.core.LambdaDispatcher;

import kotlin.Lazy;

import util.LazyProvider;

public abstract class RepoDefaults {
    public static final Lazy defaults = LazyProvider.of(new LambdaDispatcher(13));
}
