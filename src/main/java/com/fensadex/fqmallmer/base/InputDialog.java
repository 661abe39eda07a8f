package com.fensadex.fqmallmer.base;

import android.content.Context;
import android.widget.EditText;

import com.fensadex.fqmallmer.R;

/**
 * Dialog with a single text field; callers read the trimmed input through getInputText or take the
 * field itself through getEditText.
 */
public class InputDialog extends GenericDialog {
	private EditText editText;
	public InputDialog(Context context) {
		super(context);
		setContentLayout(R.layout.include_dialog_edittext);
		// findViewById searches the layout set on the previous line, so that call must come first.
		editText = (EditText) this.findViewById(R.id.dialog_edittext_enter);
	}
	
	/**
	 * True when the field is empty or holds only whitespace.
	 */
	private boolean isBlank(EditText editText){
		String str  = editText.getText().toString().trim();
		return str == null || str.length() <= 0;
	}
	
	/**
	 * 返回去掉首尾空格的输入内容，为空时返回null
	 */
	public String getInputText() {
		if(isBlank(editText)){
			return null;
		}else{
			return editText.getText().toString().trim();
		}
	}
	
	/**
	 * 返回输入框
	 */
	public EditText getEditText() {
		return editText;
	}
	
	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
	}
}
