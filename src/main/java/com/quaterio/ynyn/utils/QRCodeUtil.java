/*
 * Encodes text as a QR code with ZXing and draws it into an ARGB_8888 Bitmap, one pixel per matrix
 * cell, optionally with a logo in the middle. Each generator uses UTF-8, error correction level H
 * and a one-module margin. createQRCodeWithLogo writes the logo's pixels straight into the pixel
 * array and sizes the logo through the shared field imageHalfWidth. createQRImage sizes the code
 * from the screen width and hands the logo to addLogo, which draws it over the finished bitmap
 * with a Canvas.
 */
package com.quaterio.ynyn.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class QRCodeUtil
{
	
	/**
	 * Half the logo's side in pixels; createQRCodeWithLogo overwrites it with size / 10 on every
	 * call, so 50 matches the default size of 500.
	 */
	private static int imageHalfWidth = 50;// 宽度值，影响中间图片大小
	
	
	/**
	 * 生成二维码Bitmap
	 * 
	 * @param content
	 *            内容
	 * @return
	 */
	public static Bitmap createQRCode(String content)
	{
		// Default side length of 500 pixels.
		return createQRCode(content, 500);
	}
	
	/**
	 * 生成二维码Bitmap
	 * 
	 * @param content
	 *            内容
	 * @param size
	 *            尺寸
	 * @return
	 */
	public static Bitmap createQRCode(String content, int size)
	{
		try
		{
			Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
			hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
			// Level H is the highest QR error-correction level, which leaves the code readable
			// when the middle is covered by a logo.
			hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
			hst.put(EncodeHintType.MARGIN, 1);// default is 4
			
			BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size ,size,
					hst);
			// Row-major buffer: pixel (x, y) sits at y * size + x, which matches the stride of
			// size passed to setPixels.
			int[] pixels = new int[size * size];
			
			for (int y = 0; y < size; y++)
			{
				for (int x = 0; x < size; x++)
				{
					if (matrix.get(x ,y))
					{
						// Set cells get the fixed dark color 0xff151723 and clear cells opaque
						// white.
						pixels[y * size + x] = 0xff151723;
					}
					else
					{
						pixels[y * size + x] = 0xffffffff;
					}
				}
			}
			
			Bitmap bmp = Bitmap.createBitmap(size ,size ,Bitmap.Config.ARGB_8888);
			bmp.setPixels(pixels, 0, size, 0, 0, size, size);
			return bmp;
		}
		catch (WriterException e)
		{
			e.printStackTrace();
		}
		
		// Reached only after a WriterException from encode, so callers must handle null.
		return null;
	}
	
	/**
	 * 生成带logo的二维码Bitmap
	 * 
	 * @param content
	 *            内容
	 * @param icon
	 *            log图标bitmap
	 * @return
	 */
	public static Bitmap createQRCodeWithLogo(String content, Bitmap icon)
	{
		return createQRCodeWithLogo(content, 500, icon);
	}
	
	/**
	 * 生成带logo的二维码Bitmap
	 * 
	 * @param content
	 *            内容
	 * @param size
	 *            二维码尺寸
	 * @param icon
	 *            log图标bitmap
	 * @return
	 */
	public static Bitmap createQRCodeWithLogo(String content, int size,
			Bitmap icon)
	{
		try
		{
			// Logo side scales with the code: size 500 gives imageHalfWidth 50, a 100-pixel logo.
			imageHalfWidth = size / 10;
			Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
			hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
			hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
			hst.put(EncodeHintType.MARGIN, 1);// default is 4
			
			BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size,
					hst);
			
			// Bitmap initWidth
			int width = matrix.getWidth();
			// Bitmap initHeight
			int height = matrix.getHeight();
			// Bitmap center
			int centerX = (width / 2);
			int centerY = (height / 2);
			
			// logo 缩放
			Matrix m = new Matrix();
			// Scales the icon to exactly 2 * imageHalfWidth on each side. E.g. a 200 px icon with
			// size 500 gives 100 / 200 = 0.5.
			float sx = (float) (2 * imageHalfWidth) / icon.getWidth();
			float sy = (float) (2 * imageHalfWidth) / icon.getHeight();
			// 设置缩放比例
			m.setScale(sx, sy);
			// 建立新的bitmap，其内容是对原bitmap的缩放后的图
			icon = Bitmap.createBitmap(icon, 0, 0, icon.getWidth(),
					icon.getHeight(), m, false);
			
			// logo start
			int[] pixels = new int[size * size];
			
			for (int y = 0; y < size; y++)
			{
				for (int x = 0; x < size; x++)
				{
					// logo
					if (x > centerX - imageHalfWidth &&

							x < centerX + imageHalfWidth &&

							y > centerY - imageHalfWidth &&

							y < centerY + imageHalfWidth)
					{
						pixels[y * width + x] = icon.getPixel(

								x - centerX + imageHalfWidth,

								y - centerY + imageHalfWidth);
						
					}
					else
					{
						if (matrix.get(x ,y))
						{
							// Outside the logo square this method uses plain black for set cells,
							// unlike createQRCode.
							pixels[y * size + x] = 0xff000000;
						}
						else
						{
							pixels[y * size + x] = 0xffffffff;
						}
					}
				} // for X end
			} // for Y end
			
			Bitmap bmp = Bitmap.createBitmap(size ,size ,Bitmap.Config.ARGB_8888);
			bmp.setPixels(pixels, 0, size, 0, 0, size, size);
			return bmp;
		}
		catch (WriterException e)
		{
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * 生成带logo的二维码
	 * 
	 * @param context
	 * @param content
	 *            内容
	 * @param logo
	 *            log图标bitmap
	 * @return
	 */
	public static Bitmap createQRImage(Context context, String content,
			Bitmap logo)
	{
		
		try
		{
			
			// Null or empty content returns null before any encoding.
			if (content == null || "".equals(content))
			{
				return null;
			}
			
			// 获取屏幕的宽度
			int widthPix = ((Activity) context).getWindowManager()
					.getDefaultDisplay().getWidth();
			
			// The code takes three fifths of the screen width, rounded down to a multiple of 3; a
			// 1080-pixel screen gives 216 * 3 = 648.
			widthPix = (widthPix / 5) * 3;
			
			// 设置二维码的参数
			Map<EncodeHintType, Object> hst = new HashMap<EncodeHintType, Object>();
			hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
			hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
			hst.put(EncodeHintType.MARGIN, 1);
			// 生成二维矩阵
			BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, widthPix,
					hst);
			// 生成二维码图片的格式
			int[] pixels = new int[widthPix * widthPix];
			for (int y = 0; y < widthPix; y++)
			{
				for (int x = 0; x < widthPix; x++)
				{
					if (matrix.get(x ,y))
					{
						pixels[y * widthPix + x] = 0xff000000;
					}
					else
					{
						pixels[y * widthPix + x] = 0xffffffff;
					}
				}
			}
			
			Bitmap bitmap = Bitmap.createBitmap(widthPix ,widthPix ,Bitmap.Config.ARGB_8888);
			
			bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, widthPix);
			
			// Without a logo the plain code is returned as is.
			return logo == null ? bitmap : addLogo(bitmap, logo);
			
		}
		catch (Exception e)
		{
			// Any exception, including the cast of context to Activity failing, ends here and the
			// method returns null.
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Returns null for a null or zero-sized source, and the source unchanged for a null or
	 * zero-sized logo.
	 */
	private static Bitmap addLogo(Bitmap src, Bitmap logo)
	{
		if (src == null)
		{
			return null;
		}
		
		if (logo == null)
		{
			return src;
		}
		
		// 获取图片的宽高
		int srcWidth = src.getWidth();
		int srcHeight = src.getHeight();
		int logoWidth = logo.getWidth();
		int logoHeight = logo.getHeight();
		
		if (srcWidth == 0 || srcHeight == 0)
		{
			return null;
		}
		
		if (logoWidth == 0 || logoHeight == 0)
		{
			return src;
		}
		
		// logo大小为二维码整体大小的1/5
		float scaleFactor = srcWidth * 1.0f / 5 / logoWidth;
		Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight,
				Bitmap.Config.ARGB_8888);
		try
		{
			Canvas canvas = new Canvas(bitmap);
			canvas.drawBitmap(src, 0, 0, null);
			// Scaling around the bitmap's center, then drawing the logo centered in unscaled
			// coordinates, keeps it centered after scaling: with the numbers above it spans 250 to
			// 350, which grows to 240 to 360, a 120-pixel logo.
			canvas.scale(scaleFactor ,scaleFactor ,srcWidth / 2 ,srcHeight / 2);
			canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2,
					(srcHeight - logoHeight) / 2, null);
			
			canvas.save();
			canvas.restore();
		}
		catch (Exception e)
		{
			// If drawing fails, the method returns null.
			bitmap = null;
			e.getStackTrace();
		}
		
		return bitmap;
	}
}
