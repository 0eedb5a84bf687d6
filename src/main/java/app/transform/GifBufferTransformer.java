/*
 * Turns a decoded GIF resource into a resource holding the GIF's raw bytes, or hands the input
 * back unchanged when type is 0. IDENTITY is the shared pass-through instance.
 */
package app.transform;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.norletor.video.shorts.dialog.TreasureAdCallback;

import com.bumptech.glide.load.engine.Resource;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import image.decode.options.Options;


public final class GifBufferTransformer implements ResourceTransformer {

    public final int type;

    public GifBufferTransformer(int type) {
        this.type = type;
    }
    public static final GifBufferTransformer IDENTITY = new GifBufferTransformer(0);

    @Override
    public final Resource transcode(Resource resource, Options options) {
        // Type 0 returns the same resource object. Any other value casts the resource's content to
        // GifDrawable, so a resource holding anything else throws ClassCastException.
        switch (type){
            case 0:
                return resource;
            default: {
                byte[] bytes;
                ByteBuffer asReadOnlyBuffer =
                        ((GifDrawable) resource.get()).getBuffer().asReadOnlyBuffer();
                TreasureAdCallback treasureAdCallback = null;
                if (!asReadOnlyBuffer.isReadOnly() && asReadOnlyBuffer.hasArray()) {
                    byte[] array = asReadOnlyBuffer.array();
                    treasureAdCallback = new TreasureAdCallback(
                            array, asReadOnlyBuffer.arrayOffset(), asReadOnlyBuffer.limit(), 1);
                }
                if (treasureAdCallback != null && treasureAdCallback.width == 0
                        && treasureAdCallback.height == ((byte[]) treasureAdCallback.target).length) {
                    bytes = asReadOnlyBuffer.array();
                } else {
                    // Copying from a separate read-only view means moving its position never
                    // changes the position of the drawable's own buffer.
                    ByteBuffer duplicate = asReadOnlyBuffer.asReadOnlyBuffer();
                    bytes = new byte[duplicate.limit()];
                    ((Buffer) duplicate).position(0);
                    duplicate.get(bytes);
                }
                return new BytesResource(bytes);
            }
        }
    }
}
