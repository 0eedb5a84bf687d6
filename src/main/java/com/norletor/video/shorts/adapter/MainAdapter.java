/*
 * Feeds a ViewPager2 from a caller-supplied list, so both the page count and each page's fragment
 * come from the public fragments field.
 */
package com.norletor.video.shorts.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class MainAdapter extends FragmentStateAdapter{

    public MainAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * Must be assigned before the pager first asks for a count or a page, because both overrides
     * read it directly on every call.
     */
    public List fragments;

    @Override
    public final Fragment createFragment(int position) {
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return this.fragments .size();
    }
}
