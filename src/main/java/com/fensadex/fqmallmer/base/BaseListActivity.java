/*
 * Abstract ListActivity base that wraps a subclass layout in a shared title-bar frame, routes list
 * item clicks to onItemClicked, and provides helpers for tasks, navigation, dialogs, toasts,
 * blurred backgrounds and screenshots. onCreate runs first and sets app, netWork, the screen
 * metrics, loadingDialog, deviceId and httpManager, which the later helpers read. A subclass then
 * calls setContentLayout, which builds the view tree and wires up the title bar and the list.
 * setRightMenu works only after that call, because it needs rightMenuLayout. Tasks started through
 * executeTask are kept in one list, which is pruned once it holds ten and emptied in onDestroy.
 */
package com.fensadex.fqmallmer.base;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.api.HttpHelper;
import com.fensadex.fqmallmer.dialog.LoadingDialog;
import com.fensadex.fqmallmer.until.ActivityCollector;
import com.fensadex.fqmallmer.until.BlurUtils;
import com.fensadex.fqmallmer.until.CrashHandler;
import com.fensadex.fqmallmer.until.NetWork;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public abstract class BaseListActivity extends ListActivity {
	//显示更多
	protected TextView moreView;
	//显示在最右边的Image
	protected ImageView addImageView; 
	//显示标题
	protected TextView titleView;
	//标题View
	protected RelativeLayout titleLayout;
	//ListView
	protected ListView listView;
	//AsyncTask集合
	protected List<AsyncTask<Object, Void, Object>> tasks; 
	//item点击事件
	protected AdapterView.OnItemClickListener itemClickListener;
	public BaseListAdapter listAdapter;
	//屏幕高度
	protected int screenHeight;
	//屏幕宽度
	protected int screenWidth;
	//屏幕Density
	protected float density;
	//自定义Application,用来显示全球变量
	public BaseApplication app;
	//显示加载提示框
	protected LoadingDialog loadingDialog;
	//网络访问
	protected HttpHelper httpManager;
    //获取设备号
	protected String deviceId;
	//获取网络状态
	protected NetWork netWork;

	//关闭activity
	private ImageView backImageView; 
	//右边菜单区显示区
	private LinearLayout rightMenuLayout; 
	//ListView在交互区显示
	private LinearLayout contentLayout; 
	//构造函数,初始化任务集合和item点击事件
	public BaseListActivity() {
		super();
		tasks = new ArrayList<AsyncTask<Object, Void, Object>>();
		// The listener is created once here and attached to the ListView in setContentLayout, so
		// item clicks reach onItemClicked.
		itemClickListener = new ListItemClickListener(this);
	}	
	//回收AsyncTask
	private void pruneTasks() { 
		// Once ten or more tasks are held, every non-null entry that is not already cancelled is
		// cancelled and dropped, finished ones included, while null and already-cancelled entries
		// stay. For example, 10 entries with 2 already cancelled leave 2, so the list holds 3
		// after the new task is added.
		if (tasks.size() >= 10) {
			Iterator<AsyncTask<Object, Void, Object>> iterator = tasks
					.iterator();
			List<AsyncTask<Object, Void, Object>> temps = new ArrayList<AsyncTask<Object, Void, Object>>();
			while (iterator.hasNext()) {
				AsyncTask<Object, Void, Object> task = iterator.next();
				if (task != null) {
					if (!task.isCancelled()) {
						task.cancel(true);
						temps.add(task);
					}
				}
			}
			// Removal happens only after the first loop ends, because removing from tasks while
			// its iterator is open would throw ConcurrentModificationException.
			Iterator<AsyncTask<Object, Void, Object>> tempIterator = temps
					.iterator();
			while (tempIterator.hasNext()) {
				AsyncTask<Object, Void, Object> task = tempIterator.next();
				tasks.remove(task);
			}
			System.gc();
		}
	}
	//设置主交互区
	protected void setContentLayout(int resId) {
		// activity_base is inflated as a frame, its llayContent container is emptied, and the
		// subclass layout is put at index 0 to fill it; the whole frame then becomes the content
		// view.
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View baseView = inflater.inflate(R.layout.activity_base, null);
		View contentView = inflater.inflate(resId, null);
		contentLayout = (LinearLayout) baseView.findViewById(R.id.llayContent);
		contentLayout.removeAllViews(); 
		contentLayout.addView(contentView, 0, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// At this point ListActivity checks that the combined layout holds a ListView with id
		// android.R.id.list and throws a RuntimeException if it does not.
		setContentView(baseView);
		// The title-bar fields are looked up only after setContentView, because findViewById
		// searches the activity's current content.
		titleLayout = (RelativeLayout) findViewById(R.id.rlay_title);
		backImageView = (ImageView) findViewById(R.id.img_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		moreView = (TextView) findViewById(R.id.tv_more);
		addImageView = (ImageView) findViewById(R.id.imgv_add);
		rightMenuLayout = (LinearLayout) findViewById(R.id.lLayout_right_menu);
	   backImageView.setOnClickListener(new ListActivityFinishListener(this));
		backImageView.setOnClickListener(new ListActivityBackListener(this));
		listView = getListView();
		listView.setOnItemClickListener(itemClickListener);
	}
	//获取异步执行的对象
	protected void executeTask(AsyncTask<Object, Void, Object> task) { 
		// Pruning runs before the add, so the new task is never one of those cancelled.
		pruneTasks();
		tasks.add(task.execute());
	}
	//执行异步操作
	protected void executeTask(AsyncTask<Object, Void, Object> task,
			Object... params) {
		pruneTasks();
		tasks.add(task.execute(params));
	}
	/**
	 * Receives the clicked row view and its position from ListItemClickListener.
	 */
	protected abstract void onItemClicked(View view,int position);

	/** 子类的初始化步骤, 由子类在onCreate中自行调用 */
	protected void initViews() {
	}

	protected void initListeners() {
	}

	protected void initData() {
	}
	//添加背景模糊的效果
	protected void setBlurredBackground(View view, int resId, Bitmap bitmap) { 
		//获取模糊操作的background对象
		if (bitmap == null) { 
			// resId is decoded only when no bitmap is given. The result is then passed to
			// BlurUtils.blurBitmap with 10.
			bitmap = BitmapFactory.decodeResource(getResources(), resId); 
		}
		bitmap = BlurUtils.blurBitmap(this, bitmap, 10);
		BitmapDrawable drawable = new BitmapDrawable(bitmap);
		// The drawable is applied through view.post, so ListBackgroundSetter runs on the UI
		// thread.
		view.post(new ListBackgroundSetter(this, view, drawable));
	}	
	
	
	/**
	 * A null bundle starts clz with no extras.
	 */
	protected void startPage(Class<?> clz, Bundle bundle) {
		Intent intent = new Intent();
		intent.setClass(this, clz);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent); 
	}	
	/**
	 * requestCode comes back with the result in onActivityResult.
	 */
	protected void startPageForResult(Class<?> clz, Bundle bundle, int requestCode) {
		Intent intent = new Intent();
		intent.setClass(this, clz);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivityForResult(intent, requestCode);
	}
	/**
	 * A null message keeps the previous text. Because the dialog is not cancelable, only
	 * hideLoading closes it.
	 */
	public void showLoading(String message) {
		if( message != null ) {
			loadingDialog.setMessage(message);
		}
		loadingDialog.setCancelable(false);
		loadingDialog.show();
	}	
	public void hideLoading() {
		if ( loadingDialog.isShowing() ) {
			loadingDialog.dismiss();
		}
	}
	/**
	 * Unlike BaseFragment.addParam, this method needs a list typed exactly as List<NameValuePair>.
	 */
	public void addParam(String paramName,String paramValue,List<NameValuePair> params){
		params.add(new BasicNameValuePair(paramName, paramValue));	
	}
	//设置右边菜单区
	protected void setRightMenu(int resId) {
		// Any earlier menu is cleared first, so repeated calls replace the menu instead of
		// stacking views.
		rightMenuLayout.removeAllViews();
		LayoutInflater rightMenuInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View rightMenuView = rightMenuInflater.inflate(resId, null);
		rightMenuLayout.addView(rightMenuView, 0, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));	
	}	
	public void showToast(String message){
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}	
	/**
	 * Uses the same common_toast layout as BaseFragment, at the default toast position.
	 */
	public void showCustomToast(String message){
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.common_toast, null);
		TextView textView = (TextView) view.findViewById(R.id.toast_text);
		textView.setText(message);
		Toast toast=new Toast(this);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(view);
		toast.show();
	}	
	//对activity()生命周期进行拦截
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CrashHandler.getInstance(this);
		// Keeps the soft keyboard hidden when the activity opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	    app = (BaseApplication) getApplication();//app对全球变量的初始化	
	    netWork = new NetWork(this);
	    ActivityCollector.getInstance().addActivity(this);
		//Activity--->DisplayMetrics--->界面显示
	    DisplayMetrics displayMetrics = new DisplayMetrics();
		// The metrics come from the default display, and captureScreen later uses screenWidth and
		// screenHeight to size its crop.
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
		density = displayMetrics.density;
		loadingDialog=new LoadingDialog(this, "请求提交中");
		deviceId=((TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        httpManager=HttpHelper.getInstance();
	}
	
	
	
	@Override
	protected void onDestroy() {
		// Tasks are cancelled before super.onDestroy, so none outlive the activity.
		cancelAllTasks();
		super.onDestroy();
	}	
	 @Override
     protected void onResume() {
         super.onResume();
         // The check runs on every resume, not only at creation, so coming back to the screen with
         // no network shows the toast again.
         if (netWork.getNetworkState() == NetWork.NetWorkState.NONE) {
             showCustomToast("网络链接失败");
         }
     }	
	 
	 /**
	  * Unlike pruneTasks, this empties the whole list, including tasks that were already
	  * cancelled.
	  */
	 protected void cancelAllTasks() {
			Iterator<AsyncTask<Object, Void, Object>> iterator = tasks
					.iterator();
			while (iterator.hasNext()) {
				AsyncTask<Object, Void, Object> task = iterator.next();
				if (task != null) {
					if (!task.isCancelled()) {
						task.cancel(true);
					}
				}
			}
			tasks.clear();
		}

	public Bitmap captureScreen() {
		// Draws the decor view into its drawing cache and crops off the status bar, taking its
		// height from the top of the visible display frame. For example, on a 1080 by 1920 screen
		// with a 72-pixel status bar, the result is 1080 by 1848 and starts at y 72.
		View decorView = getWindow().getDecorView();
		decorView.setDrawingCacheEnabled(true);
		decorView.buildDrawingCache();
		Bitmap cacheBitmap = decorView.getDrawingCache();
		Rect frame = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		int statusBarHeight = frame.top;
		Log.i("TAG", ""+statusBarHeight);
		// 获取手机屏幕的信息
		Bitmap bitmap = Bitmap.createBitmap(cacheBitmap, 0, statusBarHeight,
				screenWidth, screenHeight - statusBarHeight);
		// The crop is made before the cache bitmap is released here.
		decorView.destroyDrawingCache();
		return bitmap;
	}
}
