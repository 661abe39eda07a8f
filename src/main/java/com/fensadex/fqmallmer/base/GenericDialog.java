/*
 * Dialog with an optional title, a message or custom content area, and up to three buttons, each
 * shown or hidden through setVisibility when its setter is called. The constructor sets the
 * layout, looks up every view, routes all three buttons to this object's onClick, and makes the
 * dialog cancelable by back press or by a touch outside it. onClick dismisses the dialog first and
 * then forwards to the listener stored for the pressed button, passing index 0, 1 or 2.
 */
package com.fensadex.fqmallmer.base;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensadex.fqmallmer.R;

/**
 * 通用Dialog对话框，包含标题、标题线、正文内容以及三个按钮
 * 采用setVisibility和setText显示或者不显示
 */
public class GenericDialog extends Dialog implements android.view.View.OnClickListener {

	// 当前Dialog
	private static GenericDialog currentDialog;
	// 上下文，依附的Activity上下文
	private Context context;
	// 底层布局：RootLayout
	private LinearLayout rootLayout;
	// Title及内容的View
	private LinearLayout topLayout;
	// 显示标题的Layout
	private LinearLayout titleLayout;
	// 标题的textView
	private TextView titleView;
	//TitleView顶下面的线
	private View titleLine;
	// 显示正文内容的Layout
	private LinearLayout contentLayout;
	// 显示正文内容的textView
	private TextView messageView;
	// 按钮的Layout
	private LinearLayout bottomLayout;
	// 第一个按钮
	private Button firstButton;
	// 第二个按钮
	private Button secondButton;
	// 第三个按钮
	private Button thirdButton;

	// 对话框点击监听操作事件(三个按钮的点击监听)
	private OnClickListener firstListener;
	private OnClickListener secondListener;
	private OnClickListener thirdListener;

	/**
	 * 构造函数
	 * */
	public GenericDialog(Context context) {
		super(context, R.style.Theme_Light_FullScreenDialogAct);
		this.context = context;
		// The layout must be set before initViews, because findViewById searches the content that
		// was just set.
		setContentView(R.layout.common_dialog_generic);
		// 布局文件，初始化View以及对应控件
		initViews();
		initListeners();
		setCancelable(true);
		setCanceledOnTouchOutside(true);
	}

	//初始化相关控件
	private void initViews() {
		rootLayout = (LinearLayout) findViewById(R.id.dialog_generic_layout_root);
		topLayout = (LinearLayout) findViewById(R.id.dialog_generic_layout_top);
		titleLayout = (LinearLayout) findViewById(R.id.dialog_generic_layout_title);
		titleView = (TextView) findViewById(R.id.dialog_generic_htv_title);
		titleLine=findViewById(R.id.dialog_generic_view_titleline);
		contentLayout = (LinearLayout) findViewById(R.id.dialog_generic_layout_content);
		messageView = (TextView) findViewById(R.id.dialog_generic_htv_message);
		bottomLayout = (LinearLayout) findViewById(R.id.dialog_generic_layout_bottom);
		firstButton = (Button) findViewById(R.id.dialog_generic_btn_button1);
		secondButton = (Button) findViewById(R.id.dialog_generic_btn_button2);
		thirdButton = (Button) findViewById(R.id.dialog_generic_btn_button3);
		rootLayout.setVisibility(View.VISIBLE);
		// The title line starts out visible; callers can hide it with setTitleLineVisibility.
		setTitleLineVisibility(View.VISIBLE);
	}
	
	private void initListeners(){
		// Every button reports to this dialog, and the stored listeners are called from onClick
		// rather than being registered on the buttons.
		firstButton.setOnClickListener(this);
		secondButton.setOnClickListener(this);
		thirdButton.setOnClickListener(this);
	}

	/**
	 * 扩展cotentView
	 * @param xmlresId
	 */
	public void setContentLayout(int xmlresId) {
		// The layout is inflated with a null parent, so the layout_ attributes on its root are not
		// turned into layout params.
		View view=LayoutInflater.from(context).inflate(xmlresId, null);
        // Earlier children are removed, so each call replaces the content instead of adding to it.
        if(contentLayout.getChildCount()>0)
        	contentLayout.removeAllViews();
		contentLayout.addView(view);
	}

	/**
	 * currentDialog is static, so all instances share one value and the last call wins. onClick
	 * works on the clicked dialog and does not read it.
	 */
	public void setCurrentDialog(GenericDialog current) {
		currentDialog = current;
	}

	/**
	 * 设置消息内容
	 * */
	public void setMessage(CharSequence str) {
		// Only null hides the content area; an empty string still shows it.
		if (str != null) {
			contentLayout.setVisibility(View.VISIBLE);
			messageView.setText(str);
		} else {
			contentLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置第一个按钮
	 * */
	public void setFirstButton(CharSequence text, OnClickListener listener) {
		// A null argument hides the button but leaves firstListener and bottomLayout as they were.
		// For example, after setFirstButton("OK", l) and then setFirstButton(null, l), the button
		// is hidden and firstListener still holds l.
		if (text == null || listener == null) {
			firstButton.setVisibility(View.GONE);
		} else {
			// The bottom bar becomes visible as soon as any button is set.
			bottomLayout.setVisibility(View.VISIBLE);
			firstButton.setVisibility(View.VISIBLE);
			firstButton.setText(text);
			firstListener = listener;
		}
	}

	/**
	 *  设置titleLine是否显示
	 * **/
	public void setTitleLineVisibility(int visibility){
		// visibility takes View.VISIBLE, View.INVISIBLE or View.GONE.
		titleLine.setVisibility(visibility);
	}
	/**
	 * 设置第二个按钮
	 * */
	public void setSecondButton(CharSequence text, OnClickListener listener) {
		if (text == null || listener == null) {
			secondButton.setVisibility(View.GONE);
		} else {
			bottomLayout.setVisibility(View.VISIBLE);
			secondButton.setVisibility(View.VISIBLE);
			secondButton.setText(text);
			secondListener = listener;
		}
	}

	@Override
	public void onClick(View v) {
		// The clicked dialog itself is dismissed and passed to the listener, whichever dialog
		// setCurrentDialog named last.
		dismiss();
		switch (v.getId()) {
		case R.id.dialog_generic_btn_button1:// 第一个
			// A button with no stored listener still dismisses the dialog and does nothing more.
			if (firstListener != null) {
				firstListener.onClick(this, 0);
			}
			break;

		case R.id.dialog_generic_btn_button2:// 第二个
			if (secondListener != null) {
				secondListener.onClick(this, 1);
			}
			break;

		case R.id.dialog_generic_btn_button3:// 第三个
			if (thirdListener != null) {
				thirdListener.onClick(this, 2);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * 设置标题
	 * */
	@Override
	public void setTitle(CharSequence str) {
		// This overrides Dialog.setTitle, so the text goes to the custom titleView instead of the
		// window title, and null hides titleLayout.
		if (str != null) {
			titleLayout.setVisibility(View.VISIBLE);
			titleView.setText(str);
		} else {
			titleLayout.setVisibility(View.GONE);
		}
	}

}
