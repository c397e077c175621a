/*
 * Shows a paged list of statistic-table rows for one category passed in through the arguments,
 * reloading on pull-to-refresh and fetching the next page on load-more. The view is inflated and
 * wired once, then reused. The first request and every load-more go through runnableUi, posted to
 * the base class's handler, while refresh calls StatisticTable with page 1 directly.
 * StatisticTable sends the request, fills datas, builds the adapter on the first non-empty answer
 * and afterwards only notifies it. The pageIndex field is shared state: the runnable reads it and
 * each non-empty answer advances it.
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
import com.syteto.activity.TeamInfoListActivity;
import com.syteto.adapter.StatisticTablesAdapter;
import com.syteto.base.BaseAdapter;
import com.syteto.base.BaseFragment;
import com.syteto.bean.GoldCategories;
import com.syteto.bean.ResponeStatisticTable;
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

public class StatisticTablesListFragment extends BaseFragment
{
    private View rootView;
    RefreshLayout refreshLayout;
    RecyclerView recyclerView;
    StatisticTablesAdapter adapter;
    Banner banner;
    String lastId = "";
    GoldCategories goldCategories;
    /**
     * Passed unchanged as the first request argument; nothing in this class changes it.
     */
    String type = "1";
    /**
     * Next page that load-more asks for; starts at 1 and is set to one past the page of the last
     * non-empty answer.
     */
    int pageIndex = 1;
    /**
     * Reads type, goldCategories.id and pageIndex when it runs, not when it is posted, so it asks
     * for whatever page pageIndex holds at that moment.
     */
    Runnable runnableUi = new Runnable()
    {
        public void run()
        {
            StatisticTable(type,goldCategories.id,pageIndex);
        }
    };

    /**
     * The category goes in as a Serializable argument that onCreateView reads back under the same
     * key; a fragment created any other way leaves goldCategories null.
     */
    public static StatisticTablesListFragment newInstance(GoldCategories goldCategories)
    {
        StatisticTablesListFragment fragment = new StatisticTablesListFragment();
        Bundle args = new Bundle();
        args.putSerializable("goldCategories", goldCategories);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Only the first call inflates and wires the view and starts the first load; later calls
        // reuse the cached view and its listeners.
        if (rootView == null){
            rootView = inflater.inflate(R.layout.fragment_news_list,container,false);
            banner = rootView.findViewById(R.id.banner);
            refreshLayout = rootView.findViewById(R.id.refreshLayout);
            refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(true));
            refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
            recyclerView = rootView.findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(true);
            recyclerView.addItemDecoration(new DividerItemDecoration(rootView.getContext(), DividerItemDecoration.VERTICAL));
            recyclerView.setNestedScrollingEnabled(false);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // Refresh asks for page 1 directly; on a non-empty answer the success handler
                    // sets pageIndex to 2, so the next load-more continues from there.
                    StatisticTable(type,goldCategories.id,1);
                }
            });

            refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    // Load-more goes through runnableUi, so it requests the current pageIndex, for
                    // example 3 after pages 1 and 2 came back non-empty.
                    handler.post(runnableUi);
                }
            });

            // goldCategories is assigned only here, and both listeners read its id, so the first
            // load is posted only when the arguments are present.
            if (getArguments() != null){
                goldCategories = (GoldCategories) getArguments().getSerializable("goldCategories");
                handler.post(runnableUi);
            }
        }

        //缓存的rootView需要判断是否已经被加过ViewParent 如果有则需要将它从ViewParent中删除
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null)
        {
            parent.removeView(rootView);
        }
        return rootView;
    }

    /// <summary>
    /// leagueid 赛事id
    /// page 页码
    /// </summary>
    List<ResponeStatisticTable.Data> datas = new ArrayList<ResponeStatisticTable.Data>();
    /**
     * Requests one page for the given type and league id; the remaining arguments are fixed
     * literals sent unchanged on every call. Nothing is requested when RetroFactory returns no
     * observable.
     */
    private void StatisticTable(String type,String leagueid,final int pageIndex)
    {
        Observable<ResponeStatisticTable> observable = RetroFactory.getInstance().StatisticTable(type,leagueid,pageIndex,"1","99000967446498","Android","0","1","","0","7041","7041","7.0.4.1","jetsun32");
        if (observable != null){
            HttpConnect.networkRequest(observable, new BaseObserver<ResponeStatisticTable>(getActivity(),null) {
                @Override
                protected void onHandleSuccess(ResponeStatisticTable data) {
                    // Both indicators stop on every answer, whichever gesture started the request,
                    // and before the empty check, so an empty page still ends the spinner.
                    refreshLayout.finishRefresh(0);
                    refreshLayout.finishLoadmore(0);
                    // An empty page leaves the list and the adapter as they are.
                    if (data.data.size() > 0){
                        if (pageIndex == 1){
                            datas.clear();
                        }
                        // The field moves to the next page only after a non-empty page, so an
                        // empty result keeps it where it was.
                        StatisticTablesListFragment.this.pageIndex = pageIndex + 1;
                        // The list is cleared again whatever the page, so the rows shown are those
                        // of the latest non-empty answer rather than an accumulation of pages.
                        datas.clear();
                        datas.addAll(data.data);
                        if (adapter != null){
                            adapter.notifyDataSetChanged();
                        }else {
                            // The adapter is created on the first non-empty answer, not in
                            // onCreateView, so the RecyclerView has none until then.
                            adapter = new StatisticTablesAdapter(getActivity(),datas);
                            recyclerView.setAdapter(adapter);
                            adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                                @Override
                                public void OnClick(View v, int position) {
                                    // position indexes datas, which holds the rows currently
                                    // shown; teamId becomes a string by concatenation and is
                                    // handed to TeamInfoListActivity together with the team name.
                                    TeamInfoListActivity.enterActivity(getActivity(),datas.get(position).teamId+"",datas.get(position).teamName);
                                }
                            });
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Both indicators stop before the base observer handles the error, so a failed
                    // refresh or load-more does not leave a spinner running.
                    refreshLayout.finishRefresh(0);
                    refreshLayout.finishLoadmore(0);
                    super.onError(e);
                }
            }) ;
        }
    }
}
