/*
 * Shows a centred loading dialog with the R.style.Dialog theme, built from the loadingdialog
 * layout, whose label can be changed through setLoadText.
 */
package com.xr.job.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.xr.job.R;

public class LoadingDialog extends Dialog {

	private Context mContext;
	private WindowManager.LayoutParams lp;
	private LayoutInflater inflater;
	private TextView loadtext;
	public LoadingDialog(Context context) {
		super(context,R.style.Dialog);

		this.mContext = context;
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.loadingdialog, null);
		loadtext=(TextView)layout.findViewById(R.id.loading_text);
		setContentView(layout);
		// The edited attributes apply only after setAttributes. Centring with no dimming keeps the
		// dialog a small overlay.
		lp = getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		lp.dimAmount = 0.0f;// 设置透明度（1.0为完全不透明，0.0为完全透明）
		lp.alpha = 1.0f;
		getWindow().setAttributes(lp);
	}
	public void setLoadText(String text){
		loadtext.setText(text);
	}
		
}
