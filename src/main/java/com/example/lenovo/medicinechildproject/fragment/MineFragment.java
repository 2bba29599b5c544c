/*
 * Shows the signed-in member's profile page and routes its buttons to other screens. Each onResume
 * reads member_id from SPUtils: if it is empty the register screen opens, otherwise the main
 * layout is shown and, when online, the homepage request fills names, badges, counters, balance
 * and income from the first data entry. That response also stores an isopen_shop flag, which the
 * shop button reads later, and logs into the Hyphenate chat client so the nickname and avatar can
 * be cached. Both network requests are tagged with this fragment, and onDestroyView cancels them
 * after releasing the ButterKnife bindings.
 */
package com.example.lenovo.medicinechildproject.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.activity.AboutUs;
import com.example.lenovo.medicinechildproject.activity.AllOrder;
import com.example.lenovo.medicinechildproject.activity.AlreadyOpen;
import com.example.lenovo.medicinechildproject.activity.ApplayOpenShop;
import com.example.lenovo.medicinechildproject.activity.Balance_Detail;
import com.example.lenovo.medicinechildproject.activity.Change;
import com.example.lenovo.medicinechildproject.activity.Coin_Child;
import com.example.lenovo.medicinechildproject.activity.FeedBack;
import com.example.lenovo.medicinechildproject.activity.GoRegister;
import com.example.lenovo.medicinechildproject.activity.Huiyuan;
import com.example.lenovo.medicinechildproject.activity.Invite_Fridends;
import com.example.lenovo.medicinechildproject.activity.MyCollection;
import com.example.lenovo.medicinechildproject.activity.MyFans;
import com.example.lenovo.medicinechildproject.activity.MyFoot;
import com.example.lenovo.medicinechildproject.activity.Repaly;
import com.example.lenovo.medicinechildproject.activity.TakeAddress;
import com.example.lenovo.medicinechildproject.activity.YouHuiQuan;
import com.example.lenovo.medicinechildproject.bean.CommentDetailBean;
import com.example.lenovo.medicinechildproject.bean.Person_Info_Entity;
import com.example.lenovo.medicinechildproject.chat.Conversation;
import com.example.lenovo.medicinechildproject.chatdb.UserCacheManager;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.CircleImageView;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.utils.StatusBarUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 显示我
 */
public class MineFragment extends Fragment {
    @BindView(R.id.mine_pic)
    CircleImageView minePic;
    /**
     * Kept from onCreateView so onDestroyView can release the views bound by ButterKnife.
     */
    private Unbinder bind;
    private View view;
    @BindView(R.id.mine_name)
    TextView mineName;
    @BindView(R.id.mine_evaluated)
    TextView mineEvaluated;
    @BindView(R.id.mine_origation)
    TextView mineOrigation;
    @BindView(R.id.mine_goods_tobe_recievew)
    TextView mineGoodsTobeRecievew;
    @BindView(R.id.mine_return_goods)
    TextView returnGoods;
    @BindView(R.id.mine_all_order)
    TextView mineAllOrder;
    @BindView(R.id.mine_business_wokr)
    RelativeLayout mineBusinessWokr;
    @BindView(R.id.mine_foot)
    TextView mineFoot;
    @BindView(R.id.mine_follow)
    TextView mineFollow;
    @BindView(R.id.mine_feedback)
    RelativeLayout mineFeedback;
    @BindView(R.id.mine_harvest_address)
    RelativeLayout mineHarvestAddress;
    @BindView(R.id.mine_about_us)
    RelativeLayout mineAboutUs;
    @BindView(R.id.mine_youhuiquan)//优惠券
    RelativeLayout youhuiquan;
    @BindView(R.id.mine_invest)//充值会员
            RelativeLayout huiyuan_chongzhi;
    @BindView(R.id.origation_num)
    TextView origationNum;
    @BindView(R.id.takeover_num)
    TextView takeoverNum;
    @BindView(R.id.comment_num)
    TextView commentNum;
    @BindView(R.id.retrun_num)
    TextView retrunNum;
    @BindView(R.id.mine_fans)
    TextView mineFans;
    @BindView(R.id.mine_balance)
    TextView banlance;


    @BindView(R.id.mine_month_income)
    TextView month_Income;
    @BindView(R.id.mine_today_income)
    TextView today_income;
    @BindView(R.id.mine_fansnum)
    TextView fans;
    @BindView(R.id.mine_tongbi)
    TextView tongbi;
    @BindView(R.id.mine_change)
    ImageView mineChange;
    @BindView(R.id.mine_messange)
    ImageView mineMessange;
    @BindView(R.id.chat_unmessageNum)
    TextView chat_unmessageNum;
    @BindView(R.id.mine_title_toolbar)
    Toolbar toolbar;
    /**
     * Last parsed homepage response; the chat login callback reads the nickname and head picture
     * from it when login succeeds.
     */
    private Person_Info_Entity entity;
    @BindView(R.id.mine_copy)
    TextView mineCopy;
    @BindView(R.id.mine_invite_code)
    TextView invite_code;
    @BindView(R.id.mine_invite_fridnds)
    TextView intite_friends;
    /**
     * Member id read on each resume; a non-empty value is treated as signed in.
     */
    private String is_login;
    @BindView(R.id.mine_title_lenvle)
    ImageView lenvle;
    @BindView(R.id.mine_balance_detail)
    LinearLayout mineBalanceDetail;
    @BindView(R.id.mine_total_layout)
    LinearLayout total_layout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, because the fragment
        // manager attaches the returned view itself.
        view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding must follow inflation so every @BindView field and @OnClick handler resolves
        // against this view before any of them is used.
        bind = ButterKnife.bind(this, view);
        // Applies the immersive status bar through the toolbar, passing the factor 0.2f through
        // unchanged.
        StatusBarUtils.immersiveStatusBar(getActivity(), toolbar, 0.2f);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so returning from the register screen or any other screen
        // refreshes the login state and the profile.
        is_login = SPUtils.getInstance().getString("member_id");
        if (ObjectUtils.isNotEmpty(is_login)) {
            total_layout.setVisibility(View.VISIBLE);
            // With no connection only a toast is shown, and the views keep whatever they last
            // displayed.
            if (NetworkUtils.isConnected()) {
                personInfo();
            } else {
                ToastUtils.showLong("网络开会小差,请稍后在试~~");
            }
        } else {
            // Not signed in: opens the register screen with the extra "no_login" set to "mine".
            Intent intent = new Intent(getActivity(), GoRegister.class);
            intent.putExtra("no_login", "mine");
            startActivity(intent);
        }
        // Runs whether or not the member is signed in, so the unread badge is refreshed on every
        // resume.
        updateUnreadLabel();
    }

    //    获取个人信息
    private void personInfo() {
        // GET request with the stored member_id appended to the query; tag(this) lets
        // onDestroyView cancel it through cancelTag.
        OkGo.<String>get("https://api1.pharmacy.example:808/member/?op=my_homepage&member_id=" + SPUtils.getInstance().getString("member_id")).tag(this)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed into a Person_Info_Entity and kept in the field,
                        // replacing the result of any earlier request.
                        entity = GsonUitl.GsonToBean(response.body(), Person_Info_Entity.class);
                        if (ObjectUtils.isNotEmpty(entity)) {
                            // The code is compared as the string "200"; any other code leaves
                            // every view unchanged.
                            if (ObjectUtils.equals(entity.getCode(), "200")) {
                                if (ObjectUtils.isNotEmpty(entity.getData())) {
                                    // Only the first element of data is used on every line below.
                                    invite_code.setText(entity.getData().get(0).getInvite_code());
                                    if (ObjectUtils.isNotEmpty(entity.getData().get(0).getNickName()))
                                        mineName.setText(entity.getData().get(0).getNickName());
                                    // Each of the four member level names picks its own badge
                                    // image; any other name leaves the badge as it was.
                                    if (ObjectUtils.equals(entity.getData().get(0).getShip_name(), "普通会员"))
                                        lenvle.setImageResource(R.mipmap.putong);
                                    else if (ObjectUtils.equals(entity.getData().get(0).getShip_name(), "铜牌会员"))
                                        lenvle.setImageResource(R.mipmap.qingtong);
                                    else if (ObjectUtils.equals(entity.getData().get(0).getShip_name(), "银牌会员"))
                                        lenvle.setImageResource(R.mipmap.baiyin);
                                    else if (ObjectUtils.equals(entity.getData().get(0).getShip_name(), "金牌会员"))
                                        lenvle.setImageResource(R.mipmap.huangjin);
                                    // The head picture is loaded only when a URL is present, so an
                                    // empty value keeps the current image.
                                    if (ObjectUtils.isNotEmpty(entity.getData().get(0).getHead_pic()))
                                        GlideUtils.getInstance().shop(entity.getData().get(0).getHead_pic(), minePic, getActivity());
                                    // Only the values "0", "1" and "3" are stored under
                                    // isopen_shop; any other value keeps whatever was stored
                                    // before, which the shop button then reads.
                                    if (ObjectUtils.equals(entity.getData().get(0).getIsopen(), "0"))
                                        SPUtils.getInstance().put("isopen_shop", "0");
                                    else if (ObjectUtils.equals(entity.getData().get(0).getIsopen(), "1"))
                                        SPUtils.getInstance().put("isopen_shop", "1");
                                    else if (ObjectUtils.equals(entity.getData().get(0).getIsopen(), "3"))
                                        SPUtils.getInstance().put("isopen_shop", "3");

                                    // Each of the four order counters follows the same rule: a
                                    // positive count shows its badge with the number (for example
                                    // 3 shows "3"), zero or less hides it, and an empty value
                                    // leaves the badge's visibility as it was.
                                    if (ObjectUtils.isNotEmpty(entity.getData().get(0).getObligation())) {
                                        if (entity.getData().get(0).getObligation() > 0) {
                                            origationNum.setVisibility(View.VISIBLE);
                                            origationNum.setText("" + entity.getData().get(0).getObligation());
                                        } else {
                                            origationNum.setVisibility(View.GONE);
                                        }
                                    }
                                    if (ObjectUtils.isNotEmpty(entity.getData().get(0).getReceiving())) {
                                        if (entity.getData().get(0).getReceiving() > 0) {
                                            takeoverNum.setVisibility(View.VISIBLE);
                                            takeoverNum.setText("" + entity.getData().get(0).getReceiving());
                                        } else {
                                            takeoverNum.setVisibility(View.GONE);
                                        }
                                    }
                                    if (ObjectUtils.isNotEmpty(entity.getData().get(0).getEvaluated())) {
                                        if (entity.getData().get(0).getEvaluated() > 0) {
                                            commentNum.setVisibility(View.VISIBLE);
                                            commentNum.setText("" + entity.getData().get(0).getEvaluated());
                                        } else {
                                            commentNum.setVisibility(View.GONE);
                                        }
                                    }
                                    if (ObjectUtils.isNotEmpty(entity.getData().get(0).getSend())) {
                                        if (entity.getData().get(0).getSend() > 0) {
                                            retrunNum.setVisibility(View.VISIBLE);
                                            retrunNum.setText("" + entity.getData().get(0).getSend());
                                        } else {
                                            retrunNum.setVisibility(View.GONE);
                                        }

                                    }
                                    // Prefixed with the yuan sign, so a balance of 12.5 is shown
                                    // as "¥12.5".
                                    if (ObjectUtils.isNotEmpty(entity.getData().get(0).getBalance()))// 我的余额
                                        banlance.setText(String.valueOf("¥" + entity.getData().get(0).getBalance()));
                                    // Shown after a label and two spaces; for example, an invite
                                    // count of 8 is shown as "粉丝  8".
                                    if (ObjectUtils.isNotEmpty(entity.getData().get(0).getInvite_Nm())) fans.setText(
                                            "粉丝  " + String.valueOf(entity.getData().get(0).getInvite_Nm()));
                                    if (ObjectUtils.isNotEmpty(entity.getData().get(0).getIntegral())) tongbi.setText(
                                            "积分  " + String.valueOf(entity.getData().get(0).getCurrency()));
                                    // The "元" suffix is appended before the yuan sign is added, so
                                    // a month value of 30 becomes "¥30元"; the days value below
                                    // gets the same format.
                                    ControlUtil.setControlText(month_Income, "¥" + String.valueOf(entity.getData().get(0).getMonth()+"元"));
                                    ControlUtil.setControlText(today_income, "¥" + String.valueOf(entity.getData().get(0).getDays()+"元"));
                                    // The member_id is read again from SPUtils rather than from
                                    // is_login, so it holds the stored value at the moment the
                                    // response arrives.
                                    if(ObjectUtils.isNotEmpty(SPUtils.getInstance().getString("member_id"))){
                                        // The chat user name and password are both "yt" followed
                                        // by the member id, so member 15 logs in as "yt15" with
                                        // password "yt15".
                                        EMClient.getInstance().login("yt"+SPUtils.getInstance().getString("member_id"), "yt"+SPUtils.getInstance().getString("member_id"), new EMCallBack() {//回调
                                            @Override
                                            public void onSuccess() {
                                                // The nickname and head picture are read from the
                                                // entity field when the callback runs, so they come
                                                // from the most recently parsed response.
                                                UserCacheManager.save(EMClient.getInstance().getCurrentUser(), entity.getData().get(0).getNickName(), entity.getData().get(0).getHead_pic());//此处必须先登录成功后调用，请知晓
                                            }

                                            @Override
                                            public void onProgress(int progress, String status) {

                                            }

                                            // A failed chat login is ignored, and the profile
                                            // already shown stays on screen.
                                            @Override
                                            public void onError(int code, String message) {

                                            }
                                        });

                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Runs on a failed request; the views keep their previous content and only
                        // a toast is shown.
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    /**
     * One handler serves every listed view id; ButterKnife attaches these clicks when bind runs in
     * onCreateView.
     */
    @OnClick({R.id.mine_evaluated, R.id.mine_origation, R.id.mine_goods_tobe_recievew, R.id.mine_balance_detail, R.id.mine_business_wokr, R.id.mine_foot, R.id.mine_follow, R.id.mine_feedback, R.id.mine_harvest_address, R.id.mine_about_us, R.id.mine_return_goods, R.id.mine_all_order, R.id.mine_change, R.id.mine_fans, R.id.mine_fansnum, R.id.mine_messange, R.id.mine_copy, R.id.mine_youhuiquan, R.id.mine_invest, R.id.mine_invite_fridnds,R.id.mine_tongbi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_tongbi://积分
                startActivity(new Intent(getActivity(),Coin_Child.class));
                break;
            case R.id.mine_invest://我的会员充值
                startActivity(new Intent(getActivity(), Huiyuan.class));
                break;
            case R.id.mine_youhuiquan:
                startActivity(new Intent(getActivity(), YouHuiQuan.class));
                break;
            case R.id.mine_copy://复制邀请码
                // The clipboard manager is looked up on each copy and kept in the field below.
                mClipboardManager = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                // Copies whatever text the invite code view holds at that moment, so before the
                // profile has loaded it copies the layout's initial text.
                ClipData mClipData = ClipData.newPlainText("copy from demo",invite_code.getText());
                mClipboardManager.setPrimaryClip(mClipData);
                ToastUtils.showLong("复制成功");
                break;
            case R.id.mine_invite_fridnds://邀请好友
                startActivity(new Intent(getActivity(), Invite_Fridends.class));
                break;
            case R.id.mine_messange://我的消息
                startActivity(new Intent(getActivity(), Conversation.class));
                break;

            // The fans count and the fans button open the same screen.
            case R.id.mine_fansnum:
            case R.id.mine_fans://我的粉丝
                startActivity(new Intent(getActivity(), MyFans.class));
                break;
            case R.id.mine_change://我的零钱
                startActivity(new Intent(getActivity(), Change.class));
                break;
            case R.id.mine_return_goods://我的退货
                // Every order shortcut opens the same order list with an order_type extra: "1" to
                // pay, "2" to receive, "3" to comment, "4" returns; the all-orders button sends
                // none.
                Intent intent5 = new Intent(getActivity(), AllOrder.class);
                intent5.putExtra("order_type", "4");
                startActivity(intent5);
                break;
            case R.id.mine_all_order://查看全部订单
                startActivity(new Intent(getActivity(), AllOrder.class));
                break;
            case R.id.mine_balance_detail://余额明细
                startActivity(new Intent(getActivity(), Balance_Detail.class));
                break;
            case R.id.mine_business_wokr://如果没有申请开店，就直接申请开店
                // Reads the flag stored by the profile response: "0" and "1" both open
                // AlreadyOpen, "3" opens the apply-for-shop screen, and an empty or any other
                // value opens nothing.
                if (ObjectUtils.equals(SPUtils.getInstance().getString("isopen_shop"), "0"))
                    startActivity(new Intent(getActivity(), AlreadyOpen.class));
                else if (ObjectUtils.equals(SPUtils.getInstance().getString("isopen_shop"), "1"))
                    startActivity(new Intent(getActivity(), AlreadyOpen.class));
                else if (ObjectUtils.equals(SPUtils.getInstance().getString("isopen_shop"), "3"))
                    startActivity(new Intent(getActivity(), ApplayOpenShop.class));
                break;
            case R.id.mine_foot://我的足迹
                startActivity(new Intent(getActivity(), MyFoot.class));
                break;
            case R.id.mine_follow://我的关注
                startActivity(new Intent(getActivity(), MyCollection.class));
                break;
            case R.id.mine_feedback://用户反馈
                // Feedback first asks the server whether a reply exists, so the screen opens only
                // after that request answers.
                initFeedData();
                break;
            case R.id.mine_harvest_address://收货地址
                startActivity(new Intent(getActivity(), TakeAddress.class));
                break;
            case R.id.mine_about_us://关于我们
                startActivity(new Intent(getActivity(), AboutUs.class));
                break;
            case R.id.mine_goods_tobe_recievew://待收货
                Intent intent2 = new Intent(getActivity(), AllOrder.class);
                intent2.putExtra("order_type", "2");
                startActivity(intent2);
                break;
            case R.id.mine_evaluated://评论
                Intent intent3 = new Intent(getActivity(), AllOrder.class);
                intent3.putExtra("order_type", "3");
                startActivity(intent3);
                break;
            case R.id.mine_origation://待付款
                Intent intent4 = new Intent(getActivity(), AllOrder.class);
                intent4.putExtra("order_type", "1");
                startActivity(intent4);
                break;

        }
    }

    private void initFeedData() {
        // POST with member_id as a form parameter, tagged with this fragment so it is cancelled
        // together with the homepage request.
        OkGo.<String>post("https://api1.pharmacy.example:808/help/city/?op=feedback_reply").tag(this)//
                .params("member_id", SPUtils.getInstance().getString("member_id"))//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // CheckUtils.responseCheck is passed the error text, and when it returns
                        // false nothing opens.
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        CommentDetailBean commentDetailBean = GsonUitl.GsonToBean(response.body(), CommentDetailBean.class);
                        // The reply screen opens only when the code is "200", data is not empty
                        // and the first entry has a non-empty user; every other case opens the
                        // plain feedback screen.
                        if (ObjectUtils.equals(commentDetailBean.getCode(), "200")) {
                            if (ObjectUtils.isNotEmpty(commentDetailBean.getData()) && ObjectUtils.isNotEmpty(commentDetailBean.getData().get(0).getUser())) {
                                startActivity(new Intent(getActivity(), Repaly.class));
                            } else
                                startActivity(new Intent(getActivity(), FeedBack.class));
                        } else
                            startActivity(new Intent(getActivity(), FeedBack.class));

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a failed request only a toast is shown and neither screen opens.
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    /**
     * Holds the clipboard service once the copy button has been used; it stays null until then.
     */
    private ClipboardManager mClipboardManager;

    /**
     * 显示未读消息数
     */
    public void updateUnreadLabel() {
        // The count comes from the chat client, so it reflects the client's local unread state at
        // the time of the call.
        int count = getUnreadMsgCountTotal();
        if (count > 0) {
            // A count of 5, for example, is shown as "5".
            chat_unmessageNum.setText(String.valueOf(count));
            chat_unmessageNum.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space in the layout, so neighbouring
            // views do not shift when the count drops to zero.
            chat_unmessageNum.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * 获取未读消息数
     */
    public int getUnreadMsgCountTotal() {
        // Returns the chat manager's unread message count, which updateUnreadLabel shows as the
        // badge.
        return EMClient.getInstance().chatManager().getUnreadMessageCount();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references once the view is destroyed, so they do not outlive
        // the view.
        bind.unbind();
        // Cancels every request tagged with this fragment, so their callbacks are not run after
        // the views have been unbound.
        OkGo.getInstance().cancelTag(this);
    }
}
