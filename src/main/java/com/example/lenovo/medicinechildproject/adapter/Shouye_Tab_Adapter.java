/*
 * Shows the top-level category entries (ProClassOneBean) as image-and-name tiles in a
 * RecyclerView, loading each picture through GlideUtils. A tap on a tile first passes its position
 * to the registered ShouYeTabClick. It then writes that position to SharedPreferences through
 * SPUtils under the key "tabselectNum", where the value outlives this adapter. The tile list is
 * kept by reference from the constructor, so changes the caller makes appear only after a notify
 * call.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.Fenlei_left_entity;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;

import java.util.List;

public class Shouye_Tab_Adapter extends RecyclerView.Adapter<Shouye_Tab_Adapter.ShouYeTabViewHolder> {
    private Context context;
    private View view;
    private List<Fenlei_left_entity.DataBean.ProClassOneBean> data;

    public void setShouYeTabClick(ShouYeTabClick shouYeTabClick) {
        this.shouYeTabClick = shouYeTabClick;
    }

    /**
     * Set through setShouYeTabClick and called on every tile tap, before the preference write, so
     * it must be registered before the first tap.
     */
    private ShouYeTabClick shouYeTabClick;

    public Shouye_Tab_Adapter(Context context, List<Fenlei_left_entity.DataBean.ProClassOneBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ShouYeTabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shouye_one, parent, false);
        return new ShouYeTabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShouYeTabViewHolder holder, final int position) {
        // GlideUtils.shop gets the picture URL, the target ImageView and the context; how the
        // image is loaded and cached is decided there.
        GlideUtils.getInstance().shop(data.get(position).getPic(), holder.imageView, context);
        holder.textView.setText(data.get(position).getName_app());
        // The whole tile layout is the tap target. position is captured as final at bind time, so
        // the index reported is the one the tile was bound with.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the write below, so anything it reads from
                // "tabselectNum" during this call still holds the previous tap's value.
                shouYeTabClick.onclick(position);
                // Every tapped position is saved under "tabselectNum".
                switch (position){
                    case 0:
                        SPUtils.getInstance().put("tabselectNum",0);
                        break;
                    case 1:
                        SPUtils.getInstance().put("tabselectNum",1);
                        break;
                    case 2:
                        SPUtils.getInstance().put("tabselectNum",2);
                        break;
                    case 3:
                        SPUtils.getInstance().put("tabselectNum",3);
                        break;
                    case 4:
                        SPUtils.getInstance().put("tabselectNum",4);
                        break;
                    case 5:
                        SPUtils.getInstance().put("tabselectNum",5);
                        break;
                    case 6:
                        SPUtils.getInstance().put("tabselectNum",6);
                        break;
                    case 7:
                        SPUtils.getInstance().put("tabselectNum",7);
                        break;
                    case 8:
                        SPUtils.getInstance().put("tabselectNum",8);
                        break;
                    case 9:
                        SPUtils.getInstance().put("tabselectNum",9);
                        break;
                    // Positions of 10 and above land here and are stored the same way as the cases
                    // above, so a tap on index 12 saves 12.
                    default:
                        SPUtils.getInstance().put("tabselectNum",position);
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ShouYeTabViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;
        private final TextView textView;
        private final LinearLayout layout;

        public ShouYeTabViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.shouye_onerecycleview_image);
            textView = itemView.findViewById(R.id.shouye_onerecycleview_text);
            layout = itemView.findViewById(R.id.shouyetabbale_layout);
        }
    }

    public interface ShouYeTabClick{
        void onclick(int position);
    }
}
