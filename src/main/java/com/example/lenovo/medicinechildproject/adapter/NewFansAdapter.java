/*
 * Binds fan entries into rows with an avatar, a nickname, a join time, a phone number, an invite
 * count and a membership badge. The badge text and image are picked by matching the ship name
 * exactly against four level names. Tapping the phone number opens the dialer with that number
 * filled in. The dialer is launched through the utility library's ActivityUtils, so callPhone
 * needs no Context from the adapter.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.Fans_Entity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class NewFansAdapter extends BaseQuickAdapter<Fans_Entity.DataBean,BaseViewHolder> {
    public NewFansAdapter(@LayoutRes int layoutResId, @Nullable List<Fans_Entity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Fans_Entity.DataBean item) {
        ((SimpleDraweeView) helper.getView(R.id.fans_item_pic)).setImageURI(Uri.parse(String.valueOf(item.getHead_pic())));
        helper.setText(R.id.fans_item_name,String.valueOf(item.getNickName()));
        helper.setText(R.id.fans_item_time,item.getPubdate());
        helper.setText(R.id.fans_item_phone,item.getMobile());
        // Concatenating with an empty string makes the count a String. Without it, an int would
        // select the setText overload that treats the value as a string resource id.
        helper.setText(R.id.fans_item_num,item.getInvite_Nm()+"");
        // The phone view is kept because it is also the tap target for dialing below.
        TextView mobile = (TextView)helper.getView(R.id.fans_item_phone);
        ImageView imageView=(ImageView)helper.getView(R.id.fans_lenvle);
        // Ship names must match exactly. A null or unlisted name clears the level text and badge.
        if (ObjectUtils.equals(item.getShip_name(), "普通会员")) {
            helper.setText(R.id.fans_lenvel_name, "普通");
            imageView.setImageResource(R.mipmap.pu);
        }else  if (ObjectUtils.equals(item.getShip_name(), "青铜会员")) {
            helper.setText(R.id.fans_lenvel_name, "青铜");
            imageView.setImageResource(R.mipmap.tong);
        }else  if (ObjectUtils.equals(item.getShip_name(), "白银会员")) {
            helper.setText(R.id.fans_lenvel_name, "白银");
            imageView.setImageResource(R.mipmap.yin);
        }else  if (ObjectUtils.equals(item.getShip_name(), "黄金会员")) {
            helper.setText(R.id.fans_lenvel_name, "黄金");
            imageView.setImageResource(R.mipmap.jin);
        }else {
            helper.setText(R.id.fans_lenvel_name, "");
            imageView.setImageDrawable(null);
        }
        // Each bind sets a new listener that captures this row's item, so a reused row dials the
        // number it currently shows.
        mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callPhone(item.getMobile());
            }
        });
    }
    /**
     * 拨打电话功能
     * @param mobile
     */
    private void callPhone(String mobile){
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself. For example, 13800000000 becomes the data URI tel:13800000000.
        Intent intent=new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:"+mobile));
        // The utility library chooses the context to launch from, which is why the adapter's own
        // context is not passed here.
        ActivityUtils.startActivity(intent);
    }
}
