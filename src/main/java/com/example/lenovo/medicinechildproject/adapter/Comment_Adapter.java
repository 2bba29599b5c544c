/*
 * Binds product comments to rows of the recommend_adapter layout: each row shows an avatar, a
 * masked nickname, the comment text, source and product model, and a star image chosen by score.
 * When the comment has images, the row also shows a nested, wrapping horizontal list of
 * thumbnails. For such rows onBindViewHolder builds an Evaluate_Pic_Adapter, stores it in the
 * shared pic_adapter field and then calls initClick, which attaches a tap listener to that
 * adapter. Tapping a thumbnail turns the comment's max_img list into MultiplexImage entries and
 * opens the Mango viewer at the tapped index.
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
import com.example.lenovo.medicinechildproject.bean.GoodsEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jelly.mango.ImageSelectListener;
import com.jelly.mango.Mango;
import com.jelly.mango.MultiplexImage;

import java.util.ArrayList;
import java.util.List;

public class Comment_Adapter extends RecyclerView.Adapter<Comment_Adapter.CommentViewHolder> {

    private Context context;
    private View view;
    private List<GoodsEntity.DataBean.CommentBean> data;
    /**
     * Holds only the thumbnail adapter of the row bound most recently; initClick reads this field,
     * so it must be assigned before initClick runs.
     */
    private Evaluate_Pic_Adapter pic_adapter;
    /**
     * Rebuilt on every thumbnail tap from the tapped comment's max_img list.
     */
    List<MultiplexImage> pic;

    public Comment_Adapter(Context context, List<GoodsEntity.DataBean.CommentBean> data) {
        this.context = context;
        this.data=data;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated view is also kept in the view field, which each new holder overwrites.
        view=LayoutInflater.from(parent.getContext()).inflate(R.layout.recommend_adapter,parent,false);
        CommentViewHolder holder=new CommentViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {

        // An empty head picture clears the image with a null URI, so a recycled row doesn't keep
        // another member's avatar.
        if (ObjectUtils.isNotEmpty(data.get(position).getMember_head_pic()))
            holder.simpleDraweeView.setImageURI(data.get(position).getMember_head_pic());
        else
            holder.simpleDraweeView.setImageURI((String) null);

        // Mask the nickname, keeping only its first and last character
        if (ObjectUtils.isNotEmpty(data.get(position).getNickName())){
                // For example, the one-character name A becomes A******* and Tom becomes
                // T*******m. The length-1 case is split out because the general branch would
                // append the last character, which is also the first, and show it twice.
                if (ObjectUtils.equals(data.get(position).getNickName().length(),1)){
                    holder.nicheng.setText(data.get(position).getNickName()+"*******");
                }else {
                    holder.nicheng.setText(data.get(position).getNickName().subSequence(0,1)+"*******"+data.get(position).getNickName().substring(data.get(position).getNickName().length()-1,data.get(position).getNickName().length()));
                }
        }else {
            // Cleared rather than left alone, so a recycled row shows no stale name.
            holder.nicheng.setText("");
        }

        holder.recommend.setText(data.get(position).getContent());

        holder.shopName.setText(data.get(position).getSource());
        holder.goods.setText(data.get(position).getPro_group_model());

        // Scores 1 to 5 each pick one star drawable; any other score matches no case and sets no
        // image here.
        switch (data.get(position).getScore()){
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
        }

        // Rows without images hide the nested list entirely.
        if (ObjectUtils.isEmpty(data.get(position).getImages())){
            holder.commend_pic.setVisibility(View.GONE);
        }else {
            holder.commend_pic.setVisibility(View.VISIBLE);
            // A new layout manager and a new thumbnail adapter are built on every bind of a row
            // with images.
            ChipsLayoutManager manager = ChipsLayoutManager.newBuilder(context)
                    .setOrientation(ChipsLayoutManager.HORIZONTAL)
                    .build();
            holder.commend_pic.setLayoutManager(manager);
            holder.commend_pic.setHasFixedSize(true);
            // The list goes to the constructor, where Evaluate_Pic_Adapter keeps it to choose
            // thumbnail sizes. It is also passed through setNewData, which supplies the items the
            // base adapter shows, because the constructor hands null to its superclass.
            pic_adapter = new Evaluate_Pic_Adapter(context, data.get(position).getImages());
            pic_adapter.setNewData(data.get(position).getImages());
            holder.commend_pic.setAdapter(pic_adapter);

            // Must come after pic_adapter is assigned above, because initClick attaches its
            // listener to whatever that field holds.
            initClick(position);
        }

    }

    /**
     * positionNew is the comment's row, captured for the listener; the listener's own position
     * argument is the index of the tapped thumbnail.
     */
    private void initClick(final int positionNew) {

        pic_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.a(positionNew);
                // Taps do nothing when the comment has no max_img list.
                if (ObjectUtils.isNotEmpty(data.get(positionNew).getMax_img())){

                    List<String> max_img = data.get(positionNew).getMax_img();

                    pic = new ArrayList<MultiplexImage>();

                    // Each max_img URL becomes one MultiplexImage, with 1 passed as the second
                    // argument.
                    for (int i = 0; i < max_img.size(); i++) {
                        pic.add(new MultiplexImage(max_img.get(i), 1));
                    }

                    Mango.setImages(pic);
                    // Tapping the third thumbnail gives position 2, so the viewer starts at the
                    // third max_img entry.
                    Mango.setPosition(position);
                    Mango.setImageSelectListener(new ImageSelectListener() {
                        @Override
                        public void select(int position) {

                        }
                    });

                    // An exception from opening the viewer is printed and not rethrown, so the
                    // click handler returns normally.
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

    @Override
    public int getItemCount() {
        // Yields the list size, and 0 for an empty list.
        return data.size()>0?data.size():0;
    }
    /**
     * The spacing decoration is added once, in the holder's constructor, rather than on every
     * bind, where repeated calls would stack extra spacing on each nested list.
     */
    class  CommentViewHolder extends RecyclerView.ViewHolder{

        private final SimpleDraweeView simpleDraweeView;
        private final TextView nicheng;
        private final ImageView star_iamge;
        private final TextView recommend;
        private final RecyclerView commend_pic;
        private final TextView goods;
        private final TextView shopName;

        public CommentViewHolder(View itemView) {
            super(itemView);
            simpleDraweeView = (SimpleDraweeView) itemView.findViewById(R.id.recommend_head_pic);
            nicheng = (TextView) itemView.findViewById(R.id.recommend_head_name);
            star_iamge = (ImageView) itemView.findViewById(R.id.recommend_star_imageview);
            recommend = (TextView) itemView.findViewById(R.id.recommend_describe);
            commend_pic = (RecyclerView) itemView.findViewById(R.id.commend_recyc_pic);
            commend_pic.addItemDecoration(new SpacingItemDecoration(10, 10));
            goods = itemView.findViewById(R.id.recommend_goods);
            shopName = itemView.findViewById(R.id.recommend_shopname);

        }
    }
}
