/*
 * Full-width advert popup showing an image and a close button that can only be left through those
 * two views, since touches outside do not cancel it. Both taps go to the AdvertClick given at
 * construction, tagged "close" or "image" along with the dialog itself. The dialog never dismisses
 * itself, so the callback must call dismiss on the passed dialog when it wants it gone.
 */
package com.example.lenovo.medicinechildproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.example.lenovo.medicinechildproject.R;

public class AdvertDialog extends Dialog implements View.OnClickListener {


    private Context context;

    private ImageView advert_pic, close;

    private AdvertClick advertClick;

    private View view;

    public AdvertDialog(Context context, int themeResId, AdvertClick advertClick) {
        super(context, themeResId);
        this.context = context;
        this.advertClick = advertClick;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent; the layout params are supplied in the next call instead, so the
        // root's own width and height attributes are not what sizes it.
        view = this.getLayoutInflater().inflate(R.layout.advert, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = this.getWindow();
        // Clears the window decor padding so that the MATCH_PARENT width below actually reaches
        // the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(false);

        initview(view);
    }


    private void initview(View view) {

        advert_pic = view.findViewById(R.id.advert_image);
        close = view.findViewById(R.id.advert_close);
        advert_pic.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // Only the two views wired in initview reach this listener; any other id falls through and
        // does nothing.
        switch (view.getId()) {

            case R.id.advert_close:

                advertClick.advert(this, "close");

                break;

            case R.id.advert_image:

                advertClick.advert(this, "image");

                break;

        }
    }

    /**
     * The operationType argument is always one of the two literals "close" or "image".
     */
    public interface AdvertClick {

        void advert(Dialog dialog, String operationType);
    }
}
