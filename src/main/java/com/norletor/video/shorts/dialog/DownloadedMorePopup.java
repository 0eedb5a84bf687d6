package com.norletor.video.shorts.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.download.DownloadRepository;
import kotlin.Lazy;
import app.util.LazyFactory;

import com.lxj.xpopup.core.BottomPopupView;
import com.norletor.video.shorts.R;
import com.norletor.video.shorts.databinding.DialogDownloadItemMoreBinding;

import app.db.entity.DownloadTask;

@SuppressLint("ViewConstructor")
public final class DownloadedMorePopup extends BottomPopupView {
    public final Activity activity;
    public final DownloadTask item;

    /**
     * This stays null until l() runs, and it also stays null if binding the popup view fails.
     */
    public DialogDownloadItemMoreBinding binding;
    public final Lazy downloadRepoLazy;
    public static final int defaultId;

    static {
        defaultId = 0;
    }

    /**
     * Constructs a new DownloadedMorePopup with a lazily created DownloadRepository.
     *
     * @param context The context to use.
     * @param item The file to display.
     */
    public DownloadedMorePopup(Activity context, DownloadTask item) {
        super(context);
        this.activity = context;
        this.item = item;
        // Supplier selector 1 produces the repository. Nothing is created until getValue is first
        // called.
        this.downloadRepoLazy = LazyFactory.create(new DownloadedMorePopupSupplier(this, 1));
    }

    private final DownloadRepository getDownloadRepo() {
        // The cast throws ClassCastException if the supplier ever returns something other than a
        // DownloadRepository.
        return (DownloadRepository) this.downloadRepoLazy.getValue();
    }

    /**
     * Returns the DownloadRepository for the specified instance of {@code DownloadedMorePopup}.
     *
     * @param dlg The instance of {@code DownloadedMorePopup}.
     * @return The DownloadRepository for the specified instance.
     */
    public static final DownloadRepository downloadRepoOf(DownloadedMorePopup dlg) {
        // Public static bridge that lets other classes, such as the click listeners, reach the
        // private lazy getter.
        return dlg.getDownloadRepo();
    }

    /**
     * Returns the layout ID of this view.
     *
     * @return The layout ID.
     */
    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_download_item_more;
    }

    /**
     * Binds the item to the layout and sets up the click listeners.
     */
    @Override
    public final void l() {
        // The binding is stored in a field so later code can use it, and every block below
        // re-reads the field.
        this.binding = DataBindingUtil.bind(this.getPopupImplView());
        DialogDownloadItemMoreBinding dialogDownloadItemMoreBinding = this.binding;
        if (dialogDownloadItemMoreBinding != null) {
            // The item is bound before any listener is attached, so the views already show this
            // item when they become clickable.
            dialogDownloadItemMoreBinding.setDownloadItem(this.item);
        }

        dialogDownloadItemMoreBinding = this.binding;
        if (dialogDownloadItemMoreBinding != null) {
            View imageView = dialogDownloadItemMoreBinding.moreIcon;
            if (imageView != null) {
                // The icon maps to listener action 0. Every other action value goes to the
                // container's path.
                imageView.setOnClickListener(new DownloadedMorePopupClickListener(this, 0));
            }
        }

        dialogDownloadItemMoreBinding = this.binding;
        if (dialogDownloadItemMoreBinding != null) {
            View linearLayout = dialogDownloadItemMoreBinding.moreContainer;
            if (linearLayout != null) {
                linearLayout.setOnClickListener(new DownloadedMorePopupClickListener(this, 1));
            }
        }
    }
}
