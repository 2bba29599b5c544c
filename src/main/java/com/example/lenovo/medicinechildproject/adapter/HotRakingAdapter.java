/*
 * Shows a ranked product list. Each row takes its picture, name, sale price and struck-through
 * market price from one DataBean. The first three positions also get a rank badge, and tapping a
 * row opens Goods_Detailes for that product. The list passed to the constructor is used as it is,
 * so the row count and the last-row check follow its current size. Rows are recycled, which is why
 * each visibility branch sets the state explicitly.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.Goods_Detailes;
import com.example.lenovo.medicinechildproject.bean.HotRankingEntity;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;

import java.util.List;

public class HotRakingAdapter extends RecyclerView.Adapter<HotRakingAdapter.HotRankingViewHolder> {
    /**
     * Holds only the most recently inflated row; each holder keeps its own view references and
     * does not use this field.
     */
    private View view;
    private List<HotRankingEntity.DataBean> data;
    private Context context;//上下文对象

    public HotRakingAdapter(Context context, List<HotRankingEntity.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public HotRankingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shouye_hotraking, parent, false);  //把布局转换成view对象
        return new HotRankingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HotRankingViewHolder holder, final int position) {

        GlideUtils.getInstance().shop(data.get(position).getPro_pic(), holder.imageView, context);  //图片设置
        holder.name.setText(data.get(position).getPro_name_com());   //名称设置
        // The sale price gets a space after the currency sign while the market price does not, so
        // a sale value of 12.5 shows as "¥ 12.5".
        holder.price.setText("¥ "+String.valueOf(data.get(position).getPro_price_sale()));  //价格设置
        holder.formerPrice.setText("¥"+String.valueOf(data.get(position).getPro_price_market()));   //原价设置
        // OR-ing with the existing flags keeps the paint's other settings and adds the
        // strike-through. Every bind sets it again, so recycled rows stay consistent.
        holder.formerPrice.getPaint().setFlags(holder.formerPrice.getPaint().getFlags() | Paint. STRIKE_THRU_TEXT_FLAG);  //中划线设置
        // A recycled row that showed a badge would keep it, so each branch sets visibility, and
        // positions 3 and up hide the badge.
        if (position == 0) {   //判断集合下标数为0
            holder.pic_num.setVisibility(View.VISIBLE); //显示第一张排名图片
            GlideUtils.getInstance().load(R.mipmap.frist, holder.pic_num, context);  //load第一张图片
        } else if (position == 1) {   //判断集合下标数为1
            holder.pic_num.setVisibility(View.VISIBLE);  //显示第二张排名图片
            GlideUtils.getInstance().load(R.mipmap.second, holder.pic_num, context);  //load第二张图片
        } else if (position == 2) {   //判断集合下标数为2
            holder.pic_num.setVisibility(View.VISIBLE);  //显示第三张排名图片
            GlideUtils.getInstance().load(R.mipmap.thrid, holder.pic_num, context);  //load第三张图片
        } else {          //下标数不等于0，1，2
            holder.pic_num.setVisibility(View.GONE);   //隐藏排名图片
        }

        // With 5 items, position 4 hides its bottom divider. Rows at every other position turn it
        // back on in case the view previously held the last row.
        if (position==data.size()-1){    //判断是否为最后一条
            holder.line.setVisibility(View.GONE);  //隐藏最后一条底部线
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        // The click reads the position captured at bind time, so after items are inserted or
        // removed the adapter must be notified so that rows rebind before their captured index is
        // used.
        holder.layout.setOnClickListener(new View.OnClickListener() {   //布局点击事件
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Goods_Detailes.class);
                intent.putExtra("goodsId",data.get(position).get_id());  //传入id
                intent.putExtra("shopid",0);  //传入商店标识
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {  //集合数量
        return data.size();
    }

    public class HotRankingViewHolder extends RecyclerView.ViewHolder {  //缓冲对象
        private final ImageView imageView;
        private final TextView name;
        private final TextView price;
        private final TextView formerPrice;
        private final ImageView pic_num;
        private final TextView line;
        private final RelativeLayout layout;

        public HotRankingViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.shouye_hotraking_imageview);  //图片
            name = (TextView) view.findViewById(R.id.shouye_hotraking_name);  //商品标题
            price = (TextView) view.findViewById(R.id.shouye_hotraking_price);  //现价
            formerPrice = (TextView) view.findViewById(R.id.shouye_hotraking_formerprice);   //原价
            pic_num = (ImageView) view.findViewById(R.id.shouye_hotrakingNum_pic);     //排名图片
            line = (TextView) view.findViewById(R.id.shouye_hotraking_line);  //底部线
            layout = (RelativeLayout) view.findViewById(R.id.shouye_hotraking_total_layout); //布局
        }
    }
}
