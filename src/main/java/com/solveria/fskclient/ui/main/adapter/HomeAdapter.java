/*
 * Builds a home screen list of four fixed rows filled from one HomeData object: a banner carousel,
 * a block of service buttons, a two-column grid of recommended services, and a two-column health
 * class grid with tag filters above it. getItemViewType maps each position to a row type,
 * onCreateViewHolder inflates that row's layout, and onBindViewHolder hands each holder its part
 * of the data. While binding, each row posts a delayed task that records its measured height in
 * the shared rowHight array. The health class row's task adds up the array as it stands at that
 * moment and stores the total in shared preferences. Choosing a tag calls back through
 * IHomeAdapter with that tag's code.
 */
package com.solveria.fskclient.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.BannerUtils;
import com.solveria.fskbaselibrary.Utils.ActivityUtil;
import com.solveria.fskbaselibrary.Utils.FSKMetricsUtil;
import com.solveria.fskbaselibrary.enviroment.SharedPreferenceManager;
import com.solveria.fskbaselibrary.glide.ImageLoaderV4;
import com.solveria.fskclient.R;
import com.solveria.fskclient.ui.care.HomeCare1Activity;
import com.solveria.fskclient.ui.care.model.CareDetail;
import com.solveria.fskclient.ui.healthClass.model.HealthClass;
import com.solveria.fskclient.ui.main.model.HomeData;
import com.solveria.fskclient.ui.mine.fragment.GridSpacingItemDecoration;
import com.solveria.fskclient.widget.banner.BannerBean;
import com.solveria.fskclient.widget.banner.HomeBannerAdapter;
import com.solveria.fskclient.wxapi.WXUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The type constants double as adapter positions and as indexes into rowHight, so their values
     * 0 to 3 must stay in step with getItemCount and the array length.
     */
    public static final int TYPE_BANNER = 0;
    public static final int TYPE_SERVICE_ICON = 1;
    public static final int TYPE_RECOMMEND = 2;
    public static final int TYPE_HEALTH_CLASS = 3;
    private Context mContext;
    /**
     * Overwritten by every getItemViewType call, so it only holds the most recent lookup; a
     * position outside 0 to 3 returns whatever value was left from the previous call.
     */
    public int currentType = TYPE_BANNER;
    private List<CareDetail.ProductPropertyListBean> mList;
    /**
     * Shared source for all four rows; setHomeData swaps it without notifying, so the owner must
     * refresh the adapter for new data to appear.
     */
    private HomeData homeData;
    /**
     * Heights in pixels of the banner, service icon and recommend rows and of the health class
     * title, by row type; their sum is written to preferences as the sticky view height.
     */
    private final int[] rowHight = new int[4];

    /**
     * mContext must be an Activity for the service buttons to open details, because toDetail casts
     * it.
     */
    public HomeAdapter(Context mContext, HomeData homeData) {
        this.mContext = mContext;
        this.homeData = homeData;
    }

    /**
     * Sets only the height, derived from screen width as (screenWidth * wNumerator / wDenominator
     * - padding) * hNumerator / hDenominator, with integer division at each step; on a 1080 px
     * screen, arguments 4, 3, 1, 1, 50 give (1080 - 50) * 3 / 4 = 772 px.
     */
    private void setWidthAndHeight(View viewById, int hDenominator, int hNumerator, int wNumerator, int wDenominator, int padding) {
        ViewGroup.LayoutParams layoutParams = viewById.getLayoutParams();
        layoutParams.height = ((FSKMetricsUtil.getScreenWidth(mContext) * wNumerator / wDenominator - padding) * hNumerator) / hDenominator;
        viewById.setLayoutParams(layoutParams);
    }

    private void setAllWidthAndHeight() {

    }

    @Override
    public int getItemCount() {
        // The count stays at four even when HomeData lists are empty, so every row's layout is
        // always created and bound.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Position equals type for the four rows, which is why the constants can index rowHight
        // directly.
        if (position == 0) {
            currentType = TYPE_BANNER;
        } else if (position == 1) {
            currentType = TYPE_SERVICE_ICON;
        } else if (position == 2) {
            currentType = TYPE_RECOMMEND;
        } else if (position == 3) {
            currentType = TYPE_HEALTH_CLASS;
        }

        return currentType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_BANNER) {
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            // initBanner returns early on a null or empty list, so a rebound holder keeps the
            // slides it showed before.
            bannerViewHolder.initBanner(homeData.getBannerList());
            // The height is read 500 ms later because at bind time the view has normally not been
            // laid out yet, and getHeight would return 0.
            bannerViewHolder.itemView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Each row keeps its own height, so the rows may be bound in any order.
                    rowHight[TYPE_BANNER] = bannerViewHolder.itemView.getHeight();
                }
            }, 500);

        } else if (getItemViewType(position) == TYPE_SERVICE_ICON) {
            ServiceIconViewHolder serviceIconViewHolder = (ServiceIconViewHolder) holder;
            // Only the first two boutique entries are used here; with fewer than two, the button
            // names and click targets keep their previous state.
            serviceIconViewHolder.initServiceIconViewHolder(homeData.getBoutiqueList());
            serviceIconViewHolder.itemView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rowHight[TYPE_SERVICE_ICON] = serviceIconViewHolder.itemView.getHeight();
                }
            }, 500);
        } else if (getItemViewType(position) == TYPE_RECOMMEND) {
            RecommendViewHolder recommendViewHolder = (RecommendViewHolder) holder;
            // The same boutique list feeds the grid, so its first two entries appear both as
            // service buttons and as grid items.
            recommendViewHolder.initRecommend(homeData.getBoutiqueList());
            recommendViewHolder.itemView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rowHight[TYPE_RECOMMEND] = recommendViewHolder.itemView.getHeight();
                }
            }, 500);
        } else if (getItemViewType(position) == TYPE_HEALTH_CLASS) {
            HealthClassViewHolder healthClassViewHolder = (HealthClassViewHolder) holder;
            healthClassViewHolder.initHealthClass(homeData.getHealthClassList());
            // Tag buttons are built only once per holder, so a new tag list in later data is not
            // shown once the group has children.
            healthClassViewHolder.initTag(homeData.getContentTagList());
            // Adds the title height and saves the total with the heights the other rows last had.
            healthClassViewHolder.getTitleLayHight(healthClassViewHolder);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_BANNER) {
            return new BannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.fragment_home_banner, parent, false));
        } else if (viewType == TYPE_SERVICE_ICON) {
            return new ServiceIconViewHolder(LayoutInflater.from(mContext).inflate(R.layout.fragment_home_servece_icon, parent, false));
        } else if (viewType == TYPE_RECOMMEND) {
            return new RecommendViewHolder(LayoutInflater.from(mContext).inflate(R.layout.fragment_home_recommend, parent, false));
        } else if (viewType == TYPE_HEALTH_CLASS) {
            return new HealthClassViewHolder(LayoutInflater.from(mContext).inflate(R.layout.fragment_home_health_class, parent, false));
        }
        return null;
    }

    /**
     * Holds the health class grid, the tag radio group, and the title block whose height is added
     * to the sticky height total.
     */
    class HealthClassViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        private List<HealthClass> mList;
        private HomeHealthClassAdapter healthClassAdapter;
        private RadioGroup radioGroup;
        private View titleLay;
        private TextView tv_sticky_header_view;

        /**
         * Reads only the title block's height, not the whole row, so the saved total covers the
         * three rows above plus this title; for example, 600 + 300 + 900 + 120 stores 1920 under
         * KEY_STICKY_VIEW_HIGHT.
         */
        private void getTitleLayHight(HealthClassViewHolder healthClassViewHolder) {
            healthClassViewHolder.itemView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rowHight[TYPE_HEALTH_CLASS] = healthClassViewHolder.titleLay.getHeight();
                    // The sum is done in int arithmetic and only widened to long when assigned.
                    long totalHight = rowHight[TYPE_BANNER] + rowHight[TYPE_SERVICE_ICON] + rowHight[TYPE_RECOMMEND] + rowHight[TYPE_HEALTH_CLASS];
                    SharedPreferenceManager.getInstance().setLong("KEY_STICKY_VIEW_HIGHT", totalHight);
                }
            }, 500);
        }

        public HealthClassViewHolder(@NonNull View itemView) {
            super(itemView);

            radioGroup = itemView.findViewById(R.id.radioGroup);
            titleLay = itemView.findViewById(R.id.titleLay);
            recyclerView = itemView.findViewById(R.id.recycleView);
            tv_sticky_header_view = itemView.findViewById(R.id.tv_sticky_header_view);

            // The grid adapter starts with this holder's list still null, which it counts as zero
            // items; real data arrives through setmList in initHealthClass.
            healthClassAdapter = new HomeHealthClassAdapter(mContext, mList);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            // The spacing decoration is added once here in the constructor, so rebinding does not
            // stack extra spacing.
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 30, false));
            recyclerView.setAdapter(healthClassAdapter);

        }

        /**
         * Unlike the other init methods, this has no empty check, so an empty result clears the
         * grid and a null list shows zero items.
         */
        private void initHealthClass(List<HealthClass> mList) {
            this.mList = mList;
            healthClassAdapter.setmList(mList);
            healthClassAdapter.notifyDataSetChanged();
        }

        private void initTag(List<HomeData.contentTagBean> mList) {
            if (mList == null || mList.size() == 0) {
                return;
            }

            // Skipping when children exist keeps later binds from adding a second set of buttons
            // and replacing the listener.
            if (radioGroup.getChildCount() != 0) {
                return;
            }

            for (int i = 0; i < mList.size(); i++) {
                RadioButton radioButton = (RadioButton) LayoutInflater.from(mContext).inflate(R.layout.fsk_health_radio_btn_tag_item, null);
                radioButton.setText(mList.get(i).getTagName());
                // Each button's id is its list index, which the listener uses to look the tag up
                // again; ids therefore run from 0 to size - 1.
                radioButton.setId(i);
                RadioGroup.LayoutParams rl = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                rl.setMargins(0, 0, 30, 20);
                radioGroup.addView(radioButton, rl);
            }

            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                    String tagCode = "";
                    // A tag with a null code is reported as an empty string.
                    if (mList.get(checkedId).getTagCode() != null) {
                        tagCode = mList.get(checkedId).getTagCode();
                    }
                    // With no listener registered, changing the tag only changes which button is
                    // checked.
                    if (iHomeAdapter != null) {
                        iHomeAdapter.getHealthClassList(tagCode);
                    }
                }
            });
        }
    }


    class StaffBannerViewHolder extends RecyclerView.ViewHolder {
        private Banner banner;

        public StaffBannerViewHolder(@NonNull View itemView) {
            super(itemView);
            this.banner = itemView.findViewById(R.id.banner);
            // The banner height is three quarters of (screen width - 50 px); on a 1080 px screen
            // this gives 1030 * 3 / 4 = 772 px.
            setWidthAndHeight(banner, 4, 3, 1, 1, 50);
        }

        /**
         * Collects each nurse entry's URL in list order; null or empty input returns before
         * anything is built.
         */
        private void initBanner2(List<HomeData.NurseListBean> mList) {
            if (mList == null || mList.size() == 0) {
                return;
            }

            List<Object> bannerList = new ArrayList<>();

            for (int i = 0; i < mList.size(); i++) {
                bannerList.add(mList.get(i).getUrl());
            }

        }
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        private Banner banner;
        private RectangleIndicator indicator;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            this.banner = itemView.findViewById(R.id.banner);
            this.indicator = itemView.findViewById(R.id.indicator);
        }

        /**
         * Wraps each entry's image URL and link URL in a BannerBean, keeping the list order as the
         * slide order.
         */
        private void initBanner(List<HomeData.BannerListBean> mList) {
            if (mList == null || mList.size() == 0) {
                return;
            }

            List<BannerBean> bannerBeans = new ArrayList<>();

            for (int i = 0; i < mList.size(); i++) {
                BannerBean bannerBean = new BannerBean(mList.get(i).getUrl(), mList.get(i).getLinkUrl(), "", 1);
                bannerBeans.add(bannerBean);
            }

            // A single slide hides the indicator because there is nothing to page between; with
            // more slides it is shown again, which matters when a holder is rebound.
            if (mList.size() == 1) {
                indicator.setVisibility(View.GONE);
            } else {
                indicator.setVisibility(View.VISIBLE);
            }

            // A fresh HomeBannerAdapter is set on every bind, replacing the previous slides.
            HomeBannerAdapter adapter = new HomeBannerAdapter(mContext, bannerBeans);
            banner.setAdapter(adapter);

            // The indicator is a view of its own from the row layout, so it is passed with false
            // to keep it where the layout placed it instead of inside the banner.
            banner.setIndicator(indicator, false);
            banner.setIndicatorSelectedWidth((int) BannerUtils.dp2px(12));
            banner.setIndicatorSpace((int) BannerUtils.dp2px(4));
            banner.setIndicatorRadius(0);
            banner.setIndicatorNormalColor(Color.GRAY);
            banner.setIndicatorSelectedColor(Color.GREEN);

            // 设置画廊效果
            banner.setBannerGalleryEffect(18, 10);
        }
    }

    class ServiceIconViewHolder extends RecyclerView.ViewHolder {
        LinearLayout longInsuranceLay, homeCareLay, hospitalEscortLay;
        private TextView serviceName1, serviceName2;

        public ServiceIconViewHolder(@NonNull View itemView) {
            super(itemView);
            this.longInsuranceLay = itemView.findViewById(R.id.longInsuranceLay);
            this.homeCareLay = itemView.findViewById(R.id.homeCareLay);
            this.hospitalEscortLay = itemView.findViewById(R.id.hospitalEscortLay);

            this.serviceName1 = itemView.findViewById(R.id.serviceName1);
            this.serviceName2 = itemView.findViewById(R.id.serviceName2);

            // This button needs no data, so it is wired once in the constructor and opens a mini
            // program through WXUtils instead of a detail screen.
            longInsuranceLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WXUtils.launchMiniProgram(mContext);
                }
            });
        }

        /**
         * Passes the entry's link URL as KEY_CODE to HomeCare1Activity; the cast throws
         * ClassCastException if mContext is not an Activity.
         */
        private void toDetail(String code) {
            Intent intent = new Intent(mContext, HomeCare1Activity.class);
            intent.putExtra("KEY_CODE", code);
            ActivityUtil.startActivity((Activity) mContext, intent);
        }

        private void initServiceIconViewHolder(List<HomeData.BoutiqueListBean> mList) {
            // Indexes 0 and 1 are read directly, so fewer than two entries returns before any text
            // or listener is set.
            if (mList == null || mList.size() < 2) {
                return;
            }

            serviceName1.setText(mList.get(0).getProductName());
            serviceName2.setText(mList.get(1).getProductName());

            // The listeners capture this bind's list, so a tap always uses the data from the
            // latest bind.
            homeCareLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toDetail(mList.get(0).getLinkUrl());
                }
            });

            hospitalEscortLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toDetail(mList.get(1).getLinkUrl());
                }
            });
        }
    }

    class RecommendViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        private List<HomeData.BoutiqueListBean> mList;
        private HomeRecommderServiceAdapter recommendServiceAdapter;

        public RecommendViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recycleView);

            recommendServiceAdapter = new HomeRecommderServiceAdapter(mContext, mList);

            // Decoration and layout manager are set once in the constructor; initRecommend only
            // swaps the data.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 30, false));
            recyclerView.setAdapter(recommendServiceAdapter);
        }

        private void initRecommend(List<HomeData.BoutiqueListBean> mList) {
            // Null or empty input keeps the previous grid contents, unlike the health class grid,
            // which is cleared.
            if (mList == null || mList.size() == 0) {
                return;
            }

            this.mList = mList;
            recommendServiceAdapter.setmList(mList);

            recommendServiceAdapter.notifyDataSetChanged();
        }
    }

    class HotViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        private HomeHotServiceAdapter hotServiceAdapter;
        private List<HomeData.HotListBean> mList;

        public HotViewHolder(@NonNull View itemView) {
            super(itemView);

            recyclerView = itemView.findViewById(R.id.recycleView);

            hotServiceAdapter = new HomeHotServiceAdapter(mContext, mList);

            // Hot services are laid out one per row with a LinearLayoutManager, unlike the
            // two-column grids.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(hotServiceAdapter);
        }

        /**
         * Null or empty input leaves the list as it was; otherwise the list is replaced and
         * redrawn in full.
         */
        private void initHotService(List<HomeData.HotListBean> mList) {
            if (mList == null || mList.size() == 0) {
                return;
            }

            this.mList = mList;
            hotServiceAdapter.setmList(mList);

            hotServiceAdapter.notifyDataSetChanged();
        }

    }

    class VideoViewHolder extends RecyclerView.ViewHolder {
        private JzvdStd mVideoPlay;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            mVideoPlay = itemView.findViewById(R.id.videoplayer);
            // The player height is 10/16 of (screen width - 30 px); on a 1080 px screen this gives
            // 1050 * 10 / 16 = 656 px.
            setWidthAndHeight(mVideoPlay, 16, 10, 1, 1, 30);
        }

        private void initVideo(List<HomeData.VideoListBean> mList) {
            if (mList == null || mList.size() == 0) {
                return;
            }

            // Only the first entry is used: its url becomes the thumbnail and its linkUrl the
            // video source.
            String imgUrl = mList.get(0).getUrl();
            String videoUrl = mList.get(0).getLinkUrl();
            mVideoPlay.setUp(videoUrl, "", JzvdStd.SCREEN_NORMAL);
            ImageLoaderV4.setImage(mContext, imgUrl, mVideoPlay.thumbImageView);
        }
    }

    /**
     * Replaces the data without calling notifyDataSetChanged; rows change only after the owner
     * triggers a rebind.
     */
    public void setHomeData(HomeData homeData) {
        this.homeData = homeData;
    }

    /**
     * Optional; it may stay null, and then tag selections are not reported.
     */
    private IHomeAdapter iHomeAdapter;

    public void setiHomeAdapter(IHomeAdapter iHomeAdapter) {
        this.iHomeAdapter = iHomeAdapter;
    }

    /**
     * Implemented by the adapter's owner to load health classes for the chosen tag code, which is
     * empty when the tag has no code.
     */
    public interface IHomeAdapter {
        public void getHealthClassList(String tagCode);
    }
}
