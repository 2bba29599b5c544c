package com.example.lenovo.medicinechildproject.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.AppTest;
import com.example.lenovo.medicinechildproject.MainActivity;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.AllOrder;
import com.example.lenovo.medicinechildproject.activity.Huiyuan;
import com.example.lenovo.medicinechildproject.activity.IntegralActivity;
import com.example.lenovo.medicinechildproject.activity.IntegralShuoming;
import com.example.lenovo.medicinechildproject.activity.JiFenSubOrder;
import com.example.lenovo.medicinechildproject.activity.YouHuiQuan;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Store.Rec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 18: points mall, coupons for points, points rules, membership recharge, my coupons. */
public class PointsJobsTest extends AppTest {

    @After
    public void unpaid() {
        com.alipay.sdk.app.PayTask.resultStatus = null;
    }

    /** The shown view holding exactly this text. */
    private static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = withText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Taps the list row (or the tappable part of it) that shows this text. */
    private void tapRow(Activity a, String text) {
        View v = withText(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("not shown: " + text + " in " + visibleTexts(a.getWindow().getDecorView()));
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        click(v);
    }

    private int points(int member) {
        synchronized (server.store()) { return server.store().members.get(member).i("currency"); }
    }

    private IntegralActivity openPointsMall(String member) {
        loginAs(member);
        MainActivity main = launch(MainActivity.class);
        tapRow(main, "积分商城");
        IntegralActivity mall = next(main);
        while (shadowOf(mall).getNextStartedActivity() != null) ; // the home screen's permission request
        return mall;
    }

    private String name(int pro) {
        synchronized (server.store()) { return server.store().products.get(pro).s("pro_name_com"); }
    }

    @Test
    public void job83_exchangeGoodsForPoints() {
        IntegralActivity mall = openPointsMall("1");
        List<String> shown = visibleTexts(mall.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("积分:2000", name(37), name(38), name(39))));

        tapRow(mall, name(39));   // 3000 points: refused
        assertEquals("您的积分不足,当前积分2000", toast());
        assertEquals(null, shadowOf(mall).getNextStartedActivity());

        tapRow(mall, name(37));   // 500 points
        JiFenSubOrder order = next(mall);
        assertEquals("兑换商品", text(order, R.id.help_you_find_name));
        List<String> form = visibleTexts(order.getWindow().getDecorView());
        assertTrue(form.toString(), form.contains("500积分"));
        click(order, R.id.submit_bottom_pay);
        assertEquals("积分兑换成功", toast());
        assertTrue(order.isFinishing());
        AllOrder list = next(order);
        assertEquals(1500, points(1));
        synchronized (server.store()) {
            Rec o = server.store().orders.values().iterator().next();
            assertEquals(500, o.i("total_integral"));
            assertEquals(37, o.recs("lines").get(0).i("pro_id"));
        }
        assertTrue(visibleTexts(list.getWindow().getDecorView()).toString(), visibleTexts(list.getWindow().getDecorView()).contains("积分:500"));
    }
}
