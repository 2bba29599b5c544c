/*
 * Binds doctor entries to rows through BaseQuickAdapter.convert, showing an avatar, the name,
 * hospital and department, and the be_good value. The online-consult button reports the row's
 * adapter position to the OnClickLisenter registered with setOnClickLisenter. The check button
 * starts CheckNautral with that position as the "position" extra.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.CheckNautral;
import com.example.lenovo.medicinechildproject.bean.DoctorBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class DoctorAdapter extends BaseQuickAdapter<DoctorBean.DataBean, BaseViewHolder> {
    /**
     * Must be set before any consult button is tapped, because the click handler calls it
     * directly.
     */
    public OnClickLisenter onClickLisenter;

    public void setOnClickLisenter(OnClickLisenter onClickLisenter) {
        this.onClickLisenter = onClickLisenter;
    }

    public DoctorAdapter(int layoutResId, List<DoctorBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, DoctorBean.DataBean item) {

        final SimpleDraweeView icon= (SimpleDraweeView) helper.getView(R.id.doctor_pic);
        // A null URI clears a recycled avatar when the entry has no head picture.
        if (ObjectUtils.isNotEmpty(item.getHead_pic()))
            icon.setImageURI(Uri.parse(item.getHead_pic()));
        else
            icon.setImageURI((Uri) null);
        helper.setText(R.id.doctor_name,item.getNickName());
        // Hospital and department share one text view, separated by a run of spaces.
        helper.setText(R.id.doctor_project,item.getHopital()+"       "+item.getDepartment());
        helper.setText(R.id.doctor_single,String.valueOf(item.getBe_good()));

        TextView textView= (TextView) helper.getView(R.id.doctor_online_consult);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so the reported position stays current
                // after rows above are inserted or removed.
                onClickLisenter.onclick(helper.getAdapterPosition());
            }
        });

        TextView view= (TextView) helper.getView(R.id.doctor_check);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, CheckNautral.class).putExtra("position", helper.getAdapterPosition()));
            }
        });
    }

    /**
     * Callback for the consult button; position is the tapped row's adapter position.
     */
    public interface OnClickLisenter{
        void onclick(int position);
    }
}
