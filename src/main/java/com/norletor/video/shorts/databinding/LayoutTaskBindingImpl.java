/*
 * Binds a task object and a click listener to the task row views, refreshing only the views whose
 * inputs changed. Each setter stores its value in an inherited field, ORs its own bit into
 * dirtyFlags, notifies observers and requests a rebind. executeBindings then takes a snapshot of
 * the flags, clears them, and uses bit masks to decide which views to update. invalidateAll sets a
 * separate bit that every mask includes, forcing a full refresh.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.noober.background.view.BLTextView;
import com.norletor.video.shorts.R;

import app.model2.TaskData;

import util.IconBinder;

public class LayoutTaskBindingImpl extends LayoutTaskBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 0x1 marks a changed click listener, bit 0x2 a changed task, and bit 0x4 a full
     * invalidate.
     */
    public long dirtyFlags;

    static {
        // Maps three layout view ids that have no bound expressions to indexes 6 to 8.
        sViewsWithIds.put(R.id.coinLayout, 6);
        sViewsWithIds.put(R.id.taskProgress, 7);
        sViewsWithIds.put(R.id.ivAdTag, 8);
    }

    public LayoutTaskBindingImpl(DataBindingComponent bindingComponent, View root, BLTextView btnTask,
            ImageView ivIcon, ImageView ivAdTag, TextView tvSubTitle, TextView tvCoin, TextView tvProgress,
            TextView tvTitle) {
        super(bindingComponent, root, btnTask, ivIcon, ivAdTag, tvSubTitle, tvCoin, tvProgress, tvTitle);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is outside both setter bits, yet it falls inside both masks in executeBindings
            // (0x5 and 0x6), so every view is rebound.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids 2 and 13 match the ids each setter passes to notifyPropertyChanged; any
        // other id returns false, meaning the binding has no such variable.
        if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (13 == variableId) {
            setTask((TaskData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // The OR keeps bits already set by other setters, so changes made before the next
            // rebind accumulate.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setTask(TaskData Task) {
        this.task = Task;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying the flags and zeroing them under the lock means a setter that runs during this
        // pass sets its bit for the next pass rather than having it lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        TaskData task = this.task;
        String taskTitle = null;
        String stringValueOfTaskCoin = null;
        int taskIconId = 0;
        int taskCoin = 0;
        String taskSubTitle = null;

        // Mask 0x6 matches a task change or an invalidate; for example, after only setTask the
        // flags are 2, and 2 & 6 is nonzero.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null task, title and subtitle stay null while the icon id and coin stay 0, so
            // the coin text shows 0.
            if (task != null) {
                taskTitle = task.title;
                taskIconId = task.iconId;
                taskCoin = task.coin;
                taskSubTitle = task.subTitle;
            }

            stringValueOfTaskCoin = String.valueOf(taskCoin);
        }
        // Mask 0x5 matches a listener change or an invalidate; after only setTask, 2 & 5 is 0, so
        // the existing listener is left in place.
        if ((dirtyFlags & 0x5L) != 0) {
            this.btnTask.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            IconBinder.setIcon(this.ivIcon, taskIconId);
            TextViewBindingAdapter.setText(this.tvSubTitle, taskSubTitle);
            TextViewBindingAdapter.setText(this.tvCoin, stringValueOfTaskCoin);
            TextViewBindingAdapter.setText(this.tvTitle, taskTitle);
        }
    }
}
