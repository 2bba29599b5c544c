/*
 * Adapts the banner library's image loader to the shared GlideUtils, so banner images get its
 * error picture and full disk caching. The path is cast to String, so banner data must be given as
 * strings.
 */
package com.example.lenovo.medicinechildproject.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override

    public void displayImage(Context context, Object path, ImageView imageView) {

        /**

         注意：

         返回的图片路径为Object类型，由于不能确定你到底使用的那种图片加载器，

         传输的到的是什么格式，那么这种就使用Object接收和返回，你只需要强转成你传输的类型就行，

         切记不要胡乱强转！

         */

        //Glide 加载图片简单用法

        GlideUtils.getInstance().shop((String) path,imageView,context);



    }

}
