/*
 * Shows the logistics of one order as tabs. It posts the order id taken from the launching intent
 * to the logistics endpoint. On a valid reply it builds one or two tabs, each titled with a
 * logistics company name and backed by a fragment. The ViewPager and TabLayout are wired only when
 * the reply arrives; reflex then resizes each tab so that its underline matches its text width.
 * Requests are tagged with the activity so that onDestroy can cancel them.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.MyFragmentPagerAdapter;
import com.example.lenovo.medicinechildproject.bean.TransBean;
import com.example.lenovo.medicinechildproject.transportfrag.TransPortOne;
import com.example.lenovo.medicinechildproject.transportfrag.TransPortTwo;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SwitchTransPort extends AppCompatActivity {

  @BindView(R.id.switch_transport_back)
  ImageView back;
  @BindView(R.id.transport_tablayout)
  TabLayout tabLayout;
  @BindView(R.id.viewPager)
  ViewPager viewPager;


  private Unbinder bind;
  private String transport_daima, logisticscompanyCode, logisticsaddress,logisticscompanyNm,logisticsphone;
  private int transportOrderID;

  private List<Fragment> fragments;
  private List<String> titleName;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The title feature must be removed before setContentView. Butter Knife binding then needs the
    // content view to exist.
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.switch_trans_port);
    bind = ButterKnife.bind(this);

    //接收物流地址和订单id
    logisticsaddress = getIntent().getStringExtra("logisticsaddress");
    // Defaults to 0 when the extra is missing, and that 0 is then sent as order_id.
    transportOrderID = getIntent().getIntExtra("transportOrderID", 0);

    //初始化切换Tablayout
    initTablayout();

  }

  /**
   * Tabs are built only inside the success callback, so the pager has no adapter until the reply
   * arrives. A code other than 200, or empty data, leaves the screen blank and shows no toast.
   */
  private void initTablayout() {
    OkGo.<String>post("https://api1.pharmacy.example:808/order/?op=check_the_logistics")
      .tag(this)
      .params("order_id", transportOrderID)
      .execute(new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          boolean b = CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~");
          if (!b) {
            return;
          }

          TransBean transBean = GsonUitl.GsonToBean(response.body(), TransBean.class);
          if (ObjectUtils.equals(transBean.getCode(),"200")&&ObjectUtils.isNotEmpty(transBean.getData())) {

            //初始化tablayout title
            titleName = new ArrayList<>();
            // Titles come from the first one or two data entries only. Any later entries are
            // ignored.
            titleName.add(transBean.getData().get(0).getLogisticscompanyName());
            if (transBean.getData().size() > 1) {
              titleName.add(transBean.getData().get(1).getLogisticscompanyName());
            }

            //初始化fragment
            fragments = new ArrayList<>();
            // Both fragments get the same arguments. TransPortTwo is created even when only one
            // page will use it.
            TransPortOne transPortOne = TransPortOne.newInstance(transport_daima, logisticscompanyCode, logisticsaddress, transportOrderID);
            TransPortTwo transPortTwo = TransPortTwo.newInstance(transport_daima, logisticscompanyCode, logisticsaddress, transportOrderID);
            fragments.add(transPortOne);
            // The fragment count follows the title count, so the adapter receives two lists of
            // equal length, one page per title.
            if (titleName.size() > 1) {
              fragments.add(transPortTwo);
            }

              // setupWithViewPager creates the tabs from the adapter, so reflex must run after it
              // or it would find no tab views.
              MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, titleName);
              viewPager.setAdapter(adapter);
              tabLayout.setupWithViewPager(viewPager);
              // With two tabs this keeps 1 page off screen. With one tab it asks for 0, which
              // ViewPager raises to its default of 1.
              viewPager.setOffscreenPageLimit(titleName.size()-1);

              reflex(tabLayout);


          }

        }

        @Override
        public void onError(Response<String> response) {
          super.onError(response);
          ToastUtils.showShort("服务器数据错误,请稍后在试~~");
        }
      });

  }


  /**
   * Converts dp to pixels, rounding to the nearest whole pixel. For example, 10 dp at density 3.0
   * gives 30.5, cast to 30; at density 1.5 it gives 15.5, cast to 15.
   */
  public static int dip2px(Context context, float dpValue) {
    final float scale = context.getResources().getDisplayMetrics().density;
    return (int) (dpValue * scale + 0.5f);
  }


  /**
   * Posted so that it runs after the new tab views are attached. It reads TabLayout's private
   * strip and each tab's private text view by field name. If either field is absent, the exception
   * is printed and the loop stops, so the remaining tabs keep their default layout.
   */
  public void reflex(final TabLayout tabLayout) {
    //了解源码得知 线的宽度是根据 tabView的比例来设置的
    tabLayout.post(new Runnable() {
      @Override
      public void run() {
        try {
          //拿到tabLayout的mTabStrip属性
          Field mTabStripField = tabLayout.getClass().getDeclaredField("mTabStrip");
          mTabStripField.setAccessible(true);

          LinearLayout mTabStrip = (LinearLayout) mTabStripField.get(tabLayout);

          int dp10 = dip2px(tabLayout.getContext(), 10);

          for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            View tabView = mTabStrip.getChildAt(i);

            //拿到tabView的mTextView属性  tab的字数不固定一定用反射取mTextView
            Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
            mTextViewField.setAccessible(true);

            TextView mTextView = (TextView) mTextViewField.get(tabView);

            // Zero padding lets the tab's width equal its text width exactly.
            tabView.setPadding(0, 0, 0, 0);

            //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度
            int width = 0;
            width = mTextView.getWidth();
            // A width of 0 means the text is not laid out yet. measure(0, 0) uses unspecified
            // specs, which gives the text's natural width.
            if (width == 0) {
              mTextView.measure(0, 0);
              width = mTextView.getMeasuredWidth();
            }

            //设置tab左右间距为10dp  注意这里不能使用Padding 因为源码中线的宽度是根据 tabView的宽度来设置的
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            // Example: text 120 px wide at density 3.0 makes the tab 120 px wide with 30 px
            // margins on each side. The underline then spans 120 px, and neighbouring texts sit 60
            // px apart.
            params.width = width;
            params.leftMargin = dp10;
            params.rightMargin = dp10;
            tabView.setLayoutParams(params);

            tabView.invalidate();
          }

        } catch (NoSuchFieldException e) {
          e.printStackTrace();
        } catch (IllegalAccessException e) {
          e.printStackTrace();
        }
      }
    });
  }


  /**
   * Bound to the back image; closes this screen without returning a result.
   */
  @OnClick(R.id.switch_transport_back)
  public void onViewClicked() {
    finish();
  }

  /**
   * Unbinds the views, then cancels the tagged requests, so that no late callback touches the
   * fields that unbind set to null.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();

    bind.unbind();
    OkGo.getInstance().cancelTag(this);//取消以此为标签的请求

  }


}
