package com.solveria.fskclient.ui.main;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.igexin.sdk.PushManager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.solveria.fskbaselibrary.Utils.ActivityUtil;
import com.solveria.fskbaselibrary.base.BaseActivity;
import com.solveria.fskbaselibrary.base.BaseFragment;
import com.solveria.fskbaselibrary.enviroment.DebugActivity;
import com.solveria.fskbaselibrary.enviroment.SharedPreferenceManager;
import com.solveria.fskbaselibrary.http.ApiSubscriber;
import com.solveria.fskbaselibrary.http.DefaultTransformer;
import com.solveria.fskbaselibrary.http.HttpMethods;
import com.solveria.fskbaselibrary.model.BaseEntity;
import com.solveria.fskbaselibrary.user.UserHelper;
import com.solveria.fskclient.R;
import com.solveria.fskclient.baiduMap.LocationService;
import com.solveria.fskclient.databinding.HomeLayoutFragmentBinding;
import com.solveria.fskclient.ui.api.ApiService;
import com.solveria.fskclient.ui.healthClass.model.HealthClass;
import com.solveria.fskclient.ui.healthClass.model.HealthClassParams;
import com.solveria.fskclient.ui.login.model.UserParams;
import com.solveria.fskclient.ui.main.adapter.HomeAdapter;
import com.solveria.fskclient.ui.main.model.HomeData;
import com.solveria.fskclient.ui.message.HealthMsgListActivity;
import com.solveria.fskclient.ui.message.model.Msg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscription;

/**
 * Home feed. It shows home data for the located city, a paged health class list filtered by
 * tagCode, and the unread message badge.
 */
public class HomeFragment extends BaseFragment {
    private HomeLayoutFragmentBinding mBinding;
    private HomeAdapter mAdapter;
    private String city;
    private int clickCount = 0;
    private long stickyViewHight = 0;
    private float offset = 0;
    private int page = 1;
    private int pageSize = 10;
    private int totalCount = 0;
    private HomeData homeData;
    private List<HealthClass> mHealthClassList;
    private String tagCode = "";

    private final static int LOCATION_PERMISSION_REQ_CODE = 102;
    private LocationService locationService;
    String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    @Override
    protected int getLayoutResId() {
        return R.layout.home_layout_fragment;
    }

    @Override
    protected void initData() {
        // The list must exist before onRefresh clears it or respContentList appends to it. A view
        // made again (after another tab) starts again at page 1, as its new list is empty.
        mHealthClassList = new ArrayList<>();
        page = 1;
        // city is still null on this first call, so cityName is sent as null. Once the location
        // listener gets a city, it fetches again.
        getHomeData(false);
        startLocation();
    }

    @Override
    protected void initListener() {
        mBinding.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickCount++;
                // clickCount is never reset, so the 11th tap and every tap after it opens
                // DebugActivity.
                if (clickCount > 10) {
                    Intent intent = new Intent(getActivity(), DebugActivity.class);
                    ActivityUtil.startActivity(getActivity(), intent);
                }
            }
        });

        mBinding.recycleView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1. getHomeData(true) then fetches the class list and
                // ends the refresh indicator from its onCompleted.
                mHealthClassList.clear();
                mAdapter.notifyDataSetChanged();
                page = 1;
                getHomeData(true);
                getUnReadNum();
            }

            @Override
            public void onLoadMore() {
                // page is raised before the request, and respContentList appends the result
                // because page is no longer 1.
                page++;
                findContentList(false);
            }
        });

        mBinding.recycleView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                // When the item holding the currently playing URL leaves the window, playback is
                // released, except in fullscreen.
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });

        mBinding.recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        mBinding.msgImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(getActivity(),HealthMsgListActivity.class);
            }
        });
    }

    @Override
    protected void initView(View view) {
        homeData = new HomeData();
        mAdapter = new HomeAdapter(activityContext, homeData);
        mBinding.recycleView.setLayoutManager(new LinearLayoutManager(activityContext));
        mBinding.recycleView.setAdapter(mAdapter);
        mAdapter.setiHomeAdapter(new HomeAdapter.IHomeAdapter() {
            @Override
            public void getHealthClassList(String code) {
                // Switching tags resets page to 1, so the response replaces the list instead of
                // appending to it.
                tagCode = code;
                page = 1;
                findContentList(true);
            }
        });

    }

    @Override
    protected void setDataBindingView(View view) {
        mBinding = DataBindingUtil.bind(view);
    }

    /**
     * 按标签查询健康课堂内容
     */
    private void findContentList(boolean refresh) {
        HealthClassParams params = new HealthClassParams();
        params.setPageNum(page);
        params.setPageSize(pageSize);
        params.setContentType("20");
        params.setTagCode(tagCode);
        Subscription subscription = HttpMethods.getInstance().createService(ApiService.class).findContentByTag(params)
                .compose(DefaultTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<List<HealthClass>>>(activityContext) {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (refresh) {
                            mBinding.recycleView.refreshComplete();
                        } else {
                            mBinding.recycleView.loadMoreComplete();
                            // No more pages once page*pageSize reaches totalCount. For example,
                            // page 3 gives 3*10 = 30 >= 25, which stops loading, while page 2
                            // gives 20 < 25, which keeps it on.
                            mBinding.recycleView.setNoMore(page*pageSize>=totalCount);
                        }
                    }

                    @Override
                    public void onError() {
                        if (refresh) {
                            mBinding.recycleView.refreshComplete();
                        } else {
                            // A failed load-more gives its page back, so the next one asks for it
                            // again.
                            page = Math.max(page - 1, 1);
                            mBinding.recycleView.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<List<HealthClass>> listBaseEntity) {
                        // Only status "200" updates totalCount and the list. Any other status
                        // leaves both unchanged.
                        if (listBaseEntity != null && listBaseEntity.getStatusCode().equals("200")) {
                            totalCount = listBaseEntity.getTotalCount();
                            respContentList(listBaseEntity.getResponseData());
                        }
                    }
                });

        ((BaseActivity) activityContext).addSubscription(subscription);
    }

    /**
     * 获取首页数据
     */
    private void getHomeData(boolean refresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("cityName", city);
        Subscription subscription = HttpMethods.getInstance().createService(ApiService.class).getHomePage(map)
                .compose(DefaultTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<HomeData>>(activityContext) {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The class list is fetched only after the home request completes. Under
                        // the RxJava contract, a request that ends in onError skips this chained
                        // fetch, so onError ends the refresh itself.
                        findContentList(refresh);
                    }

                    @Override
                    public void onError() {
                        if (refresh) {
                            mBinding.recycleView.refreshComplete();
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<HomeData> homeDataBaseEntity) {
                        if (homeDataBaseEntity != null && homeDataBaseEntity.getStatusCode().equals("200")) {
                            homeData = homeDataBaseEntity.getResponseData();
                            mAdapter.setHomeData(homeData);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });

        ((BaseActivity) activityContext).addSubscription(subscription);
    }

    /**
     * 未读消息数
     */
    private void getUnReadNum(){
        String customerCode = UserHelper.getInstance().getUser().getCustomerCode();
        // With no customer code, no request is made and the badge stays as it was.
        if (TextUtils.isEmpty(customerCode)){
            return;
        }
        UserParams params = new UserParams();
        params.setCustomerCode(customerCode);
        Subscription subscription = HttpMethods.getInstance().createService(ApiService.class).getUnReadNum(params)
                .compose(DefaultTransformer.<BaseEntity<Msg>>create())
                .subscribe(new ApiSubscriber<BaseEntity<Msg>>(activityContext) {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(BaseEntity<Msg> msgBaseEntity) {
                        Msg msg = msgBaseEntity.getResponseData();
                        setUnReadMsg(msg.getUnReadNum());
                    }
                });

        ((BaseActivity) activityContext).addSubscription(subscription);
    }

    private void respContentList(List<HealthClass> mList) {
        // An empty or null later page changes nothing; an empty page 1 empties the list.
        if ((mList == null || mList.size() == 0) && page != 1) {
            return;
        }

        if (page == 1) {
            // Page 1 adopts the response list object itself (a new empty one for null), and later
            // pages add to that same object.
            mHealthClassList = mList == null ? new ArrayList<>() : mList;
        } else {
            mHealthClassList.addAll(mList);
        }
        homeData.setHealthClassList(mHealthClassList);
        mAdapter.setHomeData(homeData);
        mAdapter.notifyDataSetChanged();
    }

    private void setUnReadMsg(String unReadMsg){
        if (!TextUtils.isEmpty(unReadMsg)){
            // Expects a decimal integer string; parseInt throws NumberFormatException on any other
            // text.
            int num = Integer.parseInt(unReadMsg);
            Drawable drawable;
            if(num > 0){
                drawable = activityContext.getResources().getDrawable(R.mipmap.fsk_message_select);
            }else {
                drawable = activityContext.getResources().getDrawable(R.mipmap.fsk_message_normal);
            }
            mBinding.msgImg.setBackground(drawable);
            // The badge follows num. A count above 0 selects the highlighted icon, and an empty
            // value resets the badge to 0.
            PushManager.getInstance().setHwBadgeNum(activityContext,num);
        }else {
            Drawable drawable = activityContext.getResources().getDrawable(R.mipmap.fsk_message_normal);
            mBinding.msgImg.setBackground(drawable);
            PushManager.getInstance().setHwBadgeNum(activityContext,0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // locationService is created in startLocation from initData, so this assumes initData has
        // run.
        locationService.unregisterListener(mListener); //注销掉监听
        locationService.stop(); //停止定位服务
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(final BDLocation bdLocation) {
            if (bdLocation != null && bdLocation.getLocType() != BDLocation.TypeServerError) {
                // city is updated only from GPS or network fixes. Every other result type keeps
                // the previous value.
                if (bdLocation.getLocType() == BDLocation.TypeGpsLocation || bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {
                            city = bdLocation.getCity();
                } else if (bdLocation.getLocType() == BDLocation.TypeOffLineLocation || bdLocation.getLocType() == BDLocation.TypeServerError || bdLocation.getLocType() == BDLocation.TypeNetWorkException) {
                } else if (bdLocation.getLocType() == BDLocation.TypeCriteriaException) {
                } else {

                }

                if (TextUtils.isEmpty(city)) {
                    mBinding.cityTv.setText("--");
                } else {
                    mBinding.cityTv.setText(city);
                    // After the first non-empty city, the service stops, so the city-based home
                    // fetch runs once. An empty city keeps the service listening and shows "--".
                    locationService.unregisterListener(mListener); //注销掉监听
                    locationService.stop(); //停止定位服务
                    getHomeData(true);
                }
                // Saved on every accepted callback, including when city is still null.
                SharedPreferenceManager.getInstance().setString("KEY_CITY_LOCATION", city);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        getUnReadNum();
    }

    private void startLocation(){

        // The permission request is asynchronous and start() is called anyway, so the first
        // results may come without a location.
        if (!EasyPermissions.hasPermissions(activityContext, perms)) {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.open_location),
                    LOCATION_PERMISSION_REQ_CODE, perms);
        }

        // The service and listener are created once. Later calls only call start() again.
        if (locationService == null){
            locationService = new LocationService(activityContext.getApplicationContext());
            locationService.registerListener(mListener);
        }

        locationService.start();// 定位SDK
    }
}
