/*
 * Lists nearby places from an AMap keyword search and lets the user pick one. initData starts a
 * search with the preset keyword; on Android 6.0 and later it first goes through the permission
 * check. The IME search action on the text field starts a new search with the typed keyword.
 * search() sends an asynchronous query, and its results arrive in onPoiSearched, which refills
 * poiItems for the list. Tapping a row posts a PoiEvent carrying that place on the default
 * EventBus and closes the screen.
 */
package com.quaterio.ynyn.shortvideo;

import android.Manifest;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.Constants;
import com.quaterio.ynyn.base.BaseActivity;
import com.quaterio.ynyn.event.PoiEvent;
import com.quaterio.ynyn.listener.OnItemListener;
import com.quaterio.ynyn.shortvideo.adapter.SearchLocationAdapter;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JDCAddLocationActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, OnItemListener {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private SearchLocationAdapter adapter;
    /**
     * Backs the list rows: onPoiSearched refills it and onItemClickListener indexes it by row
     * position.
     */
    private List<PoiItem> poiItems;
    public static double lng;//经度
    public static double lat;//纬度
    /**
     * Query for the first search. Each IME search action with non-empty text overwrites it, so
     * later searches use the last typed keyword.
     */
    private String keyword = "商场";
    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        poiItems = new ArrayList<>();
        adapter = new SearchLocationAdapter(this, (ArrayList<PoiItem>) poiItems);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
        adapter.setOnItemListener(this);
        // Only IME_ACTION_SEARCH is handled. Returning false leaves the action unconsumed, so the
        // editor's default handling still runs.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        keyword = etSearch.getText().toString();
                        // Empty text shows a toast and sends no query, so the rows already shown
                        // stay.
                        if (!keyword.isEmpty()) {
                            search();
                        } else {
                            ToastUtils.l(getApplicationContext(), "请输入您想输入的内容");
                        }
                        break;
                }
                return false;
            }
        });

    }

    @Override
    protected void initData() {
        // Below API 23 permissions are granted at install, so the search runs straight away. On
        // newer versions it runs only when checkReadPermissions returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkReadPermissions(permissions, 0)) {
                search();
            }
        } else {
            search();
        }

    }


    private void search() {
        // A zero coordinate only triggers a warning toast; the query is still built and sent with
        // the stored values.
        if (Constants.LAT == 0 || Constants.LNG == 0) {
            MineToast.info("获取您的位置异常,请查看gps是否打开");
        }
        LatLonPoint lp = new LatLonPoint(Constants.LAT, Constants.LNG);
        // The type string is empty and the city comes from Constants.CITYCODE; the first page of
        // 20 results is requested.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", Constants.CITYCODE);
        query.setLocation(lp);
        query.setPageSize(20);
        query.setPageNum(1);
        PoiSearch poiSearch = new PoiSearch(this, query);
        // Limits results to a 10000-metre circle around the stored position, and the third
        // argument sorts them by distance.
        poiSearch.setBound(new PoiSearch.SearchBound(lp, 10000, true));
        poiSearch.setOnPoiSearchListener(this);
        // Returns at once; the results are delivered to onPoiSearched on this listener.
        poiSearch.searchPOIAsyn();
    }

    @Override
    protected boolean isShowTitle() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_location;
    }

    @OnClick(R.id.layout_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // A null result and an empty POI list both show an error toast and leave the current rows
        // as they are. The result code i is not examined.
        if (poiResult != null) {
            if (poiResult.getPois().size() > 0) {
                // Cleared and refilled rather than reassigned, so the list instance passed to the
                // adapter in initView is the one holding the new rows.
                poiItems.clear();
                poiItems.addAll(poiResult.getPois());
                adapter.notifyDataSetChanged();
            } else {
                MineToast.error("搜索失败");
            }
        } else {
            MineToast.error("搜索失败");
        }


    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onItemClickListener(View view, int position) {
        // The chosen place is handed over through EventBus rather than an activity result, so only
        // a subscriber registered elsewhere receives it.
        PoiEvent event=new PoiEvent();
        event.setPoiItem(poiItems.get(position));
        EventBus.getDefault().post(event);
        finish();
    }
}
