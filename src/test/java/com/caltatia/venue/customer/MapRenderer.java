package com.caltatia.venue.customer;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.AMap;
import com.autonavi.amap.mapcore.interfaces.IAMap;

import java.lang.reflect.Field;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Stands in for AMap's map renderer, which draws with OpenGL and so never draws here: a screenshot of the map is a
 * blank bitmap of the map view's size, answered on the main thread as the renderer answers. Registered for every
 * test in robolectric.properties; the rest of the map library runs as it is.
 */
@Implements(value = AMap.class, isInAndroidSdk = false)
public class MapRenderer {

    @RealObject
    private AMap map;

    @Implementation
    protected void getMapScreenShot(AMap.OnMapScreenShotListener listener) throws Exception {
        View view = null;
        for (Field field : AMap.class.getDeclaredFields()) {
            if (field.getType() == IAMap.class) {
                field.setAccessible(true);
                view = ((IAMap) field.get(map)).getView();
            }
        }
        Bitmap blank = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onMapScreenShot(blank);
            listener.onMapScreenShot(blank, 1);
        });
    }
}
