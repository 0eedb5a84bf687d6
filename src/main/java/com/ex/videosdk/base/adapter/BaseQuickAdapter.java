/*
 * A RecyclerView adapter base that keeps its own item list and turns the framework callbacks into
 * two hooks. onCreateViewHolder(Context, ...) builds a holder, and the final override then
 * attaches row and child-view click listeners to it. onBindViewHolder(holder, position, item)
 * receives the item that getItem looks up. Each mutation method changes the list first and then
 * sends the matching notify call. The RecyclerView and context come from attach.
 */
package com.ex.videosdk.base.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 列表适配器基类: holds the items (the list given is used as it is), binds each to a holder, and
 * reports item and child-view clicks. selectPosition is free for a screen to remember a row.
 */
public abstract class BaseQuickAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /** Item click (the obfuscated name e_2 is the SDK's). */
    public interface e_2 {
        void a(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }

    private List<T> items;
    private Context context;
    private RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;
    /**
     * Keyed by view id and read only when holders are created, so an id added later reaches only
     * rows created after that.
     */
    private final SparseArray<OnItemChildClickListener> childClickListeners = new SparseArray<>();
    /**
     * -1 means no row; nothing in this class acts on it besides the getter and setter.
     */
    private int selectPosition = -1;

    @SuppressWarnings("unchecked")
    public BaseQuickAdapter(@Nullable List<? extends T> items) {
        // The caller's list is kept, not copied, so outside changes to it show up here without a
        // notify. If that list cannot grow or shrink, add, addAll and removeAt throw.
        this.items = items == null ? new ArrayList<>() : (List<T>) items;
    }

    public BaseQuickAdapter() {
        this(null);
    }

    protected abstract VH onCreateViewHolder(Context context, ViewGroup parent, int viewType);

    protected abstract void onBindViewHolder(VH holder, int position, T item);

    @NonNull
    @Override
    public final VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VH holder = onCreateViewHolder(parent.getContext(), parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, not captured at creation, because a holder is
            // reused for other rows. NO_POSITION, for a row being removed or not yet laid out,
            // drops the click. The listener field is also read at click time, so setting it after
            // the rows exist still works.
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION && onItemClickListener != null) {
                onItemClickListener.onItemClick(this, v, position);
            }
        });
        for (int i = 0; i < childClickListeners.size(); i++) {
            int id = childClickListeners.keyAt(i);
            OnItemChildClickListener listener = childClickListeners.valueAt(i);
            // A row with no view of that id simply gets no child listener.
            View child = holder.itemView.findViewById(id);
            if (child != null) {
                child.setOnClickListener(v -> {
                    int position = holder.getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) listener.onItemChildClick(this, v, position);
                });
            }
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position) {
        // getItem gives null for an out-of-range position, so a subclass's bind can receive a null
        // item.
        onBindViewHolder(holder, position, getItem(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // context stays null until the first attach. It is kept after detach, while recyclerView
        // is cleared.
        this.context = recyclerView.getContext();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    public Context getContext() {
        return context;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public List<T> getItems() {
        return items;
    }

    @Nullable
    public T getItem(int position) {
        // Out-of-range positions give null rather than an IndexOutOfBoundsException.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    /** Uses the given list as the items from now on. */
    @SuppressWarnings("unchecked")
    public void submitList(@Nullable List<? extends T> list) {
        items = list == null ? new ArrayList<>() : (List<T>) list;
        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends T> newItems) {
        // The start index is taken before adding. With 3 items and 2 new ones, rows 3 and 4 are
        // reported as inserted.
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    public void add(T item) {
        items.add(item);
        // The new item is last, so its index is size - 1 after the add.
        notifyItemInserted(items.size() - 1);
    }

    public void set(int position, T item) {
        // Out-of-range positions are ignored without any notify.
        if (position < 0 || position >= items.size()) return;
        items.set(position, item);
        notifyItemChanged(position);
    }

    public void removeAt(int position) {
        if (position < 0 || position >= items.size()) return;
        // position is an int, so this calls the index overload of remove and not remove(Object).
        // Later rows shift down by one.
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** The view with this id in each row reports its clicks (set before the rows are created). */
    public void addOnItemChildClickListener(int viewId, OnItemChildClickListener listener) {
        childClickListeners.put(viewId, listener);
    }
}
