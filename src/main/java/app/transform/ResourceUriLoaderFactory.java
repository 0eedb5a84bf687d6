/*
 * Serves two roles in Glide that share one Resources instance. As a transcoder, it wraps a bitmap
 * resource so that a BitmapDrawable is built from it lazily. As a model-loader factory, it builds
 * a ResourceLoader whose inner loader depends on type: 1 reads a Uri as an AssetFileDescriptor, 2
 * reads a Uri as an InputStream, and any other value uses the unit loader, which passes the model
 * through as its own data.
 */
package app.transform;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;

import java.io.InputStream;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.UnitModelLoader;

import image.decode.options.Options;

public final class ResourceUriLoaderFactory implements ResourceTransformer, ModelLoaderFactory {

    public final int type;
    public final Resources resources;
    public ResourceUriLoaderFactory(Resources resources, int type) {
        this.type = type;
        this.resources = resources;
    }

    @Override
    public final Resource transcode(Resource resource, Options options) {
        // A null input gives a null result, so obtain is never called without a bitmap resource.
        if (resource == null) {
            return null;
        }
        return LazyBitmapDrawableResource.obtain(resources, resource);
    }


    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiFactory) {
        // ResourceLoader turns a resource id into a resource Uri and hands it to the inner loader.
        // The inner loader is requested from multiFactory on each build, so it follows whatever
        // loaders are registered at that moment.
        switch (type){
            case 1:{
                ModelLoader buildLoader2 = multiFactory.build(Uri.class, AssetFileDescriptor.class);
                Resources resources = this.resources;
                return new ResourceLoader(resources, buildLoader2);

            }case 2:{
                ModelLoader buildLoader3 = multiFactory.build(Uri.class, InputStream.class);
                Resources resources = this.resources;
                return new ResourceLoader(resources, buildLoader3);

            }default:{
                Resources resources = this.resources;
                ModelLoader unitLoader = UnitModelLoader.getInstance();
                return new ResourceLoader(resources, unitLoader);
            }
        }
    }

    /**
     * Left empty because build stores nothing that would need releasing.
     */
    @Override
    public final void teardown() {
    }
}
