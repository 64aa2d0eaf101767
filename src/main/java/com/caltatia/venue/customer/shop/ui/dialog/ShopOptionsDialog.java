/*
 * Lets the user pick a product variant from up to two levels of attribute tags, choose a quantity
 * and start a purchase check. Level one is supplied through addFirstAttrs, and loadSecondAttrs
 * builds level two from the SKUs whose first name matches, setting singleSpec when no second
 * choice is needed. Each tag click updates the shown price, selection text, stock and buy limit,
 * which the quantity control and buy button then check. Callers set SKUs before addFirstAttrs or
 * preselectSku, the price range before any reset, and the sale time before setSaleStatus.
 */
package com.caltatia.venue.customer.shop.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.shop.api.ShopApi;
import com.caltatia.venue.customer.shop.bean.GoodsAttr;
import com.caltatia.venue.customer.shop.bean.req.GoodsBuyValidate;
import com.caltatia.venue.customer.shop.bean.resp.GoodsBuyValidateResponse;
import com.caltatia.venue.customer.shop.bean.resp.GoodsDetailResponse;
import com.caltatia.venue.customer.ui.adapter.shop.GoodsAttrTagAdapter;
import com.caltatia.venue.customer.ui.dialog.BaseBottomDialog;
import com.caltatia.venue.customer.ui.views.flowlayout.FlowLayout;
import com.caltatia.venue.customer.ui.views.flowlayout.TagFlowLayout;
import com.caltatia.venue.customer.ui.widget.NumberChooser;
import com.caltatia.venue.customer.util.ResourceHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.ta.utdid2.android.utils.StringUtils;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.DateUtil;
import com.alnovex.app.library.util.ResourceUtils;
import com.alnovex.app.library.util.StringUtils2;
import com.alnovex.app.library.util.ToastUtils2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Both the close button and the buy button are routed through onClick.
 */
public class ShopOptionsDialog extends BaseBottomDialog implements View.OnClickListener {
    private TextView selectedView;
    private TextView onceLimitView;
    private TextView priceView;
    private TextView attr1Title;
    private TextView attr2Title;
    private NumberChooser numberChooser;
    private TextView buyButton;
    private TextView limitView;
    private List<String> optionTexts;
    private TagFlowLayout attr1Layout;
    private GoodsAttrTagAdapter attr1Adapter;

    private TagFlowLayout attr2Layout;
    private GoodsAttrTagAdapter attr2Adapter;

    /**
     * These lists belong to their tag adapters, so they are filled and cleared in place and are
     * only assigned in initViews.
     */
    private List<GoodsAttr> attrs1;
    private List<GoodsAttr> attrs2;

    /**
     * 是否只有一组属性
     */
    private boolean singleSpec;

    /**
     * 属性1是否已选
     */
    private boolean attr1Selected;

    /**
     * 属性2是否已选
     */
    private boolean attr2Selected;

    /**
     * 当前的库存
     */
    private int stock;

    /**
     * 当前的限购数量
     */
    private int buyLimit;

    /**
     * 价格显示
     */
    private String priceText;

    /**
     * 价格格式化
     */
    private DecimalFormat priceFormat;

    /**
     * 当前的售卖状态
     */
    private int saleStatus;

    /**
     * Full SKU list; loadSecondAttrs and preselectSku scan it, so it must be set before either
     * runs.
     */
    private List<GoodsDetailResponse.SkuBean> skus;
    /**
     * Values 1 to 3 choose the titles and prompt texts; 4 only sets the first title, and 1, 3 and
     * 4 let a single nameless second-level entry collapse into one level.
     */
    private int attrType;

    /**
     * 选择的一级属性名称
     */
    private String selectedAttrName;

    /**
     * 选择的二级属性名称
     */
    private String selectedSubAttrName;

    /**
     * 售卖时间
     */
    private long saleTime;

    /**
     * 是否已经关闭
     */
    private boolean dismissed;

    /**
     * Sent as the product id in the purchase check request.
     */
    private String productId;

    /**
     * 需要预先设置的商品id
     */
    private String pendingSkuId = "";

    /**
     * The listener is called only after the server accepts a purchase check while the dialog is
     * still showing.
     */
    public void setOnBuySuccessListener(OnBuySuccessListener listener) {
        this.listener = listener;
    }

    public interface OnBuySuccessListener {
        void onClick();
    }

    private OnBuySuccessListener listener;

    public ShopOptionsDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {

        return R.layout.dialog_shop_options;
    }

    @Override
    public void initViews(View view) {
        // Creates the API service that submitBuy uses; the field itself is declared further down.
        shopService = ApiClient.create(ShopApi.class);
        ImageButton ib_close = view.findViewById(R.id.ib_close);
        selectedView = view.findViewById(R.id.tv_selected);
        onceLimitView = view.findViewById(R.id.tv_once_limit);
        priceView = view.findViewById(R.id.tv_price);
        attr1Title = view.findViewById(R.id.tv_attr_1);
        attr2Title = view.findViewById(R.id.tv_attr_2);
        numberChooser = view.findViewById(R.id.numberChooser);
        buyButton = view.findViewById(R.id.tv_buy);
        limitView = view.findViewById(R.id.tv_limits_count);

        //设置适配器
        attr1Layout = view.findViewById(R.id.tagFlowLayout1);
        attr2Layout = view.findViewById(R.id.tagFlowLayout2);

        attrs1 = new ArrayList<>();
        attr1Adapter = new GoodsAttrTagAdapter(context, attrs1);
        attr1Layout.setAdapter(attr1Adapter);

        attrs2 = new ArrayList<>();
        attr2Adapter = new GoodsAttrTagAdapter(context, attrs2);
        attr2Layout.setAdapter(attr2Adapter);

        // Sets the quantity floor to 1; the upper bound comes later from applyLimits.
        numberChooser.setMin(1);
        priceFormat = new DecimalFormat("0.00");

        ib_close.setOnClickListener(this);
        buyButton.setOnClickListener(this);

        // Runs after every view is found, because the listeners refer to the quantity control and
        // both tag layouts.
        bindListeners();
    }

    private void bindListeners() {
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override public void onShow(DialogInterface dialog) {
                // The dismissed flag lets a purchase answer that arrives after closing skip the
                // success callback.
                dismissed = false;
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override public void onDismiss(DialogInterface dialog) {
                dismissed = true;
            }
        });
        numberChooser.setOnNumberDecreaseListener(new NumberChooser.OnNumberDecreaseListener() {
            @Override public void onNumberDecreased(int currentValue) {
                // Turns off the decrease button once the reported value is 2 or less.
                if (currentValue <= 2) {
                    numberChooser.setLeftButtonEnabled(false);
                }
            }
        });
        numberChooser.setOnNumberIncreaseListener(new NumberChooser.OnNumberIncreaseListener() {
            @Override public void onNumberIncreased(int currentValue) {
                //设置左侧按钮可用
                if (currentValue > 1) {
                    numberChooser.setLeftButtonEnabled(true);
                }
                // These toasts only warn; the quantity maximum itself comes from applyLimits. In
                // two-level mode nothing is checked until a second-level tag is selected, since
                // stock and limit are only known from then on.
                if (singleSpec) {
                    if (buyLimit > 0 && currentValue > buyLimit) {
                        ToastUtils2.show(context, "不能超过限购数");
                    }
                    if (currentValue > stock) {
                        ToastUtils2.show(context, "商品库存不足");
                    }
                } else {
                    if (attr2Adapter.getSelectedPosition() >= 0) {
                        //判断是否超卖和超购
                        if (buyLimit > 0 && currentValue > buyLimit) {
                            ToastUtils2.show(context, "不能超过限购数");
                        }
                        if (currentValue > stock) {
                            ToastUtils2.show(context, "商品库存不足");
                        }
                    }
                }
            }
        });
        attr1Layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Passes false so that tapping the selected tag again clears the selection instead
                // of reapplying it.
                return selectFirstAttr(position, false);
            }
        });
        attr2Layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return selectSecondAttr(position);
            }
        });
    }

    /**
     * 选择第一组属性
     * <p>
     * 按逻辑需要刷新第二组属性
     * 当前未选择第二组属性时，需要更新价格空间，限购及限购数
     */
    private boolean selectFirstAttr(int position, boolean selectSubIndex) {
        // Tapping the already selected level-one tag clears both levels and resets price, prompt
        // and quantity; any other enabled tag becomes selected and level two is rebuilt for it.
        // With selectSubIndex true, as preselectSku passes, the clearing path is skipped so the
        // tag is selected and rebuilt even if already selected. Disabled tags change nothing and
        // return false.
        boolean result = false;
        GoodsAttr attr = attr1Adapter.getItem(position);
        if (attr.isEnable()) {
            if (attr1Adapter.getSelectedPosition() == position && !selectSubIndex) {
                //重置所有状态
                priceView.setText(priceText);
                if (singleSpec) {
                    if (attrType == 1) {
                        selectedView.setText("请选择场次时间");
                    } else if (attrType == 2) {
                        selectedView.setText("请选择场地");
                    } else if (attrType == 3) {
                        selectedView.setText("请选择颜色");
                    }
                } else {
                    if (attrType == 1) {
                        selectedView.setText("请选择场次时间/区域/票价");
                    } else if (attrType == 2) {
                        selectedView.setText("请选择场地、课程班次/课时");
                    } else if (attrType == 3) {
                        selectedView.setText("请选择颜色、尺码");
                    }
                }
                selectedView.setTextColor(ResourceUtils.getColor(context, R.color.color_999999));
                // -1 marks no selection; the getters and onBuyClicked test for it.
                attr1Adapter.setSelectedPosition(-1);
                attr1Selected = false;

                attr2Adapter.setSelectedPosition(-1);
                attr2Selected = false;

                numberChooser.setNumber(1);
                // Increase stays off until a choice supplies a stock and limit.
                numberChooser.setRightButtonEnabled(false);
                limitView.setText("");
            } else {
                attr1Adapter.setSelectedPosition(position);
                attr1Selected = true;

                attr2Adapter.setSelectedPosition(-1);
                attr2Selected = false;
                // Level two is cleared first, so an earlier level-two choice never carries over to
                // a new level-one tag.
                loadSecondAttrs(attr.getName());
            }
            result = true;
            // Both adapters redraw because either branch changes both selections.
            attr1Adapter.notifyDataChanged();
            attr2Adapter.notifyDataChanged();
        }
        return result;
    }

    /**
     * @param attrName 选中的一级属性名称
     */
    private void loadSecondAttrs(String attrName) {
        // Rebuilds level two in place from each SKU whose first name equals attrName; singleSpec
        // starts true and turns false at the first match. Example: SKUs (A,S), (A,M), (B,S) with
        // attrName A give two entries S and M and singleSpec false; a name no SKU has gives an
        // empty list and singleSpec true.
        attrs2.clear();
        singleSpec = true;
        for (GoodsDetailResponse.SkuBean skuBean : skus) {
            if (skuBean.getCommon1().equals(attrName)) {
                singleSpec = false;
                GoodsAttr attr = new GoodsAttr();
                attr.setAttrId(skuBean.getId());
                attr.setName(skuBean.getCommon2());
                attr.setPrice(skuBean.getPrice());
                attr.setBuyCount(skuBean.getLimitNum());
                attr.setIsBuyOne(skuBean.getIsBuyOne());
                attr.setTotalCount(skuBean.getStockNum());
                //售卖状态，禁用属性不可选择
                if (2 == saleStatus) {
                    attr.setEnable(false);
                } else {
                    attr.setEnable(skuBean.getStockNum() > 0);
                }
                attrs2.add(attr);
            }
        }
        //只有一个名称为空的二级属性时，按单组属性处理
        if (attrs2.size() == 1 && StringUtils2.isEmpty(attrs2.get(0).getName()) && (attrType == 1 || attrType == 3 || attrType == 4)) {
            singleSpec = true;
        }
        attr2Adapter.notifyDataChanged();
        if (singleSpec) {
            attr2Title.setVisibility(View.GONE);
            attr2Layout.setVisibility(View.GONE);
        } else {
            attr2Title.setVisibility(View.VISIBLE);
            attr2Layout.setVisibility(View.VISIBLE);
        }
        // With no level-one tag selected (position below 0), only the list and its visibility
        // change.
        int currentIndex = attr1Adapter.getSelectedPosition();
        if (currentIndex >= 0) {
            GoodsAttr curAttr = attr1Adapter.getItem(currentIndex);
            if (singleSpec) {
                //依然需要刷新视图，因场次属性刷新后缓存属性已清空
                showAttrPrice(curAttr);
                selectedView.setText("已选择：" + attr1Adapter.getItem(currentIndex).getName());
                selectedView.setTextColor(ResourceUtils.getColor(getContext(), R.color.color_333333));
                stock = curAttr.getTotalCount();
                numberChooser.setNumber(1);
                numberChooser.setRightButtonEnabled(true);
                // Runs after stock is set because, without a buy limit, applyLimits uses stock as
                // the maximum.
                applyLimits(curAttr);
            } else {
                priceView.setText(priceText);
                if (attrType == 1) {
                    selectedView.setText("请选择区域/票价");
                } else if (attrType == 2) {
                    selectedView.setText("请选择课程班次/课时");
                } else if (attrType == 3) {
                    selectedView.setText("请选择尺码");
                }
                selectedView.setTextColor(ResourceUtils.getColor(getContext(), R.color.color_999999));
                //需要恢复默认值
                numberChooser.setNumber(1);
                numberChooser.setRightButtonEnabled(false);
                limitView.setText("");
                //需要选择第二组
                if (!StringUtils.isEmpty(pendingSkuId) && selectedSubAttrName != null) {
                    for (int i = 0; i < attrs2.size(); i++) {
                        if (selectedSubAttrName.equals(attrs2.get(i).getName())) {
                            selectSecondAttr(i);
                            break;
                        }
                    }
                }
                pendingSkuId = "";
            }
        }
    }

    /**
     * 选择第二组属性
     * <p>
     * 需要刷新价格空间，限购及限购数
     */
    private boolean selectSecondAttr(int position) {
        boolean result = false;
        // Used only for the selection text; a level-two tag can be picked even when this is below
        // 0.
        int currentIndex = attr1Adapter.getSelectedPosition();
        GoodsAttr attr = attr2Adapter.getItem(position);
        if (attr.isEnable()) {
            // Tapping the selected level-two tag again clears it and resets price, prompt and
            // quantity; any other enabled tag becomes selected and supplies price, stock and
            // limits.
            if (attr2Adapter.getSelectedPosition() == position) {
                //重置状态
                priceView.setText(priceText);
                if (attrType == 1) {
                    selectedView.setText("请选择区域/票价");
                } else if (attrType == 2) {
                    selectedView.setText("请选择课程班次/课时");
                } else if (attrType == 3) {
                    selectedView.setText("请选择尺码");
                }
                selectedView.setTextColor(ResourceUtils.getColor(getContext(), R.color.color_999999));
                //重置选中状态
                attr2Adapter.setSelectedPosition(-1);
                attr2Selected = false;
                //重置库存
                numberChooser.setNumber(1);
                numberChooser.setRightButtonEnabled(false);
                limitView.setText("");
            } else {
                showAttrPrice(attr);
                if (currentIndex >= 0) {
                    // Example: level one "A" and level two "M" give the selected prefix followed
                    // by "A、M".
                    selectedView.setText("已选择：" + attr1Adapter.getItem(currentIndex).getName() + "、" + attr.getName());
                } else {
                    selectedView.setText("已选择：" + attr.getName());
                }
                selectedView.setTextColor(ResourceUtils.getColor(getContext(), R.color.color_333333));
                //设置选中状态
                attr2Adapter.setSelectedPosition(position);
                attr2Selected = true;
                stock = attr.getTotalCount();
                numberChooser.setNumber(1);
                numberChooser.setRightButtonEnabled(true);
                applyLimits(attr);
            }
            //应用设置状态
            attr2Adapter.notifyDataChanged();
            result = true;
            // These two lines run after either branch and after applyLimits, so they decide the
            // final state: a value of 1 shows the once-only label and turns increase off, any
            // other value turns increase on.
            onceLimitView.setVisibility(attr.getIsBuyOne() == 1 ? View.VISIBLE : View.GONE);
            numberChooser.setRightButtonEnabled(attr.getIsBuyOne() != 1);
        }
        return result;
    }

    /**
     * 显示价格
     */
    private void showAttrPrice(GoodsAttr attr) {
        // Example: 12.5 formats to "12.50" and stays so, while 30 formats to "30.00" and loses
        // ".00" to become "30".
        double price = attr.getPrice();
        String symbol = ResourceHelper.getString(R.string.text_symbol_yuan);
        String priceStr = priceFormat.format(price).replace(".00", "");
        priceView.setText(symbol + " " + priceStr);
    }

    private void applyLimits(GoodsAttr attr) {
        // With a positive limit the quantity maximum is that limit, otherwise the current stock,
        // so callers set stock first. Example: a limit of 1 turns increase off; 0 or less shows
        // the no-limit text and caps at stock.
        buyLimit = attr.getBuyCount();
        //设置限购数
        if (buyLimit > 0) {
            numberChooser.setMax(buyLimit);
            limitView.setText("限购" + buyLimit + "件");
            if (buyLimit == 1) {
                numberChooser.setRightButtonEnabled(false);
            } else {
                numberChooser.setRightButtonEnabled(true);
            }
        } else {
            numberChooser.setMax(stock);
            limitView.setText("不限购");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_close:
                dismiss();
                break;
            case R.id.tv_buy:
                onBuyClicked();
                break;
            default:
                break;
        }
    }

    private void onBuyClicked() {
        // Only status 1 can buy; with any other status the button does nothing. Checks run in
        // order: level-one choice, level-two choice in two-level mode, then quantity against
        // stock, and the first failure shows its prompt.
        if (1 == saleStatus) {
            if (singleSpec) {
                if (attr1Adapter.getSelectedPosition() == -1) {
                    if (attrType == 1) {
                        ToastUtils2.show(getContext(), "请选择场次时间");
                    } else if (attrType == 2) {
                        ToastUtils2.show(getContext(), "请选择课程班次");
                    } else if (attrType == 3) {
                        ToastUtils2.show(getContext(), "请选择尺码");
                    }
                } else if (numberChooser.getNumber() > stock) {
                    ToastUtils2.show(getContext(), "商品库存不足");
                } else {
                    submitBuy();
                }
            } else {
                if (attr1Adapter.getSelectedPosition() == -1) {
                    if (attrType == 1) {
                        ToastUtils2.show(getContext(), "请选择场次时间");
                    } else if (attrType == 2) {
                        ToastUtils2.show(getContext(), "请选择场地");
                    } else if (attrType == 3) {
                        ToastUtils2.show(getContext(), "请选择颜色");
                    }
                } else if (attr2Adapter.getSelectedPosition() == -1) {
                    if (attrType == 1) {
                        ToastUtils2.show(getContext(), "请选择区域/票价");
                    } else if (attrType == 2) {
                        ToastUtils2.show(getContext(), "请选择课程班次/课时");
                    } else if (attrType == 3) {
                        ToastUtils2.show(getContext(), "请选择尺码");
                    }
                } else if (numberChooser.getNumber() > stock) {
                    ToastUtils2.show(getContext(), "商品库存不足");
                } else {
                    submitBuy();
                }
            }
        }
    }

    private void submitBuy() {
        // getSecondAttrName gives "" when no level-two tag is selected, as in one-level mode, so
        // common2 is empty there.
        GoodsBuyValidate entry = new GoodsBuyValidate();
        entry.productId = productId;
        entry.common1 = getFirstAttrName();
        entry.common2 = getSecondAttrName();
        entry.amount = numberChooser.getNumber();
        shopService.validateGoodsPurchase(entry).compose(ResponseHandler.responseTransformer()).subscribe(new CallbackObserver<GoodsBuyValidateResponse>() {
            @Override
            public void onSuccess(@Nullable GoodsBuyValidateResponse val) {
                // Skips the callback when the dialog closed while the request ran or no listener
                // is set; the failure toast shows either way.
                if (dismissed || null == listener) {
                    return;
                }
                listener.onClick();
            }

            @Override public void onFailure(int code, String errorCode, String message) {
                ToastUtils2.show(context, message);
            }
        });
    }

    /**
     * Assigned in initViews; submitBuy needs it.
     */
    private ShopApi shopService;

    public void setSaleStatus(int status) {
        // Run after setSaleTime, since status 2 shows that time on the button, and after
        // addFirstAttrs, since status 1 selects the first level-one tag.
        saleStatus = status;
        //根据商品状态，更新UI
        if (2 == status) {
            //未到时间开售
            buyButton.setText(DateUtil.format(saleTime, "yyyy.MM.dd  HH:mm:ss") + "  开售");
            buyButton.setBackgroundColor(ResourceUtils.getColor(getContext(), R.color.color_ff9d01));
            numberChooser.setLeftButtonEnabled(false);
            numberChooser.setRightButtonEnabled(false);
        } else if (1 == status) {
            //可以购买
            buyButton.setText("立即购买");
            numberChooser.setLeftButtonEnabled(false);
            numberChooser.setRightButtonEnabled(true);
            buyButton.setTextColor(ResourceUtils.getColor(getContext(), R.color.color_white));
            buyButton.setBackgroundColor(ResourceUtils.getColor(getContext(), R.color.color_f7525a));

            //需要选择第一组属性
            attr1Adapter.setSelectedPosition(0);
            attr1Selected = true;
            if (!singleSpec) {
                if (attrType == 1) {
                    selectedView.setText("请选择区域/票价");
                } else if (attrType == 2) {
                    selectedView.setText("请选择课程班次/课时");
                } else if (attrType == 3) {
                    selectedView.setText("请选择尺码");
                }
            }
        } else if (4 == status) {
            buyButton.setBackgroundColor(Color.parseColor("#FFCECECE"));
        } else if (4 == status) {
            buyButton.setBackgroundColor(Color.parseColor("#FFCECECE"));
        } else if (5 == status) {
            buyButton.setBackgroundColor(Color.parseColor("#FFCECECE"));
        } else if (6 == status) {
            buyButton.setTextColor(ResourceUtils.getColor(getContext(), R.color.color_white));
            buyButton.setBackgroundColor(Color.parseColor("#FFCECECE"));
        } else if (7 == status) {
            buyButton.setTextColor(Color.parseColor("#CECECE"));
            buyButton.setBackgroundColor(Color.parseColor("#CECECE"));
        }
    }

    public void addFirstAttrs(List<GoodsAttr> initialSelectAttrs) {
        // Null or empty input leaves everything as it was.
        if (null == initialSelectAttrs || initialSelectAttrs.isEmpty()) {
            return;
        }
        // Appends rather than replaces, then builds level two for the first entry's name, which
        // needs skus set.
        attrs1.addAll(initialSelectAttrs);
        attr1Adapter.notifyDataChanged();
        String curAttr = this.attrs1.get(0).getName();
        loadSecondAttrs(curAttr);
    }

    public void setOptionTexts(List<String> optionTexts) {
        this.optionTexts = optionTexts;
    }

    public void setSkus(List<GoodsDetailResponse.SkuBean> skus) {
        this.skus = skus;
    }

    /**
     * 供在请求接口前，进行绑定商品id使用
     */
    public void setPreselectSkuId(String attrId) {
        // Only records the id; a later level-two rebuild selects a tag only once preselectSku has
        // recorded a second-level name.
        pendingSkuId = attrId;
    }

    /**
     * 根据商品id选择属性
     */
    public void preselectSku(String attrId) {
        // Finds the SKU with this id, records its two names, then selects the level-one tag with
        // the first name through the preselect path, whose rebuild selects the level-two tag with
        // the second name. The id must match a SKU so that selectedAttrName is set before it is
        // compared.
        pendingSkuId = attrId;
        for (GoodsDetailResponse.SkuBean skuBean : skus) {
            if (attrId.equals(skuBean.getId())) {
                selectedAttrName = skuBean.getCommon1();
                selectedSubAttrName = skuBean.getCommon2();
                break;
            }
        }
        for (int index = 0; index < attrs1.size(); index++) {
            if (selectedAttrName.equals(attrs1.get(index).getName())) {
                selectFirstAttr(index, true);
                break;
            }
        }
    }

    /**
     * 设置商品的属性类型
     */
    public void setAttrType(int type) {
        attrType = type;
        // Call after initViews, since it writes to the title and prompt views.
        if (type == 1) {
            attr1Title.setText("场次时间");
            attr2Title.setText("区域/票价");
            selectedView.setText("请选择场次时间/区域/票价");
        } else if (type == 2) {
            attr1Title.setText("场地");
            attr2Title.setText("课程班次/课时");
            selectedView.setText("请选择场地、课程班次/课时");
        } else if (type == 3) {
            attr1Title.setText("颜色");
            attr2Title.setText("尺码");
            selectedView.setText("请选择颜色、尺码");
        } else if (type == 4) {
            attr1Title.setText("规格");
        }
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * 设置商品的价格区间
     */
    public void setPriceRange(double max, double min) {
        // Example: max 20 and min 12.5 give the symbol followed by "12.50-20"; equal bounds show
        // one number.
        String symbol = ResourceHelper.getString(R.string.text_symbol_yuan);
        String minStr = priceFormat.format(min).replace(".00", "");
        String maxStr = priceFormat.format(max).replace(".00", "");
        if (max == min) {
            priceView.setText(symbol + " " + minStr);
        } else {
            priceView.setText(symbol + " " + minStr + "-" + maxStr);
        }
        //绑定原始价格，以便重置使用
        priceText = priceView.getText().toString();
    }

    /**
     * 设置售卖时间
     */
    public void setSaleTime(long saleTime) {
        // Read by setSaleStatus for status 2 and shown as "yyyy.MM.dd  HH:mm:ss".
        this.saleTime = saleTime;
    }

    /**
     * 获得选中的数量
     */
    public int getSelectedCount() {
        return numberChooser.getNumber();
    }

    /**
     * 获得选中的价格
     */
    public double getSelectedPrice() {
        // One-level mode reads the level-one item, two-level mode the level-two item; that level
        // needs a selection, or -1 is passed as the position.
        return singleSpec ? attr1Adapter.getItem(attr1Adapter.getSelectedPosition()).getPrice() : attr2Adapter.getItem(attr2Adapter.getSelectedPosition()).getPrice();
    }

    /**
     * 获得选中的属性ID
     */
    public String getSelectedAttrId() {
        return singleSpec ? attr1Adapter.getItem(attr1Adapter.getSelectedPosition()).getAttrId() : attr2Adapter.getItem(attr2Adapter.getSelectedPosition()).getAttrId();
    }

    public String getFirstAttrName() {
        // Needs a level-one selection for the same reason.
        return attr1Adapter.getItem(attr1Adapter.getSelectedPosition()).getName();
    }

    /**
     * 获取第二级属性名
     */
    public String getSecondAttrName() {
        //如果没选中，则返回空
        if (attr2Adapter.getSelectedPosition() == -1) {
            // This empty string is also what submitBuy sends as the second name when only one
            // level applies.
            return "";
        }
        return attr2Adapter.getItem(attr2Adapter.getSelectedPosition()).getName();
    }
}
