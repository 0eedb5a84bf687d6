/*
 * Supplier that maps an integer index, set once in the constructor, to one dependency: database
 * DAOs, repositories, analytics and consent instances, and kotlinx serialization serializers. Each
 * invoke re-runs the chosen branch. Branches that call new hand out a fresh object every time,
 * while the others return whatever the named getInstance or getDatabase call gives. Indexes
 * outside 0–28 fall to the default branch.
 */
package com.norletor.video.shorts.dialog;

import app.net.ApiConfig;
import app.consent.ConsentManager;
import app.net.AppContext;
import app.core.ShortsApplication;
import app.dao.RoomDaos;
import db.DatabaseProvider;
import app.download.DownloadRepository;
import app.dto.ApiResponse;
import app.dto.DS;
import app.dto.DnDataSerializer;
import app.dto.FileEntrySerializer;
import app.dto.DY;
// The companions of DS.Data and DY are touched before their list serializers are built.
import app.dto.VideoSerializer;
import app.fileopen.MediaRepository2;
import app.fileopen.UserListActivity;
import app.function.ZeroArgSupplier;
import app.model2.BannerSerializers;
import app.model2.ChestDataSerializers;
import app.model2.ChestsSerializer;
import app.model2.DailyDataSerializer;
import app.model2.IdNameTypeSerializer;
import app.model2.ValueInfoSerializer;
import kotlinx.serialization.internal.IntSerializer;
import serializers.KeyValueSerializer;
import serializers.SerializerWrapper;
import kotlinx.serialization.internal.StringSerializer;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.norletor.video.shorts.room.AppDatabase;

public final class DependencyFactory implements ZeroArgSupplier {

    /**
     * Selects the branch in invoke and never changes after construction.
     */
    public final int factoryIndex;

    public DependencyFactory(int i) {
        this.factoryIndex = i;
    }

    @Override
    public final Object invoke() {
        switch (this.factoryIndex) {
            case 0:
                int i = WeeklyFeaturedDialog.defaultCode;
                return com.bumptech.glide.d_2.e(0);
            case 1:
                // getClass() throws NullPointerException when ShortsApplication.sharedCache is
                // null, so this branch fails before the consent manager is fetched.
                ShortsApplication.sharedCache.getClass();
                Context context = AppContext.getContext();
                return ConsentManager.getInstance(context);
            case 2:
                ShortsApplication.sharedCache.getClass();
                return FirebaseAnalytics.getInstance(AppContext.getContext());
            case 3:
                // The user DAO is the database's tag DAO, as UserRepository reads it.
                return AppDatabase.getDatabase(AppContext.getContext()).getTagDao();
            case 4:
                return AppDatabase.getDatabase(AppContext.getContext()).getTagDao();
            case 5:
                return new MediaRepository2(AppContext.getApp());
            case 6:
                // Cases 5 and 6 each build a separate MediaRepository2 on every call, passing the
                // application object rather than a plain context.
                return new MediaRepository2(AppContext.getApp());
            case 7:
                // Cases 7 through 12 each return a new wrapper around the same
                // IdNameTypeSerializer with flag 0, so two calls never share a wrapper object.
                return new SerializerWrapper(IdNameTypeSerializer.INSTANCE, 0);
            case 8:
                return new SerializerWrapper(IdNameTypeSerializer.INSTANCE, 0);
            case 9:
                return new SerializerWrapper(IdNameTypeSerializer.INSTANCE, 0);
            case 10:
                return new SerializerWrapper(IdNameTypeSerializer.INSTANCE, 0);
            case 11:
                return new SerializerWrapper(IdNameTypeSerializer.INSTANCE, 0);
            case 12:
                return new SerializerWrapper(IdNameTypeSerializer.INSTANCE, 0);
            case 13:
                return new SerializerWrapper(StringSerializer.INSTANCE, 0);
            case 14:
                return new SerializerWrapper(ChestsSerializer.INSTANCE, 0);
            case 15:
                IntSerializer intSerializer = IntSerializer.INSTANCE;
                VideoSerializer videoSerializer = VideoSerializer.INSTANCE;
                // IntSerializer is the first argument and VideoSerializer the second, with flag 1,
                // unlike the flag 0 given to every SerializerWrapper in this switch.
                return new KeyValueSerializer(intSerializer, videoSerializer, 1);
            case 16:
                ApiResponse.Companion chestDataSerializer = ApiResponse.Companion;
                return new SerializerWrapper(DnDataSerializer.INSTANCE, 0);
            case 17:
                return new SerializerWrapper(ValueInfoSerializer.INSTANCE, 0);
            case 18:
                return new SerializerWrapper(ValueInfoSerializer.INSTANCE, 0);
            case 19:
                DS.Data.Companion pagedListCompanion = DS.Data.Companion;
                return new SerializerWrapper(VideoSerializer.INSTANCE, 0);
            case 20:
                pagedListCompanion = DS.Data.Companion;
                return new SerializerWrapper(IntSerializer.INSTANCE, 0);
            case 21:
                DY.Companion bannerSerializer = DY.Companion;
                // Cases 21 to 23 all read DY.Companion first and then wrap FileEntrySerializer.
                return new SerializerWrapper(FileEntrySerializer.INSTANCE, 0);
            case 22:
                bannerSerializer = DY.Companion;
                return new SerializerWrapper(FileEntrySerializer.INSTANCE, 0);
            case 23:
                bannerSerializer = DY.Companion;
                return new SerializerWrapper(FileEntrySerializer.INSTANCE, 0);
            case 24:
                return new SerializerWrapper(DailyDataSerializer.INSTANCE, 0);
            case 25:
                ApiConfig.instance.getClass();
                // Index 25 never returns a value. If ApiConfig.instance passes the null check, it
                // always throws IllegalArgumentException; if instance is null, getClass throws
                // NullPointerException first.
                throw new IllegalArgumentException("Call 'setCache(File,long)' method to set the cache directory and size before using the cache");
            case 26:
                // A new live-data holder that starts at false, separate for each call.
                return new MutableLiveData(false);
            case 27:
                return new com.norletor.video.shorts.repo.FeedRepository();
            case 28:
                return new com.norletor.video.shorts.repo.ConfigRepository();

            default:
                // Any unlisted index, such as 29 or -1, builds a new DownloadRepository over the
                // record DAO of the database obtained through AppDatabase.initLock with the
                // application context.
                DatabaseProvider databaseProvider = AppDatabase.initLock;
                // Throws NullPointerException before the database is opened if the shared cache is
                // null.
                ShortsApplication.sharedCache.getClass();
                RoomDaos roomDaos = databaseProvider.getDatabase(AppContext.getAppContext()).getRecordDao();
                return new DownloadRepository(roomDaos);
        }
    }
}
