/*
 * Builds the home screen from seven server requests: a banner, a flipping strip of top news, a
 * paged grid of category shortcuts and four short house lists. initViews first sets up the four
 * lists and their adapters, then sends the requests. Each reply comes back through onNext tagged
 * with the name given to its request; onNext parses the JSON and either fills an adapter or
 * rebuilds a view. An "update" message on the shared bus repeats all seven requests, and a scroll
 * listener swaps the search bar's background once the page passes a fixed offset. Taps on banners,
 * news items, grid cells and "more" links open other screens.
 */
package com.zenbetia.phfc.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.activity.BaikeActivity;
import com.zenbetia.phfc.activity.BrokerListsActivity;
import com.zenbetia.phfc.activity.HotSellActivity;
import com.zenbetia.phfc.activity.HouseNewsDetailActivity;
import com.zenbetia.phfc.activity.InterlocutionActivity;
import com.zenbetia.phfc.activity.LoginActivity;
import com.zenbetia.phfc.activity.MainActivity;
import com.zenbetia.phfc.activity.MainSearchActivity;
import com.zenbetia.phfc.activity.NewHouseActivity;
import com.zenbetia.phfc.activity.NewHouseDetailActivity;
import com.zenbetia.phfc.activity.NewsActivity;
import com.zenbetia.phfc.activity.ReleasedForRentActivity;
import com.zenbetia.phfc.activity.ReleasedForSaleActivity;
import com.zenbetia.phfc.activity.RentHouseActivity;
import com.zenbetia.phfc.activity.RentalInNeedActivity;
import com.zenbetia.phfc.activity.SecondHouseActivity;
import com.zenbetia.phfc.activity.WebActivity;
import com.zenbetia.phfc.adapter.HomeHotSellAdapter;
import com.zenbetia.phfc.adapter.HouseMsgAdapter;
import com.zenbetia.phfc.adapter.MultipleItemsAdapter;
import com.zenbetia.phfc.adapter.MyGridViewAdapter;
import com.zenbetia.phfc.adapter.MyViewPagerAdapter;
import com.zenbetia.phfc.base.RxBaseFragment;
import com.zenbetia.phfc.entity.CategoryBean;
import com.zenbetia.phfc.entity.HomeHouseInfo;
import com.zenbetia.phfc.entity.MainHotSellBean;
import com.zenbetia.phfc.entity.MultipleItem;
import com.zenbetia.phfc.entity.RentHouseBean;
import com.zenbetia.phfc.entity.RentHouseItem;
import com.zenbetia.phfc.entity.SecondHouseBean;
import com.zenbetia.phfc.entity.SecondHouseItem;
import com.zenbetia.phfc.entity.SlidePicBean;
import com.zenbetia.phfc.utils.AppUtils;
import com.zenbetia.phfc.utils.PicassoImageLoader;
import com.zenbetia.phfc.utils.ToastUtil;
import com.zenbetia.phfc.widget.RLScrollView;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.RxBus;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.exception.ApiException;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpPost;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.SPUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Uses several members this class does not declare: getLayoutId for the layout, the fmanager
 * helper that sends requests, and startActivity(Class). These come from RxBaseFragment.
 */
public class MainFragment extends RxBaseFragment {
    /**
     * 搜索栏布局
     */
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * 点击搜索按钮
     */
    @Bind(R.id.tv_search)
    TextView tvSearch;
    /**
     * 顶部滚动条
     */
    @Bind(R.id.banner_top)
    Banner bannerTop;
    /**
     * 置顶 资讯
     */
    @Bind(R.id.flipper)
    ViewFlipper flipper;
    /**
     * GridView分页
     */
    @Bind(R.id.vp_mian_grid)
    ViewPager viewPager;
    /**
     * 根据页面个数 显示小点个数
     */
    @Bind(R.id.ll_points)
    AutoLinearLayout ll_points;
    /**
     * 热卖楼盘列表
     */
    @Bind(R.id.rv_recycler)
    XRecyclerView mRvHotSell;
    /**
     * Each of the four "more" texts opens the full list screen for the section above it. Its
     * listener is set in the matching init method.
     */
    @Bind(R.id.tv_more)
    TextView tvHotSellMore;
    /**
     * 新房列表
     */
    @Bind(R.id.rv_newHouse)
    XRecyclerView mRvNewHouse;
    @Bind(R.id.tv_more_new)
    TextView tvMoreNew;
    /**
     * 二手房列表
     */
    @Bind(R.id.rv_secondHouse)
    XRecyclerView mRvSecondHouse;
    @Bind(R.id.tv_more_second)
    TextView tvMoreSecond;
    /**
     * 租房列表
     */
    @Bind(R.id.rv_rentHouse)
    XRecyclerView mRvRentHouse;
    @Bind(R.id.tv_more_rent)
    TextView tvMoreRent;
    /**
     * The scroll container whose vertical offset decides the search bar's background in initViews.
     */
    @Bind(R.id.sv_main)
    RLScrollView sv;

    /**
     * Each of these lists is assigned in onNext from a parsed reply. A new reply replaces the
     * whole list; it is never appended to the old one.
     */
    private List<SlidePicBean> bannerLists;
    private HomeHotSellAdapter homeHotSellAdapter;
    private List<MainHotSellBean> hotSellLists;
    private HouseMsgAdapter newHouseAdapter;
    private List<HomeHouseInfo> newHouseLists;
    private List<SecondHouseBean> secondHouseLists;
    private List<SlidePicBean> topNewsLists;
    private List<CategoryBean> categoryLists;
    private List<RentHouseBean> rentHouseLists;

    // GridView分页
    private MyGridViewAdapter gridViewAdapter;
    /**
     * Holds one inflated GridView per category page and is handed to the pager adapter.
     */
    private List<View> viewPagerLists;
    /**
     * Used both to count the pages in initCategory and as an argument to each page's grid adapter.
     */
    private int mPageSize = 8;// 一共8个按钮
    private int totalPage; // 总页数
    // 表示图片点的数组
    private ImageView[] ivPoints;
    //集合
    private MultipleItemsAdapter multipleItemsAdapter_second;
    private MultipleItemsAdapter multipleItemsAdapter_rent;
    /**
     * Replaced again by initSecondHouse and initRentHouse before the adapters are built. onNext
     * then clears and refills that replacement, which is the object each adapter was given.
     */
    private List<MultipleItem> multipleItemList_second=new ArrayList<>();
    private List<MultipleItem> multipleItemList_rent=new ArrayList<>();

    /**
     * The four list setups run before any request is sent, so their adapters already exist when
     * onNext hands them data. Without this order, a reply arriving first would reach a null
     * adapter.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void initViews() {
        initHotSell();
        initNewHouse();
        initSecondHouse();
        initRentHouse();

        // The subscription ends when the fragment reaches DESTROY, so the bus stops calling into a
        // dead fragment. Only the exact string "update" triggers a reload; any other bus event is
        // ignored.
        RxBus.getInstance().toObserverable(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if ("update".equals(o)) {
                            getHomeBanner();
                            getTopNews();
                            getCategory();
                            getHotSell();
                            getNewHouse();
                            getSecondHouse();
                            getRent();
                        }
                    }
                });

        // Initial load. All seven requests are sent together and may answer in any order, because
        // each reply is routed by its own tag.
        getHomeBanner();
        getTopNews();
        getCategory();
        getHotSell();
        getNewHouse();
        getSecondHouse();
        getRent();

        /*
         * 监听scrollview，刷新搜索栏标题所显示内容
         */
        sv.setOnScrollListener(new RLScrollView.OnScrollChangedListener() {

            @Override
            public void onScrollChanged(int x, int y, int oldxX, int oldY) {

                // height is 150. At y = 200 the bar gets the toolbar drawable; at y = 100 it turns
                // transparent. The check runs on every scroll change, so the bar flips back once
                // the page returns above the offset.
                if (y >= height) {
                    llSearch.setBackgroundResource(R.drawable.bg_home_toolbar);
                } else {
                    llSearch.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                }
            }
        });

    }

    /**
     * Called once for each successful reply, with the raw body and the tag of its request. It
     * first clears the host's error state, which requires the host activity to be a MainActivity.
     * A tag with no case here is ignored.
     */
    @Override
    public void onNext(String resulte, String mothead) {
        ((MainActivity)getActivity()).setErrorData(false);
        switch (mothead) {
            case "getHomeBanner":
                bannerLists = JSON.parseArray(resulte, SlidePicBean.class);
                initTopBanner();
                break;
            case "getTopNews":
                topNewsLists = JSON.parseArray(resulte, SlidePicBean.class);
                initTopNews();
                break;
            // The tag is "getHomeCategory", the name passed in getCategory, not that method's own
            // name. The tag here and the one in the request must match, or the grid is never
            // built.
            case "getHomeCategory":
                categoryLists = JSON.parseArray(resulte, CategoryBean.class);
                initCategory();
                break;
            case "getHotSell":
                hotSellLists = JSON.parseArray(resulte, MainHotSellBean.class);
                // The new list goes straight to the adapter, so the hot-sell section shows exactly
                // the latest reply.
                homeHotSellAdapter.setDatas(hotSellLists);
                break;
            case "getNewHouse":
                newHouseLists = JSON.parseArray(resulte, HomeHouseInfo.class);
                newHouseAdapter.setDatas(newHouseLists);
                break;
            case "getSecondHouse":
                secondHouseLists = JSON.parseArray(resulte, SecondHouseBean.class);
                // Clearing before refilling stops repeated loads, such as those after an "update",
                // from stacking new items on top of old ones. Each bean is wrapped in an item type
                // that the multi-type adapter can display.
                multipleItemList_second.clear();
                for (SecondHouseBean bean : secondHouseLists) {
                    SecondHouseItem secondHouseItem = new SecondHouseItem();
                    secondHouseItem.setBean(bean);
                    multipleItemList_second.add(secondHouseItem);
                }
                multipleItemsAdapter_second.setDatas(multipleItemList_second);
                break;
            case "getRent":
                rentHouseLists = JSON.parseArray(resulte, RentHouseBean.class);
                // Same clear-and-wrap step as the second-hand section, using the rent item type.
                multipleItemList_rent.clear();
                for (RentHouseBean bean : rentHouseLists) {
                    RentHouseItem rentHouseItem = new RentHouseItem();
                    rentHouseItem.setBean(bean);
                    multipleItemList_rent.add(rentHouseItem);
                }
                multipleItemsAdapter_rent.setDatas(multipleItemList_rent);
                break;
        }
    }

    /**
     * Runs the base error handling, then flags the host as in error. One failed request sets the
     * flag even when the others succeed, and the next successful reply clears it again.
     */
    @Override
    public void onError(ApiException e) {
        super.onError(e);
        ((MainActivity)getActivity()).setErrorData(true);
    }

    /**
     * Splits the banner beans into three lists kept in the same order, so one click position
     * indexes all three. The images go to the banner; the type and value decide what a click
     * opens.
     */
    private void initTopBanner() {
        // 顶部广告条
        List<String> images = new ArrayList<String>();
        List<Integer> types = new ArrayList<Integer>();
        List<String> urls = new ArrayList<String>();

        for (int i = 0; i < bannerLists.size(); i++) {
            images.add(bannerLists.get(i).getThumb());
            types.add(bannerLists.get(i).getType());
            urls.add(bannerLists.get(i).getValue());
        }

        bannerTop.setImageLoader(new PicassoImageLoader())
                .setImages(images)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int i) {
                        // An empty value makes the click do nothing. Type 1 opens a web page at
                        // the value passed through AppUtils.getPicUrl. Type 2 opens house details,
                        // with the value as id and the bean's title as name. Type 3 opens news
                        // details, with the value as id. Any other type does nothing.
                        if (!TextUtils.isEmpty(urls.get(i))) {
                            if (1 == types.get(i)) {
                                Intent mIntent = new Intent(getActivity(), WebActivity.class);
                                mIntent.putExtra("url", AppUtils.getPicUrl(urls.get(i)));
                                mIntent.putExtra("comeFrom", "Banner");
                                startActivity(mIntent);
                            } else if (2 == types.get(i)) {
                                Intent mIntent = new Intent(getActivity(), NewHouseDetailActivity.class);
                                mIntent.putExtra("id", urls.get(i));
                                mIntent.putExtra("name", bannerLists.get(i).getTitle());
                                startActivity(mIntent);
                            } else if (3 == types.get(i)) {
                                Intent mIntent = new Intent(getActivity(), HouseNewsDetailActivity.class);
                                mIntent.putExtra("id", urls.get(i));
                                startActivity(mIntent);
                            }
                        }
                    }
                }).start();
    }

    private void initTopNews() {
        // Removes the old pages first, so a reload replaces the news instead of adding a second
        // copy.
        flipper.removeAllViews();
        for (int i = 0; i < topNewsLists.size(); i++) {
            View view = View.inflate(getActivity(), R.layout.item_topnews, null);
            AutoLinearLayout ll_topNews = (AutoLinearLayout) view.findViewById(R.id.ll_topNews);
            ImageView ivTopNews = (ImageView) view.findViewById(R.id.iv_topNews);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_topNews_title);
            TextView tvDescription = (TextView) view.findViewById(R.id.tv_topNews_description);
            // With no thumbnail, the fallback icon is set directly. Otherwise Picasso loads a 120
            // by 120 RGB_565 bitmap, showing the loading image meanwhile and the same fallback
            // icon on failure.
            if (!TextUtils.isEmpty(topNewsLists.get(i).getThumb())) {
                Picasso.with(getActivity()).load(topNewsLists.get(i).getThumb())
                        .config(Bitmap.Config.RGB_565)
                        .resize(120, 120)
                        .placeholder(R.mipmap.image_loading_list)
                        .error(R.mipmap.list_icon)
                        .into(ivTopNews);
            } else {
                ivTopNews.setImageResource(R.mipmap.list_icon);
            }
            tvTitle.setText(topNewsLists.get(i).getTitle());
            tvDescription.setText(topNewsLists.get(i).getDescription());
            // Copied into final locals so that each page's listener keeps its own item's type and
            // value. Dispatch matches the banner, except that type 2 passes no name and the web
            // page is labelled as coming from top news.
            final int type = topNewsLists.get(i).getType();
            final String url = topNewsLists.get(i).getValue();
            ll_topNews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(url)) {
                        if (1 == type) {
                            Intent mIntent = new Intent(getActivity(), WebActivity.class);
                            mIntent.putExtra("url", AppUtils.getPicUrl(url));
                            mIntent.putExtra("comeFrom", "TopNew");
                            startActivity(mIntent);
                        } else if (2 == type) {
                            Intent mIntent = new Intent(getActivity(), NewHouseDetailActivity.class);
                            mIntent.putExtra("id", url);
                            startActivity(mIntent);
                        } else if (3 == type) {
                            Intent mIntent = new Intent(getActivity(), HouseNewsDetailActivity.class);
                            mIntent.putExtra("id", url);
                            startActivity(mIntent);
                        }
                    }
                }
            });
            flipper.addView(view);
        }
    }

    private void initCategory() {
        // GridView分页
        totalPage = (int) Math.ceil(categoryLists.size() * 1.0 / mPageSize);
        viewPagerLists = new ArrayList<>();
        for (int i = 0; i < totalPage; i++) {
            final GridView gridView = (GridView) View.inflate(getActivity(), R.layout.item_gridview, null);
            // Each page gets its own adapter, built from the full list plus that page's index and
            // the page size. The field keeps only the last adapter built.
            gridViewAdapter = new MyGridViewAdapter(getActivity(), categoryLists, i, mPageSize);
            gridView.setAdapter(gridViewAdapter);

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The listener's position parameter hides the loop index, so here it means the
                    // cell's position inside this grid. The item comes from that grid's own
                    // adapter, and only CategoryBean items are acted on.
                    Object itemAtPosition = gridView.getItemAtPosition(i);
                    if (itemAtPosition!=null && itemAtPosition instanceof CategoryBean){
                        // The category id, not the cell position, picks the target, so a reordered
                        // server list moves the cells without changing what they open. Any id
                        // outside 1 to 16 does nothing.
                        switch (((CategoryBean) itemAtPosition).getCatid()){
                            case 1: //热卖楼盘
                                startActivity(HotSellActivity.class);
                                break;
                            case 2: //新房
                                startActivity(NewHouseActivity.class);
                                break;
                            case 3: //二手房
                                startActivity(SecondHouseActivity.class);
                                break;
                            case 4: //租房
                                startActivity(RentHouseActivity.class);
                                break;
                            case 5: //发布二手房
                                // When SPUtils.isOnline returns false, the user goes to the login
                                // screen instead of the publish screen. Both publish screens
                                // receive the id "0".
                                if (!SPUtils.isOnline()){
                                    startActivity(LoginActivity.class);
                                } else {
                                    Intent secondIntent=new Intent(getActivity(), ReleasedForSaleActivity.class);
                                    secondIntent.putExtra("id","0");
                                    startActivity(secondIntent);
                                }
                                break;
                            case 6: //发布租房
                                if (!SPUtils.isOnline()){
                                    startActivity(LoginActivity.class);
                                } else {
                                    Intent rentIntent=new Intent(getActivity(), ReleasedForRentActivity.class);
                                    rentIntent.putExtra("id","0");
                                    startActivity(rentIntent);
                                }
                                break;
                            case 7: //数据中心
                                // Each web entry passes a fixed address and a comeFrom label
                                // naming the entry that opened it.
                                Intent intent=new Intent(getActivity(), WebActivity.class);
                                intent.putExtra("url", "http://www.estate.example/index.php?g=Mobile&m=Sdata&a=app_policy");
                                intent.putExtra("comeFrom","DataCenters");
                                startActivity(intent);
                                break;
                            case 8: //资讯
                                startActivity(NewsActivity.class);
                                break;
                            case 9: //房产百科
                                startActivity(BaikeActivity.class);
                                break;
                            case 10: //房产问答
                                startActivity(InterlocutionActivity.class);
                                break;
                            case 11: //房贷计算器
                                Intent intentCal=new Intent(getActivity(), WebActivity.class);
                                intentCal.putExtra("url", "http://api.housing.example/jisuanqi/");
                                intentCal.putExtra("comeFrom","Calculator");
                                startActivity(intentCal);
                                break;
                            case 12: //论坛
                                Intent intentBBS=new Intent(getActivity(), WebActivity.class);
                                intentBBS.putExtra("url", "http://bbs.estate.example/");
                                intentBBS.putExtra("comeFrom","BBS");
                                startActivity(intentBBS);
                                break;
                            case 13: //经纪人
                                startActivity(BrokerListsActivity.class);
                                break;
                            case 14: //即将上线
                                ToastUtil.showShort(getActivity(),"即将上线！");
                                break;
                            case 15: //求租求购
                                startActivity(RentalInNeedActivity.class);
                                break;
                            case 16: //在线客服
                                Intent intentService=new Intent(getActivity(), WebActivity.class);
                                intentService.putExtra("url", "http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID");
                                intentService.putExtra("comeFrom","Service");
                                startActivity(intentService);
                                break;
                        }
                    }
                }
            });
            viewPagerLists.add(gridView);
        }
        viewPager.setAdapter(new MyViewPagerAdapter(viewPagerLists));
        // The dots are rebuilt from scratch, so after a reload their count matches the new
        // totalPage.
        ll_points.removeAllViews();
        ivPoints = new ImageView[totalPage];
        for (int i = 0; i < totalPage; i++) {
            ivPoints[i] = new ImageView(getActivity());
            // Only the first dot starts focused, to match the pager's starting page.
            if (i == 0) {
                ivPoints[i].setImageResource(R.drawable.page_focuese);
            } else {
                ivPoints[i].setImageResource(R.drawable.page_unfocused);
            }
            ivPoints[i].setPadding(8, 8, 8, 8);
            ll_points.addView(ivPoints[i]);
        }
        // On each page change, the selected dot gets the focused image and every other dot the
        // unfocused one. With 3 pages, selecting page 1 gives unfocused, focused, unfocused.
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                for (int j= 0; j < totalPage; j++) {
                    if (j == i) {
                        ivPoints[j].setImageResource(R.drawable.page_focuese);
                    } else {
                        ivPoints[j].setImageResource(R.drawable.page_unfocused);
                    }
                }
            }
        });
    }

    /**
     * Vertical list with pull-to-refresh and load-more both off, so it shows only what one reply
     * returns. Nested scrolling is off so the outer scroll view does all the scrolling.
     */
    private void initHotSell() {
        // 热门楼盘列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvHotSell.setLayoutManager(layoutManager);
        mRvHotSell.setPullRefreshEnabled(false);
        mRvHotSell.setLoadingMoreEnabled(false);
        mRvHotSell.setLoadingMoreProgressStyle(7);
        // 解决ScrollView与RecyclerView滑动的冲突问题
        mRvHotSell.setNestedScrollingEnabled(false);

        // Starts empty and is filled when the hot-sell reply reaches onNext.
        hotSellLists = new ArrayList<>();
        homeHotSellAdapter = new HomeHotSellAdapter(getActivity(),R.layout.item_hotsell,hotSellLists);
        mRvHotSell.setAdapter(homeHotSellAdapter);
        tvHotSellMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(HotSellActivity.class);
            }
        });

        // Picasso requests tagged with the adapter's tag are paused while the list is moving and
        // resumed once it settles. Images therefore load only while the list is at rest.
        mRvHotSell.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Picasso.with(getActivity()).resumeTag(homeHotSellAdapter.getTag());
                } else {
                    Picasso.with(getActivity()).pauseTag(homeHotSellAdapter.getTag());
                }
            }
        });
    }

    /**
     * Same setup as initHotSell for the new-house section; this adapter also receives a section
     * label string.
     */
    private void initNewHouse() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNewHouse.setLayoutManager(layoutManager);
        mRvNewHouse.setPullRefreshEnabled(false);
        mRvNewHouse.setLoadingMoreEnabled(false);
        mRvNewHouse.setLoadingMoreProgressStyle(7);
        // 解决ScrollView与RecyclerView滑动的冲突问题
        mRvNewHouse.setNestedScrollingEnabled(false);

        newHouseLists = new ArrayList<>();
        newHouseAdapter = new HouseMsgAdapter(getActivity(),R.layout.item_house,newHouseLists,"·新房信息·");
        mRvNewHouse.setAdapter(newHouseAdapter);
        tvMoreNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(NewHouseActivity.class);
            }
        });

        mRvNewHouse.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Picasso.with(getActivity()).resumeTag(newHouseAdapter.getTag());
                } else {
                    Picasso.with(getActivity()).pauseTag(newHouseAdapter.getTag());
                }
            }
        });
    }

    /**
     * Same setup as initHotSell, but with the multi-type adapter that onNext fills with
     * second-hand items.
     */
    private void initSecondHouse () {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvSecondHouse.setLayoutManager(layoutManager);
        mRvSecondHouse.setPullRefreshEnabled(false);
        mRvSecondHouse.setLoadingMoreEnabled(false);
        mRvSecondHouse.setLoadingMoreProgressStyle(7);
        // 解决ScrollView与RecyclerView滑动的冲突问题
        mRvSecondHouse.setNestedScrollingEnabled(false);

        // Replaces the list created at the field's declaration. The adapter is built from this
        // object, which onNext later clears and refills.
        multipleItemList_second=new ArrayList<>();
        multipleItemsAdapter_second = new MultipleItemsAdapter(getActivity(),multipleItemList_second);
        mRvSecondHouse.setAdapter(multipleItemsAdapter_second);
        tvMoreSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(SecondHouseActivity.class);
            }
        });

        mRvSecondHouse.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Picasso.with(getActivity()).resumeTag(multipleItemsAdapter_second.getTag());
                } else {
                    Picasso.with(getActivity()).pauseTag(multipleItemsAdapter_second.getTag());
                }
            }
        });
    }

    /**
     * Same setup as initSecondHouse for the rent section, filled by the "getRent" reply.
     */
    private void initRentHouse () {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvRentHouse.setLayoutManager(layoutManager);
        mRvRentHouse.setPullRefreshEnabled(false);
        mRvRentHouse.setLoadingMoreEnabled(false);
        mRvRentHouse.setLoadingMoreProgressStyle(7);
        // 解决ScrollView与RecyclerView滑动的冲突问题
        mRvRentHouse.setNestedScrollingEnabled(false);


        // As in initSecondHouse, the adapter and onNext share this list object.
        multipleItemList_rent=new ArrayList<>();
        multipleItemsAdapter_rent = new MultipleItemsAdapter(getActivity(), multipleItemList_rent);
        mRvRentHouse.setAdapter(multipleItemsAdapter_rent);

        tvMoreRent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(RentHouseActivity.class);
            }
        });

        mRvRentHouse.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Picasso.with(getActivity()).resumeTag(multipleItemsAdapter_rent.getTag());
                } else {
                    Picasso.with(getActivity()).pauseTag(multipleItemsAdapter_rent.getTag());
                }
            }
        });
    }

    private int overallXScroll = 0;
    /**
     * The scroll offset at which the search bar switches backgrounds. It is compared with the y of
     * each scroll change.
     */
    private int height = 150;

    /**
     * Bound through the view binder's debounced listener. The switch has only the search text,
     * which opens the search screen.
     */
    @OnClick(R.id.tv_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                startActivity(MainSearchActivity.class);
                break;
        }
    }

    /**
     * 获取网络数据
     */
    private void getHomeBanner() {
        // 获取首页Banner，type 1url、2新房、3资讯
        Map<String,Object> map = new HashMap<>();
        // Every request here is a POST with an empty parameter map. The first argument is the tag
        // that comes back to onNext and must match one of its cases.
        HttpPost httpPost = new HttpPost("getHomeBanner", "https://api.estate.example/v1/Index/slidePic",map);
        fmanager.doHttpDeal(httpPost);
    }

    private void getTopNews() {
        // 获取首页顶部资讯
        Map<String,Object> map = new HashMap<>();
        // Its reply rebuilds the news flipper through initTopNews.
        HttpPost httpPost = new HttpPost("getTopNews", "https://api.estate.example/v1/Index/topNews",map);
        fmanager.doHttpDeal(httpPost);
    }

    private void getCategory() {
        // 获取首页栏目
        Map<String,Object> map = new HashMap<>();
        HttpPost httpPost = new HttpPost("getHomeCategory", "https://api.estate.example/v1/Index/category",map);
        // The category request is the only one here that calls setCache(true).
        httpPost.setCache(true);
        fmanager.doHttpDeal(httpPost);
    }

    private void getHotSell() {
        // 获取热门楼盘
        Map<String,Object> map = new HashMap<>();
        // Its reply replaces the hot-sell adapter's data in onNext.
        HttpPost httpPost = new HttpPost("getHotSell", "https://api.estate.example/v1/Index/hotSell",map);
        fmanager.doHttpDeal(httpPost);
    }

    private void getNewHouse() {
        // 获取新房信息
        Map<String,Object> map=new HashMap<>();
        HttpPost httpPost = new HttpPost("getNewHouse", "https://api.estate.example/v1/Index/newHouse",map);
        fmanager.doHttpDeal(httpPost);
    }

    private void getSecondHouse() {
        // 获取二手房信息
        Map<String,Object> map=new HashMap<>();
        // Its reply is wrapped into second-hand items in onNext.
        HttpPost httpPost = new HttpPost("getSecondHouse", "https://api.estate.example/v1/Index/secondHouse",map);
        fmanager.doHttpDeal(httpPost);
    }

    private void getRent() {
        // 获取租房信息
        Map<String, Object> map=new HashMap<>();
        // Its reply is wrapped into rent items in onNext.
        HttpPost httpPost = new HttpPost("getRent", "https://api.estate.example/v1/Index/rent",map);
        fmanager.doHttpDeal(httpPost);
    }
}
