/*
 * Loading dialog that shows one message line. The message is kept in a field and pushed into its
 * text view, both at construction and on every later setMessage call.
 */
package com.fensadex.fqmallmer.dialog;

import android.content.Context;
import android.widget.TextView;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.base.GenericDialog;

public class LoadingDialog extends GenericDialog {
	private TextView messageView;
	private String message;

	public LoadingDialog(Context context,String message) {
		super(context);
		this.message = message;
		initViews();
	}
	/**
	 * Called from the constructor, so messageView is set before any setMessage call can reach it.
	 */
	private void initViews(){
		setContentView(R.layout.common_flipping_loading_diloag);
		messageView = ((TextView)findViewById(R.id.loadingdialog_htv_text));
		messageView.setText(message);
	}
	
	public void setMessage(String message){
		this.message = message;
		messageView.setText(message);
	}
	
	/**
	 * Passes to the base dismiss only while the dialog is showing; on a dialog that is not
	 * showing, dismiss does nothing.
	 */
	@Override
	public void dismiss(){
		if (isShowing()){
			super.dismiss();
		}
	}
}
