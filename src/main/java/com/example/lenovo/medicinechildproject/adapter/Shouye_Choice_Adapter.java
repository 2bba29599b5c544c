/*
 * A RecyclerView adapter for the chosen-brands list. Each shouye_choice row shows a brand logo
 * loaded by URL, the brand name and its English name, and a tap opens Brand_Detailes with the
 * brand id. The holder finds its four views once, and onBindViewHolder refills them from the
 * DataBean at each position. Both branches of every optional field are set, so recycled rows never
 * keep an old logo or description.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.Brand_Detailes;
import com.example.lenovo.medicinechildproject.bean.ShouYeChoiceEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class Shouye_Choice_Adapter extends RecyclerView.Adapter<Shouye_Choice_Adapter.ShouyeChoiceViewHolder>{

    private Context context;
    /**
     * Last inflated row view, replaced on every onCreateViewHolder call.
     */
    private View view;
    private List<ShouYeChoiceEntity.DataBean> data;

    public Shouye_Choice_Adapter(Context context, List<ShouYeChoiceEntity.DataBean> data) {
        this.context = context;
        this.data = data;
    }


    @Override
    public ShouyeChoiceViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shouye_choice, parent, false);
        final ShouyeChoiceViewHolder viewHolder = new ShouyeChoiceViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ShouyeChoiceViewHolder holder, final int position) {

        // The logo is only loaded when a URL is present. Otherwise the view is cleared.
        if (!ObjectUtils.isEmpty(data.get(position).getBrand_logo())){
            Uri uri = Uri.parse(data.get(position).getBrand_logo());
            holder.imageView.setImageURI(uri);
        } else {
            holder.imageView.setImageURI((Uri) null);
        }

        //名字
        holder.
                name.
                setText(data.get(position).getBrand_name());

        // Only the exact empty string takes the first branch and clears the text; any other value,
        // null included, goes to setText in the second branch.
        if (ObjectUtils.equals(data.get(position).getBrand_name_En(),"")){
            holder.
                    describe.
                    setText("");
        }else {
            holder.
                    describe.
                    setText(data.get(position).getBrand_name_En());
        }

        holder.
                layout.
                setOnClickListener(new View.OnClickListener() {
                    // Each bind installs a new listener that reads the id at the bind-time
                    // position when tapped and sends it as the brandId extra.
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, Brand_Detailes.class);
                        intent.
                                putExtra("brandId",data.get(position).get_id());
                        context.
                                startActivity(intent);
                    }
                });

    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so data must not be null.
        return data.size();
    }

    public class ShouyeChoiceViewHolder extends RecyclerView.ViewHolder
    {
        //图片
        private final SimpleDraweeView imageView;

        //名字
        private final TextView name;

        //描述
        private final TextView describe;

        //跳转Item
        private final AutoLinearLayout layout;

        public ShouyeChoiceViewHolder(View itemView) {
            super(itemView);
            //图片
            imageView = (SimpleDraweeView) itemView.findViewById(R.id.shouye_choice_image);

            //名字
            name = (TextView) itemView.findViewById(R.id.shouye_choice_name);

            //描述
            describe = (TextView) itemView.findViewById(R.id.shouye_choice_describe);

            //跳转Item
            layout =(AutoLinearLayout) itemView.findViewById(R.id.shouye_choice_layout);
        }
    }
}
