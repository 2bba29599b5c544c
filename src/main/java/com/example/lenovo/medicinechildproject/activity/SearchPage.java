/*
 * Search screen for goods. On creation it fetches hot search terms over HTTP and shows each one as
 * a clickable tag in the hot flow layout. On every resume it rebuilds the history list from the
 * comma-joined "search_content" preference and shows it in a four-column grid. A search can start
 * from the keyboard search action, the search text button, a hot tag or a history item. The first
 * three also put the term at the front of the stored history unless it is already there, and all
 * four open GoodsSearch with the term in the "goodsname" extra.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.SearchAdapter;
import com.example.lenovo.medicinechildproject.bean.SearchEntity;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.view.FlowLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @explain 搜索页面的逻辑处理类
 */
public class SearchPage extends AppCompatActivity {
    @BindView(R.id.search_page_back)
    ImageView back;
    @BindView(R.id.search_page_edittext)
    EditText editText;
    @BindView(R.id.shouye_search_layout)
    AutoLinearLayout layout;
    @BindView(R.id.search_page_textview)
    TextView search_textview;
    @BindView(R.id.hot_flowlayout)
    FlowLayout hotFlowlayout;
    @BindView(R.id.search_page_empty)
    TextView empty;
    @BindView(R.id.history_flowlayout)
    FlowLayout historyFlowlayout;
    @BindView(R.id.history_recycleivew)
    RecyclerView recyclerView;
    @BindView(R.id.search_back)
    AutoLinearLayout searchBack;
    /**
     * Stays null until a hot-term response passes every check in requestHotFlowData; only then is
     * it filled and drawn.
     */
    private List<String> hotData;
    /**
     * A fresh list is read from the preference on each onResume, so terms added here before
     * leaving reappear on return even without an adapter refresh.
     */
    private List<String> historyData;
    /**
     * Created only when the stored history is non-empty at some resume, so it can still be null
     * while historyData is an empty list.
     */
    private SearchAdapter adapter;

    /**
     * Kept so onDestroy can release the view bindings.
     */
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature has to be requested before the content view is installed, so this
        // runs ahead of super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_page);
        // Fields are null until this bind, so it must come before the editor listener uses
        // editText.
        bind = ButterKnife.bind(this);
        // Hot terms are fetched once per creation, not on each resume like the history.
        requestHotFlowData();//请求网络得到数据刷新界面
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Returning true consumes the search key; other editor actions return false and
                // keep their default handling.
                if (i==EditorInfo.IME_ACTION_SEARCH){
                    // Whitespace-only input counts as empty and only shows the toast.
                    if (ObjectUtils.isNotEmpty(editText.getText().toString().trim())){
                        String s = editText.getText().toString().trim();
                        //获取缓存中的历史搜索记录
                        String history = SPUtils.getInstance().getString("search_content", "");
                        //过滤信息，如果有同样的信息就不保存，如果不存在就将数据保存起来
                        if (ObjectUtils.isNotEmpty(s)) {
                            // Wrapping both sides in commas matches whole entries only, e.g.
                            // history "fever,cold," gives ",fever,cold," which contains ",cold,"
                            // so "cold" is not saved again, while "col" is.
                            if (!("," + history).contains("," + s + ",")) {
                                // The new term is prepended and every saved term is followed by a
                                // comma, e.g. "" becomes "cold," and then "fever,cold,".
                                SPUtils.getInstance().put("search_content", s + "," + history);
                                // Inserting at index 0 keeps the in-memory list in the same
                                // newest-first order as the stored string.
                                historyData.add(0, s);
                            }
                        }
                        Intent intent = new Intent(SearchPage.this, GoodsSearch.class);
                        intent.putExtra("goodsname",editText.getText().toString().trim());
                        startActivity(intent);
                    }else {
                        ToastUtils.showShort("请输入搜索内容");
                    }
                    return true;
                }
                return false;
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        initHistoryLayoutData();

    }

    /**
     * @explain 请求商品的搜索热词接口
     */
    private void requestHotFlowData(){
        // The request is tagged with this activity so onDestroy can cancel it before the views are
        // unbound.
        OkGo.<String>get("https://api1.pharmacy.example:808/product/?op=get_hot_search&city=1").tag(this)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")){
                    SearchEntity searchEntity = GsonUitl.GsonToBean(response.body(), SearchEntity.class);
                    // The body must parse, carry code "200" and have non-empty data; if any of
                    // these fails, nothing is drawn and no message is shown.
                    if (ObjectUtils.isNotEmpty(searchEntity) && ObjectUtils.equals(searchEntity.getCode(),"200") && ObjectUtils.isNotEmpty(searchEntity.getData())){
                        List<SearchEntity.DataBean> data = searchEntity.getData();
                        hotData = new ArrayList<>();
                        // Only the first data entry is used, and its title is split on the
                        // full-width comma, so "a，b，c" becomes three tags.
                        String[] strarray = data.get(0).getSearch_title().split("，");
                        for (int i = 0; i < strarray.length; i++) {
                            hotData.add(strarray[i]);
                        }
                        //刷新界面
                        initHotFlowlayout();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request only shows a toast, and the hot area stays empty.
                ToastUtils.showShort("服务器数据错误,请稍后在试~~");
            }
        });

    }

    /**
     * @explain 初始化数据并且填充搜索历史的recycleview
     */
    private void initrecycleview() {
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off so the grid moves with its enclosing scroll container
        // instead of scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this,4));
        // The adapter wraps the historyData list that exists at this moment; later resumes build a
        // new adapter around a new list.
        adapter = new SearchAdapter(this, historyData);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Each new adapter needs its click callback attached again, because it is recreated on
        // every resume that has history.
        initClick();

    }

    private void initClick() {
        adapter.setSearchText(new SearchAdapter.SearchText() {
            @Override
            public void settext(String content) {
                // Tapping a history item searches directly and does not rewrite the stored
                // history, since the term is already in it.
                if (ObjectUtils.isNotEmpty(content)){
                    editText.setText(content);
                    Intent intent = new Intent(SearchPage.this, GoodsSearch.class);
                    intent.putExtra("goodsname",editText.getText().toString().trim());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * @explain 初始化历史搜索记录
     */
    private void initHistoryLayoutData() {
        //从本地缓存中取出搜索的历史记录
        historyData = new ArrayList<>();
        String  content = SPUtils.getInstance().getString("search_content", "");
        if (ObjectUtils.isNotEmpty(content)){
            List<String> list = new ArrayList<>();
            // String.split drops trailing empty strings, so "fever,cold," yields [fever, cold]
            // with no blank entry.
            String[] arry = content.split(",");
            for (String s : arry) {
                list.add(s);
            }
            historyData = list;
            // With no stored history the grid is not rebuilt, and any earlier adapter stays
            // attached.
            initrecycleview();
        }
    }

    /**
     * @explain 根据请求回来的数据就行刷新布局
     */
    private void initHotFlowlayout() {
        //设置布局的外边距
        int height= ConvertUtils.dp2px(30);
        // One params object is shared by every tag, which works because every pass sets the same
        // margins.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        for (int i = 0; i < hotData.size(); i++) {
            //设置每个view的外边距
            params.setMargins(ConvertUtils.dp2px(8),ConvertUtils.dp2px(10),ConvertUtils.dp2px(8),20);
            TextView textView = new TextView(this);
            //设置左右的padding
            textView.setPadding(ConvertUtils.dp2px(10), 0, ConvertUtils.dp2px(10), 0);
            textView.setTextColor(getResources().getColor(R.color.textcolor));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setText(hotData.get(i));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setLines(1);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This local shadows the outer textView and reads the text of the tag that was
                    // actually clicked.
                    TextView textView = (TextView) view;

                    if (ObjectUtils.isNotEmpty(textView.getText().toString())){
                        String s = textView.getText().toString();
                        //获取缓存中的历史搜索记录
                        String history = SPUtils.getInstance().getString("search_content", "");
                        //过滤信息，如果有同样的信息就不保存，如果不存在就将数据保存起来
                        if (ObjectUtils.isNotEmpty(s)) {
                            // Uses the same whole-entry comma check as the keyboard path before
                            // saving the tapped term.
                            if (!("," + history).contains("," + s + ",")) {
                                SPUtils.getInstance().put("search_content", s + "," + history);
                                historyData.add(0, s);
                            }
                        }
                        // Filling the edit text lets the extra below read the term the same way
                        // the other paths do.
                        editText.setText(textView.getText());
                        Intent intent = new Intent(SearchPage.this, GoodsSearch.class);
                        intent.putExtra("goodsname",editText.getText().toString().trim());
                        startActivity(intent);
                    }
                }

            });
            textView.setBackgroundResource(R.drawable.hot_search_bg);
            hotFlowlayout.addView(textView, params);
        }
    }

    @OnClick({R.id.search_page_back, R.id.search_page_empty, R.id.search_page_textview, R.id.search_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_page_back://返回的点击事件
                finish();
                break;
            case R.id.search_page_empty://清理搜索记录的点击事件
                // Checking for an empty list first also keeps the adapter from being touched while
                // it may still be null.
                if (ObjectUtils.equals(historyData.size(),0)){
                    CheckUtils.shortMsg("您暂时没有要清理的历史记录");
                }else {
                    // After the key is removed, the next resume reads the default "" and builds an
                    // empty history list.
                    SPUtils.getInstance().remove("search_content");
                    historyData.clear();
                    adapter.notifyDataSetChanged();
                }
                break;
            // Same flow as the keyboard search action, with a longer toast for blank input.
            case R.id.search_page_textview:
                if (ObjectUtils.isNotEmpty(editText.getText().toString().trim())) {
                    String s = editText.getText().toString().trim();
                    //获取缓存中的历史搜索记录
                    String history = SPUtils.getInstance().getString("search_content", "");
                    //过滤信息，如果有同样的信息就不保存，如果不存在就将数据保存起来
                    if (ObjectUtils.isNotEmpty(s)) {
                        if (!("," + history).contains("," + s + ",")) {
                            SPUtils.getInstance().put("search_content", s + "," + history);
                            historyData.add(0, s);
                        }
                    }
                    //执行点击搜索按钮后的跳转
                    Intent intent = new Intent(this, GoodsSearch.class);
                    intent.putExtra("goodsname",editText.getText().toString().trim());
                    startActivity(intent);
                }else {
                    ToastUtils.showLong("请输入需要搜索的关键字");
                }

                break;
            case R.id.search_back://点击退出当前的页面事件
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests for this tag are cancelled before unbinding, so a late response does
        // not reach views whose fields are being cleared.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }
}
