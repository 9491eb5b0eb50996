/*
 * Drives a three-step avatar flow through the host Activity's onActivityResult: startCamera or
 * startAlbum asks for an image, the matching getDataFrom method passes it to startPhotoZoom, and
 * the crop result arrives under HEAD_SAVE_PHOTO for savePhoto. The distinct request codes let the
 * Activity tell the steps apart.
 */
package com.xr.job.util.imageUtils.cropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 头像处理：拍照或从相册取图，交给系统的裁剪程序裁成正方形，
 * 结果都通过调用方Activity的onActivityResult回来。
 */
public class CropHelper {
	/** 从相册取图的请求码 */
	public static final int HEAD_FROM_ALBUM = 2106;
	/** 拍照的请求码 */
	public static final int HEAD_FROM_CAMERA = 2107;
	/** 裁剪完成的请求码，裁好的图在返回Intent的"data"里 */
	public static final int HEAD_SAVE_PHOTO = 2108;

	/** 裁剪后图片的边长 */
	private static final int OUTPUT_SIZE = 200;

	private Activity mActivity;
	/** 拍照时照片存放的文件 */
	private String mPath;

	public CropHelper(Activity activity, String path) {
		this.mActivity = activity;
		this.mPath = path;
	}

	/**
	 * 打开相机拍照，照片写到mPath
	 */
	public void startCamera() {
		File file = new File(mPath);
		// 先删掉上一次的照片，取消拍照时就不会把旧图拿去裁剪
		file.delete();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		mActivity.startActivityForResult(intent, HEAD_FROM_CAMERA);
	}

	/**
	 * 打开相册选图
	 */
	public void startAlbum() {
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				"image/*");
		mActivity.startActivityForResult(intent, HEAD_FROM_ALBUM);
	}

	/**
	 * 拍照返回：照片已写在mPath，有照片就去裁剪
	 */
	public void getDataFromCamera(Intent data) {
		// The data intent is not read here; the photo is expected at mPath, which startCamera
		// emptied beforehand.
		File file = new File(mPath);
		if (file.exists()) {
			startPhotoZoom(Uri.fromFile(file));
		}
	}

	/**
	 * 相册返回：选中图片的Uri在data里
	 */
	public void getDataFromAlbum(Intent data) {
		// Nothing happens when the pick brings back no intent or no Uri, such as after a cancel.
		if (data != null && data.getData() != null) {
			startPhotoZoom(data.getData());
		}
	}

	/**
	 * 调用系统裁剪，裁好的图片以Bitmap放在返回Intent的"data"里
	 */
	public void startPhotoZoom(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// 宽高比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// 裁剪后的宽高
		intent.putExtra("outputX", OUTPUT_SIZE);
		intent.putExtra("outputY", OUTPUT_SIZE);
		intent.putExtra("return-data", true);
		mActivity.startActivityForResult(intent, HEAD_SAVE_PHOTO);
	}

	/**
	 * 把裁剪返回的图片存成PNG文件
	 */
	public void savePhoto(Intent data, String path) {
		// data must be the crop result carrying its "data" Bitmap.
		Bitmap bitmap = (Bitmap) data.getParcelableExtra("data");
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(path);
			// PNG is lossless, so the quality value 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
		} catch (IOException e) {
			// A failure to open or write the file is only printed, and the caller is not told.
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
	}
}
