/*
 * Lets the user pick a city and hands it back to the screen that launched this one. onCreate binds
 * the views, hides three items and calls initAdapter, which fills an alphabetically indexed list
 * from assets/city.json through initDatas and Gsson. It also adds one header row showing
 * recommended cities from citydata.json in a grid. A pick in either list puts the name into the
 * launching intent as "city" and stores the name and id through SPUtils under "city_select_name"
 * and "city_select_cityID". It then sets RESULT_OK and finishes. initAdapter has to run before
 * onlisten, because onlisten registers a listener on mAdapter.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.CYBChangeCityGridViewAdapter;
import com.example.lenovo.medicinechildproject.adapter.ContactAdapter;
import com.example.lenovo.medicinechildproject.bean.City;
import com.example.lenovo.medicinechildproject.bean.CityData_Bean;
import com.example.lenovo.medicinechildproject.bean.RecommendCityBean;
import com.example.lenovo.medicinechildproject.bean.UserEntity;
import com.example.lenovo.medicinechildproject.utils.GetJsonDataUtil;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.view.CityGrideView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableHeaderAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

public class CitySelect extends AppCompatActivity {
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder bind;
    @BindView(R.id.add_address)
    TextView addAddress;
    @BindView(R.id.pic_contact_back)
    ImageView pic_contact_back;
    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;
    /**
     * Flattened city entries: each UserEntity carries the city name as nick and the city id, as a
     * string, as mobile.
     */
    private List<UserEntity> list;
    private ContactAdapter mAdapter;
    private BannerHeaderAdapter mBannerHeaderAdapter;
    @BindView(R.id.city_select_cityname)
    TextView citySelectCityname;
    @BindView(R.id.city_select_search_address)
    TextView citySelectSearchAddress;
    @BindView(R.id.city_select_address)
    TextView citySelectAddress;
    @BindView(R.id.city_select_reset_location)
    TextView citySelectResetLocation;
    @BindView(R.id.select_city_item_one)
    TextView selectCityItemOne;
    @BindView(R.id.select_city_item_two)
    RelativeLayout selectCityItemTwo;
    @BindView(R.id.select_city_item_three)
    TextView selectCityItemThree;
    /**
     * The activity's own launching intent, reused as the result, so any extras the caller sent
     * come back along with "city".
     */
    private Intent intent;
    /**
     * Rebuilt each time the header row is bound; the grid's click handler indexes into it by the
     * clicked position.
     */
    private List<RecommendCityBean> recommendData;
    private CYBChangeCityGridViewAdapter cybChangeCityGridViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes ahead of
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_select);
        // Binding needs the layout from setContentView to be in place, or the required views are
        // not found.
        bind = ButterKnife.bind(this);
        intent = getIntent();
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        selectCityItemOne.setVisibility(View.GONE);
        selectCityItemTwo.setVisibility(View.GONE);
        selectCityItemThree.setVisibility(View.GONE);
        initAdapter();
        onlisten();
    }

    private void onlisten() {
        pic_contact_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CitySelect.this.finish();
            }
        });
        mAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<UserEntity>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, UserEntity
                    entity) {
                // Only taps with a non-negative originalPosition are taken; for any other the
                // screen stays open and nothing is stored.
                if (originalPosition >= 0) {
                    intent.putExtra("city", entity.getNick());
                    SPUtils.getInstance().put("city_select_name", entity.getNick());
                    // Parses back the id string that initDatas built from get_id(); for example
                    // "42" is stored as the int 42. A string that is not a number would throw
                    // NumberFormatException here.
                    SPUtils.getInstance().put("city_select_cityID", Integer.valueOf(entity.getMobile()).intValue());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * 设置adapter
     */
    private void initAdapter() {
        mAdapter = new ContactAdapter(this);
        indexableLayout.setAdapter(mAdapter);
        indexableLayout.setOverlayStyle_Center();
        mAdapter.setDatas(initDatas());
        indexableLayout.setCompareMode(IndexableLayout.MODE_FAST);
        // A one-element list makes the header adapter produce exactly one header row; its element
        // is never read, since onBindContentViewHolder ignores the entity.
        List<String> list = new ArrayList<>();
        list.add("");
        mBannerHeaderAdapter = new BannerHeaderAdapter("", null, list);
        indexableLayout.addHeaderAdapter(mBannerHeaderAdapter);
    }

    /**
     * 设置数据源
     */
    private List<UserEntity> initDatas() {
        // Replaces the field on every call instead of appending to it.
        list = new ArrayList<>();
        List<City> cities = Gsson();
        // Flattens the groups of cities into one list; for example, two City objects holding 3 and
        // 2 names give 5 entries, in file order.
        for (int i = 0; i < cities.size(); i++) {
            for (int j = 0; j < cities.get(i).getCity_name().size(); j++) {
                UserEntity user = new UserEntity((cities.get(i)
                        .getCity_name().get(j)).getNAME(), (cities.get(i)
                        .getCity_name().get(j)).get_id() + "");
                list.add(user);
            }
        }
        return list;
    }

    private List<City> Gsson() {
        // try-with-resources closes the reader and the asset stream even when reading throws.
        try (InputStream inputStream = getResources().getAssets().open("city.json");
             BufferedReader br = new BufferedReader(new InputStreamReader(inputStream))) {
            StringBuilder builder = new StringBuilder();
            String line;
            // Line breaks are dropped while joining the lines, which JSON tolerates between
            // tokens.
            while ((line = br.readLine()) != null) {
                builder.append(line);
            }
            String json = builder.toString();
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic List<City> type, so Gson builds
            // City objects instead of generic maps.
            List<City> list = gson.fromJson(json, new TypeToken<List<City>>() {
            }.getType());
            for (City city : list) {
                Log.e("TAG", "id is " + city.getLetter());
            }
            return list;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only when the asset could not be opened or read.
        return null;
    }

    @OnClick({R.id.add_address, R.id.city_select_reset_location})
    public void onViewClicked(View view) {
        // Both bound ids call this method, but only add_address has a branch. It opens AddAddress
        // without waiting for a result.
        if (view.getId() == R.id.add_address) {
            startActivity(new Intent(this, AddAddress.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields so the finished activity no longer holds its views.
        bind.unbind();
    }

    /**
     * An inner (non-static) class, so it can use CitySelect.this, intent and recommendData from
     * the enclosing activity.
     */
    class BannerHeaderAdapter extends IndexableHeaderAdapter {
        private static final int TYPE = 1;

        public BannerHeaderAdapter(String tag, String name, List<?> obj) {
            super(tag, name, obj);
        }

        @Override
        public int getItemViewType() {
            return TYPE;
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            // Inflated with the parent for layout params but not attached, because the
            // RecyclerView attaches item views itself.
            View view = LayoutInflater.from(CitySelect.this).inflate(R.layout.item_city_header, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object entity) {
            VH vh = (VH) holder;
            // Each bind reads and parses citydata.json again, so rebinding the header repeats the
            // asset read.
            GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
            String ss = getJsonDataUtil.getJson(CitySelect.this, "citydata.json");
            CityData_Bean cityData_Bean = GsonUitl.GsonToBean(ss, CityData_Bean.class);
            recommendData=new ArrayList<>();
            // ObjectUtils.isNotEmpty is false for a null or empty list, and the grid is then shown
            // with no items.
            if (ObjectUtils.isNotEmpty(cityData_Bean.getCity_tj())) {
                for (int i = 0; i < cityData_Bean.getCity_tj().size(); i++) {
                    RecommendCityBean recommendCityBean=new RecommendCityBean();
                    recommendCityBean.set_id(cityData_Bean.getCity_tj().get(i).get_id());
                    recommendCityBean.setArea_ID(cityData_Bean.getCity_tj().get(i).getArea_ID());
                    recommendCityBean.setSHORT_NAME(cityData_Bean.getCity_tj().get(i).getSHORT_NAME());
                    recommendData.add(recommendCityBean);
                }
            }
            // A new adapter and listener are set on every bind, replacing the previous ones.
            cybChangeCityGridViewAdapter = new CYBChangeCityGridViewAdapter(CitySelect.this, recommendData);
            vh.head_home_change_city_gridview.setAdapter(cybChangeCityGridViewAdapter);
            vh.head_home_change_city_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position matches recommendData because the grid adapter was built from that
                    // same list.
                    intent.putExtra("city", recommendData.get(position).getSHORT_NAME());
                    SPUtils.getInstance().put("city_select_name", recommendData.get(position).getSHORT_NAME());
                    SPUtils.getInstance().put("city_select_cityID", recommendData.get(position).get_id());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }

        private class VH extends RecyclerView.ViewHolder {
            GridView head_home_change_city_gridview;
            TextView item_header_city_dw;
            public VH(View itemView) {
                super(itemView);
                // The layout's CityGrideView is stored through its GridView type.
                head_home_change_city_gridview = (CityGrideView) itemView.findViewById(R.id.item_header_city_gridview);
                item_header_city_dw = (TextView) itemView.findViewById(R.id.item_header_city_dw);
            }
        }
    }
}
