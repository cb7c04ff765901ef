/*
 * Static helpers for three separate tasks: writing a bitmap to disk as a PNG, reading a barcode
 * from an image file, and reinterpreting a string's bytes in another character set. decodeQrCode
 * first reads only the image size, then decodes a downsampled bitmap. It feeds that bitmap through
 * a luminance source and a hybrid binarizer into a MultiFormatReader with a UTF-8 hint. The
 * methods share no state and can be called in any order.
 */
package com.dorviria.zxing.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.dorviria.zxing.decode.BitmapLuminanceSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.Hashtable;
import java.util.Map;

public class QrCodeUtils {
    /**
     * 保存位图到本地
     *
     * @return 本地图片路径
     */
    public static Uri saveBitmap(Bitmap bitmap, String url) {
        Uri uri = null;

        // Only the last directory level is created, because mkdir does not create missing parents.
        // The file is always named code.png, so each call overwrites the previous image.
        File dirFile = new File(url);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }

        String path = dirFile.getAbsolutePath();
        File fileName = new File(path + "/code.png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(fileName);

            bitmap.compress(Bitmap.CompressFormat.PNG, 85, out);
            out.flush();
            out.close();
            // uri is set only after a successful write, so the method returns null whenever
            // opening or writing the file fails.
            uri = Uri.fromFile(fileName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return uri;
    }


    /**
     * 解析二维码图片
     */
    public static Result decodeQrCode(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Map<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8"); // 设置二维码内容的字符编码
        MultiFormatReader multiFormatReader = new MultiFormatReader();
        Result result = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decodeFile only fills outWidth and outHeight. The sample size is the height
        // divided by 200, truncated: a 1000 px tall image gives 5, while anything under 200 px
        // gives 0 and is clamped to 1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(url, options);
        options.inJustDecodeBounds = false;
        int sampleSize = (int) (options.outHeight / 200f);

        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        options.inSampleSize = sampleSize;
        Bitmap scanBitmap = BitmapFactory.decodeFile(url, options);
        BitmapLuminanceSource source = new BitmapLuminanceSource(scanBitmap);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));

        try {
            // Returns null when the reader finds no code, since NotFoundException is caught here.
            result = multiFormatReader.decode(bitmap, hints);
        } catch (NotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String fixEncoding(String str) {
        String result = str;
        try {
            Charset charset = Charset.forName("ISO-8859-1");
            CharsetEncoder encoder = charset.newEncoder();
            // Only strings whose every character fits ISO-8859-1 are converted, by taking their
            // single-byte form and decoding it as GB2312. Other strings come back unchanged, and
            // an unsupported charset yields an empty string.
            if (encoder.canEncode(str)) {
                result = new String(str.getBytes("ISO-8859-1"), "GB2312");
                Log.i("1234      ISO8859-1", result);
            } else {
                Log.i("1234      stringExtra", result);
            }
        } catch (UnsupportedEncodingException ex) {
            result = "";
            ex.printStackTrace();
        }
        return result;
    }
}
