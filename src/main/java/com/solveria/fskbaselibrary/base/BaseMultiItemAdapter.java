/*
 * Recycler adapter for lists that mix item kinds. Each element of _list is a MultiItem whose
 * getItemViewType picks a layout registered through addViewType, and subclasses fill the views in
 * convert. Every type must be registered before its first view holder is created.
 */
package com.solveria.fskbaselibrary.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jcodecraeer.xrecyclerview.SimpleViewHolder;

import java.util.HashMap;

public abstract class BaseMultiItemAdapter extends BaseRecyclerAdapter {


    /**
     * Maps a view type to the layout resource inflated for it.
     */
    HashMap<Integer, Integer> layoutMap = new HashMap<>();

    public BaseMultiItemAdapter(Context context) {
        super(context);
    }

    public abstract void convert(MultiViewHolder holder, MultiItem item);


    @Override
    protected int getChildItemCount() {
        return _list.size();
    }

    @Override
    protected int getChildItemViewType(int position) {
        try {
            // An element that is not a MultiItem fails the cast; the exception is printed and the
            // type becomes 0.
            return ((MultiItem) _list.get(position)).getItemViewType();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    protected void onChildBindViewHolder(SimpleViewHolder holder, int position) {
        MultiViewHolder multiViewHolder = (MultiViewHolder) holder;
        try {
            // Exceptions from the cast or from convert are printed and swallowed, so that row is
            // left unbound and nothing crashes.
            convert(multiViewHolder, (MultiItem) _list.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected MultiViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType) {
        // A type with no registered layout gives null here, and unboxing it throws
        // NullPointerException.
        View itemView = LayoutInflater.from(_context).inflate(layoutMap.get(viewType), parent, false);
        return new MultiViewHolder(itemView);
    }

    public void addViewType(int type,int layout){
        layoutMap.put(type,layout);
    }
}
