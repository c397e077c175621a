/*
 * Shows the schedule entries of one team in a refreshable list, taken from the first schedule
 * group of a team-info response. The view is built and wired once, then reused. The first load and
 * every load-more post runnableUi to the base class's handler, while refresh calls match directly,
 * and all three fetch the same data by goldCategories.id. match replaces datas with the new
 * entries, creating the adapter on the first usable answer and notifying it afterwards. There is
 * no paging, so load-more repeats the whole request.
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
import com.syteto.adapter.TeamInfosAdapter;
import com.syteto.base.BaseAdapter;
import com.syteto.base.BaseFragment;
import com.syteto.bean.GoldCategories;
import com.syteto.bean.ResponeGetTeamInfo;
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

public class TeamInfoListFragment extends BaseFragment
{
    private View rootView;
    RefreshLayout refreshLayout;
    RecyclerView recyclerView;
    TeamInfosAdapter adapter;
    Banner banner;
    String lastId = "";
    GoldCategories goldCategories;
    /**
     * Runs match with the id from goldCategories, which must have been set from the arguments
     * before this is posted.
     */
    Runnable runnableUi = new Runnable()
    {
        public void run()
        {
            match(goldCategories.id);
        }
    };

    /**
     * Stores the category under the key that onCreateView reads back; its id is later sent as the
     * team id.
     */
    public static TeamInfoListFragment newInstance(GoldCategories goldCategories)
    {
        TeamInfoListFragment fragment = new TeamInfoListFragment();
        Bundle args = new Bundle();
        args.putSerializable("goldCategories", goldCategories);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Only the first call inflates the view, sets up the indicators and list, attaches the
        // listeners and posts the first load; later calls return the cached view.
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
                    // Refresh and load-more send the same request, since match takes no page.
                    match(goldCategories.id);
                }
            });

            refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    handler.post(runnableUi);
                }
            });

            // The first load is posted only when arguments are present, because runnableUi
            // dereferences goldCategories.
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

    List<ResponeGetTeamInfo.Data.Schedule.ScheduleList> datas = new ArrayList<ResponeGetTeamInfo.Data.Schedule.ScheduleList>();
    /**
     * Fetches team info for teamid; the remaining arguments are fixed literals sent unchanged. No
     * request is made when RetroFactory returns null.
     */
    private void match(String teamid)
    {
        Observable<ResponeGetTeamInfo> observable = RetroFactory.getInstance().GetTeamInfo(teamid,"1","99000967446498","Android","0","1","","0","7041","7041","7.0.4.1","jetsun32");
        if (observable != null){
            HttpConnect.networkRequest(observable, new BaseObserver<ResponeGetTeamInfo>(getActivity(),null) {
                @Override
                protected void onHandleSuccess(ResponeGetTeamInfo data) {
                    // The indicators stop on every successful answer, including one that the
                    // checks below reject.
                    refreshLayout.finishRefresh(0);
                    refreshLayout.finishLoadmore(0);
                    // Each level of the response is checked before the next is read, and only the
                    // first schedule group is used; an answer that fails any check keeps the
                    // current rows.
                    if (data.data !=null && data.data.schedule != null && data.data.schedule.size() > 0 && data.data.schedule.get(0).scheduleList.size() > 0){
                        // Entries replace the list rather than extend it, so repeating the request
                        // through load-more does not duplicate rows.
                        datas.clear();
                        datas.addAll(data.data.schedule.get(0).scheduleList);
                        if (adapter != null){
                            adapter.notifyDataSetChanged();
                        }else {
                            // Created once, on the first usable answer; later answers only notify
                            // it.
                            adapter = new TeamInfosAdapter(getActivity(),datas);
                            recyclerView.setAdapter(adapter);
                            // The click listener does nothing, so tapping an entry has no effect.
                            adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                                @Override
                                public void OnClick(View v, int position) {
                                }
                            });
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Both indicators stop before the base observer handles the error.
                    refreshLayout.finishRefresh(0);
                    refreshLayout.finishLoadmore(0);
                    super.onError(e);
                }
            }) ;
        }
    }
}
