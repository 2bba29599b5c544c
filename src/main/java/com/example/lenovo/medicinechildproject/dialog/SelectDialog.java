/*
 * Bottom sheet that lists string options in a RecyclerView. The list passed to the constructor
 * feeds Refund_Select_Adapter. When the adapter reports a tapped position, the same list is
 * indexed again, the chosen string goes to Selectonitem, and the dialog dismisses itself. Tapping
 * outside cancels without any callback.
 */
package com.example.lenovo.medicinechildproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.Refund_Select_Adapter;

import java.util.List;

public class SelectDialog extends Dialog {
    private View view;
    private RecyclerView recyclerView;
    private Refund_Select_Adapter adapter;
    private List<String> data;
    private Context context;
    private Selectonitem selectonitem;

    public SelectDialog(Context context, int themeResId, List<String> mdata, Selectonitem selectonitem) {
        super(context, themeResId);
        this.context = context;
        this.data = mdata;
        this.selectonitem = selectonitem;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = getLayoutInflater().inflate(R.layout.refund_list, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //获取弹框所在的窗体
        Window win = this.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full width combined with bottom gravity pins the sheet along the bottom edge of the
        // screen.
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        win.setAttributes(lp);
        //true点击外部弹框退出
        setCanceledOnTouchOutside(true);
        initview(view);
    }

    private void initview(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.refund_list);

        // setHasFixedSize tells RecyclerView that changes to the items will not alter its own
        // size, so it can skip full relayouts.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new Refund_Select_Adapter(data, context);
        recyclerView.setAdapter(adapter);
        adapter.setRefundItemClick(new Refund_Select_Adapter.RefundItemClick() {
            @Override
            public void onitemclick(int position) {
                // The position comes from the adapter over this same data list, so it indexes the
                // list directly; the list must not shrink while the dialog is open.
                selectonitem.ontiemClick(data.get(position));
                dismiss();
            }
        });
    }

    public interface Selectonitem {
        void ontiemClick(String str);
    }
}
