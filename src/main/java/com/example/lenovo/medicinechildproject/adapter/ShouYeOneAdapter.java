/*
 * Shows each entry as a name and a local image in the shouye_one layout, with the entry's pic
 * value used as a drawable resource id.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.ShouyeOneEntity;

public class ShouYeOneAdapter extends BaseQuickAdapter<ShouyeOneEntity,BaseViewHolder>
{
    private Activity activity;
    private ImageView imageView;

    public ShouYeOneAdapter(Activity activity) {
        // The list starts as null, so rows appear only once data reaches the base adapter.
        super(R.layout.shouye_one,null);
        this.activity=activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShouyeOneEntity item) {

        //名字
        helper.
                setText(R.id.shouye_onerecycleview_text, item.getName());

        //图片
        imageView = helper.getView(R.id.shouye_onerecycleview_image);
        imageView.setImageResource(item.getPic());
    }

}
