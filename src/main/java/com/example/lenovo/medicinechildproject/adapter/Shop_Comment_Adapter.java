/*
 * Binds shop reviews: avatar, masked nickname, content, source, product spec, a star image picked
 * from the score and, when images exist, a horizontal chip-style list of thumbnails. Tapping a
 * thumbnail builds a MultiplexImage list from that review's max_img URLs and opens Mango's viewer
 * at the tapped index. Each bind with images creates a new Evaluate_Pic_Adapter and stores it in
 * the shared pic_adapter field. initClick reads that field, so it must run right after the field
 * is assigned for the same row.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.ShopEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jelly.mango.ImageSelectListener;
import com.jelly.mango.Mango;
import com.jelly.mango.MultiplexImage;

import java.util.ArrayList;
import java.util.List;

public class Shop_Comment_Adapter extends RecyclerView.Adapter<Shop_Comment_Adapter.CommentViewHolder> {

    private Context context;
    private List<ShopEntity.DataBean.CommentBean> data;
    private View view;
    /**
     * Overwritten on every bind that has images; it refers to the current row's adapter only
     * between that assignment and the initClick call.
     */
    private Evaluate_Pic_Adapter pic_adapter;

    public Shop_Comment_Adapter(Context context, List<ShopEntity.DataBean.CommentBean> data) {
        this.context=context;
        this.data=data;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view= LayoutInflater.from(parent.getContext()).inflate(R.layout.recommend_adapter,parent,false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, final int position) {
        /**
         * 用户头像
         */
        if (ObjectUtils.isNotEmpty(data.get(position).getMember_head_pic())){
            // Uses the String overload; an empty avatar is cleared to null so reused rows show no
            // stale picture.
            holder.simpleDraweeView.setImageURI(data.get(position).getMember_head_pic());
        }else {
            holder.simpleDraweeView.setImageURI((String) null);
        }

        /**
         * 设置用户姓氏
         */
        String nickName=data.get(position).getNickName();
        if (ObjectUtils.isNotEmpty(nickName)){
            // Keeps only the first and last characters: "Alice" becomes "A****e", and a
            // one-character name "W" becomes "W****W" because both substrings take the same
            // character.
            holder.nicheng.setText(nickName.substring(0,1)+"****"+nickName.substring(nickName.length()-1));
        }else {
            holder.nicheng.setText("");
        }
        /**
         * 评价内容
         */
        holder.recommend.setText(data.get(position).getContent());
        /**
         * 店铺名称
         */
        holder.shopName.setText(data.get(position).getSource());
        /**
         * 商品规格
         */
        holder.goods.setText(data.get(position).getPro_group_model());
        /**
         * 评论分数
         */
        switch (data.get(position).getScore()) {
            // Scores 1 to 5 each map to a star image; any other value clears the image so a
            // recycled row shows no stars.
            case 1:
                holder.star_iamge.setImageResource(R.mipmap.xingxing);
                break;
            case 2:
                holder.star_iamge.setImageResource(R.mipmap.xingtwo);
                break;
            case 3:
                holder.star_iamge.setImageResource(R.mipmap.xingthree);
                break;
            case 4:
                holder.star_iamge.setImageResource(R.mipmap.xingfour);
                break;
            case 5:
                holder.star_iamge.setImageResource(R.mipmap.xingfive);
                break;
            default:
                holder.star_iamge.setImageDrawable(null);
                break;
        }

        /**
         * 评论图片
         */
        if (ObjectUtils.isEmpty(data.get(position).getImages())){
            // Reviews without images hide the nested list and skip the adapter and listener setup.
            holder.commend_pic.setVisibility(View.GONE);
        }else {
            holder.commend_pic.setVisibility(View.VISIBLE);
            //图片适配器
            ChipsLayoutManager manager=ChipsLayoutManager.newBuilder(context)
                    .setOrientation(ChipsLayoutManager.HORIZONTAL)
                    .build();
            // The layout manager is replaced on each bind and lays thumbnails out horizontally as
            // chips.
            holder.commend_pic.setLayoutManager(manager);
            holder.commend_pic.setHasFixedSize(true);
            //单个图片
            pic_adapter=new Evaluate_Pic_Adapter(context,data.get(position).getImages());
            pic_adapter.setNewData(data.get(position).getImages());
            holder.commend_pic.setAdapter(pic_adapter);
            // addItemDecoration stacks on every call, so the holder's flag keeps the 10 by 10
            // spacing to one decoration per view rather than one per bind.
            if (!holder.spacingAdded) {
                holder.commend_pic.addItemDecoration(new SpacingItemDecoration(10,10));
                holder.spacingAdded = true;
            }

            // The review's index is passed in, because the listener's own position argument is the
            // thumbnail index inside the nested list.
            initClick(position);
        }

    }

    private void initClick(final int positionNew) {
        pic_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Logs the index of the review whose thumbnail was tapped.
                LogUtils.a(positionNew);
                // Full-size images come from max_img, not from the thumbnail list; a review with
                // no max_img ignores the tap.
                if (ObjectUtils.isNotEmpty(data.get(positionNew).getMax_img())){
                    /**
                     * 点击某一张图片，上下滑动
                     */
                    List<String> max_img=data.get(positionNew).getMax_img();
                    pic=new ArrayList<>();
                    for (int i=0;i<max_img.size();i++){
                        pic.add(new MultiplexImage(max_img.get(i),1));
                    }
                    Mango.setImages(pic);
                    // The tapped thumbnail index becomes the viewer's start, so tapping the third
                    // thumbnail (index 2) opens on max_img entry 2 when both lists share order.
                    Mango.setPosition(position);
                    // The selection callback registered here does nothing.
                    Mango.setImageSelectListener(new ImageSelectListener() {
                        @Override
                        public void select(int position) {

                        }
                    });

                    // Any exception from opening the viewer is printed and swallowed, so the tap
                    // then has no visible effect.
                    try {
                        Mango.open(context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    pic.clear();
                }
            }
        });
    }

    /**
     * Rebuilt on each thumbnail tap and shared by all rows.
     */
    List<MultiplexImage> pic;
    @Override
    public int getItemCount() {
        // Equals data.size(), giving 0 for an empty list.
        return data.size()>0?data.size():0;
    }

    class CommentViewHolder extends RecyclerView.ViewHolder{

        private final SimpleDraweeView simpleDraweeView;
        private final TextView nicheng;
        private final ImageView star_iamge;
        private final TextView recommend;
        private final RecyclerView commend_pic;
        private final TextView goods;
        private final TextView shopName;
        /**
         * Set once the spacing decoration has been added to this holder's commend_pic.
         */
        private boolean spacingAdded;

        public CommentViewHolder(View view) {
            super(view);
            simpleDraweeView=view.findViewById(R.id.recommend_head_pic);
            nicheng=view.findViewById(R.id.recommend_head_name);
            star_iamge=view.findViewById(R.id.recommend_star_imageview);
            recommend=view.findViewById(R.id.recommend_describe);
            commend_pic=view.findViewById(R.id.commend_recyc_pic);
            goods=view.findViewById(R.id.recommend_goods);
            shopName=view.findViewById(R.id.recommend_shopname);
        }
    }
}
