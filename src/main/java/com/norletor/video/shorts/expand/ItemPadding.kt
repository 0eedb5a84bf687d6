package com.norletor.video.shorts.expand

import androidx.recyclerview.widget.RecyclerView

/** Adds the 8dp gap between the items of a horizontal list. */
fun RecyclerView.setItemHorizontalPadding() = addItemDecoration(HorizontalPaddingItemDecoration())

/** Adds the gap between the items of a vertical list. */
fun RecyclerView.setItemVerticalPadding() = addItemDecoration(VerticalPaddingItemDecoration())
