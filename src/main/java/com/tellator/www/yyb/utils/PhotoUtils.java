/*
 * Static helpers that start the system camera, gallery and crop activities, plus helpers that turn
 * a returned Uri into a Bitmap or a file path. The start methods only build the intents; results
 * reach the caller's onActivityResult under the request code given. getPath sorts Uris by kind and
 * sends content lookups to getDataColumn, which reads the media data column.
 */
package com.tellator.www.yyb.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.InputStream;

/**
 * 拍照、选图、裁剪和读取图片
 */
public class PhotoUtils {

    /**
     * 拍照,照片存到 imageUri
     */
    public static void takePicture(Activity activity, Uri imageUri, int requestCode) {
        // With EXTRA_OUTPUT set, the camera writes the full picture to imageUri, and the caller
        // reads it from there once the result arrives.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            // content:// 的Uri要授权给相机写入
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 从相册选一张图片
     */
    public static void openPic(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // The chosen image's Uri comes back as the result intent's data, ready for getPath or
        // getBitmapFromUri.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 裁剪 orgUri 的图片,结果写到 desUri
     */
    public static void cropImageUri(Activity activity, Uri orgUri, Uri desUri, int aspectX, int aspectY,
                                    int width, int height, int requestCode) {
        // The crop action is handled by whichever app registers it; the extras below are its usual
        // keys for aspect ratio, output pixel size, scaling and JPEG output.
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= 24) {
            // On API 24 and up the crop app needs read access to the content Uri it is given.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(orgUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, desUri);
        // With return-data false the bitmap is not put in the result intent; the cropped image is
        // read from desUri instead.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 读取 uri 的图片,读不到时返回null
     */
    public static Bitmap getBitmapFromUri(Uri uri, Context context) {
        try {
            // openInputStream throws for a Uri it cannot open; the outer catch turns that, and any
            // decode error, into null.
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            try {
                // decodeStream also returns null when the bytes are not a decodable image; the
                // finally closes the stream either way.
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 相册返回的Uri转成文件路径
     */
    @TargetApi(19)
    public static String getPath(Context context, Uri uri) {
        // Document Uris, on API 19 and up, are resolved by their authority; other content Uris
        // query the data column directly; file Uris give their own path.
        if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)) {
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // Example: the document id "primary:DCIM/a.jpg" becomes the external storage
                // directory plus "/DCIM/a.jpg"; other volumes fall through to null.
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // 形如 image:123
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                // Looks up the image row whose _id is the part after the colon, such as "123".
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Other authorities, non-primary volumes and other schemes give null.
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            // Only the first row is read; a null cursor or an empty result gives null.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } finally {
            // Closes the cursor on every path, including when the query or read throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
