/*
 * Supplier for FileMorePopup that returns, by a fixed action code, the favorite DAO, a new
 * DownloadRepository over the record DAO, or a sorry-tips popup. Each is looked up with the
 * popup's context at the moment invoke runs.
 */
package com.norletor.video.shorts.dialog;

import app.download.DownloadRepository;
import app.function.ZeroArgSupplier;
import app.ui.DialogFactory;

import com.norletor.video.shorts.room.AppDatabase;

public final class FileMoreProvider implements ZeroArgSupplier {
    public final int action;
    public final FileMorePopup popup;

    public FileMoreProvider(FileMorePopup popup, int action) {
        this.action = action;
        this.popup = popup;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        FileMorePopup fileMorePopup = this.popup;
        // Codes 0 and 1 pick the database-based results. Any other code, not only 2, returns the
        // sorry-tips popup.
        switch (action) {
            case 0:
                int defaultValue = FileMorePopup.DEFAULT_VALUE;
                return AppDatabase.initLock.getDatabase(fileMorePopup.getContext()).getFavoriteDao();
            case 1:
                defaultValue = FileMorePopup.DEFAULT_VALUE;
                return new DownloadRepository(AppDatabase.initLock.getDatabase(fileMorePopup.getContext()).getRecordDao());
            default:
                defaultValue = FileMorePopup.DEFAULT_VALUE;
                return DialogFactory.INSTANCE.createSorryTipsPopup(fileMorePopup.getContext());
        }
    }
}
