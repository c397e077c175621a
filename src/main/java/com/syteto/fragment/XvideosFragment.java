/*
 * Shows short videos in a two-column grid with pull-to-refresh and loading on scroll, and opens a
 * tapped video in an external player. onCreateView builds the grid, attaches an empty adapter over
 * mDatas, starts the first request and wires both gestures. initData performs each request and
 * merges the answer into mDatas. pageIndex and isLoading are state shared between the scroll
 * listener and the request callbacks. The page number is never sent to the server; it only decides
 * whether an answer replaces the list or extends it.
 */
package com.syteto.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syteto.R;
import com.syteto.adapter.VideoAdapter;
import com.syteto.base.BaseAdapter;
import com.syteto.bean.ResponeShortVideoServer;
import com.syteto.bean.Video;
import com.syteto.http.BaseObserver;
import com.syteto.http.HttpConnect;
import com.syteto.http.RetroFactory;
import com.syteto.utils.AutoGridLoadOnScrollListener;
import com.syteto.utils.SpaceItemDecoration;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class XvideosFragment extends Fragment {

    SwipeRefreshLayout mSwipeRefreshLayout;
    LinearLayoutManager mLinearLayoutManager;
    VideoAdapter adapter;
    RecyclerView mRecyclerView;
    /**
     * Rows shown by the grid; click positions index into this list.
     */
    List<ResponeShortVideoServer.Data.Video> mDatas = new ArrayList<>();
    /**
     * True while a scroll-triggered request is outstanding; refresh and the first load do not set
     * it.
     */
    boolean isLoading;
    AutoGridLoadOnScrollListener mAutoLoadOnScrollListener;
    /**
     * Page that the next scroll load passes to initData; becomes 2 after the first non-empty
     * answer.
     */
    int pageIndex = 1;
    public static XvideosFragment newInstance() {
        return new XvideosFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_video, container, false);
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        mRecyclerView = view.findViewById(R.id.recycle);

        // GridLayoutManager is a LinearLayoutManager, so the two-column grid can be stored in this
        // field and handed to the scroll listener.
        mLinearLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(5, 5, 5, 5));
        // The adapter is attached before any data arrives, so initData finds one already set and
        // only notifies it.
        setAdapter();

        // The first request uses pageIndex, which is 1 on a fresh fragment, so its answer clears
        // the list before filling it.
        initData(pageIndex);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh passes page 1, which resets pageIndex so the answer replaces the list.
                initData(1);
            }
        });

        mAutoLoadOnScrollListener = new AutoGridLoadOnScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // A load is skipped while isLoading is true; its answer or its error sets it back
                // to false.
                if (!isLoading) {
                    isLoading = true;
                    initData(pageIndex);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pull-to-refresh is enabled only while the first item is fully visible, that is,
                // while the grid is scrolled to the top, so swiping down inside the grid scrolls
                // it instead of refreshing.
                mSwipeRefreshLayout.setEnabled(mLinearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0);
            }
        };
        mRecyclerView.addOnScrollListener(mAutoLoadOnScrollListener);
        // Posted to the view's queue, so the spinner is switched on after the view has been
        // returned; the first answer or error switches it off.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        });
        return view;
    }

    //初始化视频数据
    private void initData(final int page)  {
        // Only the platform name, a user id built from the current time and a fixed string are
        // sent; page is not part of the request.
        Observable<ResponeShortVideoServer> observable = RetroFactory.getInstance().shortVideoServer("Android","uiduid"+System.currentTimeMillis(),"tail");
        HttpConnect.networkRequest(observable, new BaseObserver<ResponeShortVideoServer>(getActivity(),null) {
            @Override
            protected void onHandleSuccess(ResponeShortVideoServer data) {
                // An answer without videos changes neither mDatas nor pageIndex, but still ends
                // the loading state below.
                if (data != null && data.data != null && data.data.videos != null && data.data.videos.size() > 0){
                    // A first-page call resets the counter, and a counter of 1 then clears the
                    // list. A refresh therefore clears, adds and leaves pageIndex at 2, and a
                    // scroll load with pageIndex 2 appends and moves it to 3.
                    if (page == 1){
                        pageIndex = 1;
                    }
                    if (pageIndex == 1){
                        mDatas.clear();
                    }
                    mDatas.addAll(data.data.videos);
                    if (adapter != null){
                        adapter.notifyDataSetChanged();
                    }else {
                        setAdapter();
                    }

                    pageIndex ++;
                }

                // This also runs for empty answers, so they do not block later scroll loads.
                mSwipeRefreshLayout.setRefreshing(false);
                isLoading = false;
            }

            @Override
            public void onError(Throwable e) {
                // The spinner stops and a later load may start after a failure too.
                mSwipeRefreshLayout.setRefreshing(false);
                isLoading = false;
                super.onError(e);
            }
        }) ;
    }

    /**
     * Puts a new adapter over mDatas on the RecyclerView, replacing any earlier one, and installs
     * the click handler.
     */
    private void setAdapter()
    {
        adapter = new VideoAdapter(getActivity(), mDatas);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void OnClick(View v, int position) {
                ResponeShortVideoServer.Data.Video video = mDatas.get(position);
                // Builds a Video from the clicked item's standard-resolution video URL, its
                // standard-resolution image URL and its title; the last two fields are left empty.
                Video item = new Video(video.media_info.videos.standard_resolution.url,video.media_info.images.standard_resolution.url,video.media_info.title,"","");
                parseVideoDetail(item);
            }
        });
    }

    // Plays the video in the system's video player.
    private void parseVideoDetail(final Video video) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Data and type are set in one call because, on an Intent, setData clears the type and
        // setType clears the data.
        intent.setDataAndType(Uri.parse(video.url), "video/*");
        startActivity(intent);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
