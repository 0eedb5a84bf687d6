// Stand-in for the BannerViewPager library (com.zhpan.bannerview, not served): the adapter of a
// BannerViewPager. i (also mList) holds the pages' data; when the pager loops, the adapter shows
// a long run of positions that map back onto the data (position % size). Subclasses give the
// layout per view type (getLayoutId), may make their own holders (createViewHolder) and view
// types (getViewType, called with the data position) and bind a page (onBind).
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    /** Positions offered while looping; the pager starts near the middle. */
    static final int LOOP_COUNT = 1000;

    public List<T> i = new ArrayList<>();
    boolean looping;

    protected List<T> getMList() {
        return i;
    }

    protected abstract void onBind(BaseViewHolder<T> holder, T data);

    public abstract int getLayoutId(int viewType);

    public BaseViewHolder<T> createViewHolder(int viewType, @NonNull View itemView, ViewGroup group) {
        return new BaseViewHolder<>(itemView);
    }

    protected int getViewType(int position) {
        return 0;
    }

    int realPosition(int position) {
        int size = i.size();
        return size == 0 ? 0 : position % size;
    }

    @NonNull
    @Override
    public final BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        // a ViewPager2 page must fill the pager
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return createViewHolder(viewType, view, parent);
    }

    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        onBind(holder, i.get(realPosition(position)));
    }

    @Override
    public final int getItemViewType(int position) {
        return getViewType(realPosition(position));
    }

    @Override
    public final int getItemCount() {
        int size = i.size();
        return looping && size > 1 ? LOOP_COUNT : size;
    }
}
