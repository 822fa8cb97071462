/*
 * Runs a pick-or-shoot-then-crop image flow through startActivityForResult. takePicture starts the
 * camera (request 161) and takeAlbum starts the gallery (request 160). OnTakePictureResult and
 * OnAlbumResult take those results, with getImageUri turning gallery data into a Uri, and start a
 * crop (request 162) that writes a 480x480 JPEG. Every file is kept under the one external-storage
 * directory from getMyHeadRootDirectory. On API 24+ the Uris handed to other apps come from the
 * FileProvider authority, and older versions use plain file Uris. The camera file name given to
 * takePicture has to be given again to OnTakePictureResult, because the Uri is rebuilt from that
 * name alone.
 */
package com.solveria.fskbaselibrary.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;

public class PictureUtil {

    private static final String TAG = "PictureUtil";
    /**
     * The caller's onActivityResult tells the three steps apart by these request codes: 160 for
     * gallery, 161 for camera and 162 for crop.
     */
    public static final int CODE_ALBUM_REQUEST = 160;
    public static final int CODE_CAMERA_REQUEST = 161;
    public static final int CODE_RESULT_REQUEST = 162;
    /**
     * FileProvider.getUriForFile throws IllegalArgumentException when no provider with this
     * authority is set to cover the file's directory.
     */
    public static final String FILE_PROVIDER_AUTHORITY = "com.solveria.fskclient.fileprovider";
    public static final String IMAGE_FILE_NAME = "user_head_icon.jpg";
    public static final String FEEDBACK_FILE_NAME = "feedback_icon.jpg";
    public static final String CROP_FILE_NAME = "crop.jpg";

    /**
     * For a gallery result, pass a Uri from getImageUri; the cropped image goes to crop.jpg.
     */
    public static void OnAlbumResult(Activity activity, Uri uri) {
        OnAlbumResult(activity, uri, CROP_FILE_NAME);
    }

    public static void OnAlbumResult(Activity activity, Uri uri, String cropPicName) {
        startPhotoZoom(activity, uri, cropPicName);
    }

    public static void OnTakePictureResult(Activity activity) {
        OnTakePictureResult(activity, IMAGE_FILE_NAME);
    }

    public static void OnTakePictureResult(Activity activity, String path) {
        OnTakePictureResult(activity, path, "");
    }

    /**
     * Rebuilds the camera output Uri from root directory plus path, so path must equal the name
     * used when capturing; an empty cropPicName becomes crop.jpg inside startPhotoZoom.
     */
    public static void OnTakePictureResult(Activity activity, String path, String cropPicName) {
        File picture = new File(getMyHeadRootDirectory(), path);
        Uri picURI;
        // On N and later a file Uri given to the cropper app is not allowed, so the same file is
        // exposed through the FileProvider instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            picURI = FileProvider.getUriForFile(activity, FILE_PROVIDER_AUTHORITY, picture);
            Log.e(TAG, "picURI=" + picURI.toString());
        } else {
            picURI = Uri.fromFile(picture);
        }
        startPhotoZoom(activity, picURI, cropPicName);
    }

    /**
     * Returns the DATA column of the first row. It returns null when the query gives no cursor,
     * no rows or no DATA column.
     */
    private static String getImagePath(Context context, Uri uri, String selection) {
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst() && cursor.getColumnIndex(MediaStore.Images.Media.DATA) >= 0) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    //拿到Uri，然后修改uri
    public static Uri getImageUri(Context mContext, Intent data) {
        // Resolves the picked Uri to a file path and then wraps that path again the same way as
        // the camera output; a Uri with no file path is returned as picked.
        Uri uri = data.getData();
        String imagePath = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (DocumentsContract.isDocumentUri(mContext, uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                    // A media document id looks like "image:42"; the part after the colon becomes
                    // the selection "_id=42" against the external images table.
                    String id = docId.split(":")[1];
                    String selection = MediaStore.Images.Media._ID + "=" + id;
                    imagePath = getImagePath(mContext, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())
                        && TextUtils.isDigitsOnly(docId)) {
                    // Only a numeric downloads document id is a row of public_downloads; other ids
                    // (such as "raw:" or "msf:" ones) leave imagePath null.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.valueOf(docId));
                    imagePath = getImagePath(mContext, contentUri, null);
                }
            } else if ("content".equalsIgnoreCase(uri.getScheme())) {// 如果是 content 类型的 Uri
                imagePath = getImagePath(mContext, uri, null);
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {// 如果是 file 类型的 Uri,直接获取图片对应的路径
                imagePath = uri.getPath();
            }

        } else {
            // Before KitKat no document Uris exist, so the picked Uri is queried directly.
            uri = data.getData();
            imagePath = getImagePath(mContext, uri, null);
        }
        // With no file path found, the picked Uri itself goes to the crop.
        if (imagePath == null) {
            return uri;
        }
        // The resolved path is wrapped exactly like the camera output, so the cropper gets a
        // FileProvider Uri on N and later.
        File picture = new File(imagePath);
        Uri picUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            picUri = FileProvider.getUriForFile(mContext, FILE_PROVIDER_AUTHORITY, picture);
        } else {
            picUri = Uri.fromFile(picture);
        }
        return picUri;
    }

    /**
     * Fixed once when the class loads: the external storage root followed by a FSKClient folder.
     */
    private static final String MyHeadRootDirectory = Environment.getExternalStorageDirectory() + File.separator + "FSKClient";


    public static String getMyHeadRootDirectory() {
        return MyHeadRootDirectory;
    }

    private static void imageCapture(Activity activity) {
        imageCapture(activity, IMAGE_FILE_NAME);
    }

    /**
     * The camera writes the full-size picture to root/path through EXTRA_OUTPUT, so the result
     * Intent carries no image and the file itself is the result.
     */
    private static void imageCapture(Activity activity, String path) {
        Intent captureIntent = null;
        Uri photoUri = null;
        File picture = new File(getMyHeadRootDirectory(), path);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The read grant accompanies the content Uri on N and later.
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            photoUri = FileProvider.getUriForFile(activity, FILE_PROVIDER_AUTHORITY, picture);
        } else {
            captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            photoUri = Uri.fromFile(picture);
        }
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        Log.e(TAG, "before take photo" + photoUri.toString());
        activity.startActivityForResult(captureIntent, CODE_CAMERA_REQUEST);
    }

    /**
     * Uses mkdir, which makes only the last folder, and does nothing while external storage is not
     * mounted; the camera and crop steps write into this folder.
     */
    public static void mkdirMyHeadRootDirectory() {
        //判断SD卡状态
        String SDstate = Environment.getExternalStorageState();
        if (!SDstate.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        File destDir = new File(getMyHeadRootDirectory());
        if (!destDir.exists()) {
            try {
                destDir.mkdir();
                Log.d(TAG, "mkdir success");
            } catch (Exception e) {
                Log.e(TAG, "exception->" + e.toString());
            }
        }
    }

    private static void startPhotoZoom(Activity activity, Uri uri) {
        startPhotoZoom(activity, uri, CROP_FILE_NAME);
    }

    private static void startPhotoZoom(Activity activity, Uri uri, String path) {
        // A null or empty name falls back to crop.jpg, so the short overloads and
        // OnTakePictureResult(activity, path) all crop into the same file.
        path = TextUtils.isEmpty(path) ? CROP_FILE_NAME : path;
        Log.d(TAG, "Uri = " + uri.toString());
        File picture = new File(getMyHeadRootDirectory(), path);
        try {
            // Removing an earlier output means a file present after the crop can only have come
            // from this run.
            if (picture.exists()) {
                picture.delete();
                Log.e(TAG, "delete");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Uri cropuri;
        // The crop output stays a plain file Uri on every version; only the input Uri changes with
        // the API level.
        cropuri = Uri.fromFile(picture);
        Intent intent = new Intent("com.android.camera.action.CROP");
        // The cropper has to be able to open the FileProvider input Uri, hence the read grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "image/*");//设置Uri及类型
        intent.putExtra("crop", "true");//设置可裁剪
        // A 1:1 frame scaled to 480 by 480 pixels gives a square image.
        intent.putExtra("aspectX", 1);//裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 480);//输出图片大小
        intent.putExtra("outputY", 480);
        intent.putExtra("scale", true);
        // With return-data false the cropper saves to the output Uri and does not return a bitmap
        // in the result Intent.
        intent.putExtra("return-data", false);
        Log.e(TAG, "cropUri = " + cropuri.toString());
        intent.putExtra("output", cropuri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        activity.startActivityForResult(intent, CODE_RESULT_REQUEST);
    }

    public static void takePicture(Activity activity) {
        takePicture(activity, "");
    }

    /**
     * If either permission is missing, both are requested under code 300 and the camera does not
     * start, so the caller must call again after the grant.
     */
    public static void takePicture(Activity activity, String path) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 300);
        } else {
            // An empty path means the default file user_head_icon.jpg, which matches
            // OnTakePictureResult(activity).
            if (TextUtils.isEmpty(path)) {
                imageCapture(activity);
            } else {
                imageCapture(activity, path);
            }
        }
    }

    public static void takeAlbum(Activity activity) {
        // Storage permission is requested under code 200; as with the camera, the gallery does not
        // open until a later call.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
        } else {
            Intent albumIntent = new Intent(Intent.ACTION_PICK);
            albumIntent.setType("image/*");
            // If resolveActivity returns null, no installed app handles ACTION_PICK for images,
            // and a short toast is shown in place of the gallery.
            if (albumIntent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivityForResult(albumIntent,
                        CODE_ALBUM_REQUEST);
            } else {
                Toast.makeText(activity, "未找到图片查看器", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
