/*
 * Shows the player list of one team, taken from the category passed in through the fragment
 * arguments, with pull-to-refresh. onCreateView builds the view once, reads the category and
 * queues the first load through runnableUi. Refresh and load-more both call match with the same
 * team id, so there is no paging: every successful non-empty response replaces the whole list. The
 * adapter is created on the first data and only notified afterwards.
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
import com.syteto.adapter.PlayersAdapter;
import com.syteto.base.BaseAdapter;
import com.syteto.base.BaseFragment;
import com.syteto.bean.GoldCategories;
import com.syteto.bean.ResponeGetTeamPlayer;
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

public class PlayerListFragment extends BaseFragment {
    RecyclerView recyclerView;

    RefreshLayout refreshLayout;

    //顶部banner
    Banner banner;

    private View rootView;

    GoldCategories goldCategories;

    String lastId = "";

    public static PlayerListFragment newInstance(GoldCategories goldCategories) {
        PlayerListFragment fragment = new PlayerListFragment();
        Bundle args = new Bundle();
        args.putSerializable("goldCategories", goldCategories);
        fragment.setArguments(args);
        return fragment;
    }

    PlayersAdapter adapter;

    /**
     * Both the first load and load-more run this, requesting the same full list each time because
     * there is no page state.
     */
    Runnable runnableUi = new Runnable() {
        @Override
        public void run() {
            match(goldCategories.id);

        }
    };

    List<ResponeGetTeamPlayer.Data> datas = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view and its listeners are set up once per fragment instance, and later calls reuse
        // rootView.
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

            // Refresh fetches the same list as every other load; the success callback replaces the
            // rows.
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // 下拉刷新
                    match(goldCategories.id);
                }
            });

            // Load-more refetches the whole team list rather than a further page, so the result
            // replaces rows instead of adding to them.
            refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    handler.post(runnableUi);
                }
            });

            // goldCategories must be set before the runnable runs, because match reads
            // goldCategories.id.
            if (getArguments() != null) {
                goldCategories = (GoldCategories) getArguments().getSerializable("goldCategories");
                handler.post(runnableUi);
            }
        }

        // A reused rootView may still sit in an earlier container and must be detached, because a
        // view with a parent cannot be added again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void match(String Mteamid) {

        // goldCategories.id is sent as the team id. Unlike the odds and match lists, there is no
        // endpoint choice and no page parameters.
        Observable<ResponeGetTeamPlayer> observable = RetroFactory.getInstance().GetTeamPlayer(Mteamid, "1", "00000000000000", "Android", "0", "1", "", "0", "7041", "7041", "7.0.4.1", "YOUR_TOKEN_KEY");

        if (observable != null) {

            HttpConnect.networkRequest(observable, new BaseObserver<ResponeGetTeamPlayer>(getActivity(), null) {

                @Override
                protected void onHandleSuccess(ResponeGetTeamPlayer data) {

                    // Both spinners are stopped since either gesture may have started this
                    // request.
                    refreshLayout.finishRefresh(0);
                    refreshLayout.finishLoadmore(0);

                    // A non-empty response clears and then refills datas, so repeated loads do not
                    // duplicate players. An empty response keeps the previous rows.
                    if (data.data.size() > 0) {

                        datas.clear();
                        datas.addAll(data.data);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        } else {
                            // The adapter is built once from datas; row clicks are registered but
                            // trigger no action.
                            adapter = new PlayersAdapter(getActivity(), datas);
                            recyclerView.setAdapter(adapter);
                            adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                                @Override
                                public void OnClick(View view, int position) {
                                }

                            });
                        }

                    }

                }

                @Override
                public void onError(Throwable e) {
                    // Spinners are stopped before the base class handles the error, so a failed
                    // load still ends the animation.
                    refreshLayout.finishRefresh(0);
                    refreshLayout.finishLoadmore(0);
                    super.onError(e);
                }
            });

        }

    }

}
