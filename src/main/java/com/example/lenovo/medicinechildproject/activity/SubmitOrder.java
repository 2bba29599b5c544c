/*
 * Shows an order-confirmation screen for one shop's cart items and creates the order through one
 * of three payment routes. On creation it posts the shop and cart ids to load the settlement data
 * (address, products, fees, discount price, required points) and, as a separate request, loads the
 * member's balance. Both results arrive asynchronously into shared fields that the pay button
 * reads later. The pay button opens PayPopwindow, after a server-side points check when the order
 * needs points. The chosen route posts create_order_info with payType 1, 2 or 3, the delivery
 * option, and the address, invoice and distance values kept in SPUtils; Alipay results come back
 * through mHandler, and after a balance or Alipay payment that used points a further request
 * deducts the points.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.MeiTuanAdapter;
import com.example.lenovo.medicinechildproject.adapter.ShopCar_SubmitOrder_Adapter;
import com.example.lenovo.medicinechildproject.base.PayResult;
import com.example.lenovo.medicinechildproject.bean.ApliayBean;
import com.example.lenovo.medicinechildproject.bean.BindEntity;
import com.example.lenovo.medicinechildproject.bean.DuiHuanBean;
import com.example.lenovo.medicinechildproject.bean.JiFenBean;
import com.example.lenovo.medicinechildproject.bean.MeiTuanBean;
import com.example.lenovo.medicinechildproject.bean.Order_WX_Pay_Bean;
import com.example.lenovo.medicinechildproject.bean.SubmitEntity;
import com.example.lenovo.medicinechildproject.bean.SurplusBanlanceBean;
import com.example.lenovo.medicinechildproject.dialog.PayPopwindow;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.utils.WxContret;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SubmitOrder extends AppCompatActivity{
	/**
	 * Message.what value that the Alipay worker thread posts to mHandler with the payV2 result
	 * map.
	 */
	private static final int SDK_PAY_FLAG = 1;
	/**
	 * Handled by mHandler, which only logs the status and result for this value.
	 */
	private static final int SDK_AUTH_FLAG = 2;
	private Unbinder bind;
	@BindView(R.id.search_page_back)
	ImageView searchPageBack;
	@BindView(R.id.help_you_find_name)
	TextView titleName;
	@BindView(R.id.help_you_find_right)
	TextView helpYouFindRight;
	@BindView(R.id.help_you_find_back)
	AutoLinearLayout helpYouFindBack;
	@BindView(R.id.shopcar_order_shopName)
	TextView shopName;
	@BindView(R.id.submitOrder_address)
	TextView address;
	@BindView(R.id.submitOrder_nameAndphone)
	TextView address_name;//包含姓名和手机号的
	@BindView(R.id.submitOrder_address_layout)
	RelativeLayout address_layout;//地址的布局
	@BindView(R.id.submit_physical_type)
	TextView submitPhysicalType;//物流形式
	@BindView(R.id.physical_time)
	TextView physicalTime;//物流时间
	@BindView(R.id.shopcar_submit_RV)
	RecyclerView recyclerView;//商品列表的RV
	@BindView(R.id.submit_order_lines)
	TextView submitOrderLines;//这个是物流上面添加的虚线
	@BindView(R.id.shopcar_order_have_money)
	TextView shopcarOrderHaveMoney;//是否使用了余额的抵扣

	@BindView(R.id.bill_message)
	TextView bill_message;//发票信息,是否开发票
	@BindView(R.id.shopcar_order_small_price)
	TextView small_price;//商品总价格
	@BindView(R.id.shopcar_order_transportMoney)
	TextView transport_money;//商品运输价格
	@BindView(R.id.shopcar_order_transport_youhui)
	TextView full_youhui;//订单是否享受1减免
	@BindView(R.id.submit_youhui_price)
	TextView have_youhui;//所停的款项
	@BindView(R.id.submit_pay_price)
	TextView go_pay;//应该支付的款项,包含了上面的三个值去掉就是最终的金额

	@BindView(R.id.submit_bottom_pay)
	LinearLayout submitBottomPay;//支付按钮
	@BindView(R.id.submit_bottom)
	RelativeLayout submitBottom;//底部布局

	@BindView(R.id.submit_bottom_text)
	TextView submitBottomText;//计算需要支付的款项(在底部)
	@BindView(R.id.submit_order_toplayout)
	LinearLayout submitOrderToplayout;//整个布局包含   一层
	private ShopCar_SubmitOrder_Adapter adapter;

	@BindView(R.id.submit_fastMail_layout)
	RelativeLayout fastMainLayout;//快递布局
	@BindView(R.id.submit_accept_lines)
	TextView acceptLines;
	@BindView(R.id.submit_fast_lines)
	TextView fastMainLines;
	@BindView(R.id.jifen_layout)
	RelativeLayout jifen_layout;
	@BindView(R.id.meituan_rv)
	RecyclerView meituanRv;//美团快递
	@BindView(R.id.submit_need_receipt)
	RelativeLayout receiptLayout;//发票的布局
	@BindView(R.id.submit_xiaoji)
	TextView xiaoji_tv;//小计多少元用户个余额比较
	/**
	 * Cart id from the launching intent; it is sent unchanged with the settlement request and with
	 * each create_order_info request.
	 */
	private String submit_order_carId;
	/**
	 * Shop id from the launching intent, defaulting to 0 when the extra is absent, and sent with
	 * the same requests as the cart id.
	 */
	private int submit_order_shopId;
	/**
	 * 下面的变量是拿到接口里面的数据
	 **/

	private SubmitEntity submitEntity;//整个data里面包含的所有参数
	/**
	 * Last parsed balance response, kept so the balance value stays reachable after Checkbanlance
	 * returns.
	 */
	private SurplusBanlanceBean bean;
	//总的余额
	private double surplus_banlance;
	//用户是否显示余额  111 就显示   222就不显示
	private int balance_show = SHOW;
	/**
	 * Points the order requires, taken from the settlement response; 0 means no points step, and
	 * any other value routes the pay button through initJiFen and triggers intiKouchuJiFen after
	 * payment.
	 */
	private int total_integral;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A window feature must be requested before super.onCreate and setContentView install the
		// content, or the framework rejects the request.
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.submit_order);
		bind = ButterKnife.bind(this);
		// 绑定Activity，并解析所有注解绑定控件
		titleName.setText("提交订单");
		submit_order_shopId = getIntent().getIntExtra("submit_order_shopId", 0);
		submit_order_carId = getIntent().getStringExtra("submit_order_carId");
		// initview starts the settlement request and Checkbanlance starts the balance request;
		// both are asynchronous, so their results can arrive in either order.
		initview();
		Checkbanlance();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	// 先是拿到用户的余额,正常情况下是不                  可以比较的,必须的要拿到后台数据后才                      可以进行比较
	private void Moneycompare() {
		//总的价格如果比余额小就显示   大了就不显示支付的余额
		if (surplus_banlance >= submitEntity.getData().get(0).getDiscount_price()) {
			// The flag is passed to PayPopwindow to decide whether the balance option is offered;
			// for example, a balance of 30 against a discount price of 50 gives HIDE, while a
			// balance of 50 against a price of 50 gives SHOW.
			balance_show = SHOW;
		}else {
			balance_show = HIDE;
		}
	}

	/**
	 * Loads the settlement data for this shop and cart and fills the address, fee, price, product
	 * and delivery-option views from the first element of the data list.
	 */
	private void OrderData() {
		OkGo.<String>post("https://api.example:808/order/?op=account_settlement").
				tag(this).params("member_id", SPUtils.getInstance().getString("member_id"))
				.params("shop_id", submit_order_shopId)
				.params("car_id", submit_order_carId)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						//整个data里面包含的所有参数
						submitEntity = GsonUitl.GsonToBean((response.body()), SubmitEntity.class);
						// An address _id of 0 means the member has no address; that case falls to
						// the else-branch below, which sends the user to AddAddress.
						if (ObjectUtils.equals(submitEntity.getCode(), "200") && ObjectUtils.isNotEmpty(submitEntity.getData()) && !ObjectUtils.equals(submitEntity.getData().get(0).getAddress().get_id(), 0)) {
							//这里控制的是地址信息
							ControlUtil.setControlText(address, submitEntity.getData().get(0).getAddress().getAddress());
							ControlUtil.setControlText(address_name, submitEntity.getData().get(0).getAddress().getFullname() + "              " + submitEntity.getData().get(0).getAddress().getMobile());
							//是否能积分抵扣
							total_integral = submitEntity.getData().get(0).getTotal_integral();
							// The points row is shown only when the order requires points, and
							// tapping it opens the points explanation screen.
							if (total_integral != 0) {
								jifen_layout.setVisibility(View.VISIBLE);
							} else {
								jifen_layout.setVisibility(View.GONE);
							}

							ControlUtil.setControlText(physicalTime, "约 " + submitEntity.getData().get(0).getAddress().getTime() + "  送达");
							//把地址的id存储起来
							SPUtils.getInstance().put("submit_addressId", submitEntity.getData().get(0).getAddress().get_id());
							//这里控制的是商品名称
							ControlUtil.setControlText(shopName, submitEntity.getData().get(0).getShop_name());
							//这里控制的是价格
							ControlUtil.setControlText(transport_money, "¥" + String.valueOf(submitEntity.getData().get(0).getSet_express()));
							// Both the discount row and the saved-amount row show the same
							// have_discount value, the first with a minus sign.
							ControlUtil.setControlText(full_youhui, "-¥" + String.valueOf(submitEntity.getData().get(0).getHave_discount()));
							ControlUtil.setControlText(have_youhui, "¥" + String.valueOf(submitEntity.getData().get(0).getHave_discount()));
							// When points are needed, the subtotal label appends the required
							// points after the discount price, e.g. "¥50.0   100需积分".
							if (total_integral != 0) {
								ControlUtil.setControlText(small_price, "¥" + String.valueOf(submitEntity.getData().get(0).getDiscount_price()) + "   " + submitEntity.getData().get(0).getTotal_integral() + "需积分");
							} else {
								ControlUtil.setControlText(small_price, "¥" + String.valueOf(submitEntity.getData().get(0).getDiscount_price()));
							}
							ControlUtil.setControlText(go_pay, "¥" + String.valueOf(submitEntity.getData().get(0).getDiscount_price()));
							//如果商品列表有数据的话,就显示商品
							if (ObjectUtils.isNotEmpty(submitEntity.getData().get(0).getProduct())) {
								// The adapter is set only when the product list is non-empty;
								// otherwise the list stays without an adapter.
								adapter = new ShopCar_SubmitOrder_Adapter(SubmitOrder.this, submitEntity.getData().get(0).getProduct());
								recyclerView.setAdapter(adapter);
							}
							//物理类型的
							if (ObjectUtils.isNotEmpty(submitEntity.getData().get(0).getExpress_list())) {
								meituanRv.setVisibility(View.VISIBLE);
								// The options are built from the local meituan_type and
								// meituan_time arrays, one entry per label, not from the entries
								// of express_list.
								List<MeiTuanBean> list = new ArrayList<>();

								for (int i = 0; i < meituan_type.length; i++) {
									MeiTuanBean meiTuanBean = new MeiTuanBean();
									meiTuanBean.setMeituan_transPort(meituan_type[i]);
									meiTuanBean.setMeituanTime(meituan_time[i]);
									list.add(meiTuanBean);
								}
								MeiTuanAdapter meiTuanAdapter = new MeiTuanAdapter(R.layout.meituan, list);
								meituanRv.setAdapter(meiTuanAdapter);
								meiTuanAdapter.setMeituan(new MeiTuanAdapter.Meituan() {
									@Override
									public void onclick(int postion) {
										// Each tapped position recomputes the payable total as
										// chosen fee minus the default set_express fee plus
										// discount_price, so the default fee is swapped for the
										// chosen one; e.g. with set_express 5, discount_price 50
										// and a chosen fee of 8, the total becomes 8 − 5 + 50 =
										// 53. express_type is set to the code that the order
										// requests later send as server_code.
										meiTuanAdapter.setSelection(postion);
										// All three fees are read from the first element of
										// express_list, under a different getter for each
										// position.
										List<SubmitEntity.DataBean.ExpressListBean> express_list = submitEntity.getData().get(0).getExpress_list();
										switch (postion) {
											case 0:
												double _$4011 = express_list.get(0).get_$4011();
												ControlUtil.setControlText(transport_money, "¥" + String.valueOf(_$4011));
												express_type = 4011;
												double result_1 = _$4011-submitEntity.getData().get(0).getSet_express()+submitEntity.getData().get(0).getDiscount_price();
												ControlUtil.setControlText(small_price, "¥" + String.valueOf(result_1));
												ControlUtil.setControlText(go_pay, "¥" + String.valueOf(result_1));
												break;
											case 1:
												double _$4002 = express_list.get(0).get_$4002();
												ControlUtil.setControlText(transport_money, "¥" + String.valueOf(_$4002));
												express_type = 4002;
												double result_2 = _$4002-submitEntity.getData().get(0).getSet_express()+submitEntity.getData().get(0).getDiscount_price();
												ControlUtil.setControlText(small_price, "¥" + String.valueOf(result_2));
												ControlUtil.setControlText(go_pay, "¥" + String.valueOf(result_2));
												break;
											case 2:
												int _$4001 = express_list.get(0).get_$4001();
												ControlUtil.setControlText(transport_money, "¥" + String.valueOf(_$4001));
												express_type = 4001;
												double result_3 = _$4001-submitEntity.getData().get(0).getSet_express()+submitEntity.getData().get(0).getDiscount_price();
												ControlUtil.setControlText(small_price, "¥" + String.valueOf(result_3));
												ControlUtil.setControlText(go_pay, "¥" + String.valueOf(result_3));
												break;
										}
									}
								});
								// The distance is stored as a string because the order requests
								// read it back with getString and a default of "0".
								SPUtils.getInstance().put("otodistance",submitEntity.getData().get(0).getAddress().getDistance() +"");
							}
							// Compares the balance with the price, but the balance request may not
							// have returned yet, so initPayDialog repeats the comparison before
							// showing the dialog.
							Moneycompare();//小计大于余额,就不显示

						} else if (ObjectUtils.equals(submitEntity.getCode(), "200") && ObjectUtils.isNotEmpty(submitEntity.getData()) && ObjectUtils.equals(submitEntity.getData().get(0).getAddress().get_id(), 0)) {//地址计算出来的id号是0  说明没有地址   让用户去添加地址
							// The current screen closes before AddAddress starts, so returning
							// from AddAddress does not come back to this order.
							finish();
							startActivity(new Intent(SubmitOrder.this, AddAddress.class));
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
	 * Defaults to the code of position 0, so an order placed without tapping a delivery option
	 * sends 4011 as server_code.
	 */
	private int express_type = 4011;
	/**
	 * Parallel arrays: index i supplies both the label and the time of option i, and positions 0,
	 * 1 and 2 match the three cases in the click handler.
	 */
	private String[] meituan_type = {"快速达", "飞速达", "光速达"};
	private String[] meituan_time = {"60分钟", "45分钟", "30分钟"};


	private static final int SHOW = 111;//显示
	private static final int HIDE = 222;//隐藏

	private void initview() {
		recyclerView.setLayoutManager(new LinearLayoutManager(this));//不用滑动
		recyclerView.setHasFixedSize(true);//每一项的高度一样
		recyclerView.setNestedScrollingEnabled(false);//控制惯写呈现,适配scrollview
		// Three columns lay the three delivery options out in a single row.
		meituanRv.setLayoutManager(new GridLayoutManager(this, 3));
		meituanRv.setHasFixedSize(true);

		// The settlement request starts only after both layout managers are set, so the adapters
		// assigned in its callback have a layout to attach to.
		OrderData();
	}

	/**
	 * Both back views share one case; the invoice and address entries use request codes 3 and 4,
	 * which onActivityResult handles.
	 */
	@OnClick({R.id.help_you_find_back, R.id.search_page_back, R.id.submit_need_receipt, R.id.submitOrder_address_layout, R.id.jifen_layout, R.id.submit_bottom_pay})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.help_you_find_back://返回按钮
			case R.id.search_page_back:
				finish();
				break;
			case R.id.submit_need_receipt://发票
				Intent intent = new Intent(this, EditReceipt.class);
				startActivityForResult(intent, 3);
				break;
			case R.id.submitOrder_address_layout://订单添加地址
				Intent intent1 = new Intent(this, SubmitAddress.class);
				startActivityForResult(intent1, 4);
				break;
			case R.id.jifen_layout:
				startActivity(new Intent(this, IntegralShuoming.class));
				break;
			case R.id.submit_bottom_pay://支付按钮
				// Ignores taps made before the settlement response has been parsed, or when its
				// data list is empty.
				if (submitEntity == null || ObjectUtils.isEmpty(submitEntity.getData())) {
					break;
				}
				// Orders without points go straight to the pay dialog; orders with points first
				// ask the server whether the member has enough points.
				if (submitEntity.getData().get(0).getTotal_integral() == 0) {
					initPayDialog();
				} else {
					//判断用户是个积分是不是大于商品需要的积分
					initJiFen();
				}
				break;
		}
	}

	/**
	 * The balance is compared again here because by the time the user taps pay, both asynchronous
	 * requests have usually returned.
	 */
	private void initPayDialog() {
		Moneycompare();//余额和订单数据都已拿到后再比较
		new PayPopwindow(this, submitEntity.getData().get(0).getDiscount_price(),surplus_banlance,balance_show, new PayPopwindow.OnClickListener() {
			@Override
			public void onPayclick(int type) {
				switch (type) {
					case PayPopwindow.WX_PAY:
						wxPay();
						break;
					case PayPopwindow.APLIY_PAY:
						alipay();
						break;
					case PayPopwindow.SURPLUS_PAY:
						// The balance route re-checks the balance against the discount price, so
						// tapping it when the balance is short does nothing.
						if (surplus_banlance >= submitEntity.getData().get(0).getDiscount_price()) {
							banlancePay();
						}
						break;
				}
			}
		}).show();
	}

	// 判断用户的个人积分大于商品的需要的积分,大于零就要给用户支付
	private void initJiFen() {
		// Asks the server about the required points; response code 201 only shows the server
		// message and stops, and any other code continues to the pay dialog.
		OkGo.<String>post("https://api.example:808/order/?op=computers_integral").tag(this).
				params("member_id", SPUtils.getInstance().getString("member_id"))
				.params("computers_integral", total_integral)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						JiFenBean jiFenBean = GsonUitl.GsonToBean((response.body()), JiFenBean.class);
						if (ObjectUtils.equals(jiFenBean.getCode(), "201")) {
							ToastUtils.showShort(jiFenBean.getMsg());
						} else {
							initPayDialog();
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
	 * Creates the order with payType 2 and hands the returned biz_content string to the Alipay SDK
	 * as the order info.
	 */
	private void alipay() {
		OkGo.<String>post("https://api.example:808/order/?op=create_order_info").tag(this).
				params("member_id", SPUtils.getInstance().getString("member_id"))
				.params("payType", "2")
				.params("shop_id", submit_order_shopId)
				.params("address_id", SPUtils.getInstance().getInt("submit_addressId"))
				.params("car_id", submit_order_carId)
				.params("invoice_id", SPUtils.getInstance().getString("bill_messageID"))
				.params("server_code", express_type)
				.params("distance", SPUtils.getInstance().getString("otodistance","0"))
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
							return;
						}
						ApliayBean apliayBean = GsonUitl.GsonToBean((response.body()), ApliayBean.class);
						if (ObjectUtils.isNotEmpty(apliayBean.getData())) {
							final String orderInfo = apliayBean.getData().get(0).getBiz_content();
							// payV2 blocks until the payment UI finishes, so it runs on a new
							// thread, and its result map is posted to mHandler to be handled on
							// the main thread.
							Runnable payRunnable = new Runnable() {

								@Override
								public void run() {
									PayTask alipay = new PayTask(SubmitOrder.this);
									// The second argument asks the SDK to show its loading
									// indicator while it works.
									Map<String, String> result = alipay.payV2(orderInfo, true);
									LogUtils.a(result);
									Message msg = new Message();
									msg.what = SDK_PAY_FLAG;
									msg.obj = result;
									mHandler.sendMessage(msg);

								}
							};
							// 必须异步调用
							Thread payThread = new Thread(payRunnable);
							payThread.start();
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
	 * Creates the order with payType 3 (balance); the server message is shown for both success and
	 * failure.
	 */
	private void banlancePay() {

		OkGo.<String>post("https://api.example:808/order/?op=create_order_info").tag(this).
				params("member_id", SPUtils.getInstance().getString("member_id"))
				.params("payType", "3")
				.params("shop_id", submit_order_shopId)
				.params("address_id", SPUtils.getInstance().getInt("submit_addressId"))
				.params("car_id", submit_order_carId)
				.params("invoice_id", SPUtils.getInstance().getString("bill_messageID"))
				.params("server_code", express_type)
				.params("distance", SPUtils.getInstance().getString("otodistance","0"))
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
							return;
						}
						BindEntity bindEntity = GsonUitl.GsonToBean((response.body()), BindEntity.class);
						if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
							ToastUtils.showShort(bindEntity.getResultMemsage());
							// After a successful balance payment with points, the activity stays
							// open until intiKouchuJiFen finishes it; without points it moves
							// straight to AllOrder.
							if (total_integral != 0) {
								// Stores the deducted points in a static field of WxContret, where
								// code outside this activity can read them.
								WxContret.KOUCHU_JIFE = total_integral;
								intiKouchuJiFen();
							} else {
								startActivity(new Intent(SubmitOrder.this, AllOrder.class));
								SubmitOrder.this.finish();
							}
						} else {
							ToastUtils.showShort(bindEntity.getResultMemsage());
						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						ToastUtils.showShort("服务器出错啦~~");
					}
				});
	}

	/**
	 * Created as a field during activity construction on the main thread, so handleMessage runs on
	 * the main looper even though the pay thread sends the message.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case SDK_PAY_FLAG: {
					@SuppressWarnings("unchecked")
					PayResult payResult = new PayResult((Map<String, String>) msg.obj);
					String resultInfo = payResult.getResultStatus();
					// Only result status "9000" counts as success; any other status shows the
					// failure toast, opens AllOrder and closes this screen.
					if (resultInfo.equals("9000")) {
						Toast.makeText(SubmitOrder.this, "支付成功", Toast.LENGTH_SHORT).show();
						// With points, AllOrder starts immediately while this screen waits for
						// intiKouchuJiFen to finish it.
						if (total_integral != 0) {
							WxContret.KOUCHU_JIFE = total_integral;
							intiKouchuJiFen();
							startActivity(new Intent(SubmitOrder.this, AllOrder.class));
						} else {
							startActivity(new Intent(SubmitOrder.this, AllOrder.class));
							SubmitOrder.this.finish();
						}
					} else {
						Toast.makeText(SubmitOrder.this, "支付失败", Toast.LENGTH_SHORT).show();
						startActivity(new Intent(SubmitOrder.this, AllOrder.class));
						SubmitOrder.this.finish();
					}
					break;
				}
				case SDK_AUTH_FLAG: {
					@SuppressWarnings("unchecked")
					PayResult payResult = new PayResult((Map<String, String>) msg.obj);
					Log.e("", "handleMessage: " + payResult.getResultStatus(

					));
					Log.e("", "handleMessage: " + payResult.getResult());
					break;
				}
				default:
					break;
			}
		}
	};

	/**
	 * Loads the member's balance into surplus_banlance; if the check fails or the data is empty,
	 * the field keeps its previous value, which starts at 0.
	 */
	private void Checkbanlance() {
		OkGo.<String>post("https://api.example:808/order/?op=get_balance").
				tag(this).params("member_id", SPUtils.getInstance().getString("member_id"))
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
							return;
						}
						bean = GsonUitl.GsonToBean(response.body(), SurplusBanlanceBean.class);
						if (ObjectUtils.equals(bean.getCode(), "200") && ObjectUtils.isNotEmpty(bean.getData())) {
							surplus_banlance = bean.getData().get(0).getBalance();
						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
					}
				});
	}

	/**
	 * Creates the order with payType 1 and builds a PayReq from the returned app id, merchant id,
	 * prepay id, nonce, timestamp and sign.
	 */
	private void wxPay() {

		OkGo.<String>post("https://api.example:808/order/?op=create_order_info").tag(this).
				params("member_id", SPUtils.getInstance().getString("member_id"))
				.params("payType", "1")
				.params("shop_id", submit_order_shopId)
				.params("address_id", SPUtils.getInstance().getInt("submit_addressId"))
				.params("car_id", submit_order_carId)
				.params("invoice_id", SPUtils.getInstance().getString("bill_messageID"))
				.params("server_code", express_type)
				.params("distance", SPUtils.getInstance().getString("otodistance","0"))
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
							return;
						}
						Order_WX_Pay_Bean bean = GsonUitl.GsonToBean((response.body()), Order_WX_Pay_Bean .class);
						IWXAPI api = WXAPIFactory.createWXAPI(SubmitOrder.this, bean.getData().getAppid(), true);
						api.registerApp(bean.getData().getAppid());
						PayReq request = new PayReq();
						request.appId = bean.getData().getAppid();
						request.partnerId = bean.getData().getMch_id();
						request.prepayId = bean.getData().getPrepay_id();
						// The package value is the fixed string that the WeChat app-pay request
						// uses.
						request.packageValue = "Sign=WXPay";
						request.nonceStr = bean.getData().getNonce_str();
						// PayReq carries the timestamp as a string, so the numeric timestamp from
						// the response is converted.
						request.timeStamp = String.valueOf(bean.getData().getTimestamp());
						request.sign = bean.getData().getSign();
						api.sendReq(request);
						// The required points are saved in SPUtils before the screen closes, since
						// this screen finishes right after sending the request and cannot handle
						// the pay result itself.
						SPUtils.getInstance().put("totla_jifen",total_integral);
						finish();
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						ToastUtils.showShort("服务器出错啦~~");
					}
				});
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed child screens are ignored, so the invoice and address values stay
		// unchanged.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case 3:
					// Request 3 returns the invoice title, shown in the label, and its id, which
					// the order requests send as invoice_id.
					String head = data.getExtras().getString("submit_head");
					String id = data.getExtras().getString("submit_id");
					ControlUtil.setControlText(bill_message, "商品明细" + "(" + head + ")");
					SPUtils.getInstance().put("bill_messageID", id);
					break;
				case 4:
					String divername = data.getExtras().getString("divername");
					String divernphone = data.getExtras().getString("divernphone");
					String diveraddress = data.getExtras().getString("diveraddress");
					String diveraddress_Id = data.getExtras().getString("diveraddress_Id");//地址选择返回的地址id
					ControlUtil.setControlText(address, diveraddress);
					ControlUtil.setControlText(address_name, divername + "              " + divernphone);
					// The address id comes back as a string and is stored as an int because the
					// order requests read it with getInt; Integer.parseInt throws
					// NumberFormatException if the string is not a decimal integer.
					SPUtils.getInstance().put("submit_addressId", Integer.parseInt(diveraddress_Id));
					break;
			}
		}
	}
	//  吧积分扣除  如果扣除成功  就关闭当前页面; 请求失败时提示后也关闭
	private void intiKouchuJiFen() {
		// Posts the order's points to be deducted and closes the screen when the server returns
		// code 200.
		OkGo.<String>post("https://api.example:808/order/?op=ex_integral").
				params("member_id", SPUtils.getInstance().getString("member_id"))
				.params("integral", total_integral)
				.tag(this)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
							return;
						}
						DuiHuanBean duiHuanBean = GsonUitl.GsonToBean((response.body()), DuiHuanBean.class);
						// A response with any code other than 200 leaves the screen open.
						if (ObjectUtils.equals(duiHuanBean.getCode(), "200")) {
							SubmitOrder.this.finish();
							Log.e("扣除积分成功11111","扣除积分成功");
						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						ToastUtils.showShort("积分扣除失败,请稍后在试~~");
						SubmitOrder.this.finish();
					}
				});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the chosen invoice id so the next order screen starts without one.
		SPUtils.getInstance().remove("bill_messageID");
		bind.unbind();
		// Cancels every request still tagged with this activity, so no callback updates views
		// after unbind.
		OkGo.getInstance().cancelTag(this);
	}
}
