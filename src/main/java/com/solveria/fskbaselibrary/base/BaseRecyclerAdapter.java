/*
 * Adapts a list to a RecyclerView that shows either data rows or a single status row for loading,
 * error or empty. The BaseViewType in curViewState drives getItemCount, getItemViewType,
 * onCreateViewHolder and onBindViewHolder together: in any state but Normal they produce one row
 * whose view type is that state's negative value. setDataSource, addData and setLoadingState
 * change the state and refresh the list, and getItemCount also switches to Empty whenever the list
 * is non-null but empty. Subclasses supply the data rows through the four getChild/onChild
 * methods, which receive positions already shifted past an optional header row.
 */
package com.solveria.fskbaselibrary.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.SimpleViewHolder;
import com.jcodecraeer.xrecyclerview.listener.OnItemClickListener;
import com.jcodecraeer.xrecyclerview.listener.OnItemLongClickListener;
import com.solveria.fskbaselibrary.R;
import com.solveria.fskbaselibrary.databinding.ItemEmptyBinding;
import com.solveria.fskbaselibrary.databinding.ItemErrorBinding;
import com.solveria.fskbaselibrary.databinding.ItemLoadingBinding;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<SimpleViewHolder> {

    /**
     * States of the adapter, each carrying an int that is used directly as a RecyclerView view
     * type; the explicit values -2, -3 and -4 keep the status rows apart from TYPE_HEADER (-1).
     */
    public enum BaseViewType {
        Normal,
        Loading(-2),
        Error(-3),
        Empty(-4);
        private int value;
        /**
         * Normal is built first, while Counter.nextValue still holds its default 0, so Normal's
         * value is 0.
         */
        private BaseViewType() {
            value = Counter.nextValue;
        }

        public int getValue() {
            return value;
        }

        /**
         * Each explicit constant also advances Counter.nextValue to value + 1, ending at -3 after
         * Empty; only a later constant without an argument would read it.
         */
        private BaseViewType(int value) {
            this.value = value;
            Counter.nextValue = value + 1;
        }

        private static int nextValue;


        /**
         * The counter sits in a nested class because an enum constructor may not read the enum's
         * own non-constant static fields, while Counter is initialised on its own.
         */
        private static class Counter {

            private static int nextValue;
        }
    }

    /**
     * Lies between Normal's 0 and the status values -2 to -4, so no two special rows share a view
     * type.
     */
    public static final int TYPE_HEADER = -1;

    /**
     * Starts in Loading, so before any setDataSource call getItemCount shows one loading row while
     * the list is still null.
     */
    protected BaseViewType curViewState = BaseViewType.Loading;
    /**
     * When true and a header view is set, the header takes adapter position 0 and every data
     * position is shifted down by one before it reaches the subclass.
     */
    protected boolean typeOutOfHeader = false;
    protected Context _context;
    /**
     * Held by reference from setDataSource; null means either no data yet (Loading) or a failed
     * load (Error).
     */
    protected List<T> _list;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private View mHeaderView;
    /**
     * Drawable id for the empty row's icon; 0 or below keeps the layout's own icon.
     */
    private int emptyIconResource;
    private String emptyLabel;
    private boolean hidenLoading = false;
    private boolean hideEmpty;


    /**
     * Number of data rows in Normal state; getItemCount adds the header row to it and does not
     * read _list.size().
     */
    protected abstract int getChildItemCount();

    /**
     * Receives the position with the header row removed. Returned types must avoid -1 to -4,
     * because onCreateViewHolder routes those to the header and status holders before asking the
     * subclass.
     */
    protected abstract int getChildItemViewType(int position);

    /**
     * Called only in Normal state for non-header rows, with the header-adjusted position; anything
     * it throws is caught and printed by onBindViewHolder.
     */
    protected abstract void onChildBindViewHolder(final SimpleViewHolder holder, int position);

    protected abstract SimpleViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType);

    private OnErrorRetryListener onRetryListener;

    /**
     * Called when the error row's retry button is pressed, after the adapter has already switched
     * back to Loading.
     */
    public interface OnErrorRetryListener {
        void onRetry();
    }


    public BaseRecyclerAdapter(Context context) {
        _context = context;
    }

    /**
     * Appends to the list passed to setDataSource, so that list must be non-null and modifiable.
     * Rows added to an empty list leave the Empty state for Normal.
     */
    public void addData(List data) {
        _list.addAll(data);
        // Example: an empty list that gets three rows gives size 3 and Normal; an empty batch
        // added to an empty list stays Empty.
        curViewState = _list.size() == 0 ? BaseViewType.Empty : BaseViewType.Normal;
        notifyDataSetChanged();
    }


    public BaseViewType getCurViewState() {
        return curViewState;
    }


    /**
     * Hook for a custom empty row: a non-null result supplies the holder in onCreateViewHolder and
     * sends binding to onBindEmptyViewHolder. onBindViewHolder also calls it with a null parent
     * just to test for non-null, so overrides must accept null.
     */
    public SimpleViewHolder getEmptyViewHolder(ViewGroup parent) {
        return null;
    }

    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    @Override
    public int getItemCount() {
        // Example: a null list gives 1 with the state untouched; an empty list gives 1 and forces
        // Empty; a header with typeOutOfHeader plus 5 child rows gives 6.
        int curListSize = 0;
        if (_list == null || _list.size() == 0) {
            if (_list != null && _list.size() == 0) {
                curViewState = BaseViewType.Empty;
            }
            // A null list keeps the current state, so the single row shows Loading after
            // setLoadingState or Error after setDataSource(null).
            curListSize = 1;
        } else {
            if (mHeaderView != null && typeOutOfHeader) {
                curListSize = 1;
            }
            curListSize += getChildItemCount();
        }
        return curListSize;
    }

    @Override
    public int getItemViewType(int position) {
        // In any state but Normal the single row's type is the state value, for example -4 for
        // Empty, whatever the position.
        switch (curViewState) {
            case Normal:
                break;
            case Loading:
            case Error:
            case Empty:
                return curViewState.value;
        }
        if (mHeaderView == null) {
            return getChildItemViewType(position);
        }
        // The header row is stripped, so getChildItemViewType gets the data position.
        if (position == 0 && typeOutOfHeader) {
            return TYPE_HEADER;
        }
        // Example: with typeOutOfHeader, adapter position 3 asks the subclass about data position
        // 2; without it, a header view changes nothing here.
        return getChildItemViewType(typeOutOfHeader ? position - 1 : position);
    }


    /**
     * Hook for a custom loading row; when it returns non-null, onCreateViewHolder calls it a
     * second time and returns that second result.
     */
    public SimpleViewHolder getLoadingViewHolder(ViewGroup parent) {
        return null;
    }

    /**
     * Takes effect the next time the empty row is bound; no refresh is triggered here.
     */
    public void hideEmptyView(boolean hideEmpty) {
        this.hideEmpty = hideEmpty;
    }

    /**
     * Binds the custom empty row and is called only while getEmptyViewHolder returns non-null.
     */
    public void onBindEmptyViewHolder(SimpleViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, int position) {
        // Any exception thrown while binding is printed and swallowed, so the row may be left
        // partly bound.
        try {
            switch (curViewState) {
                case Normal:
                    break;
                case Loading:
                    LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
                    // Invisible rather than gone, so the loading row keeps its space while hidden.
                    if (hidenLoading)
                        loadingViewHolder.mBinding.flLoadingStatus.setVisibility(View.INVISIBLE);
                    else
                        loadingViewHolder.mBinding.flLoadingStatus.setVisibility(View.VISIBLE);
                    return;
                case Error:
                    ((ErrorViewHolder) holder).mBinding.btnReloading.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Without a retry listener the button does nothing; with one, the
                            // adapter drops to Loading first so the list shows progress while
                            // onRetry runs.
                            if (onRetryListener != null) {
                                setLoadingState();
                                onRetryListener.onRetry();
                            }
                        }
                    });
                    return;
                case Empty:
                    if (getEmptyViewHolder(null) != null) {
                        onBindEmptyViewHolder(holder, position);
                        return;
                    }
                    EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;

                    // A blank label or a non-positive icon keeps whatever the empty layout already
                    // shows.
                    if (!TextUtils.isEmpty(emptyLabel))
                        emptyViewHolder.mBinding.tvLoadEmpty.setText(emptyLabel);
                    if (emptyIconResource > 0)
                        emptyViewHolder.mBinding.ivLoadEmpty.setImageResource(emptyIconResource);
                    // Hiding sets GONE only on the inner llEmpty view; the row itself still counts
                    // as one item.
                    if (hideEmpty)
                        emptyViewHolder.mBinding.llEmpty.setVisibility(View.GONE);
                    else
                        emptyViewHolder.mBinding.llEmpty.setVisibility(View.VISIBLE);
                    return;
            }
            // Header rows show the caller's view as it is and get no click listeners or subclass
            // binding.
            if (getItemViewType(position) == TYPE_HEADER) {
                return;
            }
            // Mirrors the shift in getItemViewType so that listeners and the subclass see data
            // positions; for example adapter position 1 becomes 0.
            if (mHeaderView != null && typeOutOfHeader) {
                position--;
            }
            // Captured at bind time, so click callbacks report this position until the row is
            // bound again.
            final int realPosition = position;
            // The listener fields are read at click time, so a listener set after binding still
            // receives clicks.
            holder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(realPosition, holder);
                    }
                }
            });
            holder.getView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemLongClickListener != null) {
                        return itemLongClickListener.onItemLongClick(realPosition, holder);
                    }
                    // Returning false when no listener is set leaves the long press unconsumed.
                    return false;
                }
            });
            onChildBindViewHolder(holder, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes view types by value: -1 to the header, -2 loading, -3 error, -4 empty, and anything
     * else, including Normal's 0, to the subclass.
     */
    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new HeaderHolder(mHeaderView);
        }
        if (viewType == BaseViewType.Loading.value) {
            if (getLoadingViewHolder(parent) != null)
                return getLoadingViewHolder(parent);
            View view = LayoutInflater.from(_context).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
        // The error row has no custom hook and always uses the built-in layout.
        if (viewType == BaseViewType.Error.value) {
            View view = LayoutInflater.from(_context).inflate(R.layout.item_error, parent, false);
            return new ErrorViewHolder(view);
        }
        if (viewType == BaseViewType.Empty.value) {
            if (getEmptyViewHolder(parent) != null)
                return getEmptyViewHolder(parent);
            View view = LayoutInflater.from(_context).inflate(R.layout.item_empty, parent, false);
            return new EmptyViewHolder(view);
        }
        return onChildCreateViewHolder(parent, viewType);
    }


    @Override
    public void onViewAttachedToWindow(SimpleViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(SimpleViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    public void setDataSource(List list) {
        // Example: null gives Error with one retry row, an empty list gives Empty, three rows give
        // Normal. The list is kept by reference, so later addData calls append to the caller's
        // list.
        curViewState = list == null ? BaseViewType.Error : list.size() == 0 ? BaseViewType.Empty : BaseViewType.Normal;
        _list = list;
        notifyDataSetChanged();
    }


    /**
     * Applied on the next bind of the built-in empty row; pass 0 as the icon to keep the layout's
     * default.
     */
    public void setEmptyContent(String emptyLabel, int emptyIconResource) {
        this.emptyLabel = emptyLabel;
        this.emptyIconResource = emptyIconResource;
    }

    /**
     * 设置HeaderView
     */

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // getItemCount adds a header row only with typeOutOfHeader and a non-empty list, so the
        // whole list is refreshed rather than an insert announced.
        notifyDataSetChanged();
    }


    public void setHidenLoading(boolean hidenLoading) {
        this.hidenLoading = hidenLoading;
    }

    /**
     * Writes the same field as setOnItemClickListener, so whichever is called last wins.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setLoadingState() {
        curViewState = BaseViewType.Loading;
        // Nulling the list makes getItemCount return one row without overriding the state, so the
        // loading row stays until new data is set.
        _list = null;
        notifyDataSetChanged();
    }

    public void setOnErrorRetryListener(OnErrorRetryListener onRetryListener) {
        this.onRetryListener = onRetryListener;
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        itemLongClickListener = longClickListener;
    }

    /**
     * The built-in holders bind their inflated layouts through data binding, so onBindViewHolder
     * can reach the named child views.
     */
    private class EmptyViewHolder extends SimpleViewHolder {
        public ItemEmptyBinding mBinding;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }

    }

    private class HeaderHolder extends SimpleViewHolder {

        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 内部加载viewholder
     */
    private class LoadingViewHolder extends SimpleViewHolder {

        public ItemLoadingBinding mBinding;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }
    }

    private class ErrorViewHolder extends SimpleViewHolder {

        public ItemErrorBinding mBinding;

        public ErrorViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }
    }


}
