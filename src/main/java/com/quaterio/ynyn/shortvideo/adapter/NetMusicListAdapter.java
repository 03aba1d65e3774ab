/*
 * Binds each NetMusicBean to a row and turns its two flags into button labels: isPlay chooses
 * pause or play, and isDown chooses use or download. Row taps go to OnItemListener and button taps
 * go to Callback, each carrying the row's position at tap time. While the matching listener is
 * unset, a tap is ignored. The adapter changes no bean, so labels change only after the screen
 * sets the flags and notifies. The list is kept by reference.
 */
package com.quaterio.ynyn.shortvideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.bean.NetMusicBean;
import com.quaterio.ynyn.listener.OnItemListener;
import com.quaterio.ynyn.utils.GlideUtil;

import java.util.List;

/**
 * Network music rows: cover, name, author and length, a play/pause button and a button that
 * downloads the track or, once it is on disk, uses it. The buttons only report the row through
 * Callback; the screen does the work and refreshes the rows.
 */
public class NetMusicListAdapter extends RecyclerView.Adapter<NetMusicListAdapter.ViewHolder> {
    private Context context;
    private List<NetMusicBean> list;
    private OnItemListener onItemListener;
    private Callback callback;

    public NetMusicListAdapter(Context context, List<NetMusicBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_net_music, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NetMusicBean bean = list.get(position);
        // R.mipmap.z_wet is passed to GlideUtil as the cover's default image.
        GlideUtil.addImage(context, bean.getImage(), holder.ivCover, R.mipmap.z_wet);
        holder.tvName.setText(bean.getName());
        holder.tvAuthor.setText(bean.getAuthor());
        holder.tvDuration.setText(bean.getSecond());
        // Each button shows the action it will take, so a track that is playing shows pause.
        holder.tvPlay.setText(bean.isPlay() ? R.string.music_pause : R.string.music_play);
        holder.tvUse.setText(bean.isDown() ? R.string.music_use : R.string.music_download);
        holder.itemView.setOnClickListener(v -> {
            if (onItemListener != null) {
                onItemListener.onItemClickListener(v, holder.getAdapterPosition());
            }
        });
        holder.tvPlay.setOnClickListener(v -> {
            if (callback == null) {
                return;
            }
            // The branch reads the bean's flag when the button is tapped, not when the row was
            // bound. Example: if row 3 is playing, pauseMusic(3) is called; otherwise playMusic(3)
            // is called.
            if (list.get(holder.getAdapterPosition()).isPlay()) {
                callback.pauseMusic(holder.getAdapterPosition());
            } else {
                callback.playMusic(holder.getAdapterPosition());
            }
        });
        holder.tvUse.setOnClickListener(v -> {
            if (callback == null) {
                return;
            }
            // The same rule applies here: a track already downloaded goes to useMusic, and any
            // other track goes to downLoadMusic.
            if (list.get(holder.getAdapterPosition()).isDown()) {
                callback.useMusic(holder.getAdapterPosition());
            } else {
                callback.downLoadMusic(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Each method receives the tapped row's adapter position. The screen does the playback,
     * download or choice, then updates the flags.
     */
    public interface Callback {
        void downLoadMusic(int position);

        void useMusic(int position);

        void playMusic(int position);

        void pauseMusic(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_author)
        TextView tvAuthor;
        @BindView(R.id.tv_duration)
        TextView tvDuration;
        @BindView(R.id.tv_play)
        TextView tvPlay;
        @BindView(R.id.tv_use)
        TextView tvUse;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
