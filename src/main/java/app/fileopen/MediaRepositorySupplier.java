/*
 * Zero-argument call over one MediaRepository2. It returns mediaDaoOf for kind 0 and
 * saveMediaPathOf for any other kind, each called with that repository.
 */
package app.fileopen;

import app.function.ZeroArgSupplier;

public final class MediaRepositorySupplier implements ZeroArgSupplier {
    public final int kind;
    public final MediaRepository2 owner;

    public MediaRepositorySupplier(MediaRepository2 mediaRepository2, int kind) {
        this.kind = kind;
        this.owner = mediaRepository2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MediaRepository2.mediaDaoOf(this.owner);

            default:
                return MediaRepository2.saveMediaPathOf(this.owner);
        }
    }
}
