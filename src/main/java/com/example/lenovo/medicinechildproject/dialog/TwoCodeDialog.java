/*
 * Full-width dialog that shows a shop's icon, its name and a code image built from shopCode. The
 * constructor stores the three strings and initview applies them after inflation. Each string is
 * applied only when ObjectUtils.isNotEmpty holds, so a null or empty value leaves that view as the
 * layout defines it. Tapping outside closes the dialog.
 */
package com.example.lenovo.medicinechildproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class TwoCodeDialog extends Dialog {
    private String shopCode;
    private String shopIcon;
    private String shopName;
    private SimpleDraweeView shopIconSimple;
    private TextView shopTv;
    private ImageView shopImage;
    private View view;
    private ImageView advert_pic;
    private ImageView close;
    private Context context;

    public TwoCodeDialog(Context context, int themeResId, String shopIcon, String shopName, String shopCode) {
        super(context, themeResId);
        this.context = context;
        this.shopIcon = shopIcon;
        this.shopName = shopName;
        this.shopCode = shopCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = getLayoutInflater().inflate(R.layout.twocode, null);
        // The layout is inflated with a null parent, so the explicit params passed here decide the
        // content size.
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //获取弹框所在的窗体
        Window win = this.getWindow();
        // Clearing the decor padding and forcing MATCH_PARENT width lets the dialog reach both
        // screen edges.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
        //true点击外部弹框退出
        setCanceledOnTouchOutside(true);
        initview(view);
    }

    private void initview(View view) {
        shopIconSimple = (SimpleDraweeView) view.findViewById(R.id.twoCode_shopIcon);
        shopTv = (TextView) view.findViewById(R.id.twoCode_shopName);
        shopImage =  (ImageView) view.findViewById(R.id.twoCode_shopImage);
        if (ObjectUtils.isNotEmpty(shopIcon)) {
            // shopIcon is parsed as a URI and loaded by the Fresco SimpleDraweeView.
            shopIconSimple.setImageURI(Uri.parse(shopIcon));
        }
        if (ObjectUtils.isNotEmpty(shopName)) {
            shopTv.setText(shopName);
        }
        if (ObjectUtils.isNotEmpty(shopCode)) {
            // Loading the code image is delegated to GlideUtils, which receives shopCode unchanged
            // along with the context saved by the constructor.
            GlideUtils.getInstance().shop(shopCode, shopImage, context);
        }
    }

}
