/*
 * Lets the user choose labels. Chosen ones show in tagFlowLayout1; tagFlowLayout2 shows a page of
 * server tags followed by a trailing custom entry that opens an EditMyInfoDialog for typing a
 * label. The click handlers, the custom-input listener and the fetch callback all change the
 * shared selectedLabels and candidateLabels lists, then rewrite the "n/3" counter and notify the
 * affected adapter. Candidates count as chosen by id match, and duplicates are removed by name.
 * The switch button fetches a random page; save hands the chosen list to the listener.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.mine.My.LabelsResponse;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.UserApi2;
import com.caltatia.venue.customer.ui.views.flowlayout.FlowLayout;
import com.caltatia.venue.customer.ui.views.flowlayout.TagAdapter;
import com.caltatia.venue.customer.ui.views.flowlayout.TagFlowLayout;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.ResourceUtils;
import com.alnovex.app.library.util.StringUtils2;
import com.alnovex.app.library.util.ToastUtils2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class EditMyLabelDialog extends BaseDialogFragment2 {

    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tagFlowLayout1)
    TagFlowLayout tagFlowLayout1;
    @BindView(R.id.tagFlowLayout2)
    TagFlowLayout tagFlowLayout2;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;

    /**
     * Labels currently chosen; the click paths refuse a fourth. setSelectedLabels clears and
     * refills this same list instead of replacing it.
     */
    private List<LabelItem> selectedLabels = new ArrayList<>();
    /**
     * Current page of candidates. After each successful fetch it always ends with the custom
     * entry, and it is created in initData, so the handlers and ensureArguments need initData to
     * have run.
     */
    private List<LabelItem> candidateLabels;
    private UserApi2 labelApi;
    private Animation rotateAnimation;

    private static final String KEY_NEW_LABEL = "newLabel";
    /**
     * Tags requested per page, and the divisor in computePageCount.
     */
    private static final int PAGE_SIZE = 7;

    /**
     * Page index sent to getTags; it starts at 0 and is replaced by randomPage on each switch.
     */
    private int currentPage;
    /**
     * Set only from the response to a page-0 request; stays 0 until then.
     */
    private int pageCount;
    private CandidateLabelAdapter candidateAdapter;
    /**
     * Built once in initData and reused; its text is reset to empty each time it opens.
     */
    private EditMyInfoDialog customLabelDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_edit_my_label;
    }

    public void setSelectedLabels(List<LabelItem> selectedLabels) {
        this.selectedLabels.clear();
        this.selectedLabels.addAll(selectedLabels);
    }

    @Override
    public int getTheme() {
        return R.style.custom_input_dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ensureArguments calls labelApi, so it is created here.
        labelApi = ApiClient.create(UserApi2.class);
    }

    private OnLabelsSaveListener saveListener;

    public interface OnLabelsSaveListener {
        void onClick(List<LabelItem> selectedLabels);
    }

    public void setOnSaveListener(OnLabelsSaveListener listener) {
        this.saveListener = listener;
    }

    @Override
    protected void initData(Bundle bundle) {
        candidateLabels = new ArrayList<>();
        // An optional label passed as an argument goes first in the list, without an id; the first
        // successful fetch clears it again.
        String newLabel = getStringArg(KEY_NEW_LABEL);
        if (!StringUtils2.isEmpty(newLabel)) {
            LabelItem newItem = new LabelItem();
            newItem.selected = false;
            newItem.name = newLabel;
            candidateLabels.add(newItem);
        }
        currentPage = 0;
        final SelectedLabelAdapter selectedAdapter = new SelectedLabelAdapter(activity, selectedLabels);
        candidateAdapter = new CandidateLabelAdapter(activity, candidateLabels);
        tagFlowLayout1.setAdapter(selectedAdapter);
        tagFlowLayout2.setAdapter(candidateAdapter);
        // Shows chosen labels over the limit of three; for example, two chosen gives "2/3".
        tvCount.setText(selectedLabels.size() + "/3");
        // Tapping a chosen label removes it, then recomputes each candidate's flag so the lower
        // list stops highlighting it.
        tagFlowLayout1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                //删除已选的中一个标签
                selectedLabels.remove(position);
                tvCount.setText(selectedLabels.size() + "/3");
                selectedAdapter.notifyDataChanged();
                //如果删除后已选为不空
                if (!selectedLabels.isEmpty()) {
                    //要遍历每个标签，如果这个标签在已选中的，要把它的状态置为选中，否则处于未选中
                    for (LabelItem candidate : candidateLabels) {
                        // A candidate ends up selected only if some chosen label has the same
                        // non-null id: each mismatch sets false, and the first match sets true and
                        // breaks.
                        for (LabelItem it : selectedLabels) {
                            if (it.id != null && it.id.equals(candidate.id)) {
                                candidate.selected = true;
                                break;
                            } else candidate.selected = false;
                        }
                    }
                } else {
                    //如果已选为空，则将选中项的状态置为未选中
                    for (LabelItem candidate : candidateLabels) {
                        // With nothing chosen, every candidate is cleared here, since the inner
                        // loop above would not run at all.
                        candidate.selected = false;
                    }
                }
                candidateAdapter.notifyDataChanged();
                return false;
            }
        });
        tagFlowLayout2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The last position is the custom entry appended by onSuccess; it opens the input
                // dialog instead of toggling.
                if (position == candidateLabels.size() - 1) {
                    //这是自定义标签
                    customLabelDialog.setInputContentText("");
                    customLabelDialog.show(getChildFragmentManager(), "label_dialog");
                } else {
                    //这是常规标签
                    LabelItem item = candidateAdapter.getItem(position);
                    //如果这个标签之前是选中的，现在要取消选中
                    if (item.selected) {
                        for (LabelItem it : selectedLabels) {
                            // Deselecting matches by id; the break right after remove keeps the
                            // for-each iterator from being used after the list changes.
                            if (item.id.equals(it.id)) {
                                selectedLabels.remove(it);
                                break;
                            }
                        }
                        item.selected = false;
                    } else {
                        //如果这个标签之前是未选中的，现在要选中它
                        if (selectedLabels.size() >= 3) {
                            // A fourth label is refused with a toast, and nothing changes.
                            ToastUtils2.show(activity, "最多选择三个标签");
                        } else {
                            LabelItem newItem = candidateAdapter.getItem(position);
                            //这里对之前已经选中的标签列表做去重判断
                            for (Iterator<LabelItem> iterator = selectedLabels.iterator(); iterator.hasNext(); ) {
                                // Chosen labels with the same name are removed first, so picking a
                                // tag whose name matches a custom label replaces it instead of
                                // duplicating it; iterator.remove keeps the loop valid while
                                // deleting.
                                if (StringUtils2.isEqual(iterator.next().name, newItem.name)) {
                                    iterator.remove();
                                }
                            }
                            newItem.selected = true;
                            selectedLabels.add(newItem);
                            item.selected = true;
                        }
                    }
                    candidateLabels.set(position, item);
                    tvCount.setText(selectedLabels.size() + "/3");
                    selectedAdapter.notifyDataChanged();
                    candidateAdapter.notifyDataChanged();
                }
                return false;
            }
        });
        // Fetches the first page; the result replaces candidateLabels and sets pageCount.
        ensureArguments();
        rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.rotate_switch);
        customLabelDialog = new EditMyInfoDialog();
        customLabelDialog.setTitle("自定义标签");
        customLabelDialog.setInputContentHint("请输入标签");
        customLabelDialog.setPositiveButtonText("好");
        // The input dialog's length filter limits custom labels to six characters.
        customLabelDialog.setInputContentMaxLength(6);
        customLabelDialog.setOnInputListener(new EditMyInfoDialog.OnInputListener() {
            @Override
            public boolean onClick(String input) {
                // Blank input, already trimmed by EditMyInfoDialog, shows a toast and leaves the
                // input dialog open.
                if (StringUtils2.isEmpty(input)) {
                    ToastUtils2.show(activity, "标签不能为空");
                } else {
                    //自定义标签
                    if (selectedLabels.size() >= 3) {
                        // With three labels already chosen, the toast shows, but the input dialog
                        // still closes below.
                        ToastUtils2.show(activity, "最多选择三个标签");
                    } else {
                        //去重判断
                        for (Iterator<LabelItem> iterator = selectedLabels.iterator(); iterator.hasNext(); ) {
                            // Same name-based dedupe as for candidates; the new label has no id,
                            // so no candidate becomes highlighted.
                            if (StringUtils2.isEqual(iterator.next().name, input)) {
                                iterator.remove();
                            }
                        }
                        LabelItem newItem = new LabelItem();
                        newItem.name = input;
                        newItem.selected = true;
                        selectedLabels.add(newItem);
                        selectedAdapter.notifyDataChanged();
                        //更新已选标签个数
                        tvCount.setText(selectedLabels.size() + "/3");
                    }
                    // The listener closes the input dialog itself and returns false, so
                    // EditMyInfoDialog does not dismiss it again.
                    customLabelDialog.dismissAllowingStateLoss();
                }
                return false;
            }
        });

    }

    private Integer randomPage(int currentPage) {
        // Picks a random page in [0, pageCount), which may repeat the current one. While pageCount
        // is 0, the page is unchanged; for example, 5 total tags give pageCount 0, so switching
        // refetches the same page.
        return pageCount > 0 ? new Random().nextInt(pageCount) : currentPage;
    }

    @OnClick(R.id.ll_switch)
    void onSwitchClick() {
        currentPage = randomPage(currentPage);
        ensureArguments();
        if (rotateAnimation != null) {
            // The rotation runs until the fetch's onComplete clears it.
            ivSwitch.setAnimation(rotateAnimation);
            ivSwitch.startAnimation(rotateAnimation);
        }
    }

    @Override
    public void onDetach() {
        // Stops a rotation still running if the dialog detaches before the fetch completes.
        ivSwitch.clearAnimation();
        super.onDetach();
    }

    @OnClick(R.id.tv_cancel)
    void onCancelClick() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.tv_save)
    void onSaveClick() {
        if (selectedLabels.isEmpty()) {
            ToastUtils2.show(activity, "请选择标签");
        } else {
            // The listener receives the selectedLabels field itself, just before the dialog
            // dismisses.
            if (saveListener != null) saveListener.onClick(selectedLabels);
            dismissAllowingStateLoss();
        }
    }

    private void computePageCount(int total) {
        // With PAGE_SIZE 7, total 15 gives 2 plus remainder 1, so 3 pages; total 14 gives exactly
        // 2; total 5 gives 0, and the remainder is not added because pageCount is 0.
        pageCount = total / PAGE_SIZE;
        int mod = total % PAGE_SIZE;
        if (pageCount > 0 && mod > 0) {
            pageCount += 1;
        }
    }

    private void ensureArguments() {
        // bindToLifecycle ties the subscription to the dialog's lifecycle, and the ResponseHandler
        // transformer feeds the callbacks below.
        labelApi.getTags(currentPage, PAGE_SIZE)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<LabelsResponse>() {
                    @Override
                    public void onSuccess(@javax.annotation.Nullable LabelsResponse body) {
                        // The old page is dropped even when body is null, so a null body leaves
                        // only the custom entry.
                        candidateLabels.clear();
                        if (body != null) {
                            for (LabelsResponse.TagsBean tag : body.getTags()) {
                                LabelItem item = new LabelItem();
                                item.id = tag.getId();
                                item.name = tag.getTagName();
                                //判断该标签在已选标签中是否已选
                                for (LabelItem selected : selectedLabels) {
                                    // Only a chosen label with a matching id marks a candidate, so
                                    // custom labels never highlight one.
                                    if (selected.id != null && selected.id.equals(tag.getId())) item.selected = true;
                                }
                                candidateLabels.add(item);
                            }
                            // The total is read only on page 0, so pageCount comes from a page-0
                            // response.
                            if (currentPage == 0) {
                                computePageCount(body.getTotalCount());
                            }
                        }
                        //添加自定义标签
                        LabelItem item = new LabelItem();
                        // The custom entry is always appended last; the candidate click handler
                        // and CandidateLabelAdapter both rely on it sitting at the final position.
                        item.name = "自定义";
                        item.selected = false;
                        candidateLabels.add(item);

                        candidateAdapter.notifyDataChanged();
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        super.onFailure(errorType, code, msg);
                        // The server message is shown, and candidateLabels keeps its previous
                        // contents.
                        ToastUtils2.show(activity, msg);
                    }

                    @Override
                    public void onComplete() {
                        // Stops the switch icon's rotation once the request finishes.
                        ivSwitch.clearAnimation();
                    }
                });
    }

    /**
     * 标签项
     */
    public static class LabelItem {
        /**
         * Server tag id; null for custom labels and the argument label, which is how the code
         * tells them apart from fetched tags.
         */
        public String id;
        public String name;
        /**
         * Decides the highlighted style in CandidateLabelAdapter.
         */
        public boolean selected;
    }

    /**
     * 已选标签适配器
     */
    class SelectedLabelAdapter extends TagAdapter<LabelItem> {

        private LayoutInflater inflater;

        SelectedLabelAdapter(Context context, List<LabelItem> labels) {
            super(labels);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(FlowLayout parent, int position, LabelItem item) {
            TextView tvTitle = (TextView) inflater.inflate(R.layout.item_my_selected_label, parent, false);
            tvTitle.setText(item.name);
            // Chosen labels always use white text, whatever their selected flag.
            tvTitle.setTextColor(ResourceUtils.getColor(activity, R.color.color_white));
            return tvTitle;
        }
    }

    /**
     * 候选标签适配器
     */
    class CandidateLabelAdapter extends TagAdapter<LabelItem> {

        private LayoutInflater inflater;

        CandidateLabelAdapter(Context context, List<LabelItem> labels) {
            super(labels);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(FlowLayout parent, int position, LabelItem item) {
            //自定义标签是特殊的
            TextView tvTitle;
            // The custom layout is used only when the name is 自定义, the id is empty and the item is
            // last, so a fetched tag with that name keeps the normal layout.
            if ("自定义".equals(item.name) && StringUtils2.isEmpty(item.id)
                    && position == getCount() - 1) {
                //说明是自定义标签
                tvTitle = (TextView) inflater.inflate(R.layout.item_my_label_custom, parent, false);
            } else {
                tvTitle = (TextView) inflater.inflate(R.layout.item_my_label, parent, false);
            }
            tvTitle.setText(item.name);
            // Selected candidates get white text on the selected background; the others get dark
            // text on the normal background.
            if (item.selected) {
                tvTitle.setTextColor(ResourceUtils.getColor(activity, R.color.color_white));
                tvTitle.setBackgroundResource(R.drawable.shape_my_label_selected);
            } else {
                tvTitle.setTextColor(ResourceUtils.getColor(activity, R.color.color_333333));
                tvTitle.setBackgroundResource(R.drawable.shape_my_label);
            }
            return tvTitle;
        }
    }
}
