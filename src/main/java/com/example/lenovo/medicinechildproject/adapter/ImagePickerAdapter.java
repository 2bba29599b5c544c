/*
 * Keeps its own copy of the picked images in mData. When there is room, an empty ImageItem is
 * appended as a placeholder for the "+" cell, and isAdded records that. Every read checks the
 * flag: getImages drops the placeholder, onBindViewHolder shows the "+" view for it, and the click
 * handler maps it to IMAGE_ITEM_ADD. The list changes only through setImages, which rebuilds both
 * the copy and the flag.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择的图片 grid: the picked images, followed by a "+" cell while fewer than maxImgCount are picked.
 * A tap reports the image's position, or -1 (FeedBack.IMAGE_ITEM_ADD) for the "+" cell. The square
 * cells are built in code.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {
    private static final int IMAGE_ITEM_ADD = -1;

    private Context mContext;
    /**
     * Upper bound on picked images. At this count no "+" cell is added.
     */
    private int maxImgCount;
    private List<ImageItem> mData;
    /** true while the last cell is the "+" cell */
    private boolean isAdded;
    private OnRecyclerViewItemClickListener listener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public ImagePickerAdapter(Context mContext, List<ImageItem> data, int maxImgCount) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        setImages(data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows these images (a copy is kept), plus the "+" cell when there is room for more.
     */
    public void setImages(List<ImageItem> data) {
        // A copy, so later edits to the caller's list do not show until setImages runs again. data
        // must not be null, since new ArrayList(null) throws.
        mData = new ArrayList<>(data);
        // getItemCount here is the copy's size before the placeholder. With max 3: 2 picked give 3
        // cells including "+", 3 picked give 3 cells without it, and an empty list shows only "+".
        if (getItemCount() < maxImgCount) {
            mData.add(new ImageItem());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    /**
     * The picked images, without the "+" cell.
     */
    public List<ImageItem> getImages() {
        if (isAdded) {
            // Copies the sublist without the last element, e.g. 3 cells return the 2 images.
            // Without a placeholder, the internal list itself is returned.
            return new ArrayList<>(mData.subList(0, mData.size() - 1));
        }
        return mData;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public SelectedPicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = parent.getContext().getResources().getDisplayMetrics().density;
        // Square cell whose height follows the width the grid gives it.
        SquareFrameLayout cell = new SquareFrameLayout(parent.getContext());
        int pad = (int) (4 * density);
        // 4dp padding leaves a gutter around each picture.
        cell.setPadding(pad, pad, pad, pad);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The "+" view sits over the image in the same FrameLayout. Binding shows exactly one of
        // the two.
        TextView add = new TextView(parent.getContext());
        add.setText("+");
        add.setTextSize(32);
        add.setTextColor(Color.parseColor("#BBBBBB"));
        add.setGravity(Gravity.CENTER);
        GradientDrawable frame = new GradientDrawable();
        frame.setColor(Color.parseColor("#F7F7F7"));
        frame.setStroke(Math.max(1, (int) density), Color.parseColor("#DDDDDD"));
        add.setBackground(frame);
        cell.addView(add, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new SelectedPicViewHolder(cell, image, add);
    }

    @Override
    public void onBindViewHolder(@NonNull final SelectedPicViewHolder holder, int position) {
        // The placeholder is always last when isAdded is true.
        final boolean addCell = isAdded && position == getItemCount() - 1;
        if (addCell) {
            // Clearing the drawable drops any picture a recycled holder was still showing.
            holder.image.setImageDrawable(null);
            holder.image.setVisibility(View.GONE);
            holder.add.setVisibility(View.VISIBLE);
        } else {
            holder.add.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            String path = mData.get(position).path;
            // A null path passes null to Glide instead of building a File, because new File(null)
            // throws.
            Glide.with(mContext).load(path == null ? null : Uri.fromFile(new File(path))).into(holder.image);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                // The position and the placeholder test are evaluated at tap time, against the
                // current list.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // With 2 images and the "+" cell, taps report 0, 1 and -1.
                listener.onItemClick(v, (isAdded && pos == getItemCount() - 1) ? IMAGE_ITEM_ADD : pos);
            }
        });
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;
        private final TextView add;

        public SelectedPicViewHolder(View itemView, ImageView image, TextView add) {
            super(itemView);
            this.image = image;
            this.add = add;
        }
    }

    /** A cell as high as it is wide. */
    private static class SquareFrameLayout extends FrameLayout {
        SquareFrameLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passing the width spec as the height spec makes the measured height equal the width.
            // The children are measured against that same spec.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
