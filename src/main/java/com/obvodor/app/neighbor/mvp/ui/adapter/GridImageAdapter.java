/*
 * Drives the picture grid as a list of LocalMedia plus a trailing add cell. getItemCount and
 * getItemViewType agree that the cell at index list.size() exists only while the list is shorter
 * than selectMax. Taps on the add cell and on pictures go to the two listeners set by the caller.
 * The delete mark removes the picture from the list and notifies the grid itself.
 */
package com.obvodor.app.neighbor.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvodor.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture grid of the publish screens: one cell per chosen picture or video (with a delete
 * mark) and, while fewer than selectMax are chosen, one last cell that asks for more.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private final LayoutInflater inflater;
    /**
     * The list given to setList is kept as is, not copied, so removals here change the caller's
     * list, and getData returns that same object.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Also decides whether the add cell shows; setSelectMax does not notify, so a change appears
     * only on the next rebind.
     */
    private int selectMax = 9;
    private OnAddPicClickListener onAddPicClickListener;
    private OnItemClickListener onItemClickListener;

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public GridImageAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnAddPicClickListener(OnAddPicClickListener listener) {
        this.onAddPicClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Null is replaced by an empty list, which still shows the add cell as long as selectMax is
     * above zero.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public List<LocalMedia> getData() {
        return list;
    }

    /**
     * Out-of-range positions are ignored, and nothing is notified here; the delete handler does
     * that.
     */
    public void remove(int position) {
        if (position >= 0 && position < list.size()) {
            list.remove(position);
        }
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three pictures give four cells, the fourth being the add cell; nine
        // pictures give nine cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.neighbor_item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.ivPic.setImageResource(R.mipmap.neighbor_icon_add_pic);
            // the delete button's frame holds its word; hidden, it uncovers the add cell's word
            ((View) holder.ivDel.getParent()).setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(v -> {
                if (onAddPicClickListener != null) {
                    onAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        // The compressed file is preferred, falling back to the original path when no compressed
        // path is set.
        String path = media.getCompressPath() != null ? media.getCompressPath() : media.getPath();
        Glide.with(holder.itemView.getContext()).load(path).into(holder.ivPic);
        ((View) holder.ivDel.getParent()).setVisibility(View.VISIBLE);
        holder.ivDel.setOnClickListener(v -> {
            // The position is read at click time because earlier deletions shift the cells;
            // NO_POSITION means the cell is being removed, and the tap is ignored.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION) {
                remove(index);
                notifyItemRemoved(index);
                // Cells from index onward are rebound so the add cell and later pictures reflect
                // the shorter list.
                notifyItemRangeChanged(index, list.size());
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        ImageView ivDel;

        public ViewHolder(View view) {
            super(view);
            ivPic = view.findViewById(R.id.ivPic);
            ivDel = view.findViewById(R.id.ivDel);
        }
    }
}
