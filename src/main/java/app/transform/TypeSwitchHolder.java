/*
 * A holder for many unrelated roles. Each constructor sets a type tag and gives its own meaning to
 * the untyped slots primary, secondary and payload. Roles include a serial AsyncTask queue, a
 * disk-cache file that is written under a ".download" name and renamed when done, a
 * screenshot-save callback, an image-type and bitmap reader over a buffer, stream or file
 * descriptor, a drawable transcoder, a Firebase token builder and proto encoder, two
 * provider-based factories, and a chained toString. Each method casts the slots to what its role
 * expects, so calling it on a holder built for another role throws ClassCastException.
 */
package app.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import cache.CacheException;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import image.decode.options.Options;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.gson.TypeAdapter;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.utils.FileUtils;

import com.airbnb.lottie.model.content.Mask;

import app.core.BufferHolder;

import disk.DiskUsage;
import disk.TouchTask;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.Resource;

import javax.inject.Provider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import app.reflect.MiscUtils;

import com.bumptech.glide.request.ResourceCallback;

import com.google.firebase.installations.remote.TokenResult;

import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.TransportRuntime_Factory;

import com.google.android.datatransport.runtime.scheduling.Scheduler;

import app.crypto.ResponseCrypto;

import shot.ShotListener;
import shot.ShotSaveListener;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import app.policy.TimeoutPolicy;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;

import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Preconditions;

import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;

/**
 * The type tag picks the branch taken in executeNext, toString, get, decodeBitmap and
 * getImageType. The int constructors accept any value.
 */
public class TypeSwitchHolder implements ResourceTransformer,Factory,ShotListener { public final int type;
    /**
     * The three slots' meaning comes from the constructor used. For example, in the disk-cache
     * role primary is the File, secondary its RandomAccessFile and payload the DiskUsage.
     */
    public Object primary;
    public Object secondary;
    public Object payload;

    /**
     * Sets up a serial task queue: a deque of pending tasks and a pool with exactly one thread, a
     * one-second keep-alive and an unbounded queue, so submitted tasks run one at a time in order.
     */
    public TypeSwitchHolder(int type) {
        this.type = type;
        switch (type){
            case 19: {
                primary = new ArrayDeque();
                secondary = null;
                LinkedBlockingQueue linkedBlockingQueue = new LinkedBlockingQueue();
                payload = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, linkedBlockingQueue);
                break;
            }
            default: {
                primary = new ArrayDeque();
                secondary = null;
                LinkedBlockingQueue linkedBlockingQueue = new LinkedBlockingQueue();
                payload = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, linkedBlockingQueue);
            }
        }
    }

    /**
     * For each mask i, payload gets a path animation built from its keyframes and primary gets its
     * opacity animation at the same index, so both lists line up with the input. An empty list
     * gives two empty lists.
     */
    public TypeSwitchHolder(List entries) {
        this.type = 20;
        this.secondary = entries;
        payload = new ArrayList(entries.size());
        primary = new ArrayList(entries.size());
        for (int i = 0; i < entries.size(); i++) {
            ((ArrayList) payload).add(new ShapeKeyframeAnimation(
                    (List) ((Mask) entries.get(i)).getMaskPath().getKeyframes()));
            ((ArrayList) primary).add(((Mask) entries.get(i)).getOpacity().createAnimation());
        }
    }

    /**
     * An existing file is treated as complete and opened read-only. Otherwise writes go to a
     * read-write sibling, so "clip.mp4" becomes "clip.mp4.download". ensureDirectory runs on the
     * parent before any file is touched. Any IOException is rethrown as CacheException.
     */
    public TypeSwitchHolder(DiskUsage diskUsage, File file) throws CacheException {
        this.type = 2;

        try {
            this.payload = diskUsage;
            MiscUtils.ensureDirectory(file.getParentFile());
            boolean exists = file.exists();
            this.primary = exists ? file : new File(file.getParentFile(), file.getName() + ".download");
            this.secondary = new RandomAccessFile((File)this.primary, exists ? "r" : "rw");
        } catch (IOException e) {
            throw new CacheException("Error using file " + file + " as disc cache", e);
        }
    }

    private final void reset() {
    }

    private final void release() {
    }


    @Override
    public void onBitmapSaved(Bitmap bitmap) {
        ShotSaveListener listener = (ShotSaveListener)this.payload;
        File file = (File)this.primary;
        if (bitmap == null) {
            listener.result(false, file);
        } else {
            FileUtils.saveBitmap(bitmap, file);
            listener.result(true, file);
        }

    }


    public TypeSwitchHolder(GSYVideoGLView gsyVideoGLView, ShotSaveListener listener, File file) {
        this.type = 9;
        this.secondary = gsyVideoGLView;
        this.payload = listener;
        this.primary = file;
    }

    /**
     * The head node built with (int, boolean) starts with null slots and sits in both primary and
     * secondary. payload is the label that toString prints first. Entries are chained through each
     * node's secondary, so an empty chain prints "label{}".
     */
    public TypeSwitchHolder(String string) {
        this.type = 5;
        this.secondary = new TypeSwitchHolder(4,false);
        primary = this.secondary;
        this.payload = string;
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            return ((BufferHolder)this.primary).transcode(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), (BitmapPool) this.payload), new com.bumptech.glide.load.Options());
        } else if (drawable instanceof GifDrawable) {
            return ((GifBufferTransformer) this.secondary).transcode(resource, options);
        } else {
            return null;
        }
    }

    /**
     * Takes the next pending task and keeps it in secondary as the current task, then runs it on
     * the single-thread pool. When the deque is empty, secondary becomes null and nothing runs.
     */
    public void executeNext() {
        switch (this.type){
            case 6:{
                this.secondary = (AsyncTask) ((ArrayDeque) this.primary).poll();
                if (this.secondary != null) {
                    ((AsyncTask) this.secondary).executeOnExecutor((ThreadPoolExecutor)
                            this.payload);
                }
                return;

            }default:{
            this.secondary = (AsyncTask) ((ArrayDeque) this.primary).poll();
            if (this.secondary != null) {
                ((AsyncTask) this.secondary).executeOnExecutor((ThreadPoolExecutor)
                        this.payload);
            }

            }
        }
    }

    /**
     * Rejects writes once the file has been renamed to its completed name. Seeking to the current
     * length makes every call append, and only the first length bytes of buffer are written.
     * Because the method is synchronized on the same monitor as getLength and completeFile, the
     * seek and write cannot interleave with them.
     */
    public synchronized void appendBytes(int length, byte[] buffer) throws CacheException {
        try {
            if (this.isComplete()) {
                throw new CacheException("Error append cache: cache file " + (File) this.primary + " is completed!");
            }

            ((RandomAccessFile) this.secondary).seek(this.getLength());
            ((RandomAccessFile) this.secondary).write(buffer, 0, length);
        } catch (IOException e) {
            String format = String.format("Error writing %d bytes to %s from buffer with size %d", (int) length, (RandomAccessFile) secondary, (int) buffer.length);
            throw new CacheException(format, e);
        }
    }


    /**
     * The length comes from the open file handle, so it includes everything appended so far.
     */
    public synchronized long getLength() throws CacheException {
        try {
            return ((RandomAccessFile) this.secondary).length();
        } catch (IOException e) {
            throw new CacheException("Error reading length of file " + (File) this.primary, e);
        }
    }

    public TokenResult build() {
        if (!"".isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(""));
        }
        // Slot mapping: payload is the token String, primary the expiration Long and secondary the
        // response code. A slot of another type throws ClassCastException.
        return TokenResult.builder().setToken((String) this.payload).setTokenExpirationTimestamp((Long) this.primary)
                .setResponseCode((TokenResult.ResponseCode) this.secondary).build();
    }

    @Override
    public String toString() {
        // Type 21 prints the two class names and the adapter. Type 5 prints the labeled chain. Any
        // other type falls back to Object.toString.
        switch (this.type){
            case 21:
                return "Factory[type=" + ((Class)this.primary).getName() + "+" + ((Class)this.payload).getName() + ",adapter=" + ((TypeAdapter)this.secondary)
                        + "]";
            case 5:
                StringBuilder builder = new StringBuilder(32);
                builder.append((String) this.payload);
                builder.append('{');
                String separator = "";

                // The separator is empty for the first entry and becomes ", " after each one,
                // because the update clause runs once the body has moved entry on. Entries (name
                // "a", 1) and (no name, "x") under label "Box" give "Box{a=1, x}".
                for (TypeSwitchHolder entry = (TypeSwitchHolder) ((TypeSwitchHolder)this.primary).secondary; entry != null; separator = ", ") {
                    Object value = entry.primary;
                    builder.append(separator);
                    String name = (String) entry.payload;
                    if (name != null) {
                        builder.append(name);
                        builder.append('=');
                    }

                    // Arrays are wrapped in a one-element array for deepToString, which also
                    // expands nested arrays, and the outer brackets are then cut off. For example,
                    // int[]{1, 2} gives "[[1, 2]]", which is trimmed to "[1, 2]".
                    if (value != null && value.getClass().isArray()) {
                        String text = Arrays.deepToString(new Object[]{value});
                        builder.append(text, 1, text.length() - 1);
                    } else {
                        builder.append(value);
                    }

                    entry = (TypeSwitchHolder) entry.secondary;
                }

                builder.append('}');
                return builder.toString();
            default:
                return super.toString();
        }
    }

    /**
     * After the handle is closed, a TouchTask for this file is queued on the DiskUsage's executor
     * and runs asynchronously, so closeFile returns without waiting for it.
     */
    public synchronized void closeFile() throws CacheException {
        try {
            ((RandomAccessFile) this.secondary).close();
            DiskUsage diskUsage = (DiskUsage) this.payload;
            File file = (File) this.primary;
            ((ExecutorService) diskUsage.executor).submit(new TouchTask(diskUsage, file));

        } catch (IOException e) {
            throw new CacheException("Error closing file " + (File) this.primary, e);
        }
    }

    @Override
    public Object get() {
        switch (this.type){
            case 1:{
                return TransportRuntime_Factory.newInstance(
                        new ResponseCrypto(18), new TimeoutPolicy(18),
                        (Scheduler) ((Provider) this.payload).get(), (Uploader)
                        ((Provider) this.primary).get(),
                        (WorkInitializer) ((Provider) this.secondary).get());

            }default:{
                return new JobInfoScheduler((Context) ((Provider) this.payload).get(), (EventStore)
                        ((Provider) this.primary).get(),
                        (SchedulerConfig) ((Provider) this.secondary).get());
            }
        }
    }

    /**
     * Does nothing if the file is already complete. Otherwise it closes the writable handle,
     * strips the suffix ("clip.mp4.download" becomes "clip.mp4"), renames the file, then reopens
     * it read-only and queues a touch. If the rename fails, a CacheException is thrown while the
     * handle is already closed and primary still names the ".download" file.
     */
    public synchronized void completeFile() throws CacheException {
        if (!this.isComplete()) {
            this.closeFile();
            String completedName = ((File) this.primary).getName().substring(0, ((File) this.primary).getName().length() - ".download".length());
            File completedFile = new File(((File) this.primary).getParentFile(), completedName);
            if (((File) this.primary).renameTo(completedFile)) {
                this.primary = completedFile;

                try {
                    this.secondary = new RandomAccessFile((File) this.primary, "r");
                    DiskUsage diskUsage = (DiskUsage) this.payload;
                    File file = (File) this.primary;
                    ((ExecutorService) diskUsage.executor).submit(new TouchTask(diskUsage, file));
                } catch (IOException e) {
                    throw new CacheException("Error opening " + (File) this.primary + " as disc cache", e);
                }
            } else {
                throw new CacheException("Error renaming file " + (File) this.primary + " to " + completedFile + " for completion!");
            }
        }
    }

    /**
     * Completion depends only on the file name, so a file someone else renames is judged by its
     * new name.
     */
    public synchronized boolean isComplete() {
        return !((File) this.primary).getName().endsWith(".download");
    }

    public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
        // Type 16 rewinds the ByteBuffer in payload before streaming it. Type 17 rewinds the
        // buffered stream and reset returns it to its marked start. Any other type rewinds the
        // descriptor held in secondary, which is where the type 18 constructor puts it.
        switch (this.type){
            case 16:{
                ByteBuffer byteBuffer = ByteBufferUtil.rewind((ByteBuffer) this.payload);
                return BitmapFactory.decodeStream(ByteBufferUtil.toStream(byteBuffer), null, options);
            }case 17:{
                RecyclableBufferedInputStream stream = (RecyclableBufferedInputStream) ((InputStreamRewinder) this.payload).rewindAndGet();
                stream.reset();
                return BitmapFactory.decodeStream(stream, null, options);
            }default:{
                return BitmapFactory.decodeFileDescriptor(
                        ((ParcelFileDescriptorRewinder) this.secondary).rewindAndGet().getFileDescriptor(), null, options);
            }
        }
    }

    public void encode(Object obj, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        ObjectEncoderContext context;
        // firebase-encoders-proto keeps its encoder context's constructor to itself, so it is reached by name.
        try {
            java.lang.reflect.Constructor<?> constructor = Class.forName("com.google.firebase.encoders.proto.ProtobufDataEncoderContext")
                    .getDeclaredConstructor(OutputStream.class, Map.class, Map.class, ObjectEncoder.class);
            constructor.setAccessible(true);
            context = (ObjectEncoderContext) constructor.newInstance(byteArrayOutputStream,
                    (HashMap) this.payload,
                    (HashMap) this.primary, (ObjectEncoder) this.secondary);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Building the context comes first, so a null object still needs the reflective lookup to
        // succeed but then writes nothing.
        if (obj == null) {
            return;
        }
        // Encoders are looked up by the exact runtime class in the payload map, so an instance of
        // a subclass with no entry of its own throws EncodingException.
        ObjectEncoder encoder = (ObjectEncoder) ((HashMap) this.payload).get(obj.getClass());
        if (encoder != null) {
            encoder.encode(obj, context);
            return;
        }
        throw new EncodingException("No encoder for " + String.valueOf(obj.getClass()));
    }

    public ImageHeaderParser.ImageType getImageType() throws IOException {
        // Type 16 reads parsers from primary. Type 17 reads them from secondary with the ArrayPool
        // in primary, which matches the type 17 constructor's layout.
        switch (this.type){
            case 16:{
                List list = (List) this.primary;
                ByteBuffer byteBuffer = ByteBufferUtil.rewind((ByteBuffer) this.payload);
                return ImageHeaderParserUtils.getType(list, byteBuffer);
            }case 17:{
                List list2 = (List) this.secondary;
                RecyclableBufferedInputStream stream = (RecyclableBufferedInputStream) ((InputStreamRewinder) this.payload).rewindAndGet();
                stream.reset();
                return ImageHeaderParserUtils.getType(list2, stream,
                        (ArrayPool) this.primary);
            }default:{
                List list3 = (List) this.primary;
                ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder) this.secondary;
                ArrayPool arrayPool = (ArrayPool) this.payload;

                // Parsers are tried in list order and the first non-UNKNOWN answer wins. An empty
                // list, or one where every parser answers UNKNOWN, returns UNKNOWN.
                int size = list3.size();
                for (int i = 0; i < size; i++) {
                    ImageHeaderParser imageHeaderParser = (ImageHeaderParser) list3.get(i);
                    RecyclableBufferedInputStream stream = null;
                    ImageHeaderParser.ImageType type;
                    try {
                        FileInputStream fileInputStream =
                                new FileInputStream(rewinder.rewindAndGet().getFileDescriptor());
                        stream = new RecyclableBufferedInputStream(fileInputStream, arrayPool);
                        type = imageHeaderParser.getType(stream);
                    } catch (Throwable th) {
                        // The stream is still null here if opening the descriptor or rewinding it
                        // threw. On every path the descriptor is rewound, so the next parser and
                        // later decodes start reading from the beginning.
                        if (stream != null) {
                            stream.release();
                        }
                        rewinder.rewindAndGet();
                        throw th;
                    }
                    stream.release();
                    rewinder.rewindAndGet();
                    if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                        return type;
                    }
                }
                return ImageHeaderParser.ImageType.UNKNOWN;
            }
        }
    }

    /**
     * Sets only the tag and leaves all three slots null, which is the empty head the String
     * constructor relies on.
     */
    public TypeSwitchHolder(int type, boolean flag) {
        this.type = type;
    }

    /**
     * Roles without a constructor of their own, such as types 1, 16 and 21, can only get their
     * slots through this one.
     */
    public TypeSwitchHolder(Object payload, int type, Object primary, Object secondary) {
        this.type = type;
        this.payload = payload;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Both arguments are checked before anything is stored, so null input throws before any slot
     * is filled. The stream is wrapped in a rewinder that shares the same pool, and decodeBitmap
     * and getImageType rewind it before each read.
     */
    public TypeSwitchHolder(java.io.InputStream inputStream, ArrayList parsers, ArrayPool arrayPool) {
        this.type = 17;
        Preconditions.checkNotNull(arrayPool, "Argument must not be null");
        this.primary = arrayPool;
        Preconditions.checkNotNull(parsers, "Argument must not be null");
        this.secondary = parsers;
        this.payload = new InputStreamRewinder(inputStream, arrayPool);
    }

    /**
     * The slots are laid out for the default branches of decodeBitmap and getImageType: parsers in
     * primary, the descriptor rewinder in secondary and the pool in payload.
     */
    public TypeSwitchHolder(ParcelFileDescriptor descriptor, ArrayList parsers, ArrayPool arrayPool) {
        this.type = 18;
        Preconditions.checkNotNull(arrayPool, "Argument must not be null");
        this.payload = arrayPool;
        Preconditions.checkNotNull(parsers, "Argument must not be null");
        this.primary = parsers;
        this.secondary = new ParcelFileDescriptorRewinder(descriptor);
    }

    /**
     * Stores the engine in secondary, the callback in primary and the job in payload under type
     * 15.
     */
    public TypeSwitchHolder(Engine engine, ResourceCallback callback, Object job) {
        this.type = 15;
        this.secondary = engine;
        this.primary = callback;
        this.payload = job;
    }
}
