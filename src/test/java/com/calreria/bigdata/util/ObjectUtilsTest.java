package com.calreria.bigdata.util;

import static org.junit.Assert.assertEquals;

import com.caltatia.venue.customer.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The object cache reads back by file name what an earlier run of the app saved. */
@RunWith(RobolectricTestRunner.class)
public class ObjectUtilsTest {

    @Test
    public void anObjectSavedInAnEarlierRunIsReadBackByName() throws Exception {
        // As an earlier run's fileSave left it; nothing is saved in this run before the read.
        try (ObjectOutputStream out = new ObjectOutputStream(
                new FileOutputStream(new File(App.getAppContext().getFilesDir(), "ZCBigData_token.out")))) {
            out.writeObject("token");
        }
        assertEquals("token", ObjectUtils.readObject("ZCBigData_token.out"));
    }
}
