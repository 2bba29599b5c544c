/*
 * Shows each string in the list as an image URL, loaded through GlideUtils into aptitude_pic. A
 * tap on an image reports that row's layout position to an AptitudeOnClick callback.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;

import java.util.List;

public class AptitudeAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
/**
 * Must be set through setAptitudeOnClick before any image can be tapped, since the click handler
 * calls it without a check.
 */
private AptitudeOnClick aptitudeOnClick;

    public void setAptitudeOnClick(AptitudeOnClick aptitudeOnClick) {
        this.aptitudeOnClick = aptitudeOnClick;
    }

    private ImageView imageView;
private Activity activity;
    public AptitudeAdapter(int layoutResId, List<String> data, Activity activity) {
        super(layoutResId, data);
        this.activity=activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        imageView=(ImageView)helper.getView(R.id.aptitude_pic);
        GlideUtils.getInstance().shop(item,imageView,activity);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The position is read from the holder at click time, so it matches where the row
              // sits when tapped.
              aptitudeOnClick.onclick(helper.getLayoutPosition());
            }
        });
    }

    public interface AptitudeOnClick{
     void onclick(int position);
    }

}
