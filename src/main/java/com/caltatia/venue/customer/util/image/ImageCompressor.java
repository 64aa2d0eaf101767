/*
 * Compresses image files on an io thread and delivers the output files on the main thread, either
 * through an RxJava Observable or through a MultiCompressListener. The static with() factories fix
 * the source list, the output directory (cache/compress for the Context variants) and a mapper
 * from the result list to R. Setters then tune the side limit, size limit and file count before
 * asObservable() or compress() runs compressAll(). Each file is downsampled by powers of two until
 * it fits the side limit, then encoded with quality lowered in steps of 10 from 90 until it is
 * within maxSize. The result is written under a timestamped name.
 */
package com.caltatia.venue.customer.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 图片压缩：按档位缩小尺寸，再降低JPEG质量直到不超过maxSize(KB)。压缩在io线程进行，结果回到主线程。
 *
 * @param <R> 结果类型：多图为List&lt;File&gt;，with(File, File)为单个File
 */
public final class ImageCompressor<R> {
    /**
     * 各档位压缩后长边的最大像素，档位越高压得越小
     */
    private static final int[] LEVEL_MAX_SIDE = {2560, 1920, 1280};
    /**
     * Quality passed to the first Bitmap.compress of every file.
     */
    private static final int START_QUALITY = 90;
    /**
     * The reduce loop runs only while quality is above this, so the qualities tried are 90, 80 …
     * 10, at most nine encodings.
     */
    private static final int MIN_QUALITY = 10;

    private final List<File> sources;
    private final CompressConfig config;
    private final Function<List<File>, R> resultMapper;
    /**
     * Size limit in KB; the default 0 skips the reduce loop entirely.
     */
    private int maxSize;
    /**
     * By default every source is compressed.
     */
    private int maxNumber = Integer.MAX_VALUE;

    private ImageCompressor(List<File> sources, File outputDir, Function<List<File>, R> resultMapper) {
        this.sources = Preconditions.checkNotNull(sources, "The files can not be null.");
        this.config = new CompressConfig(outputDir);
        this.resultMapper = resultMapper;
        // The quality is set before the level, giving the defaults quality 90 and level 3, a 1280
        // px side limit.
        config.quality = START_QUALITY;
        setQualityLevel(3);
    }

    public static ImageCompressor<List<File>> with(Context context, File file) {
        // A one-element list; the result is still a list of one file.
        return with(context, Collections.singletonList(file));
    }

    public static ImageCompressor<List<File>> with(Context context, List<File> files) {
        // Output goes to a "compress" folder in the app cache, which compressAll creates when
        // missing, and the identity mapper returns the list as is.
        return new ImageCompressor<>(files, new File(context.getCacheDir(), "compress"),
                new Function<List<File>, List<File>>() {
                    @Override
                    public List<File> apply(List<File> files) {
                        return files;
                    }
                });
    }

    /**
     * 压缩单张图片到outputDir，结果为压缩后的文件
     */
    public static ImageCompressor<File> with(File file, File outputDir) {
        return new ImageCompressor<>(Collections.singletonList(file), outputDir,
                new Function<List<File>, File>() {
                    @Override
                    public File apply(List<File> files) {
                        // The list always has exactly one entry: the compressed file, or the
                        // source itself when it was small enough or maxNumber is below 1.
                        return files.get(0);
                    }
                });
    }

    /**
     * @param level 1到3，超出范围按最近的档位
     */
    public ImageCompressor<R> setQualityLevel(int level) {
        // Clamps to 1..3 and converts to an array index; level 0 uses 2560, and level 5 uses 1280.
        int index = Math.max(1, Math.min(level, LEVEL_MAX_SIDE.length)) - 1;
        // Width and height get the same limit, so it bounds each side and therefore the longer
        // one.
        config.width = LEVEL_MAX_SIDE[index];
        config.height = LEVEL_MAX_SIDE[index];
        return this;
    }

    /**
     * @param maxSize 压缩后文件的最大大小(KB)，0为不限制
     */
    public ImageCompressor<R> setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    /**
     * 最多压缩前几张图片，其后的图片原样保留在结果中
     */
    public ImageCompressor<R> setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
        return this;
    }

    public Observable<R> asObservable() {
        return Observable.fromCallable(new Callable<R>() {
            @Override
            public R call() throws Exception {
                // The work runs only when the Observable is subscribed. An exception from
                // compressAll reaches the subscriber's error callback on the main thread.
                return resultMapper.apply(compressAll());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * onStart在调用线程立即回调，onSuccess/onError在主线程回调
     */
    public void compress(final MultiCompressListener listener) {
        // onStart runs on the caller's thread before any work starts.
        listener.onStart();
        // Unlike asObservable, this path skips resultMapper, so the listener always receives the
        // List<File>.
        Observable.fromCallable(new Callable<List<File>>() {
            @Override
            public List<File> call() throws Exception {
                return compressAll();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> files) {
                        listener.onSuccess(files);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        listener.onError(throwable);
                    }
                });
    }

    private List<File> compressAll() throws IOException {
        // exists() is checked first because mkdirs() returns false for a directory that is already
        // there.
        if (!config.outputDir.exists() && !config.outputDir.mkdirs()) {
            throw new IOException("Can not create " + config.outputDir);
        }
        List<File> results = new ArrayList<>();
        for (int i = 0; i < sources.size(); i++) {
            // Order and size match the sources; with maxNumber 2 and three files, the first two
            // are compressed and the third is passed through unchanged.
            results.add(i < maxNumber ? compressFile(sources.get(i)) : sources.get(i));
        }
        return results;
    }

    private File compressFile(File source) throws IOException {
        // Files under ignoreBelow KB are already small enough and are used as they are.
        if (source.length() <= config.ignoreBelow * 1024L) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode allocates no pixels; it just fills outWidth and outHeight.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), options);
        int sampleSize = 1;
        // Doubles the sample size until both sides fit. A 4000x3000 image with a 1280 limit goes
        // through 4000 and 2000, then stops at 4 with a 1000x750 bitmap.
        while (options.outWidth / sampleSize > config.width || options.outHeight / sampleSize > config.height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        // A file the decoder cannot read comes back null and fails this file with an IOException,
        // which ends compressAll.
        if (bitmap == null) {
            throw new IOException("Can not decode " + source);
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = config.quality;
        bitmap.compress(config.format, quality, out);
        // maxSize is in KB, so 200 means 204800 bytes; the loop also stops at MIN_QUALITY even if
        // the output is still larger.
        while (maxSize > 0 && out.size() > maxSize * 1024 && quality > MIN_QUALITY) {
            quality -= 10;
            // Clearing the buffer keeps only the latest encoding, which is the one written out.
            out.reset();
            bitmap.compress(config.format, quality, out);
        }
        // The pixels are freed once the encoded bytes are in memory.
        bitmap.recycle();

        // The name joins the current millis, the source name and ".jpg", e.g.
        // "<millis>_photo.png.jpg", so repeated runs do not overwrite earlier outputs.
        File target = new File(config.outputDir, System.currentTimeMillis() + "_" + source.getName() + ".jpg");
        FileOutputStream fos = new FileOutputStream(target);
        // The finally block closes the stream even if the write throws.
        try {
            out.writeTo(fos);
        } finally {
            fos.close();
        }
        return target;
    }
}
