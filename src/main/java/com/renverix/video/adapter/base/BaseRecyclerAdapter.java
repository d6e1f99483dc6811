/*
 * Keeps a list's rows in mData. For each row RecyclerView binds, it passes the holder, the row and
 * its position to the subclass's convert. The item count and getItem both read mData, and addAll
 * and clear redraw the whole list after they change it.
 */
package com.renverix.video.adapter.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the rows in a list and hands each bound row to convert.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerHolder> {
    protected List<T> mData = new ArrayList<>();

    public BaseRecyclerAdapter() {
        super();
    }

    public abstract void convert(BaseRecyclerHolder holder, T item, int position);

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        convert(holder, getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public List<T> getData() {
        // Returns the live list, not a copy, so a caller who changes it must call
        // notifyDataSetChanged itself.
        return mData;
    }

    public void addAll(List<T> list) {
        if (list != null) {
            mData.addAll(list);
        }
        // Runs even when list is null, so a null argument still redraws every row.
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }
}
