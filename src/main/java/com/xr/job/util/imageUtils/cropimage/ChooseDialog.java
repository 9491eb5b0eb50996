/*
 * Bottom sheet dialog that forwards the user's choice to a CropHelper: the camera row starts a
 * capture, the album row starts a gallery pick, and cancel only closes it. Call popSelectDialog to
 * show it.
 */
package com.xr.job.util.imageUtils.cropimage;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.xr.job.R;

/**
 * 选择头像来源的对话框：拍照、从相册选择、取消
 */
public class ChooseDialog extends Dialog implements View.OnClickListener {

	private CropHelper mCropHelper;

	public ChooseDialog(Activity activity, CropHelper cropHelper) {
		super(activity, R.style.MyDialog);
		this.mCropHelper = cropHelper;
		setContentView(R.layout.head_set_choice);
		findViewById(R.id.take_pictures_layout).setOnClickListener(this);
		findViewById(R.id.select_photo_layout).setOnClickListener(this);
		findViewById(R.id.select_cancel).setOnClickListener(this);
	}

	/**
	 * 在屏幕底部弹出选择菜单
	 */
	public void popSelectDialog() {
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams lp = window.getAttributes();
		// Setting the width to MATCH_PARENT lets the bottom-aligned sheet span the full screen
		// width.
		lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		window.setAttributes(lp);
		show();
	}

	@Override
	public void onClick(View v) {
		// The dialog closes before any action, so a tap on cancel needs no case of its own.
		dismiss();
		switch (v.getId()) {
		// 拍照
		case R.id.take_pictures_layout:
			mCropHelper.startCamera();
			break;
		// 从相册选择
		case R.id.select_photo_layout:
			mCropHelper.startAlbum();
			break;
		default:
			break;
		}
	}
}
