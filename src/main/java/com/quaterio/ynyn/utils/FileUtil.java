/*
 * Creates paths and files for videos, photos, downloaded music and APKs on external storage, and
 * turns image files into compressed JPEG data URIs. Path helpers build names from a timestamp,
 * from a URL's last path segment or from a random UUID, and create the parent directory first. The
 * image helpers decode through getSmallBitmap and calculateInSampleSize, then compress and Base64
 * encode the result. Save helpers write a bitmap as JPEG and then broadcast a media scan so the
 * file shows up in the gallery.
 */
package com.quaterio.ynyn.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import com.quaterio.ynyn.app.Constants;
import com.quaterio.ynyn.app.MyLog;
import com.vondear.rxtool.RxFileTool;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class FileUtil {
    private static long startTime = System.currentTimeMillis();

    /**
     * 创建视频存放路径
     * @return
     */
    public static String createVideoPath() {
        // The timestamp has one-second resolution, so two recordings started in the same second
        // get the same path.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),"Camera");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath() + "/ynyn_" + timeStamp + ".mp4";
    }
    /**
     * 保存视频至草稿箱
     * @param videoPath
     * @return
     */
    public static String saveDraftBox(String videoPath) {
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        // The draft folder is per user id, so a login user must already be stored in preferences
        // before this runs.
        String localPath = Constants.DRAFTPATH+"/"+ SharedPreferenceUtil.getLoginUser().getId();
        File dir = new File(localPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String path = localPath + "/draft_" + timeStamp + ".mp4";
        // Copy first, then delete the source, so the video ends up only in the draft folder.
        // If the copy fails, the source is kept and its own path is returned.
        if (!RxFileTool.copyFile(videoPath,path)) {
            return videoPath;
        }
        RxFileTool.deleteFile(new File(videoPath));
        return path;
    }
    /**
     * 根据文件路径直接删除文件
     * @param filePath
     */

    public static void deleteFilePath(String filePath) {
        File file=new File(filePath);
        // Directories and missing paths are only logged, never deleted.
        if(file.exists() && file.isFile()){
            //判断文件是否被删除
            if (file.delete()){
                Log.e("deleteFile", "删除单个文件"+filePath+"成功！");
            }else {
                Log.i("deleteFile", "删除单个文件"+filePath+"失败！");
            }
        }else{
            Log.i("deleteFile", "删除单个文件"+filePath+"不存在！");
        }
    }
    public static File createImageFile(Context context) {
        String imageFileName = "ynyn_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            // createTempFile inserts a generated number between prefix and suffix, so names stay
            // unique within the same second; on IOException the stack trace is printed and null is
            // returned.
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    /*根据手机的分辨率从 路径 得到图片的相应比例缩放的图*/
    private static Bitmap getSmallBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This decode fills options.outWidth and outHeight, which the sample size below is
        // computed from; the second decode then applies that sample size.
        BitmapFactory.decodeFile(path, options);
        // Target bounds are 480 wide by 800 high.
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /*根据实际的图片 计算图片的压缩样子*/
    private static int calculateInSampleSize(BitmapFactory.Options options,
                                             int reqWidth, int reqHeight) {
        int h = options.outHeight;
        int w = options.outWidth;
        int inSampleSize = 1;
        // Returns 1 unless a side exceeds its target; otherwise each side's ratio is rounded and
        // the smaller one is taken, so the other side may stay above its target. Example:
        // 3000x4000 gives wr=round(6.25)=6 and hr=round(5.0)=5, so 5, decoding to 600x800.
        if (h > reqHeight || w > reqWidth) {
            int hr = Math.round((float) h / reqHeight);
            int wr = Math.round((float) w / reqWidth);
            inSampleSize = hr < wr ? hr : wr;
        }
        return inSampleSize;
    }

    /**
     * @param absPath
     * @return String
     * @Title: bitmap2String
     * @Description: 压缩图片
     */
    public static String bitmapToString(String absPath) {
        // 将Bitmap转换为字符串
        Bitmap bitmap = getSmallBitmap(absPath);

        ByteArrayOutputStream bos1 = new ByteArrayOutputStream();
        // Quality 40 trades detail for size, and NO_WRAP below keeps the Base64 text on one line.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bos1);
        byte[] bytes = bos1.toByteArray();
        Log.d("d", "压缩后的大小="+bytes.length);
        // 最后封装的格式
        return "data:img/jpeg;base64,"+Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    // 图片文件转Base64字符串

    public static String imgToBase64(String imgFilePath) {
        Bitmap bitmap = null;
        // A null or empty path leaves bitmap null, as does a file that cannot be decoded; compress
        // then throws and the catch returns null.
        if (imgFilePath != null && imgFilePath.length() > 0) {
            bitmap = readBitmap(imgFilePath);
        }
        ByteArrayOutputStream b = null;
        try {
            b = new ByteArrayOutputStream();
            // Quality 20 and no downsampling, so the output size follows the full-resolution
            // image.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 20, b);
            b.flush();
            b.close();
            byte[] bytes = b.toByteArray();
            Log.d("d", "压缩后的大小="+bytes.length);
            return "data:img/jpeg;base64," + Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        } finally {
            // Closing a ByteArrayOutputStream has no effect, so repeating the close here changes
            // nothing.
            try {
                b.flush();
                b.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }




    //获取bitmap
    private static Bitmap readBitmap(String imgpath) {
        try {
            // BitmapFactory's own null result for an undecodable file passes through; the catch
            // maps thrown exceptions to null as well.
            return BitmapFactory.decodeFile(imgpath);
        }  catch (Exception e) {
            return null;
        }
    }

    /**
     * 保存方法
     *
     * @param bitmap
     * @param haveTime true 带时间的截图 false 不带时间的
     * @return
     */
    public static File savePictureToLocal(Context context, Bitmap bitmap, String name, boolean haveTime) {
        String fileName = "";    //最后要保存的文件名
        // With haveTime only the day is appended, so saving the same name twice in one day
        // overwrites the earlier file; without it every save of that name overwrites.
        if (haveTime) {
            String timeStamp = new SimpleDateFormat("yyyyMMdd", Locale.CHINESE).format(new Date());
            fileName = "ynyn_" + name + timeStamp + ".jpg";
        } else {
            fileName = "ynyn_" + name + ".jpg";
        }


        // Written into the shared Pictures folder on external storage; that folder is not created
        // here.
        String path = Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_PICTURES + "/" + fileName;  //文件要保存的路径
        FileOutputStream fos = null;
        File file = new File(path);
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            Uri uri = Uri.fromFile(file);
            // The scan broadcast makes the gallery index the new file; it is sent only when the
            // write succeeded.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The File is returned even when writing failed.
        return file;
    }


    public static String saveBitmapToLocal(Context context, Bitmap bitmap) {
        String fileName = "";    //最后要保存的文件名
        // The file is named by a second-resolution timestamp; the method returns its path on
        // success and an empty string on IOException.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINESE).format(new Date());
        fileName = "ynyn_" + timeStamp + ".jpg";

        String path = Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_PICTURES + "/" + fileName;  //文件要保存的路径
        FileOutputStream fos = null;
        File file = new File(path);
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            Uri uri = Uri.fromFile(file);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return file.getPath();
    }

    /**
     * 新建文件
     *
     * @param fileUrl
     * @return
     */
    public static File createMusicFile(String fileUrl) {
        File file = null;
        /*创建目录 保存默认路径  如果没有 则创建*/
        String defaultPath = Constants.DOWNMUSIC;
        file = new File(defaultPath);
        if (!file.exists()) { //目录不存在 则创建
            boolean bn = file.mkdirs();
            if (!bn) {
                return null;
            }
        }
        /*根据下载地址fileUrl 新建文件名*/
        Uri uri = Uri.parse(fileUrl);
        if (uri.getPath() == null) {    //如果解析路径出错，则不创建文件
            return null;
        }

        // A path ending in '/' yields an empty name, and the resulting File then names the
        // directory itself.
        String fileName = uri.getPath().substring(uri.getPath().lastIndexOf('/') + 1);   //文件名称
        // Only the File object is built; nothing is written to disk and an existing file of that
        // name is not checked.
        file = new File(file.getPath() + "/" + fileName);

        return file;
    }

    /**
     * 视频新建文件
     *
     * @param fileUrl
     * @return
     */
    public static File createVideoFile(String fileUrl) {
        File file = null;
        file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),"Camera");
        if (!file.exists()) { //目录不存在 则创建
            boolean bn = file.mkdirs();
            if (!bn) {
                return null;
            }
        }
        Uri uri = Uri.parse(fileUrl);
        if (uri.getPath() == null) {
            return null;
        }
        String fileName = uri.getPath().substring(uri.getPath().lastIndexOf('/') + 1);   //文件名称
        // Names without a dot get .mp4 appended: /v/abc becomes abc.mp4, while abc.mov is kept as
        // is.
        if(!fileName.contains(".")){
            file = new File(file.getPath(), fileName + ".mp4");
        }else{
            file = new File(file.getPath(), fileName);
        }

        return file;
    }

    public static String createApkPath() {
        // A random UUID names each APK so repeated downloads practically never collide; the
        // directory result is only logged and the path is returned either way.
        String filePath = Constants.PATH+"apk/"+ UUID.randomUUID().toString()+".apk";
        File file = new File(Constants.PATH+"apk");
        if (!file.exists()) {
            boolean mkdirs = file.mkdirs();
            MyLog.i("FileUtil","文件创建"+(mkdirs ? "成功" : "失败"));
        }
        return filePath;
    }
}
