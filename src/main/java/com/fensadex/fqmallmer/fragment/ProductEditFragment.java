/*
 * Create-or-edit screen for one product. With no product it fills nothing and hides delete. With a
 * product it runs LoadProductTask, whose success path calls initData. initData fills the fields,
 * configures the name field either for typing or for picking from productList through a
 * SimpleListDialog, appends the null add cell and wires the picture grid to the helper listeners.
 * Those helpers (PicClickListener, PicDragListener, ProductPickListener, ProductEditClickListener,
 * LoadProductTask, DeleteProductTask) all work directly on this fragment's package-private fields.
 * Gallery and camera results come back in onActivityResult, where the image is filtered,
 * compressed, checked for duplicates and inserted before the add cell. buildParams gathers the
 * form into request parameters.
 */
package com.fensadex.fqmallmer.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.adapter.ProductNameAdapter;
import com.fensadex.fqmallmer.adapter.ProductPicGridAdapter;
import com.fensadex.fqmallmer.base.BaseFragment;
import com.fensadex.fqmallmer.dialog.ItemSelectListener;
import com.fensadex.fqmallmer.dialog.SimpleListDialog;
import com.fensadex.fqmallmer.entity.data.MerProductPicEntity;
import com.fensadex.fqmallmer.entity.data.ProductMainEntity;
import com.fensadex.fqmallmer.entity.data.Products;
import com.fensadex.fqmallmer.until.BitmapUtils;
import com.fensadex.fqmallmer.until.UriPathUtils;
import com.fensadex.fqmallmer.weiget.DragGridView;
import com.fensadex.fqmallmer.weiget.OnItemMoveListener;
import com.kyleduo.switchbutton.SwitchButton;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.http.message.BasicNameValuePair;

@SuppressLint("ValidFragment")
public class ProductEditFragment extends BaseFragment {
	@ViewInject(R.id.edt_topic)
	private EditText topicEdit;
	@ViewInject(R.id.edt_product_name)
	EditText nameEdit;
	@ViewInject(R.id.edt_product_remark)
	private EditText remarkEdit;
	@ViewInject(R.id.edt_product_price)
	private EditText priceEdit;
	@ViewInject(R.id.sb_rebate)
	private SwitchButton rebateSwitch;
	@ViewInject(R.id.dragGridView)
	private DragGridView picGrid;
	@ViewInject(R.id.btn_delete_product)
	private Button deleteButton;
	ProductPicGridAdapter picAdapter;
	/**
	 * Null means create mode. In edit mode LoadProductTask replaces it with the full server
	 * record.
	 */
	Products product;
	SimpleListDialog productDialog;
	/**
	 * Must be set with setProductList before onCreateView runs initData; otherwise the name field
	 * is typed freely.
	 */
	List<ProductMainEntity> productList;
	private ProductNameAdapter productListAdapter;
	private Cursor cursor = null;
	/**
	 * Set by PicClickListener just before the source dialog opens. It names the camera file that
	 * case 0 reads back.
	 */
	String picName;
	/**
	 * Highest numeric CPLS_ suffix among loaded picture paths, or 0 when there are none.
	 */
	int maxPicSuffix = 0;

	private AdapterView.OnItemClickListener picItemClickListener = new PicClickListener(
			this);

	private OnItemMoveListener picDragListener = new PicDragListener(this);

	private View.OnClickListener clickListener = new ProductEditClickListener(
			this);
	ItemSelectListener productSelectListener = new ProductPickListener(this);
	/**
	 * After initData it ends with exactly one null entry, the add cell. Pictures always sit before
	 * it.
	 */
	List<MerProductPicEntity> picList = new ArrayList<MerProductPicEntity>();

	public ProductEditFragment(Context context) {
		super(context);
	}

	/**
	 * Passing null gives create mode; a product gives edit mode with a reload from the server.
	 */
	public static ProductEditFragment newInstance(Context context,
			Products product) {
		ProductEditFragment fragment = new ProductEditFragment(
				context);
		fragment.product = product;
		return fragment;
	}

	private void loadProduct() {
		executeTask(new LoadProductTask(this));
	}

	final void deleteProduct() {
		executeTask(new DeleteProductTask(this));
	}

	/**
	 * A fresh uuid is generated on every call, so two calls never return identical parameters.
	 * hyProId is sent only when a product list was supplied, and it is read from the tag on the
	 * name field, put there by ProductPickListener or, for an edited product, by initData.
	 */
	public List<BasicNameValuePair> buildParams() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		String productTitle = topicEdit.getText().toString();
		String productName = nameEdit.getText().toString();
		String productRemark = remarkEdit.getText().toString();
		String productPrice = priceEdit.getText().toString();
		boolean isRebate = rebateSwitch.isChecked();
		addParam("proName", productName, params);
		addParam("proDesc", productRemark, params);
		addParam("proPrice", productPrice, params);
		addParam("proTitle", productTitle, params);
		// The switch state is sent as "1" or "0", while rebatePercent is always sent as "0".
		addParam("isRebate", isRebate ? "1" : "0", params);
		addParam("rebatePercent", "0", params);
		addParam("picType", "CPSL", params);
		if (product != null) {
			// id is sent only in edit mode, so a create request carries no id.
			addParam("id", product.getId(), params);
		}
		if (productList != null && productList.size() > 0) {
			addParam("hyProId", String.valueOf(nameEdit.getTag()), params);
		}
		addParam("uuid", UUID.randomUUID().toString(), params);
		return params;
	}

	protected void inflateView(LayoutInflater layoutInflater,
			ViewGroup container) {
		rootView = layoutInflater.inflate(R.layout.fragm_product_operat, null);
		// Injection happens right after inflating, so every @ViewInject field is usable before
		// initData.
		ViewUtils.inject(this, rootView);
	}

	public void setProductList(List<ProductMainEntity> entityList) {
		this.productList = entityList;
	}

	protected void initData() {
		if (product != null) {
			topicEdit.setText(product.getProTitle());
			nameEdit.setText(product.getProName());
			nameEdit.setTag(product.getHyProId());
			remarkEdit.setText(product.getProDesc());
			priceEdit.setText(product.getProPrice());
			String isRebate = product.getIsRebate();
			// Only the exact value "启动" turns the rebate switch on; any other value, including
			// null, leaves it off.
			if ("启动".equals(isRebate)) {
				rebateSwitch.setChecked(true);
			} else {
				rebateSwitch.setChecked(false);
			}
		}
		// With a product list, the name field cannot take focus or typing, and the selection
		// dialog is prepared with productSelectListener. Without a list, the field is focusable
		// and gets focus.
		if (productList != null && productList.size() > 0) {
			nameEdit.setFocusable(false);
			nameEdit.setFocusableInTouchMode(false);
			productDialog = new SimpleListDialog(context);
			productListAdapter = new ProductNameAdapter(
					context, productList);
			productDialog.setTitle("选择商品");
			productDialog.setAdapter(productListAdapter);
			productDialog.setItemSelectListener(productSelectListener);
		} else {
			nameEdit.setFocusableInTouchMode(true);
			nameEdit.setFocusable(true);
			nameEdit.requestFocus();
		}
		// Appends the add cell. Running initData twice would add a second null cell.
		picList.add(null);// 添加扩展格子
		picAdapter = new ProductPicGridAdapter(app, activity,
				picList, clickListener);
		picGrid.setAdapter(picAdapter);
		picGrid.setOnItemClickListener(picItemClickListener);
		picGrid.setOnItemMoveListener(picDragListener);
		nameEdit.setOnClickListener(clickListener);
		deleteButton.setOnClickListener(clickListener);
	}

	public List<MerProductPicEntity> getPicList() {
		return picList;
	}

	public int getMaxPicSuffix() {
		return maxPicSuffix;
	}

	/**
	 * 调用照相等后返回，加载图片时用
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled, so a cancelled pick or photo changes nothing.
		if (resultCode == Activity.RESULT_OK) {
			// Checked first because both the camera path and the compressed output live under
			// /sdcard/mall/Camera/.
			if (!Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				showCustomToast("SD不可用");
				return;
			}
			Uri uri;
			String picPath = "";
			MerProductPicEntity picEntity = new MerProductPicEntity();
			switch (requestCode) {
			// Request 1 is a gallery pick: the file path is read from the MediaStore DATA column,
			// and UriPathUtils resolves it when that column is null.
			case 1:
				uri = data.getData();
				try {
					String[] proj = { MediaStore.Images.Media.DATA };
					// Kept in a field so onDestroy can close it below API 14.
					cursor = activity.managedQuery(uri, proj, null, null, null);
					int dataColumn = cursor
							.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					cursor.moveToFirst();
					picPath = cursor.getString(dataColumn);

					if (picPath == null) {
						picPath = UriPathUtils.getPath(context, uri);
					}

				} catch (Exception e) {
					Log.e("Exception", e.getMessage(), e);
					showCustomToast("您选择不是图片文件，请重新选择");
					return;
				}
				break;

			// Request 0 is a camera shot saved under the picName chosen before the capture. Any
			// other request code leaves picPath as "", which the extension filter then rejects.
			case 0:
				picPath = "/sdcard/mall/Camera/" + picName;
				break;
			}
			// 过滤掉非图片类型文件
			if (picPath == null
					|| !(picPath.endsWith(".png") || picPath.endsWith(".PNG")
							|| picPath.endsWith(".jpg")
							|| picPath.endsWith(".JPG")
							|| picPath.endsWith(".jpeg") || picPath
								.endsWith(".JPEG"))) {
				showCustomToast("选择图片文件不正确");
				return;
			}

			// The stored path is the compressed copy, not the chosen file, so the duplicate check
			// compares compressed paths.
			picEntity.setPicPath(BitmapUtils.compressToFile(picPath,
					"/sdcard/mall/Camera/"));
			picEntity.setNew(true);
			// picList.size() still counts the add cell. For example, with two pictures plus the
			// null cell, the new picture gets order 3.
			picEntity.setImgOrder(picList.size());
			// 去重
			String newPicPath = picEntity.getPicPath();
			for (MerProductPicEntity existing : picList) {
				if (existing != null
						&& newPicPath.equals(existing.getPicPath())) {
					showCustomToast("该图片已存在！");
					return;
				}
			}

			// remove(null) takes out the add cell so it can be appended again after the new
			// picture, keeping it last.
			picList.remove(null);
			picList.add(picEntity);
			picList.add(null);
			picAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 创建碎片视图
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		inflateView(inflater, container);
		// Create mode builds the form at once and hides delete. Edit mode waits for
		// LoadProductTask to call initData.
		if (product == null) {
			initData();
			deleteButton.setVisibility(View.GONE);
		} else {
			loadProduct();
		}
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Closed here only below ICE_CREAM_SANDWICH; on newer versions the cursor is just dropped.
		if (cursor != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			cursor.close();
		}
		cursor = null;
	}
}
