/*
 * Abstract fragment base that gives subclasses shared helpers: it tracks the AsyncTasks it starts
 * so that onDestroy can cancel them, opens other activities with optional extras, and shows a
 * loading dialog, toasts and an image-source picker. The Context constructor reads the screen
 * metrics and builds the NetWork and LoadingDialog objects that showLoading, hideLoading and the
 * toast helpers use. The no-argument constructor creates only the task list and leaves those
 * fields unset. onCreateView caches the host activity and its BaseApplication, then returns
 * whatever rootView holds, which is null unless a subclass assigned it first.
 */
package com.fensadex.fqmallmer.base;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.dialog.LoadingDialog;
import com.fensadex.fqmallmer.dialog.SimpleListDialog;
import com.fensadex.fqmallmer.until.NetWork;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public abstract class BaseFragment extends Fragment {
	/**
	 * Each entry is the task object returned by execute, and cancelTasks empties the list.
	 */
	protected List<AsyncTask<Object, Void, Object>> tasks; //异步操作的集合
	protected Context context; //上下文
	protected View rootView; //内部添加的View
	public Activity activity; //该fragment所依附的Activity
	//屏幕的宽度,高度以及density
	protected int screenHeight;
	protected int screenWidth;
	protected float density;
	//显示加载信息的框架
	protected LoadingDialog loadingDialog; 
	//全球变量
	public BaseApplication app;
	protected NetWork netWork;
	//构造函数
	public BaseFragment(){
		tasks=new ArrayList<AsyncTask<Object,Void,Object>>();
	}
	//构造函数
	public BaseFragment(Context context) { 
		tasks = new ArrayList<AsyncTask<Object,Void,Object>>();
		this.context = context;
		netWork=new NetWork(context);
		//获取屏幕的信息
		DisplayMetrics displayMetrics= context.getResources().getDisplayMetrics();
		   screenWidth = displayMetrics.widthPixels;
			screenHeight = displayMetrics.heightPixels;
			density= displayMetrics.density;
			loadingDialog=new LoadingDialog(context, "请求提交中");
	}
	/**
	 * Cancels each non-null task that is not already cancelled, allowing interruption, then clears
	 * the list so that no references remain, including those to tasks that had already finished.
	 */
	protected void cancelTasks() {
		Iterator<AsyncTask<Object, Void, Object>> iterator=tasks.iterator();
		while(iterator.hasNext()){
			AsyncTask<Object, Void, Object> task=iterator.next();
			if(task!=null){
				if(!task.isCancelled()){
					task.cancel(true);
				}
			}
		}
		tasks.clear();
	}	
	/**
	 * execute returns the same task object, so the list holds the running instance that
	 * cancelTasks will later cancel.
	 */
	protected void executeTask(AsyncTask<Object,Void,Object> task){
		tasks.add(task.execute());
	}	
	protected void executeTask(AsyncTask<Object, Void, Object> task,Object... params) {
		tasks.add(task.execute(params));
	}	
	  /**
	   * Starts clz for a result with no extras; requestCode comes back with the result in
	   * onActivityResult.
	   */
	  protected void startPage(Class<?> clz, int requestCode) {
	        startPageForResult(clz, null, requestCode);
	    }
	  /**
	   * Starts clz without expecting a result and copies the bundle's extras into the intent.
	   */
	  public void startPage(Class<?> clz, Bundle bundle) {
	        Intent intent = new Intent();
	        intent.setClass(context, clz);
	        intent.putExtras(bundle);
	        startActivity(intent);
	    }	
	  protected void startPageForResult(Class<?> clz, Bundle bundle, int requestCode) {
	        Intent intent = new Intent();
	        intent.setClass(context, clz);
	        if (bundle != null) {
	            intent.putExtras(bundle);
	        }
	        startActivityForResult(intent, requestCode);
	    }	

	/**
	 * A null message keeps the dialog's current text, which at first is the text set in the
	 * constructor. Because the dialog cannot be cancelled by the user, only hideLoading closes it.
	 */
	public void showLoading(String str) {
		if (str != null) {// 不为空显示dialog的信息
			loadingDialog.setMessage(str);
		}
		loadingDialog.setCancelable(false);// 不能点Dialog外面取消Dialog
		loadingDialog.show();
	}
	/**
	 * Takes a list of NameValuePair or of BasicNameValuePair.
	 */
	public void addParam(String paramName,String paramValue,List<? super BasicNameValuePair> params){
		params.add(new BasicNameValuePair(paramName, paramValue));	
	}
	/**
	 * The isShowing check makes this call harmless when the dialog was never shown.
	 */
	public void hideLoading() {
		if ( loadingDialog.isShowing() ) {
			loadingDialog.dismiss();
		}
	}
	public void showToast(String message){
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}	
	protected void showCustomToast(String message){
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.common_toast, null);
		TextView textView = (TextView) view.findViewById(R.id.toast_text);
		textView.setText(message);
		Toast toast=new Toast(context);
		// Centered on screen, unlike showCustomToastNoGravity, which keeps the default position.
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(view);
		toast.show();
	}	
	public void showCustomToastNoGravity(String message){
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.common_toast, null);
		TextView textView = (TextView) view.findViewById(R.id.toast_text);
		textView.setText(message);
		Toast toast=new Toast(context);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(view);
		toast.show();		
	}	
	//添加照片的Dialog
	public void showImageSourceDialog(final String fileName) {
		// The order of the items matters: ImageSourceListener treats position 0 as the camera and
		// position 1 as the gallery.
		final String[] items = new String[] { "拍照上传", "上传手机中的照片" };
		SimpleListDialog selectImageDialog = new SimpleListDialog(context);
		selectImageDialog.setTitle("选择图片来源");

		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context,
				R.layout.adapter_simple_list_item, R.id.tv_item, items);
		selectImageDialog.setAdapter(dataAdapter);
		// fileName is passed on so that the camera option writes the photo to a file with that
		// name.
		selectImageDialog.setItemSelectListener(new ImageSourceListener(this, fileName));
		// The cancel button only dismisses the list dialog, and nothing is chosen.
		selectImageDialog.setFirstButton("取消",
				new DismissDialogListener(this, selectImageDialog));
		selectImageDialog.show();
	}	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity=getActivity();
		// The cast throws ClassCastException unless the app's Application class is a
		// BaseApplication.
		app=(BaseApplication) activity.getApplication();//全球变量
		return rootView;
	}
	@Override
	public void onDestroy() {
		// Outstanding tasks are cancelled before the fragment is destroyed, so none keep running
		// against it.
		cancelTasks();
		super.onDestroy();
	}	
	
	
	
	
}
