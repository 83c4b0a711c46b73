/*
 * Shows asset transaction records in a RecyclerView under a pull-to-refresh layout. onCreate
 * builds the views and then calls autoRefresh, which starts the refresh through the library
 * handler set to PropertyRefreshHandler. Loading is done by loadRecords, whose response goes to
 * PropertyRecordsCallback. Static accessors give outside code the refresh layout, the adapter, the
 * record list, the loading flag and a way to start a request.
 */
package com.mitanor.esgame.ui.mine.wallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.BaseFragmentActivity;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

import retrofit2.Call;

import unnamed.AssetLogEntry;
import unnamed.AssetLogResponse;
import unnamed.PropertyRecordsCallback;
import unnamed.PropertyRefreshHandler;
import unnamed.RecordsAdapter;
import unnamed.ApiClient;

/**
 * 查看资产的交易信息
 */
public class PropertyRecordsActivity extends BaseFragmentActivity {

    private PtrClassicFrameLayout refreshLayout;
    private List<AssetLogEntry> records;
    /**
     * Exposed through isLoadingRecords and setLoading; no other code in this class writes it.
     */
    private boolean isLoading;
    private RecordsAdapter recordAdapter;

    /**
     * Each request asks for page pageIndex of pageSize records. Nothing in this class changes
     * either value, so requests fetch page 1 with 50 records.
     */
    private int pageSize = 50;
    private int pageIndex = 1;
    private Call<AssetLogResponse> recordsCall;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.property_records_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run first because it assigns refreshLayout, which autoRefresh below
        // needs.
        initViews();
        mHeaderView.setTitle(R.string.transaction_records);
        // 自动刷新，执行初始化加载
        refreshLayout.autoRefresh();
    }

    private void loadRecords() {
        recordsCall = ApiClient.getInstance()
                .getGameApi().getAssetLog(pageIndex, pageSize);
        // The call is kept so onDestroy can cancel it while it is still executing.
        recordsCall.enqueue(new PropertyRecordsCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelRequests();
    }

    private void cancelRequests() {
        if (recordsCall != null && recordsCall.isExecuted()) {
            recordsCall.cancel();
        }
    }

    private void initViews() {
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.id_fragment_pull_refresh);
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        // Lets the header track its last-update time keyed to this activity.
        header.setLastUpdateTimeRelateObject(this);
        refreshLayout.setPtrHandler(new PropertyRefreshHandler(this));
        // init the recycler view
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_list_view);
        // The adapter starts with null data and is exposed through getRecordAdapter.
        recordAdapter = new RecordsAdapter(this, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(recordAdapter);
    }

    public static List<AssetLogEntry> setRecords(PropertyRecordsActivity thiz, List<AssetLogEntry> records) {
        thiz.records = records;
        return records;
    }

    public static boolean isLoadingRecords(PropertyRecordsActivity thiz) {
        return thiz.isLoading;
    }

    /**
     * Returns the value just set, as the other setters here do.
     */
    public static boolean setLoading(PropertyRecordsActivity thiz, boolean isLoading) {
        thiz.isLoading = isLoading;
        return isLoading;
    }

    public static PtrClassicFrameLayout getRefreshLayout(PropertyRecordsActivity thiz) {
        return thiz.refreshLayout;
    }

    public static RecordsAdapter getRecordAdapter(PropertyRecordsActivity thiz) {
        return thiz.recordAdapter;
    }

    public static void requestRecords(PropertyRecordsActivity thiz) {
        thiz.loadRecords();
    }

    public static List<AssetLogEntry> getRecords(PropertyRecordsActivity thiz) {
        return thiz.records;
    }
}
