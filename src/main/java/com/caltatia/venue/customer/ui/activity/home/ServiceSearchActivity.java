/*
 * Runs the service search screen: the user types a keyword or taps a saved one, and four tabbed
 * result pages show what comes back. Search history is read from the database helper into
 * historicalList and shown as tags. A submitted keyword moves to the front of that list, is saved,
 * the history section is swapped for the results section, and search is called with tab index 0.
 * search fills the shared searchRequest with searchKeyword, paging and the stored location.
 * handleSearchResult then either rebuilds the pager (index 0) or passes one page to a fragment
 * made by the last pager build (indices 1 to 4). searchKeyword is shared state, written by the
 * text watcher and by tag clicks and read by every search.
 */
package com.caltatia.venue.customer.ui.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.chnarea.LocationBean;
import com.caltatia.venue.customer.bean.request.ServiceSearchRq;
import com.caltatia.venue.customer.bean.response.home.ServiceSearchResp;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.HomeApi;
import com.caltatia.venue.customer.database.DbUtil;
import com.caltatia.venue.customer.database.entity.ServiceSearchHistoricalBean;
import com.caltatia.venue.customer.database.helper.ServiceSearchHistoricalHelper;
import com.caltatia.venue.customer.ui.adapter.order.OrderPagerAdapter;
import com.caltatia.venue.customer.ui.fragment.home.MatchSearchFragment;
import com.caltatia.venue.customer.ui.fragment.home.TicketSearchFragment;
import com.caltatia.venue.customer.ui.fragment.home.TrainTicketSearchFragment;
import com.caltatia.venue.customer.ui.fragment.home.VenueSearchFragment;
import com.caltatia.venue.customer.ui.views.CustomViewPager;
import com.caltatia.venue.customer.ui.views.flowlayout.FlowLayout;
import com.caltatia.venue.customer.ui.views.flowlayout.TagAdapter;
import com.caltatia.venue.customer.ui.views.flowlayout.TagFlowLayout;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.caltatia.venue.customer.util.ShapeDrawableBuilder;
import com.caltatia.venue.customer.util.TabLayoutUtil;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.StringUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

/**
 * @des:服务搜索界面
 */
public class ServiceSearchActivity extends BaseActivity {

    /**
     * These view fields are assigned by ServiceSearchActivity_ViewBinding from the layout and set
     * back to null by its unbind.
     */
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_historicalsearch)
    TextView tvHistoricalsearch;
    @BindView(R.id.tfl_historical)
    TagFlowLayout tagHistorical;
    @BindView(R.id.cl_historical)
    ConstraintLayout clHistorical;
    @BindView(R.id.tab_head)
    TabLayout tabHead;
    @BindView(R.id.vp_data)
    CustomViewPager vpData;
    @BindView(R.id.cl_data)
    ConstraintLayout clData;

    private OrderPagerAdapter pagerAdapter;
    /**
     * Filled from a string array in initTabs and handed to every pager adapter built in initPager.
     */
    private List<String> tabTitles;

    /**
     * These four fragments are replaced on every pager rebuild; handleSearchResult indices 1 to 4
     * address them in this order.
     */
    private VenueSearchFragment venueFragment;           //场馆
    private MatchSearchFragment bigGameFragment;           //约战
    private TrainTicketSearchFragment trainFragment;           //入门课程
    private TicketSearchFragment ticketFragment;           //常规课程
    private TagAdapter<ServiceSearchHistoricalBean> historicalAdapter;
    /**
     * Holds the stored history with the most recent keyword at index 0; it backs
     * historicalAdapter, so any change needs notifyDataChanged before the tags redraw.
     */
    private List<ServiceSearchHistoricalBean> historicalList;
    private ServiceSearchHistoricalHelper historicalHelper;      //历史搜索记录

    private HomeApi searchApi;                                          //请求服务搜索
    /**
     * Set only by an index-0 result and null after a failed one; createFragments reads it when
     * building the pages.
     */
    private ServiceSearchResp searchResponse;                           //核心返回实体

    /**
     * One request object is reused for every search; search overwrites its keyword, size and
     * location each time, and callers reset pageNo to 0 for a new keyword.
     */
    private ServiceSearchRq searchRequest;                              //搜索请求实体
    private String searchKeyword;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_service_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The API and request must exist before any search can run; the tabs are linked to the
        // pager here, although the pager gets no adapter until the first index-0 result.
        initSearchApi();
        initTabs();
        historicalHelper = DbUtil.getServiceSearchHistoricalHelper();
        historicalList = new ArrayList<>();
        historicalList.addAll(historicalHelper.queryAll());
        // Reversing puts the entries that queryAll returns last at the front, which matches the
        // front insertion done on each new search.
        Collections.reverse(historicalList);
        // The adapter wraps historicalList directly, so it is built only after the list has been
        // filled.
        initHistoricalTags();
    }

    /**
     * 重新调整tabs宽度
     */
    private void adjustTabIndicator() {
        float startDP = 23;
        float endDp = 23;

        // Converts 23dp to pixels for the current density; for example, at density 2.0 the margin
        // is 46px, and the int cast drops any fraction.
        float startPX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, startDP, getResources().getDisplayMetrics());
        float endPX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, endDp, getResources().getDisplayMetrics());
        TabLayoutUtil.setTabMargins(tabHead, (int) startPX, (int) endPX);
    }

    private void initSearchApi() {
        searchApi = ApiClient.create(HomeApi.class);
        searchRequest = new ServiceSearchRq();
    }

    private void initTabs() {
        tabTitles = new ArrayList<>();
        String[] titleArray = getResources().getStringArray(R.array.servicesearchhead);
        for (String title : titleArray) {
            tabTitles.add(title);
        }
        tabHead.setTabMode(TabLayout.MODE_FIXED);
        // Ties the tabs to vpData so that they follow whichever adapter initPager sets later.
        tabHead.setupWithViewPager(vpData);
    }

    @Override
    protected void initListener() {
        super.initListener();
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Captures the text on every change, so afterTextChanged and the search action
                // always read the current keyword.
                ServiceSearchActivity.this.searchKeyword = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once the field is emptied, by typing or by iv_delete, the history comes back,
                // the results hide and the tags redraw to show any reordering.
                if (StringUtils2.isEmpty(searchKeyword)) {
                    setSectionVisibility(View.VISIBLE, View.GONE);
                    historicalAdapter.notifyDataChanged();
                }
            }
        });
        // For the search action the listener returns false, so default handling still runs; for
        // every other action it returns true and consumes the event.
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    /**1、保存搜索记录*/
                    if (!StringUtils2.isEmpty(searchKeyword)) {
                        // A stored entry with the same text is taken out of the list so that the
                        // keyword appears only once, at the front.
                        ServiceSearchHistoricalBean theSameWords = historicalHelper.query(searchKeyword);
                        ServiceSearchHistoricalBean bean = new ServiceSearchHistoricalBean();
                        bean.setHistorical(searchKeyword);

                        if (null != theSameWords)
                            historicalList.remove(theSameWords);
                        historicalList.add(0, bean);

                        historicalHelper.saveOrUpdate(bean);
                    }

                    /**2、切换搜素相关布局*/
                    setSectionVisibility(View.GONE, View.VISIBLE);
                    hideKeyboard();

                    /**3、拉取搜索数据*/
                    searchRequest.setPageNo(0);
                    search(searchRequest, 0);
                    return false;
            }
            return true;
        });
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        //拿到InputMethodManager
        View currentFocussedView = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus can return null when nothing has focus; in that case only the focus
        // clearing below runs.
        if (currentFocussedView != null) {
            imm.hideSoftInputFromWindow(currentFocussedView.getWindowToken(), 0);
        }
        edtSearch.clearFocus();
    }

    /**
     * tv_delete closes the screen, iv_close wipes both the stored and the in-memory history, and
     * iv_delete clears the field.
     */
    @OnClick({R.id.iv_close, R.id.iv_delete, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                finish();
                break;
            case R.id.iv_close:
                historicalHelper.deleteAll();
                historicalList.clear();
                historicalAdapter.notifyDataChanged();
                break;
            case R.id.iv_delete:
                // setText("") already fires the watcher, which empties searchKeyword and brings
                // the history back; the next line sets the keyword explicitly as well.
                edtSearch.setText("");
                searchKeyword = "";
                break;
            default:
                break;
        }

    }

    protected void initHistoricalTags() {
        // Allows at most one tag to be selected at a time.
        tagHistorical.setMaxSelectCount(1);
        historicalAdapter = new TagAdapter<ServiceSearchHistoricalBean>(historicalList) {
            @Override
            public View getView(final FlowLayout parent, int position, ServiceSearchHistoricalBean bean) {
                RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(ServiceSearchActivity.this).inflate(
                        R.layout.item_service_search_historical, tagHistorical, false);
                TextView textView = relativeLayout.findViewById(R.id.tv_historicalitem);
                String content = bean.getHistorical();
                // Long entries are cut to nine characters plus "...": a 12-character keyword shows
                // its first 9 characters then "...", while 9 or fewer characters show unchanged.
                textView.setText(content.length() > 9 ? (content.substring(0, 9) + "...") : content);
                textView.setBackground(ShapeDrawableBuilder.builder()
                        .setSolidColor(ContextCompat.getColor(ServiceSearchActivity.this, R.color.color_f2f2f2)).setCornerRadius(6).build());
                return relativeLayout;
            }
        };
        tagHistorical.setAdapter(historicalAdapter);

        tagHistorical.setOnTagClickListener((view, position, parent) -> {
            /**1、根据点击的tag改变搜索关键字、稍微优化一下切换顺序*/
            ServiceSearchHistoricalBean bean = historicalList.get(position);
            searchKeyword = bean.getHistorical();
            historicalList.remove(bean);
            historicalList.add(0, bean);
            historicalHelper.saveOrUpdate(bean);


            /**2、搜索*/
            setSectionVisibility(View.GONE, View.VISIBLE);
            // setText fires the watcher, which stores the same keyword again; setSelection then
            // puts the cursor after the last character.
            edtSearch.setText(searchKeyword);
            edtSearch.setSelection(searchKeyword.length());
            hideKeyboard();
            searchRequest.setPageNo(0);
            search(searchRequest, 0);

            return true;
        });

    }

    /**
     * historyVisibility applies to the history section and resultsVisibility to the results
     * section. Every caller passes opposite values, so only one section is shown.
     */
    private void setSectionVisibility(int historyVisibility, int resultsVisibility) {
        clHistorical.setVisibility(historyVisibility);
        clData.setVisibility(resultsVisibility);
    }

    /**
     * 初始化VP实例
     */
    private void initPager(boolean isSuccess) {
        // Each call builds a new adapter and a new set of fragments, replacing the previous
        // fragment fields.
        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), createFragments(isSuccess), tabTitles);
        vpData.setAdapter(pagerAdapter);
        // With four pages, a limit of 3 keeps every page alive whichever tab is current.
        vpData.setOffscreenPageLimit(3);
        adjustTabIndicator();

        // onPageSelected takes no action for any position.
        vpData.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:

                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 初始化fragments
     */
    private List<Fragment> createFragments(boolean isSuccess) {
        List<Fragment> fragmentList = new ArrayList<>();
        // On success each fragment receives its own page from searchResponse; on failure each
        // receives null data with the failure flag.
        if (isSuccess) {
            venueFragment = VenueSearchFragment.newInstance(searchResponse.getVenuePage(), isSuccess);
            bigGameFragment = MatchSearchFragment.newInstance(searchResponse.getBigGamePage(), isSuccess);
            trainFragment = TrainTicketSearchFragment.newInstance(searchResponse.getTrainPage(), isSuccess);
            ticketFragment = TicketSearchFragment.newInstance(searchResponse.getTicketPage(), isSuccess);
        } else {
            venueFragment = VenueSearchFragment.newInstance(null, isSuccess);
            bigGameFragment = MatchSearchFragment.newInstance(null, isSuccess);
            trainFragment = TrainTicketSearchFragment.newInstance(null, isSuccess);
            ticketFragment = TicketSearchFragment.newInstance(null, isSuccess);
        }
        // The order is venue, match, train, ticket, which matches cases 1 to 4 in
        // handleSearchResult.
        fragmentList.add(venueFragment);
        fragmentList.add(bigGameFragment);
        fragmentList.add(trainFragment);
        fragmentList.add(ticketFragment);
        return fragmentList;
    }

    public void search(ServiceSearchRq rq, final Integer tabIndex) {
        // Only the index-0 search shows the loading indicator; searches for indices 1 to 4 refresh
        // a single page without it.
        if (0 == tabIndex) {
            showLoading();
        }
        // The location is read from preferences on each call; the coordinates become strings by
        // concatenation, so 31.2 is sent as "31.2".
        LocationBean locationBean = PreferenceHelper.getLocationInfo(this);
        rq.setTitle(searchKeyword);
        rq.setPageSize(10);
        rq.setCity(locationBean.cityname);
        rq.setLat(locationBean.latitude + "");
        rq.setLon(locationBean.longtitude + "");

        // bindToLifecycle ties the request to the activity's lifecycle; both success and failure
        // go to handleSearchResult with the same tabIndex.
        searchApi.searchServices(rq).compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<ServiceSearchResp>() {
                    @Override
                    public void onSuccess(@Nullable ServiceSearchResp response) {
                        handleSearchResult(response, tabIndex, true);
                    }

                    @Override
                    public void onFailure(int errorType, String code,String msg) {
                        super.onFailure(errorType, code,msg);
                        handleSearchResult(null, tabIndex, false);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoading();
                    }
                });

    }

    /**
     * 分类请求结果
     */
    private void handleSearchResult(@Nullable ServiceSearchResp response, Integer tabIndex, boolean isLoadSuccess) {
        // Index 0 stores the response and rebuilds the pager; indices 1 to 4 feed one fragment, so
        // tabIndex 2 on success passes getBigGamePage to bigGameFragment. A null response on
        // success changes nothing, a failure sets the retry listener, and any other index is
        // ignored.
        switch (tabIndex) {
            case 0:
                searchResponse = response;
                initPager(isLoadSuccess);
                break;
            case 1:
                if (response != null)
                    venueFragment.showData(response.getVenuePage(), isLoadSuccess);
                else if (!isLoadSuccess) venueFragment.setRetryListener();
                break;
            case 2:
                if (response != null)
                    bigGameFragment.showData(response.getBigGamePage(), isLoadSuccess);
                else if (!isLoadSuccess) bigGameFragment.setRetryListener();
                break;
            case 3:
                if (response != null)
                    trainFragment.showData(response.getTrainPage(), isLoadSuccess);
                else if (!isLoadSuccess) trainFragment.setRetryListener();
                break;
            case 4:
                if (response != null)
                    ticketFragment.showData(response.getTicketPage(), isLoadSuccess);
                else if (!isLoadSuccess) ticketFragment.setRetryListener();
                break;
            default:
                break;
        }
    }

}
