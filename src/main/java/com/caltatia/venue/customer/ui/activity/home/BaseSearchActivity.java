/*
 * Base screen for searches typed into a header search bar. Each text change from the bar enters a
 * PublishSubject, is debounced by 500 ms and then calls the subclass's search on the main thread.
 * Subclasses supply a SearchListManager whose list lives in the SwipeRefreshLayout bound from
 * R.id.view_list. Its loadData clears the list when the bar is empty and otherwise hands off to
 * loadListData. The keyboard's search action only hides the soft keyboard.
 */
package com.caltatia.venue.customer.ui.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.base.BaseRxListManager;
import com.caltatia.venue.customer.shop.ui.interface_view.TextEditListener;
import com.caltatia.venue.customer.widgets.HeaderBarSearch;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.util.KeyboardUtils;
import com.alnovex.app.library.util.StringUtils2;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public abstract class BaseSearchActivity extends BaseActivity implements TextView.OnEditorActionListener,TextEditListener {

    @BindView(R.id.view_list)
    SwipeRefreshLayout listWrapperView;
    /**
     * Assigned in initData from createListManager, so it is null before that step.
     */
    protected SearchListManager listManager;

    /**
     * Looked up with findViewById in initView rather than bound; loadData reads the typed text
     * from it.
     */
    protected HeaderBarSearch headerBar;

    protected HeaderFooterAdapter adapter;

    /**
     * One subject shared by every text change, so debounce can drop text replaced within 500 ms.
     */
    private final PublishSubject<String> textSubject = PublishSubject.create();


    @Override
    protected boolean hasWindowBackGround() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        headerBar=findViewById(R.id.header_bar_search);
        // Only the last text after 500 ms of quiet passes. For example, typing "a" then "ab" 200
        // ms apart searches only "ab". debounce emits on a computation thread, so observeOn moves
        // search back to the main thread, where views may be touched.
        textSubject.debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        search(s);
                    }
                });
        // Hands this activity, as a TextEditListener, to the search bar.
        headerBar.initListener(this);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        listManager=createListManager();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideSoftInput(this);
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after the keyboard is hidden.
        return false;
    }

    @Override
    public void headerBackClick() {

    }

    @Override
    public void textChange(@NotNull final String s) {
        // Each change is pushed into one shared stream, so the debounce drops earlier pending
        // text. The result reaches search on the main thread.
        textSubject.onNext(s);
    }

    @Override
    public void textEditorAction(@NotNull TextView v, int actionId) {

    }

    /**
     * Called from initData; the returned manager uses listWrapperView as its root view.
     */
    protected abstract SearchListManager createListManager();

    /**
     * Receives the debounced text on the main thread; it may be empty, since textChange forwards
     * every value.
     */
    protected abstract void search(String s);

    /**
     * Inner class, so each instance reads the enclosing activity's headerBar and listWrapperView.
     */
    public abstract class SearchListManager<T,K> extends BaseRxListManager<T>{

        public SearchListManager(Context activity) {
            super(activity);
        }

        @Override
        public View createRootView() {
            // Null until the view binding has filled listWrapperView.
            return listWrapperView;
        }

        @Override
        public void loadData(int page, int pageSize, CallbackObserver<List<T>> callback) {
            // Empty input: clear the list instead of searching
            if (StringUtils2.isEmpty(headerBar.getUserInputData())){
                // This branch finishes the load itself rather than through callback: it clears the
                // rows in place, notifies the adapter, shows the content state and stops the
                // refresh spinner.
                List<T> datas=getData();
                if (datas!=null)
                    datas.clear();

                getAdapter().notifyDataSetChanged();

                getPfl().showContent();

                listWrapperView.setRefreshing(false);
            }else {
                // Non-empty input: the subclass fetches the page and reports through callback.
                loadListData(page, pageSize, callback);
            }
        }

        protected abstract void loadListData(int page, int pageSize, CallbackObserver<List<T>> callback);
    }



}
