/*
 * Fills a fixed four-row list with no outside data. Row 0 is a sliding banner, row 1 is a single
 * image, and rows 2 and 3 are smaller images. getItemViewType maps each position to one of three
 * type constants. onCreateViewHolder inflates a holder class for that type, and onBindViewHolder
 * chooses what to load by checking the holder's class. When the RecyclerView uses a
 * GridLayoutManager, the span lookup installed on attach gives these types widths of 6, 3 and 2
 * spans.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;
import com.example.lenovo.medicinechildproject.view.ArcImageView;
import com.example.lenovo.medicinechildproject.view.BannerItem;
import com.example.lenovo.medicinechildproject.view.SlideImageBanner;

import java.util.ArrayList;
import java.util.List;

public class HeartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids returned by getItemViewType. onCreateViewHolder compares against the literal
     * values 0 and 1 as well as SCROLLVIEW, so these numbers must keep their values, and a new row
     * kind needs changes in all three methods.
     */
    public static final int SLIDE_IMAGE = 0;
    public static final int IMAGE = 1;
    public static final int SCROLLVIEW = 2;
    /**
     * Kept only so onBindViewHolder can hand it to GlideUtils for image loading.
     */
    private Context context;
    public HeartAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The span lookup is installed only if the RecyclerView already has a GridLayoutManager
        // when the adapter attaches; with any other layout manager the rows keep their default
        // size.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager){
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Position 0 gives SLIDE_IMAGE and 6 spans, position 1 gives IMAGE and 3
                    // spans, and positions 2 and 3 give SCROLLVIEW and 2 spans each. Any other
                    // type falls back to 6.
                    int type = getItemViewType(position);
                    if (type==SLIDE_IMAGE){
                        return 6;
                    }else if (IMAGE == getItemViewType(position)){
                        return 3;
                    } else if (SCROLLVIEW == getItemViewType(position)){
                        return 2;
                    }
                    return 6;
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // Both image holders inflate the same layout; only their class differs, so
        // onBindViewHolder can tell the rows apart.
        if (type==0){
            return new SlideViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_slide_view,viewGroup,false));
        }else if (type ==1){
            return new ImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_imageview,viewGroup,false));
        } else if (type==SCROLLVIEW){
            return new ListImageHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_imageview,viewGroup,false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Binding dispatches on the holder's class, not the position. The banner is given four
        // entries that all use the same image address, and commit applies them to the banner.
        if (viewHolder instanceof SlideViewHolder){
            List<BannerItem> bannerItems = new ArrayList<>();
            for(int j =0;j<4;j++){
                BannerItem bannerItem=new BannerItem();
                bannerItem.setUrl("https://images.example/imgBox.aspx?photoPath=/UF/editor/202001/22/1710012811.jpg&width=800&height=300");
                bannerItems.add(bannerItem);
            }
            ((SlideViewHolder) viewHolder).slideImageBanner.addImageData(bannerItems);
            ((SlideViewHolder) viewHolder).slideImageBanner.commit();
        }else if (viewHolder instanceof ImageViewHolder){
            GlideUtils.getInstance().shop("https://images.example/imgBox.aspx?photoPath=/UF/editor/202001/22/1710012811.jpg&width=800&height=300",((ImageViewHolder) viewHolder).arcImageView,context);
        } else if (viewHolder instanceof ListImageHolder){
            GlideUtils.getInstance().shop("https://images.example/imgBox.aspx?photoPath=/UF/editor/202001/22/1710012811.jpg&width=800&height=300",((ListImageHolder) viewHolder).arcImageView_two,context);
        }
    }

    @Override
    public int getItemCount() {
        // Always four rows, which matches the mapping in getItemViewType: one banner, one image
        // and two small images.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position from 2 up maps to SCROLLVIEW, so raising getItemCount would add more
        // small-image rows.
        if (position==0){
            return SLIDE_IMAGE;
        }else if (position == 1){
            return IMAGE;
        }
        return SCROLLVIEW;
    }

    /**
     * Holds the image view for row 1. It looks up the same view id as ListImageHolder because both
     * holders use the same layout.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder{
        private final ArcImageView arcImageView;

        public ImageViewHolder(View view){
            super(view);
            arcImageView = (ArcImageView) view.findViewById(R.id.arcImageview);
        }
    }
    public class SlideViewHolder extends RecyclerView.ViewHolder{
        private final SlideImageBanner slideImageBanner;
        public SlideViewHolder(View view){
            super(view);
            slideImageBanner = (SlideImageBanner) view.findViewById(R.id.apply_sliedeImage);
        }
    }
    public class ListImageHolder extends RecyclerView.ViewHolder{
        private final ArcImageView arcImageView_two;

        public ListImageHolder(View view){
            super(view);
            arcImageView_two = (ArcImageView) view.findViewById(R.id.arcImageview);
        }
    }
}
