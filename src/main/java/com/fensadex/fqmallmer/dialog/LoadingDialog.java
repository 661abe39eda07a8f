package com.fensadex.fqmallmer.dialog;

import android.content.Context;
import android.widget.TextView;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.base.GenericDialog;

/**
 * Dialog showing a loading message. The text can be replaced with setMessage while it is visible.
 */
public class LoadingDialog extends GenericDialog {
	private TextView messageView2;
	private String message;

	public LoadingDialog(Context paramContext,String paramString) {
		super(paramContext);
		message = paramString;
		initViews();
	}
	private void initViews(){
		setContentView(R.layout.common_flipping_loading_diloag);
		messageView2 = ((TextView)findViewById(R.id.loadingdialog_htv_text));
		messageView2.setText(message);
	}
	
	public void setMessage(String paramString){
		message = paramString;
		messageView2.setText(message);
	}
	
	@Override
	public void dismiss(){
		if (isShowing()){
			super.dismiss();
		}
	}
}
