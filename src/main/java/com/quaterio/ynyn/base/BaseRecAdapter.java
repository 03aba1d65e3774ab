/*
 * Generic RecyclerView adapter base that holds a list of items and a single row layout, inflates
 * every row from that layout, and hands each bound row with its data item to the subclass's
 * convert. It remembers the RecyclerView it is attached to, so the click and long-click handlers
 * can look up the tapped row's adapter position when the tap happens. The list can be appended to,
 * replaced, set to null, or edited at one position, and each change notifies the RecyclerView. A
 * null list counts as zero items.
 */
package com.quaterio.ynyn.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecAdapter<T> extends RecyclerView.Adapter<BaseRecViewHolder> {
    public Context context;
    private int itemLayoutId;
    /**
     * The constructor overwrites this initial list with whatever it is given, so the list can
     * start out null; getItemCount and insert both handle that case.
     */
    private List<T> list = new ArrayList<>();
    private LayoutInflater inflater;
    private OnItemClickListener listener;
    private OnItemLongClickListener longClickListener;
    private boolean isScrolling;
    /**
     * Set on attach and cleared on detach, so the click handlers do nothing while the adapter is
     * not attached.
     */
    private RecyclerView recyclerView;

    public BaseRecAdapter(Context context, List<T> list, int itemLayoutId) {
        this.context = context;
        this.list = list;
        this.itemLayoutId = itemLayoutId;
        inflater = LayoutInflater.from(context);
    }
    /**
     * 当RecyclerView.Adapter拥有RecyclerView时
     *
     * @param recyclerView Adapter所绑定的RecyclerView
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);//绑定recyclerView
        this.recyclerView = recyclerView;
    }

    /**
     * 当RecyclerView.Adapter从它的RecyclerView中移除时
     *
     * @param recyclerView 与Adapter分离的RecyclerView
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;//释放资源
    }

    /**
     * Appends to the current list instead of replacing it, unless the list is null, in which case
     * the given list is taken as is. For example, 3 existing items plus a setData of 2 gives 5
     * items.
     */
    public void setData(List<T> list) {
        if (this.list == null) {
            this.list = list;
        } else {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Takes the caller's list reference directly, so later changes the caller makes to that list
     * show through here.
     */
    public void setDataNotAddAll(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 清除数据
     */
    public void clearData() {
        // Setting the list to null rather than emptying it means the next setData adopts its
        // argument instead of appending to it.
        list = null;
        notifyDataSetChanged();
    }

    /**
     * location must be between 0 and the current size; List.add throws IndexOutOfBoundsException
     * otherwise.
     */
    public void insert(T item, int location) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(location, item);
        notifyItemInserted(location);
    }

    public void delete(int location) {
        list.remove(location);
        // notifyItemRemoved lets the RecyclerView update and animate just that row instead of
        // rebinding everything.
        notifyItemRemoved(location);
    }

    @Override
    public BaseRecViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(itemLayoutId, parent, false);
        return BaseRecViewHolder.getRecyclerHolder(context, view);
    }

    @Override
    public void onBindViewHolder(BaseRecViewHolder holder, int position) {

        // The listeners are set again on every bind and read the position at click time through
        // getChildAdapterPosition. This means a row moved by insert or delete reports its current
        // position, not the one it had when it was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition;
                if (listener != null && v != null && recyclerView != null) {
                    adapterPosition = recyclerView.getChildAdapterPosition(v);
                    listener.onItemClick(recyclerView, v, adapterPosition);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int adapterPosition;
                if (longClickListener != null && v != null && recyclerView != null) {
                    adapterPosition = recyclerView.getChildAdapterPosition(v);
                    // The listener's return value tells Android whether the long press was
                    // consumed.
                    return longClickListener.onItemLongClick(recyclerView, v, adapterPosition);
                }

                // Returning false leaves the long press unconsumed when there is no listener or no
                // attached RecyclerView.
                return false;
            }
        });

        // position comes from RecyclerView and must be below getItemCount.
        convert(holder, list.get(position), position, isScrolling);
    }

    @Override
    public void onViewDetachedFromWindow(BaseRecViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Forwards to an overridable hook, so subclasses can react when a row leaves the window
        // without overriding the framework callback.
        detached(holder);
    }

    /**
     * Does nothing by default; subclasses override it to act on a row that has scrolled off or
     * been removed from the window.
     */
    public void detached(BaseRecViewHolder holder) {
        // empty implementation
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.longClickListener = onItemLongClickListener;
    }

    public List<T> getList() {
        return list;
    }

    /**
     * 逻辑代码编写区
     *
     * @param holder     ViewHolder实例化
     * @param t          数据项
     * @param position   位置角标
     * @param isScrolling 是否滚动中
     */
    public abstract void convert(BaseRecViewHolder holder, T t, int position, boolean isScrolling);

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView parent, View view, int position);
    }
}
