/*
 * Shows a paged, pull-to-refresh list of match odds for one category passed in through the
 * fragment arguments. onCreateView builds the view once, reads the category and queues the first
 * load. Refresh asks for page 1; load-more queues runnableUi, which asks for the current
 * pageIndex. match sends the fixed filter fields and picks one of three endpoints from the
 * category's id. Its success callback appends rows to datas, creates the adapter on the first data
 * and advances pageIndex for the next load-more.
 */
package com.syteto.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syteto.R;
import com.syteto.activity.ZhishuActivity;
import com.syteto.adapter.OddsAdapter;
import com.syteto.base.BaseAdapter;
import com.syteto.base.BaseFragment;
import com.syteto.bean.GoldCategories;
import com.syteto.bean.ResponeFindMatch;
import com.syteto.http.BaseObserver;
import com.syteto.http.HttpConnect;
import com.syteto.http.RetroFactory;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class OddsListFragment extends BaseFragment {
    RecyclerView recyclerView;

    RefreshLayout refreshLayout;

    //顶部banner
    Banner banner;

    private View rootView;

    GoldCategories goldCategories;

    String lastId = "";

    /**
     * These filter values go unchanged into every request. Nothing in this class reassigns them,
     * so the empty ones are always sent as empty strings.
     */
    String type = "an";
    String cid = "400000";
    String leagueId = "";
    String panId = "";
    String orderType = "";

    /**
     * pageIndex is the page the next load-more requests; it starts at 1 and only a non-empty
     * response moves it.
     */
    int pageSize = 20;
    int pageIndex = 1;

    public static OddsListFragment newInstance(GoldCategories goldCategories) {
        OddsListFragment fragment = new OddsListFragment();
        Bundle args = new Bundle();
        args.putSerializable("goldCategories", goldCategories);
        fragment.setArguments(args);
        return fragment;
    }

    OddsAdapter adapter;

    Runnable runnableUi = new Runnable() {
        @Override
        public void run() {
            // Reads the filters and pageIndex at run time, so it picks up the page set by the last
            // successful response.
            match(type, cid, leagueId, pageSize, pageIndex, panId, orderType);

        }
    };

    List<ResponeFindMatch.Data> datas = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation and listener wiring run once per fragment instance; later calls return the
        // same rootView with its adapter and listeners.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_news_list, container, false);

            banner = rootView.findViewById(R.id.banner);

            refreshLayout = rootView.findViewById(R.id.refreshLayout);
            refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(true));
            refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
            recyclerView = rootView.findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(true);
            recyclerView.addItemDecoration(new DividerItemDecoration(rootView.getContext(), DividerItemDecoration.VERTICAL));

            recyclerView.setNestedScrollingEnabled(false);

            // Refresh passes page 1, which makes the success callback clear datas before adding
            // the new rows.
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // 下拉刷新
                    match(type, cid, leagueId, pageSize, 1, panId, orderType);
                }
            });

            // Posting the shared runnable makes load-more use the current pageIndex rather than a
            // value captured when the listener was set.
            refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    handler.post(runnableUi);
                }
            });

            // goldCategories must be set before the runnable runs, because match reads
            // goldCategories.getId() to choose the endpoint.
            if (getArguments() != null) {
                goldCategories = (GoldCategories) getArguments().getSerializable("goldCategories");
                handler.post(runnableUi);
            }
        }

        // Detaching a reused rootView from an earlier parent is required, because a view that
        // already has a parent cannot be added again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void match(String Mtype, String Mcid, String MleagueId, int MpageSize, int MpageIndex, String MpanId, String MorderType) {

        Observable<ResponeFindMatch> observable = null;

        // The endpoint comes from goldCategories.getId(), not from Mtype; Mtype is only forwarded
        // as a request value. Ids other than these three send no request.
        if ("1010".equals(goldCategories.getId())) {
            observable = RetroFactory.getInstance().FindMatchOddsLive(Mtype, Mcid, MleagueId, MpageSize, MpanId, MpageIndex, MorderType, "1", "00000000000000", "Android", "0", "1", "", "0", "7041", "7041", "7.0.4.1", "YOUR_TOKEN_KEY");

        } else if ("1011".equals(goldCategories.getId())) {
            observable = RetroFactory.getInstance().FindMatchOddsResult(Mtype, Mcid, MleagueId, MpageSize, MpanId, MpageIndex, MorderType, "1", "00000000000000", "Android", "0", "1", "", "0", "7041", "7041", "7.0.4.1", "YOUR_TOKEN_KEY");
        } else if ("1012".equals(goldCategories.getId())) {
            observable = RetroFactory.getInstance().FindMatchOddsSchedule(Mtype, Mcid, MleagueId, MpageSize, MpanId, MpageIndex, MorderType, "1", "00000000000000", "Android", "0", "1", "", "0", "7041", "7041", "7.0.4.1", "YOUR_TOKEN_KEY");
        }

        if (observable != null) {

            HttpConnect.networkRequest(observable, new BaseObserver<ResponeFindMatch>(getActivity(), null) {

                @Override
                protected void onHandleSuccess(ResponeFindMatch data) {

                    // Both spinners are stopped because the callback does not know which gesture
                    // started this request.
                    refreshLayout.finishRefresh(0);
                    refreshLayout.finishLoadmore(0);

                    // An empty page leaves rows and pageIndex unchanged, so the next load-more
                    // repeats the same page.
                    if (data.data.size() > 0) {

                        if (MpageIndex == 1) {
                            datas.clear();
                        }
                        // Assigning and then incrementing sets the next page to one past the page
                        // just loaded. For example, after a refresh (page 1) pageIndex becomes 2.
                        pageIndex = MpageIndex;

                        datas.addAll(data.data);
                        // The adapter is built once from datas on the first non-empty response;
                        // afterwards only datas changes and the adapter is notified.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter = new OddsAdapter(getActivity(), datas);
                            recyclerView.setAdapter(adapter);
                            adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                                @Override
                                public void OnClick(View view, int position) {
                                    // The click position indexes datas directly, so rows must keep
                                    // datas order.
                                    ResponeFindMatch.Data data = datas.get(position);
                                    ZhishuActivity.enterActivity(getActivity(), data);

                                }

                            });
                        }

                        pageIndex++;

                    }

                }

                @Override
                public void onError(Throwable e) {
                    // Spinners are stopped before the base class's error handling, so a failed
                    // request still ends the refresh or load-more animation.
                    refreshLayout.finishRefresh(0);
                    refreshLayout.finishLoadmore(0);
                    super.onError(e);
                }
            });

        }

    }

}
