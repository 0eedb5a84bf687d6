// Stand-in for the EasyAdapter library (com.lxj.easyadapter, not served): a row holder that finds
// (and caches) the row's views: a(id) a view that must exist, b(id) one that may be missing.
package com.lxj.easyadapter;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @NonNull
    public View a(int id) {
        View view = b(id);
        if (view == null) {
            throw new IllegalArgumentException("No view with id 0x" + Integer.toHexString(id) + " in this row");
        }
        return view;
    }

    public View b(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            if (view != null) {
                views.put(id, view);
            }
        }
        return view;
    }
}
