package com.example.lenovo.medicinechildproject.jobs;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.lenovo.medicinechildproject.AppTest;
import com.example.lenovo.medicinechildproject.MainActivity;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.Account;
import com.example.lenovo.medicinechildproject.activity.BanlanceDetailes_Crash;

import org.junit.Test;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 17: jobs G71-G82, the member's own centre (wallet, promotion, records, addresses, shop application, feedback, messages). */
public class MineJobsTest extends AppTest {

    /** Logs in, starts the launcher and opens the 我的 tab. */
    private MainActivity mine(String memberId) {
        loginAs(memberId);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.wode);
        return main;
    }

    /** Row {@code i} of the list with the given id, bound on screen (scrolled to first). */
    private View row(Activity a, int listId, int i) {
        RecyclerView rv = a.findViewById(listId);
        rv.scrollToPosition(i);
        settle();
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private int rows(Activity a, int listId) {
        return ((RecyclerView) a.findViewById(listId)).getAdapter().getItemCount();
    }

    @Test
    public void job71_balanceDetailsPageAndOpenByBillType() {
        synchronized (server.store()) {
            Store st = server.store();
            for (int n = 0; n < 20; n++) st.addBill(st.members.get(1), 1, "订单取消退款", "2", "3", "NO" + n, "", "");
            st.addBill(st.members.get(1), -5, "余额提现", "5", "2", "TX1", "支付宝", "13800138000");
        }
        MainActivity main = mine("1");
        click(main, R.id.mine_balance_detail);
        Activity detail = next(main);
        assertEquals("余额明细", text(detail, R.id.help_you_find_name));
        assertEquals(20, rows(detail, R.id.foot_recycleview));
        row(detail, R.id.foot_recycleview, 19);
        assertEquals(22, rows(detail, R.id.foot_recycleview));

        click(row(detail, R.id.foot_recycleview, 0).findViewById(R.id.balance_detail_layout));
        Activity crash = next(detail);
        assertTrue(crash instanceof BanlanceDetailes_Crash);
        assertEquals("处理中", text(crash, R.id.carsh_tv_one));
        assertEquals("TX1", text(crash, R.id.crash_create_orderid));

        click(row(detail, R.id.foot_recycleview, 21).findViewById(R.id.balance_detail_layout));
        Activity account = next(detail);
        assertTrue(account instanceof Account);
        assertEquals("账户充值", text(account, R.id.account_name));
    }
}
