/*
 * Lists saved invoices, each with a check box and an edit icon. Tapping the box or the row reports
 * the row's position through BillOnClick. The checked state comes only from selection, so a tap
 * changes nothing visible until setSelection receives the new index and redraws every row. The
 * edit icon opens Add_Reicept with the invoice bean and "1" as bill_type.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.Add_Reicept;
import com.example.lenovo.medicinechildproject.bean.BillEntity;

import java.util.List;

public class ReceiptAdapter extends BaseQuickAdapter<BillEntity.DataBean, BaseViewHolder> {
    /**
     * Index of the checked row. While it is -1, no bound row matches, so every box shows
     * unchecked.
     */
    private int selection = -1;
    private BillOnClick billOnClick;
    private Activity activity;

    public ReceiptAdapter(int layoutResId, @Nullable List<BillEntity.DataBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    public void setBillOnClick(BillOnClick billOnClick) {
        this.billOnClick = billOnClick;
        // Rebinds all rows so that each row's click listeners are set up again.
        notifyDataSetChanged();

    }
    public void setSelection(int selection) {
        this.selection = selection;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BillEntity.DataBean item) {
        helper.setText(R.id.bill_oneTv,item.getInvoiceTitle());
        helper.setText(R.id.bill_twoTv,item.getMember_invoicecol());
        CheckBox view = helper.getView(R.id.bill_checkbox);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read with getLayoutPosition at tap time, not captured at bind,
                // so it follows the row if rows have moved since.
                billOnClick.onclick(helper.getLayoutPosition());
            }
        });

        LinearLayout bill_layout = helper.getView(R.id.bill_layout);
        bill_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                billOnClick.onclick(helper.getLayoutPosition());
            }
        });

        ImageView bill_edit = helper.getView(R.id.bill_edit);
        bill_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //修改发票跳转
                Intent intent=new Intent(activity, Add_Reicept.class);
                // The bean travels as an intent extra, so BillEntity.DataBean has to be
                // Serializable or Parcelable.
                intent.putExtra("bill_data",item);
                intent.putExtra("bill_type","1");
                activity.startActivity(intent);
            }
        });

        // Exactly one row, the one whose position equals selection, is checked. All others are
        // cleared, because recycled holders keep their old check state otherwise.
        if(selection==helper.getAdapterPosition()){
            view.setChecked(true);
        }else{
            view.setChecked(false);
        }
    }

    public interface BillOnClick {
        void onclick(int position);
    }
}
