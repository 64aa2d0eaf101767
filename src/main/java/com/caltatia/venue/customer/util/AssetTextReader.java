/*
 * Reads a whole text asset through the context's AssetManager and returns its lines joined into
 * one string.
 */
package com.caltatia.venue.customer.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetTextReader {
    public String readAssetFile(Context ctx, String file) {
        StringBuilder sb = new StringBuilder();
        AssetManager assetManager = ctx.getAssets();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(assetManager.open(file)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line breaks and none are added back, so "a\nb" comes back as
                // "ab".
                sb.append(line);
            }
        } catch (IOException e) {
            // On an open or read failure the trace is printed and whatever text was read so far is
            // returned.
            e.printStackTrace();
        }

        return sb.toString();
    }
}
