/*
 * Robolectric tests of QrCodeUtils: a rendered QR code is saved and decoded back to its text,
 * failed saves and decodes return null, and fixEncoding repairs mis-decoded text while leaving
 * correct text alone.
 */
package com.dorviria.zxing.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class QrCodeUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void savedQrCodeDecodesToItsText() throws Exception {
        // Renders the BitMatrix into the bitmap, black for set modules and white elsewhere.
        BitMatrix matrix = new QRCodeWriter().encode("https://example.com/menu?id=42", BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }

        // The next assertion expects the image written as code.png inside the given folder, with a
        // file Uri pointing to it.
        Uri uri = QrCodeUtils.saveBitmap(bitmap, folder.getRoot() + "/qr");
        assertEquals(new File(folder.getRoot(), "qr/code.png").getPath(), uri.getPath());
        assertEquals("https://example.com/menu?id=42", QrCodeUtils.decodeQrCode(uri.getPath()).getText());
    }

    @Test
    public void unwritableFolderEmptyPathAndImageWithoutCodeGiveNull() {
        Bitmap blank = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        assertNull(QrCodeUtils.saveBitmap(blank, folder.getRoot() + "/missing/qr"));
        assertNull(QrCodeUtils.decodeQrCode(""));
        // Saving to the existing root works, but the all-white image holds no code, so decoding
        // its file gives null.
        assertNull(QrCodeUtils.decodeQrCode(QrCodeUtils.saveBitmap(blank, folder.getRoot().getPath()).getPath()));
    }

    @Test
    public void fixEncodingRestoresMisreadGb2312Only() throws Exception {
        // Encodes the text as GB2312 bytes and reads them as ISO-8859-1, giving the garbled form
        // that fixEncoding must undo.
        String misread = new String("二维码".getBytes("GB2312"), "ISO-8859-1");
        assertEquals("二维码", QrCodeUtils.fixEncoding(misread));
        assertEquals("二维码", QrCodeUtils.fixEncoding("二维码"));
    }
}
