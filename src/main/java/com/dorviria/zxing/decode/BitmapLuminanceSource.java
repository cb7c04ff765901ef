/*
 * Turns an Android bitmap into the one-byte-per-pixel grey levels ZXing decodes from: the
 * constructor converts all pixels once, and getRow and getMatrix then serve rows or the whole of
 * that single stored array.
 */
package com.dorviria.zxing.decode;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

public class BitmapLuminanceSource extends LuminanceSource {
    private byte[] bitmapPixels;

    public BitmapLuminanceSource(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight());
        int[] data = new int[getWidth() * getHeight()];
        bitmap.getPixels(data, 0, getWidth(), 0, 0, getWidth(), getHeight());
        bitmapPixels = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            int r = (data[i] >> 16) & 0xff;
            int g = (data[i] >> 8) & 0xff;
            int b = data[i] & 0xff;
            // Green weighs double: white gives (255+510+255)/4 = 255 and pure green 510/4 = 127;
            // alpha is ignored.
            bitmapPixels[i] = (byte) ((r + 2 * g + b) / 4);
        }
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        if (row == null || row.length < getWidth()) {
            row = new byte[getWidth()];
        }
        System.arraycopy(bitmapPixels, y * getWidth(), row, 0, getWidth());
        return row;
    }

    @Override
    public byte[] getMatrix() {
        return bitmapPixels;
    }
}
