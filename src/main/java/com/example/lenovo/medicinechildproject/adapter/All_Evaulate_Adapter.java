/*
 * Binds one product review per row into evaulate_all_item: an avatar, a masked nickname, the
 * review text, a star image chosen from the score, the date, the spec text and a count. When a
 * review has images, a nested RecyclerView lays them out in chips through a fresh
 * Evaluate_Pic_Adapter. Tapping a thumbnail opens the Mango full-screen viewer over that review's
 * getMax_img list, starting at the tapped index. Tapping the count toggles a like icon; that state
 * lives only in likedRows, keyed by adapter position, and is reapplied on every bind.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.All_Evaluate_Entity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jelly.mango.ImageSelectListener;
import com.jelly.mango.Mango;
import com.jelly.mango.MultiplexImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部评价的适配器
 */
public class All_Evaulate_Adapter extends RecyclerView.Adapter<All_Evaulate_Adapter.EvaulateViewHolder> {
     private View view;
    private List<All_Evaluate_Entity.DataBean> data;
    private Context context;
    /**
     * Image list handed to Mango; it is rebuilt on every thumbnail tap and emptied once the viewer
     * has been opened.
     */
    List<MultiplexImage> pic;
    /**
     * Scratch value for the like toggle; each click reloads it from likedRows, so it carries
     * nothing from one row to another.
     */
    private boolean islike = false;
    /**
     * Like state per adapter position; a position never tapped reads as false, which shows the
     * unselected icon.
     */
    private final SparseBooleanArray likedRows = new SparseBooleanArray();
    /**
     * Picture adapter from the latest bind that had images; initClick attaches its listener to
     * this instance, so it must be assigned before initClick runs.
     */
    private Evaluate_Pic_Adapter adapter;
    public All_Evaulate_Adapter(List<All_Evaluate_Entity.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public EvaulateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.evaulate_all_item,parent,false);
        return new EvaulateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final EvaulateViewHolder holder, final int position) {
       //判断是否为空
        if (ObjectUtils.isNotEmpty(data.get(position).getMember_head_pic())){
            // The avatar is set only when the URL is non-empty; otherwise the view's image is
            // cleared.
            holder.simpleDraweeView.setImageURI(Uri.parse(data.get(position).getMember_head_pic()));
        }else {
            holder.simpleDraweeView.setImageURI((Uri) null);
        }
      //用户名
       String Username=data.get(position).getNickName();
        if (ObjectUtils.isNotEmpty(Username)){//判断用户名是否为空
            // A one-character name such as "A" becomes "A**"; longer names keep only the first and
            // last characters, so "Wang" becomes "W**g". An empty or null name leaves the view's
            // text unchanged.
            if (ObjectUtils.equals(Username.length(),1)){
                holder.name.setText(Username+"**");
            }
            else {//名字开头与名字最后
                holder.name.setText(Username.subSequence(0,1)+"**"+Username.substring(Username.length()-1,Username.length()));
            }
        }
        //内容描述
        holder.describe.setText(data.get(position).getContent());
       //评价等级
        int star=data.get(position).getScore();
        // Scores 1 to 5 each pick their own star image, e.g. a score of 3 shows xingthree.
        switch (star){
            case 1:
                holder.star.setImageResource(R.mipmap.xingxing);
                break;
            case 2:
                holder.star.setImageResource(R.mipmap.xingtwo);
                break;
            case 3:
                holder.star.setImageResource(R.mipmap.xingthree);
                break;
            case 4:
                holder.star.setImageResource(R.mipmap.xingfour);
                break;
            case 5:
                holder.star.setImageResource(R.mipmap.xingfive);
        }
        //时间
        holder.time.setText(data.get(position).getPubdate());
        //商品规格
        holder.guige.setText(data.get(position).getPro_name_com());
        //点赞数量
        holder.likeNum.setText(String.valueOf(data.get(position).getBit_anonymous()));
       //判断图片是否为空
        if (ObjectUtils.isNotEmpty(data.get(position).getImages())){
            holder.recyc.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are set on every bind because the nested list is
            // reused across rows with different image sets.
            ChipsLayoutManager chipsLayoutManager=ChipsLayoutManager.newBuilder(context).setOrientation(ChipsLayoutManager.HORIZONTAL).build();
            holder.recyc.setLayoutManager(chipsLayoutManager);
            holder.recyc.setHasFixedSize(true);
            adapter=new Evaluate_Pic_Adapter(context,data.get(position).getImages());
            adapter.setNewData(data.get(position).getImages());
            holder.recyc.setAdapter(adapter);

         // Must follow the adapter assignment above, so the listener goes to this row's picture
         // adapter with this row's position captured.
         initClick(position);
        }
        else {
            // Rows without images hide the nested list so it takes no space.
            holder.recyc.setVisibility(View.GONE);
        }
      // Reapplied on every bind because the holder may last have shown another row's like state.
      holder.like_pic.setImageResource(likedRows.get(position) ? R.mipmap.dianzan_select : R.mipmap.dianzan);
      //点赞的点击事件
      holder.likeNum.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              // The position is read at click time rather than taken from the bind, so the toggle
              // lands on the right likedRows entry even if rows have shifted. A row bound at 4
              // that later moves to 3 stores its toggle under 3.
              int pos = holder.getAdapterPosition();
              islike = likedRows.get(pos);
              if (islike){
                  holder.like_pic.setImageResource(R.mipmap.dianzan);
                  islike=false;
              }
              else {
                  holder.like_pic.setImageResource(R.mipmap.dianzan_select);
                  islike=true;
              }
              // Only the icon and likedRows change; the count text stays as bound.
              likedRows.put(pos, islike);
          }
      });
    }
    /**
     * newposition is the review's row; the position passed to onItemClick is the thumbnail's index
     * inside that row.
     */
    private void initClick(final int newposition) {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.a(newposition);
                //点击图片查看大图
                if (ObjectUtils.isNotEmpty(data.get(newposition).getMax_img())){
                    LogUtils.a(data.get(newposition).getMax_img().size());
                    // The viewer gets the getMax_img list, not the thumbnail list, and opens at
                    // the tapped thumbnail's index within it.
                    List<String> list=data.get(newposition).getMax_img();
                    pic=new ArrayList<>();
                    for (int i = 0; i <list.size() ; i++) {
                        pic.add(new MultiplexImage(list.get(i),1));
                    }
                    // 设置
                    Mango.setImages(pic);
                    // 设置初始显示第几个
                    Mango.setPosition(position);
                    // 设置监听
                    Mango.setImageSelectListener(new ImageSelectListener() {
                        @Override
                        public void select(int position) {
                            // 当显示第几张图片发生改变时回调
                        }
                    });
                    // 打开图片浏览界面
                    try {
                        // Failures while opening the viewer are caught and printed, so they do not
                        // escape the tap handler.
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
        // One row per review in the list given to the constructor.
        return data.size();
    }

    class EvaulateViewHolder extends RecyclerView.ViewHolder{
        private final SimpleDraweeView simpleDraweeView;
        private final TextView name;
        private final ImageView star;
        private final TextView time;
        private final TextView describe;
        private final RecyclerView recyc;
        private final TextView shaopName;
        private final TextView guige;
        private final TextView likeNum;
        private final LinearLayout like_layout;
        private final ImageView like_pic;
        public EvaulateViewHolder(View itemView) {
            super(itemView);
           simpleDraweeView=(SimpleDraweeView)itemView.findViewById(R.id.all_evaulate_head_pic);
           name=(TextView)itemView.findViewById(R.id.all_evaulate_head_name);
           star=(ImageView)itemView.findViewById(R.id.all_evaulate_star);
           time=(TextView)itemView.findViewById(R.id.all_evaulate_time);
           describe=(TextView)itemView.findViewById(R.id.all_evaulate_describe);
           recyc=(RecyclerView)itemView.findViewById(R.id.all_evaulate_recyc_pic);
           // Added once, when the holder is created, rather than in onBindViewHolder, where every
           // rebind would add another 20-by-20 gap.
           recyc.addItemDecoration(new SpacingItemDecoration(20,20));
           shaopName=(TextView)itemView.findViewById(R.id.all_evaulate_shopname);
           guige=(TextView)itemView.findViewById(R.id.all_evaulate_goods);
           likeNum=(TextView)itemView.findViewById(R.id.all_evaulate_like);
           like_layout=(LinearLayout)itemView.findViewById(R.id.like_layout);
           like_pic=(ImageView)itemView.findViewById(R.id.like_image);

        }
    }
}
