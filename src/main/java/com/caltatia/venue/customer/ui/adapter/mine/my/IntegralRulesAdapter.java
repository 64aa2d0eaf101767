/*
 * Binds point-earning rules. Each row shows the rule name, its point reward, an icon picked from
 * the rule id, an optional maximum-reward label and an action button whose clicks go through the
 * base adapter's child-click listener.
 */
package com.caltatia.venue.customer.ui.adapter.mine.my;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.mine.My.PointRulesResponse;

public class IntegralRulesAdapter extends BaseQuickAdapter {
    public IntegralRulesAdapter() {
        super(R.layout.item_integral_rules);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRule(helper, (PointRulesResponse) item);
    }

    protected void bindRule(BaseViewHolder holder, PointRulesResponse item) {
        // ic_integral_sign is the fallback icon: ids with an empty case or with no case at all,
        // such as "20" or "99", keep it.
        int imgResource = R.mipmap.ic_integral_sign;
        holder.setText(R.id.tv_integral_rulesname, item.getName());// 规则名称
        holder.setText(R.id.tv_integral_num, item.getIntegralrul());// 规则奖励的积分
        String adsDesc = item.getAccDesc();// 按钮上的文字描述
         // The id must not be null, because a switch on a null String throws NullPointerException.
         // Several ids share one icon; for example, "17" and "4" both use ic_integral_atten.
         switch (item.getId()) {// 图片的id标识
            case "1":// 注册
                break;
            case "3":// 推荐好友
                break;
            case "20":// 试玩积分
                break;
            case "23":// 分享活动
                imgResource = R.mipmap.ic_integral_share;
                break;
            case "22":// 报名活动
                imgResource = R.mipmap.ic_integral_activity;
                break;
            case "21":// 游戏
                break;
            case "19":// 消耗积分
                break;
            case "24":// 购买商品
                imgResource = R.mipmap.ic_integral_consume;
                break;
            case "27":// 分销积分
                break;
            case "25":// 发起约赛
                imgResource = R.mipmap.ic_integral_match;
                break;
            case "2":// 完善个人信息
                imgResource = R.mipmap.ic_integral_info;
                break;
            case "18":// 商城消费
                imgResource = R.mipmap.ic_integral_order;
                break;
            case "17":// 签到
                imgResource = R.mipmap.ic_integral_atten;
                break;
            case "14":// 评论
                imgResource = R.mipmap.ic_integral_comment;
                break;
            case "4":// 关注
                imgResource = R.mipmap.ic_integral_atten;
                break;
            case "6":// 转发
                imgResource = R.mipmap.ic_integral_share;
                break;
            case "7":// 发布动态
                imgResource = R.mipmap.ic_integral_publish;
                break;
            case "5":// 回复
                imgResource = R.mipmap.ic_integral_dynamic_comment;
                break;
        }
         holder.setImageResource(R.id.iv_integral, imgResource);// 显示图标

//若最大奖励内容描述不为空,则显示
        holder.setVisible(R.id.tv_integral_max, item.getMaxAccDes() != null && !item.getMaxAccDes().equals(""));
//按钮上的文字描述
        holder.setText(R.id.tv_integral_go, adsDesc);

        // Rule "27" gets no visible action button; every other rule shows it with accDesc as its
        // text.
        holder.setVisible(R.id.tv_integral_go, !item.getId().equals("27"));
        // Registers the button for child clicks so the host can act on the tapped rule.
        holder.addOnClickListener(R.id.tv_integral_go);
    }
}
