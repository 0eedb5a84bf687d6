/*
 * Class with no fields or methods.
 */
package com.norletor.video.shorts.repo;

public final class RepoMarker {
}
