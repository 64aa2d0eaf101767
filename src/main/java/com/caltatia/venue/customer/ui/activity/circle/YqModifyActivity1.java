/*
 * Edit step one: takes the existing event from the "DATA" extra and copies its values into the
 * base class's views and eventForm. On submit it forwards eventForm to YqModifyActivity2.
 */
package com.caltatia.venue.customer.ui.activity.circle;

import android.os.Bundle;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.circle.EventDetailResponse;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 编辑约球-约球信息修改
 */

public class YqModifyActivity1 extends BaseYqOpeActivity1 {

    private EventDetailResponse eventDetail;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setCenterTitleText(R.string.title_yq_create);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Loaded after super.initData; a missing extra leaves eventDetail null, and validateInput
        // then throws.
        eventDetail = (EventDetailResponse) getParcelableExtra("DATA");
        validateInput();
    }

    @Override
    protected void submit() {
        startActivity(YqModifyActivity2.class, "DATA", eventForm);
    }

    /**
     * Copies values into views and form without checking them; numeric fields become strings
     * through + "", so a standard of 10 is stored as "10".
     */
    private void validateInput() {
        // The id is copied so the form sent by YqModifyActivity2's update call identifies this
        // event.
        eventForm.id = eventDetail.id;

        //活动名称
        etYqName.setText(eventDetail.name);
        eventForm.name = eventDetail.name;

        //运动项目
        tvSportType.setText(eventDetail.sportsName);
        eventForm.sportsId = eventDetail.sportsId;
        eventForm.sportsName = eventDetail.sportsName;

        //活动人数
        etYqNum.setText(eventDetail.standard + "");
        eventForm.standard = eventDetail.standard + "";

        //活动分组
        tvCircle.setText(eventDetail.circlesName);
        eventForm.circlesId = eventDetail.circlesId;
        eventForm.circlesName = eventDetail.circlesName;

        //活动级别
        eventForm.level = eventDetail.level + "";
        tvLevel.setText(eventDetail.levelName);

        //活动费用
        eventForm.costType = eventDetail.costType;
        eventForm.cost = eventDetail.cost;

        //场馆信息
        eventForm.orderNo = eventDetail.orderNo;
        // orderNo is copied too, so step two's non-empty orderNo check passes for an event that
        // has one.
        eventForm.venueName = eventDetail.venueName;
        eventForm.venueId = eventDetail.venueId;

        //活动开始、结束时间
        eventForm.activitiesStartLong = eventDetail.activitiesStart;
        // Times are kept both as epoch milliseconds and as yyyy-MM-dd HH:mm:ss text, formatted in
        // the device's default time zone.
        eventForm.activitiesEndLong = eventDetail.activitiesEnd;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        eventForm.activitiesStart = sdf.format(new Date(eventDetail.activitiesStart));
        eventForm.activitiesEnd = sdf.format(new Date(eventDetail.activitiesEnd));

        //活动说明
        eventForm.intro = eventDetail.intro;

        //手机号码查看权限
        eventForm.callPermission = eventDetail.callPermission + "";
    }
}
