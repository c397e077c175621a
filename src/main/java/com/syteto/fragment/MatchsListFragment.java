/*
 * Shows a paged, pull-to-refresh list of match scores for one category passed in through the
 * fragment arguments. onCreateView builds the view once, reads the category and queues the first
 * load. Refresh asks for page 1, while load-more queues runnableUi, which asks for the current
 * pageIndex. match picks one of three endpoints by the category id. Its success callback appends
 * rows to datas, builds the adapter on the first data and advances pageIndex, which the next
 * load-more then reads.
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
import com.syteto.activity.JifenActivity;
import com.syteto.adapter.MatchsAdapter;
import com.syteto.base.BaseAdapter;
import com.syteto.base.BaseFragment;
import com.syteto.bean.GoldCategories;
import com.syteto.bean.ResponeScore;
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

public class MatchsListFragment extends BaseFragment {
    RecyclerView recyclerView;

    RefreshLayout refreshLayout;

    //顶部banner
    Banner banner;

    private View rootView;

    GoldCategories goldCategories;

    String lastId = "";

    /**
     * pageSize is sent with every request. pageIndex is the page the next load-more will ask for;
     * it starts at 1 and only a non-empty response moves it.
     */
    int pageSize = 20;
    int pageIndex = 1;

    public static MatchsListFragment newInstance(GoldCategories goldCategories) {
        MatchsListFragment fragment = new MatchsListFragment();
        Bundle args = new Bundle();
        args.putSerializable("goldCategories", goldCategories);
        fragment.setArguments(args);
        return fragment;
    }

    MatchsAdapter adapter;

    /**
     * Reads goldCategories and pageIndex when it runs, not when it is posted, so it uses whatever
     * the last successful response left behind.
     */
    Runnable runnableUi = new Runnable() {
        @Override
        public void run() {
            match(goldCategories.id, pageSize, pageIndex);

        }
    };

    List<ResponeScore.Data> datas = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation and listener wiring happen only once per fragment instance; later calls reuse
        // rootView together with its list, adapter and listeners.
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

            // Refresh always requests page 1, and the success callback clears datas for that page
            // before adding rows, so a refresh replaces the list rather than appending to it.
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // 下拉刷新
                    match(goldCategories.id, pageSize, 1);
                }
            });

            // Load-more goes through the base class's handler with the same runnable as the first
            // load, so both read pageIndex at run time.
            refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    handler.post(runnableUi);
                }
            });

            // The category must be read before the runnable runs, because match dereferences
            // goldCategories.id.
            if (getArguments() != null) {
                goldCategories = (GoldCategories) getArguments().getSerializable("goldCategories");
                handler.post(runnableUi);
            }
        }

        // A reused rootView can still be attached to the container of an earlier view. Detaching
        // it first is needed because Android rejects adding a view that already has a parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void match(String Mtype, int MpageSize, int MpageIndex) {

        Observable<ResponeScore> observable = null;

        // Only these three ids pick an endpoint; for any other id observable stays null and no
        // request is sent.
        if ("1010".equals(Mtype)) {
            observable = RetroFactory.getInstance().GetMatchListV6Live(MpageSize, MpageIndex, "1", "00000000000000", "Android", "0", "1", "", "0", "7041", "7041", "7.0.4.1", "YOUR_TOKEN_KEY");

        } else if ("1011".equals(Mtype)) {
            observable = RetroFactory.getInstance().GetMatchListV6Result(MpageSize, MpageIndex, "1", "00000000000000", "Android", "0", "1", "", "0", "7041", "7041", "7.0.4.1", "YOUR_TOKEN_KEY");
        } else if ("1012".equals(Mtype)) {
            observable = RetroFactory.getInstance().GetMatchListV6Schedule(MpageSize, MpageIndex, "1", "00000000000000", "Android", "0", "1", "", "0", "7041", "7041", "7.0.4.1", "YOUR_TOKEN_KEY");
        }

        if (observable != null) {

            HttpConnect.networkRequest(observable, new BaseObserver<ResponeScore>(getActivity(), null) {

                @Override
                protected void onHandleSuccess(ResponeScore data) {

                    // Both spinners are stopped because the callback cannot tell whether a refresh
                    // or a load-more started the request.
                    refreshLayout.finishRefresh(0);
                    refreshLayout.finishLoadmore(0);

                    // An empty page changes nothing: rows and pageIndex stay as they were, so the
                    // next load-more asks for the same page again.
                    if (data.data.size() > 0) {

                        if (MpageIndex == 1) {
                            datas.clear();
                        }

                        // Setting pageIndex to the page just loaded and then incrementing it
                        // leaves it one past that page. A refresh with 1 leaves 2, and a load-more
                        // of page 2 leaves 3.
                        pageIndex = MpageIndex;

                        datas.addAll(data.data);
                        // The adapter is created on the first non-empty response and given datas.
                        // Later responses only change datas and call notifyDataSetChanged.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter = new MatchsAdapter(getActivity(), datas);
                            recyclerView.setAdapter(adapter);
                            adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                                @Override
                                public void OnClick(View view, int position) {
                                    // position indexes datas directly, so adapter rows must stay
                                    // in the same order as datas.
                                    ResponeScore.Data data = datas.get(position);
                                    JifenActivity.enterJifenActivity(getActivity(), data);

                                }

                            });
                        }

                        pageIndex++;

                    }

                }

                @Override
                public void onError(Throwable e) {
                    // Both spinners are stopped before the base class handles the error, so a
                    // failed load does not leave them spinning.
                    refreshLayout.finishRefresh(0);
                    refreshLayout.finishLoadmore(0);
                    super.onError(e);
                }
            });

        }

    }

}
