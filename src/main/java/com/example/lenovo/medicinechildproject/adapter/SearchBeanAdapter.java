/*
 * Binds product search results into rows using one of two row designs, fixed when the adapter is
 * built. The viewType value decides which set of view ids convert fills, so the layoutResId passed
 * in must be a layout that contains those ids. Type 1 is a large-picture row loaded through
 * Fresco, and type 2 is a small card loaded through GlideUtils. Both designs show the name, sale
 * price, struck-through market price, monthly sales count and a video marker, and tapping a row
 * opens Goods_Detailes with the item's id as "goodsId". Any other viewType leaves rows unbound.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.Goods_Detailes;
import com.example.lenovo.medicinechildproject.bean.Search_page_Entity;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class SearchBeanAdapter extends BaseQuickAdapter<Search_page_Entity.DataBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Fixed for the adapter's whole life, so every row uses the same design; only the values 1 and
     * 2 have binding code.
     */
    private int viewType;//用于判断条目类型

    public SearchBeanAdapter(Context context, int viewType, int layoutResId, List<Search_page_Entity.DataBean> data) {
        super(layoutResId, data);
        mContext = context;
        this.viewType = viewType;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Search_page_Entity.DataBean item) {
        // In the large-picture design the cover string is parsed into a Uri and handed straight to
        // the SimpleDraweeView, and only when that string is non-empty, so an empty cover sets no
        // image.
        if (viewType == 1) {
            // Both separator views are hidden in this design whatever the item's position, so no
            // divider appears between these rows.
            helper.getView(R.id.chinest_westrn_whiteLines).setVisibility(View.GONE);//隐藏一个白色的线
            helper.getView(R.id.chinest_bottom_whiteLines).setVisibility(View.GONE);//隐藏一个白色的线
            //item加载图片
            String cover = item.getPro_pic();
            if (ObjectUtils.isNotEmpty(cover)) {
                Uri uri = Uri.parse(cover);
                SimpleDraweeView simpleDraweeView = helper.getView(R.id.chinese_westrn_pic);
                simpleDraweeView.setImageURI(uri);
            }
            //商品描述
            helper.setText(R.id.chinese_westrn_describe, item.getPro_name());
            //商品销售价格
            helper.setText(R.id.chinese_westrn_salePrice, "¥" + String.valueOf(item.getPro_price_sale()));
            //商品原价
            helper.setText(R.id.chinese_westrn_formerPrice, "¥" + String.valueOf(item.getPro_price_market()));
            //添加中划线
            TextView textView = helper.getView(R.id.chinese_westrn_formerPrice);
            // The strike-through flag is added to the paint's existing flags.
            textView.getPaint().setFlags(textView.getPaint().getFlags() | TextPaint.STRIKE_THRU_TEXT_FLAG);
            //月销售笔数：
            helper.setText(R.id.chinese_westrn_textone, "月成交:  ");
            //月销售笔数的数量
            helper.setText(R.id.chinese_westrn_salesNum, String.valueOf(item.getInt_sale_month()));
            //월합계笔数：笔
            helper.setText(R.id.chinese_westrn_texttwo, "笔");
            //判断是否是视频；
            if (ObjectUtils.isNotEmpty(item.getPro_vod())) {
                // The play marker is shown only when the item has a non-empty video value; the
                // else branch matters because a recycled row may still show the marker from an
                // earlier item.
                helper.getView(R.id.chinese_westrn_bofang_imageview).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.chinese_westrn_bofang_imageview).setVisibility(View.GONE);
            }

            //跳转到详情页面
            helper.getView(R.id.goods_serch_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener captures the final item, so a tap opens the detail screen for
                    // the product bound here and passes its id under the key "goodsId".
                    Intent intent = new Intent(mContext, Goods_Detailes.class);
                    intent.putExtra("goodsId", item.get_id());
                    mContext.startActivity(intent);
                }
            });
        } else if (viewType == 2) {
            //item加载图片
            GlideUtils.getInstance().shop(item.getPro_pic(), (ImageView) helper.getView(R.id.shouye_guesslike_imageview), mContext);
            //商品名称
            helper.setText(R.id.shouye_guesslike_name, item.getPro_name());
            //销售价格
            helper.setText(R.id.shouye_guesslike_sales_price, "¥" + String.valueOf(item.getPro_price_sale()));
            //商品原价
            helper.setText(R.id.shouye_guesslike_former_price, "¥" + String.valueOf(item.getPro_price_market()));
            //添加中划线
            TextView textView2 = helper.getView(R.id.shouye_guesslike_former_price);
            // Setting the flag again on a recycled card leaves it as it is, because OR with a bit
            // that is already set changes nothing.
            textView2.getPaint().setFlags(textView2.getPaint().getFlags() | TextPaint.STRIKE_THRU_TEXT_FLAG);
            //月销售笔数：
            helper.setText(R.id.shouye_guesslike_textone, "月成交:  ");
            //月销售笔数的数量
            helper.setText(R.id.shouye_guesslike_num, String.valueOf(item.getInt_sale_month()));
            //월합계笔数：笔
            helper.setText(R.id.shouye_guesslike_texttwo, "笔");
            //判断是否是视频；
            if (ObjectUtils.isNotEmpty(item.getPro_vod())) {
                // The small card uses the same play-marker id as the large design, so its layout
                // must also contain a view with the id chinese_westrn_bofang_imageview.
                ImageView imageView = helper.getView(R.id.chinese_westrn_bofang_imageview);
                imageView.setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.chinese_westrn_bofang_imageview).setVisibility(View.GONE);
            }
            //跳转到详情页面
            helper.getView(R.id.concert_total_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, Goods_Detailes.class);
                    intent.putExtra("goodsId", item.get_id());
                    mContext.startActivity(intent);
                }
            });
        }


    }
}
