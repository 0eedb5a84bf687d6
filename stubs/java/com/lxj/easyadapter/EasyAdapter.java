// Stand-in for the EasyAdapter library (com.lxj.easyadapter, not served): a one-layout
// RecyclerView adapter; each row is inflated from layoutId and bound by c(holder, item, position).
package com.lxj.easyadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Rows are only the data items, with no header or footer views as the library's
 * MultiItemTypeAdapter offers, so a row's position is its index in data.
 */
public abstract class EasyAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected final List<T> data;
    protected final int layoutId;
    private c_2 onItemClickListener;

    public EasyAdapter(List<T> data, int layoutId) {
        this.data = data;
        this.layoutId = layoutId;
    }

    public void setOnItemClickListener(c_2 listener) {
        this.onItemClickListener = listener;
    }

    protected abstract void c(@NonNull ViewHolder holder, T item, int position);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.a(position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        c(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
