/*
 * Lets the user pick an image through the system content picker, reads a QR code from it with
 * zxing core and routes the decoded text. The tv_pic click starts the picker under PIC_CODE,
 * onActivityResult opens the returned content URI and turns it into a bitmap, decode extracts the
 * text, and onScanResult either opens the web page screen or toasts the text. A failure anywhere
 * between opening the stream and reading the code ends in the same single toast.
 */
package com.quaterio.ynyn.module.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.mylhyl.zxing.scanner.ScannerView;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.Constants;
import com.quaterio.ynyn.module.webview.JDCWebViewActivity;
import com.quaterio.ynyn.root.AbstractActivity;
import com.quaterio.ynyn.utils.MineToast;
import com.vondear.rxtool.RxActivityTool;

import java.io.InputStream;

/**
 * 扫一扫: decodes a QR code from a picture the user picks. A code that links to one of the app's
 * web pages opens that page; any other code is shown as text.
 */
public class JDCScanQRActivity extends AbstractActivity {
    /**
     * Request code that ties the picker's answer back to onActivityResult; results carrying any
     * other code are ignored there.
     */
    private static final int PIC_CODE = 1001;

    @BindView(R.id.scanner)
    ScannerView scanner;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_qr;
    }

    @Override
    protected boolean isShowTitle() {
        return false;
    }

    @OnClick({R.id.back, R.id.tv_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_pic:
                Intent picture = new Intent(Intent.ACTION_GET_CONTENT);
                picture.setType("image/*");
                startActivityForResult(picture, PIC_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a missing URI returns quietly, with no toast.
        if (requestCode != PIC_CODE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // try-with-resources closes the stream even when decoding throws. One catch covers an
        // unopenable URI, a null bitmap from decodeStream (decode then fails on getWidth) and
        // zxing finding no code.
        try (InputStream inputStream = getContentResolver().openInputStream(data.getData())) {
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            onScanResult(decode(bitmap));
        } catch (Exception e) {
            MineToast.info("未识别到二维码");
        }
    }

    /**
     * Reads the QR code in the bitmap with zxing core; throws when there is none.
     */
    static String decode(Bitmap bitmap) throws Exception {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel with stride equal to width, so rows are packed back to back; a
        // 1080 by 1920 picture needs 2,073,600 ints, about 8 MB.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        // HybridBinarizer thresholds the luminance in local blocks, and QRCodeReader throws when
        // it finds no QR code in the result.
        Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
        return result.getText();
    }

    private void onScanResult(String text) {
        // Example: text equal to Constants.HTTP + "abc" sends "abc" as type; finish() then closes
        // this screen after the web page screen is started.
        if (text.startsWith(Constants.HTTP)) {
            // The web page screen loads Constants.HTTP + type.
            Bundle bundle = new Bundle();
            bundle.putString("type", text.substring(Constants.HTTP.length()));
            RxActivityTool.skipActivity(this, JDCWebViewActivity.class, bundle);
            finish();
        } else {
            MineToast.info(text);
        }
    }
}
