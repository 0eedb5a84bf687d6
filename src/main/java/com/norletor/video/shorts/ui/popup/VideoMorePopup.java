/*
 * Bottom sheet popup offering actions on one collected media item. The item is handed to a
 * data-bound layout, and each action view gets a click listener carrying the popup and an action
 * index. A media DAO and a media repository are created lazily through providers, so neither is
 * built until first read. Static accessors expose them to code holding a popup.
 */
package com.norletor.video.shorts.ui.popup;

import android.annotation.SuppressLint;
import android.app.Activity;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.BottomPopupView;
import com.norletor.video.shorts.R$layout;
import com.norletor.video.shorts.databinding.P2DialogMediaMoreBinding;

import app.MediaDaoProvider;
import app.MediaRepoProvider;

import model.CollectItem;

import core.Lazy;

import repository.MediaRepository;

import dao.MediaDao;

import app.util.LazyFactory;

@SuppressLint("ViewConstructor")
public final class VideoMorePopup extends BottomPopupView {

    /**
     * The item shown in the sheet and passed to the binding as its media item model.
     */
    public final CollectItem actions;

    public final Lazy mediaDao;
    public final Lazy mediaRepo;

    public static final int defaultFlag = 0;
    public P2DialogMediaMoreBinding binding;

    public VideoMorePopup(
            Activity activity,
            CollectItem actions
    ) {
        super(activity);
        this.actions = actions;
        // Each Lazy wraps a provider and builds its value on the first getValue call, not when the
        // popup is constructed.
        mediaDao = LazyFactory.create(new MediaDaoProvider(activity, 17));
        mediaRepo = LazyFactory.create(new MediaRepoProvider(22));
    }

    private final MediaDao getMediaDao() {
        // The cast assumes the provider returns a MediaDao; a different type throws
        // ClassCastException.
        return (MediaDao) mediaDao.getValue();
    }

    private final MediaRepository getMediaRepo() {
        return (MediaRepository) mediaRepo.getValue();
    }

    /**
     * Public static entry points reach the private lazy getters, which triggers creation on first
     * use.
     */
    public static final MediaDao mediaDaoOf(VideoMorePopup videoMorePopup) {
        return videoMorePopup.getMediaDao();
    }

    public static final MediaRepository mediaRepoOf(VideoMorePopup videoMorePopup) {
        return videoMorePopup.getMediaRepo();
    }

    @Override
    public int getImplLayoutId() {
        return R$layout.p2_dialog_media_more;
    }

    @Override
    public final void l() {
        // Binds the inflated content. When it returns null, the model and every listener below are
        // skipped.
        binding = DataBindingUtil.bind(getPopupImplView());

        if (binding != null) {
            binding.setMediaItemModel(actions);
        }

        // The index selects the action of the shared click listener
        if (binding != null && binding.btnClose != null) {
            // Action indices: 0 close, 1 rename, 2 delete, 3 bookmarks, 4 info. Each listener
            // receives this popup so it can reach the item, the DAO and the repository.
            binding.btnClose.setOnClickListener(new VideoMoreClickListener(this, 0));
        }

        if (binding != null && binding.itemRename != null) {
            binding.itemRename.setOnClickListener(new VideoMoreClickListener(this, 1));
        }

        if (binding != null && binding.itemDelete != null) {
            binding.itemDelete.setOnClickListener(new VideoMoreClickListener(this, 2));
        }

        if (binding != null && binding.itemBookmarks != null) {
            binding.itemBookmarks.setOnClickListener(new VideoMoreClickListener(this, 3));
        }

        if (binding != null && binding.itemInfo != null) {
            binding.itemInfo.setOnClickListener(new VideoMoreClickListener(this, 4));
        }
    }
}
