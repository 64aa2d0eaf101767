/*
 * A card view that inflates the single-goods layout and fills it from a Goods object passed to
 * setData. Construction inflates the layout and loads the saved location into locationBean.
 * setData builds the title, time, address, price, status and distance texts through the private
 * helpers, which share the date and number formatter fields. It also loads the logo, sets the
 * labels, and shows or hides the location, time and distance rows by category.
 */
package com.caltatia.venue.customer.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.caltatia.venue.customer.R
import com.caltatia.venue.customer.bean.chnarea.LocationBean
import com.caltatia.venue.customer.shop.bean.Goods
import com.caltatia.venue.customer.util.PreferenceHelper
import com.alnovex.app.library.imageloader.ImageLoader2
import com.alnovex.app.library.util.DateUtil
import kotlinx.android.synthetic.main.activity_shop_single_good.view.*
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ShopSingleGoodItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val simpleDateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.CHINA)
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.CHINA)
    private val decimalFormat = DecimalFormat("0.00")
    /**
     * Assigned in initView during construction, so it is set before setData can run.
     */
    lateinit var locationBean: LocationBean

    /**
     * Property initializers and init blocks run in declaration order, so the three formatters
     * above exist before initView is called.
     */
    init {
        initView(context)
    }

    private val EARTH_RADIUS = 6378137.0

    private fun initView(context: Context) {
        View.inflate(context, R.layout.activity_shop_single_good, this)
        locationBean = PreferenceHelper.getLocationInfo(context)
    }

    fun setData(goods: Goods) {
        val icon = goods.logo
        val title = goods.title
        val goodTime = getTransitionGoodTime(goods)
        val addressDetail = getTransitionLocation(getTransitionCity(goods), goods)
        val price = getTransitionPrice(goods)
        val status = goods.businessStatusDescription

        if (title != null) {
            shop_single_tv_name.text = title
        }

        if (goodTime != null) {
            shop_single_tv_time.text = goodTime
        }

        if (addressDetail != null) {
            shop_single_tv_location.text = addressDetail
        }

        // The price is set without a null check because getTransitionPrice always returns a
        // string.
        shop_single_tv_price.text = price

        // Status text and its styling are applied only when the synthetic lookup finds the status
        // view.
        if (shop_single_tv_status != null) {
            shop_single_tv_status.text = status
            setStateText(goods)
        }

        if (icon != null) {
            ImageLoader2.getInstance().displayImage(ImageLoader2.buildOptions(shop_single_iv_image, goods.logo))
        }

        // For typeMark 4 only the first type name is shown as a label. Every other value also
        // shows sportName.
        if (goods.typeMark == 4) {
            shop_single_labelView.setDataShop(listOf(goods.firstTypeName))
        } else {
            shop_single_labelView.setDataShop(listOf(goods.firstTypeName, goods.sportName))
        }

        val oldX = locationBean.longtitude
        val oldY = locationBean.latitude
        val newX = goods.lon
        val newY = goods.lat
        // getDistance reads goods.distance as meters.
        distance.text = getDistance(goods.distance)
        // Rows hidden for these two category names are set back to visible in the else branch.
        // Without that, a view filled again with other goods would keep them hidden.
        if (goods.firstTypeName == "体育用品" || goods.firstTypeName == "饮品") {
            shop_single_tv_location.visibility = View.GONE
            shop_single_tv_time.visibility = View.GONE
            distance.visibility = View.GONE
        }else{
            shop_single_tv_location.visibility = View.VISIBLE
            shop_single_tv_time.visibility = View.VISIBLE
            distance.visibility = View.VISIBLE
        }

    }


    /**
     * A statusProduct of 2 gets the blue style and 1 gets the red selling style. Values 7 and 3,
     * null and anything else all fall through to the grey disabled style.
     */
    private fun setStateText(goods: Goods) {
        if (goods.statusProduct != null && 2 == goods.statusProduct) {
            shop_single_tv_status.setBackgroundResource(R.drawable.shape_service_training_status)
            shop_single_tv_status.setTextColor(Color.parseColor("#3D97FF"))
        } else if (goods.statusProduct != null && 1 == goods.statusProduct) {
            shop_single_tv_status.setBackgroundResource(R.drawable.shape_service_training_status_selling)
            shop_single_tv_status.setTextColor(Color.parseColor("#F7525A"))
        } else if (goods.statusProduct != null && 7 == goods.statusProduct) {
            shop_single_tv_status.setBackgroundResource(R.drawable.shape_service_training_status_disable)
            shop_single_tv_status.setTextColor(Color.parseColor("#999999"))
        }else if (goods.statusProduct != null && 3 == goods.statusProduct) {
            shop_single_tv_status.setBackgroundResource(R.drawable.shape_service_training_status_disable)
            shop_single_tv_status.setTextColor(Color.parseColor("#999999"))
        } else {
            shop_single_tv_status.setBackgroundResource(R.drawable.shape_service_training_status_disable)
            shop_single_tv_status.setTextColor(Color.parseColor("#999999"))
        }
    }

    /**
     * Both prices are formatted with two decimals and a trailing ".00" is removed, so 12.00 gives
     * "12" and 12.50 stays "12.50". When min and max differ, only the minimum is shown, followed
     * by 起.
     */
    private fun getTransitionPrice(goods: Goods): String {
        var priceMin = decimalFormat.format(goods.priceMin)
        priceMin = priceMin.replace(".00", "")
        var priceMax = decimalFormat.format(goods.priceMax)
        priceMax = priceMax.replace(".00", "")
        val symbal = context.resources.getString(R.string.text_symbol_yuan)
        return if (goods.priceMax == goods.priceMin) {
            symbal + " " + priceMin
        } else {
            symbal + " " + priceMin + " 起"
        }
    }

    /**
     * The 地点: label is prefixed only when the city string from getTransitionCity does not already
     * contain it.
     */
    private fun getTransitionLocation(city: String, goods: Goods): String? {
        return if (city.contains("地点:")) {
            city + goods.address
        } else {
            "地点:" + city + goods.address
        }
    }


    /**
     * When endTime is 0 the text is the start date, DateUtil's relative time and HH:mm. Otherwise
     * it is a "yyyy.MM.dd-yyyy.MM.dd" range. Either result is put into the shop_text_time format.
     */
    private fun getTransitionGoodTime(goods: Goods): String? {
        val start = goods.startTime
        val end = goods.endTime
        val time = context.getString(R.string.shop_text_time)
        val date: String
        if (end == 0L) {
            date = (simpleDateFormat.format(Date(start)) + " " + DateUtil.formatRelativeTime(context, start) + " " + timeFormat.format(start))
        } else {
            date = (simpleDateFormat.format(Date(start)) + "-" + simpleDateFormat.format(Date(end)))
        }
        return String.format(time, date)
    }


    /**
     * A null city becomes an empty string, and a non-null city gets a trailing space before it is
     * put into the shop_text_addr format.
     */
    private fun getTransitionCity(goods: Goods): String {
        val addr = context.getString(R.string.shop_text_addr)
        val address = if (goods.city != null) goods.city + " " else ""
        return String.format(addr, address)
    }

    /**
     * Distances above 1000 are shown in km with one decimal: 1500 gives "1.5km", and anything over
     * 999 km gives "999km+". Exactly 1000 or less uses Float.toString, so 850 gives "850.0m".
     */
    fun getDistance(s: Float): String {
        var distanceStr: String = ""
        if (s > 1000) {
            val km = s / 1000
            var decimalFormat = DecimalFormat("0.0")
            distanceStr = decimalFormat.format(km)
            if (km > 999) {
                distanceStr = "999km+"
            } else {
                distanceStr += "km"
            }
        } else {
            distanceStr = s.toString() + "m"
        }
        return distanceStr
    }
}
