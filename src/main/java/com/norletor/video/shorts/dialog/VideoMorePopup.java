package com.norletor.video.shorts.dialog;

import app.core.ServiceProvider;
import app.dao.MediaDao;
import app.db.entity.MediaFile;
import app.fileopen.MediaRepository2;
import kotlin.Lazy;
import app.util.LazyFactory;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.BottomPopupView;
import com.norletor.video.shorts.R;
import com.norletor.video.shorts.databinding.DialogMediaMoreBinding;

@SuppressLint("ViewConstructor")
public final class VideoMorePopup extends BottomPopupView {
    public final Activity activity;
    public final MediaFile item;

    public DialogMediaMoreBinding binding;
    /**
     * Selector 1 of VideoMoreDataLoader supplies the DAO, and that supplier holds this popup.
     */
    public final Lazy mediaDaoLazy;
    public final Lazy mediaRepoLazy;
    public static final int defaultId;

    static {
        defaultId = 0;
    }

    /**
     * Constructs a new VideoMorePopup with a lazily created media DAO and repository.
     *
     * @param context The context to use.
     * @param item The media file to be displayed in the popup.
     */
    public VideoMorePopup(Activity context, MediaFile item) {
        super(context);
        this.activity = context;
        this.item = item;
        this.mediaDaoLazy = LazyFactory.create(new VideoMoreDataLoader(this, 1));
        // The repository supplier gets only selector 29 and no reference to this popup.
        this.mediaRepoLazy = LazyFactory.create(new ServiceProvider(29));
    }

    private final MediaDao getMediaDao() {
        // The cast throws ClassCastException if the lazy ever yields something other than a
        // MediaDao.
        return (MediaDao) this.mediaDaoLazy.getValue();
    }

    private final MediaRepository2 getMediaRepo() {
        return (MediaRepository2) this.mediaRepoLazy.getValue();
    }

    /**
     * Returns the MediaDao for the specified instance of {@code VideoMorePopup}.
     *
     * @param dlg The instance of {@code VideoMorePopup}.
     * @return The MediaDao.
     */
    public static final MediaDao mediaDaoOf(VideoMorePopup dlg) {
        // Public static bridges like this one let the click listeners reach the private lazy
        // getters.
        return dlg.getMediaDao();
    }

    /**
     * Returns the MediaRepository2 for the specified instance of {@code VideoMorePopup}.
     *
     * @param dlg The instance of {@code VideoMorePopup}.
     * @return The MediaRepository2.
     */
    public static final MediaRepository2 mediaRepoOf(VideoMorePopup dlg) {
        return dlg.getMediaRepo();
    }

    /**
     * Returns the layout ID of this view.
     *
     * @return The layout ID.
     */
    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_media_more;
    }

    /**
     * Binds the item to the layout and sets up the click listeners.
     */
    @Override
    public final void l() {
        // The binding is kept in a field and re-read before each block. A null binding leaves the
        // popup unbound and without listeners.
        this.binding = DataBindingUtil.bind(this.getPopupImplView());
        DialogMediaMoreBinding dialogMediaMoreBinding = this.binding;
        if (dialogMediaMoreBinding != null) {
            dialogMediaMoreBinding.setMediaItem(this.item);
        }

        dialogMediaMoreBinding = this.binding;
        if (dialogMediaMoreBinding != null) {
            View imageView = dialogMediaMoreBinding.btnClose;
            if (imageView != null) {
                // The listener actions are fixed per view: close is 0, rename 1, delete 2,
                // bookmarks 3 and info 4. Reordering them changes what each row does.
                imageView.setOnClickListener(new VideoMoreClickListener(this, 0));
            }
        }

        dialogMediaMoreBinding = this.binding;
        if (dialogMediaMoreBinding != null) {
            View linearLayout = dialogMediaMoreBinding.itemRename;
            if (linearLayout != null) {
                linearLayout.setOnClickListener(new VideoMoreClickListener(this, 1));
            }
        }

        dialogMediaMoreBinding = this.binding;
        if (dialogMediaMoreBinding != null) {
            View linearLayout = dialogMediaMoreBinding.itemDelete;
            if (linearLayout != null) {
                linearLayout.setOnClickListener(new VideoMoreClickListener(this, 2));
            }
        }

        dialogMediaMoreBinding = this.binding;
        if (dialogMediaMoreBinding != null) {
            View linearLayout = dialogMediaMoreBinding.itemBookmarks;
            if (linearLayout != null) {
                linearLayout.setOnClickListener(new VideoMoreClickListener(this, 3));
            }
        }

        dialogMediaMoreBinding = this.binding;
        if (dialogMediaMoreBinding != null) {
            View linearLayout = dialogMediaMoreBinding.itemInfo;
            if (linearLayout != null) {
                linearLayout.setOnClickListener(new VideoMoreClickListener(this, 4));
            }
        }
    }
}
