/*
 * Shows one comment's image URLs as thumbnails; each bind adds a new ImageView to the item's
 * LinearLayout and loads the URL through GlideUtils. Thumbnail size depends on the size of the
 * list given to the constructor: one image gets 125dp, two get 100dp with a right margin, and
 * three or more get 75dp. The constructor passes null data to the base adapter, so items appear
 * only after setNewData is called.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;

import java.util.List;

public class Evaluate_Pic_Adapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context activity;
    private LinearLayout layout;
    /**
     * Used only for its size; the displayed items come from the base adapter's data.
     */
    private List<String> data;

    public Evaluate_Pic_Adapter(Context activity, List<String> data) {
        super(R.layout.evaulate_pic_item, null);
        this.activity = activity;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        LinearLayout itemLayout = (LinearLayout) helper.getView(R.id.all_evaulate_layout);
        // Removes the ImageView added on an earlier bind, since a recycled holder keeps its
        // children.
        itemLayout.removeAllViews();

        // Image size depends on how many pictures the comment has
        if (data.size() == 1) {
            ImageView image = new ImageView(activity);
            image.setLayoutParams(new LinearLayout.LayoutParams(ConvertUtils.dp2px(125), ConvertUtils.dp2px(125)));
            GlideUtils.getInstance().shop(item, image, activity);
            itemLayout.addView(image);
        } else if (data.size() == 2) {
            ImageView image = new ImageView(activity);
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ConvertUtils.dp2px(100), ConvertUtils.dp2px(100));
            image.setLayoutParams(params);
            GlideUtils.getInstance().shop(item, image, activity);
            // FIT_XY stretches each picture to fill its square, ignoring the aspect ratio.
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            // The margin goes on the same params object the view already holds, before addView, so
            // it still takes effect; its 10 is in pixels, not converted from dp.
            params.setMargins(0,0,10,0);
            itemLayout.addView(image);
        } else {
            ImageView image = new ImageView(activity);
            image.setLayoutParams(new LinearLayout.LayoutParams(ConvertUtils.dp2px(75), ConvertUtils.dp2px(75)));
            GlideUtils.getInstance().shop(item, image, activity);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            itemLayout.addView(image);
        }

    }
}
