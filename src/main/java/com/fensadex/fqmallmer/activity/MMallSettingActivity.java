/*
 * Lets a merchant view and replace the shop logo and signboard image, open the QR code screen and
 * preview the shop. initData reads the SupplierEntity passed as "suppEntity" and shows its name
 * and both images. Choosing logo or signboard sets pictureType and opens a two-item source dialog,
 * and the results come back through onActivityResult as request 0 (camera), 1 (gallery) or 10
 * (crop). A logo goes through a 200x200 square crop, while a signboard from camera or gallery
 * skips cropping and is downsampled instead. Each path saves a PNG under /sdcard/mall/Camera/,
 * points imagePath at it and uploads it with UploadImageTask.
 */
package com.fensadex.fqmallmer.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.base.BaseActivity;
import com.fensadex.fqmallmer.dialog.SimpleListDialog;
import com.fensadex.fqmallmer.entity.data.SupplierEntity;
import com.fensadex.fqmallmer.until.ApplicationUtil;
import com.fensadex.fqmallmer.until.BitmapUtils;
import com.fensadex.fqmallmer.until.UriPathUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

/**
 * 商户标签(M店铺)设置页面
 */
public class MMallSettingActivity extends BaseActivity {

	@ViewInject(R.id.tv_name)
	private TextView nameText;
	@ViewInject(R.id.img_logo)
	private ImageView logoImage;
	@ViewInject(R.id.imgv_signboard)
	private ImageView signboardImage;

	/**
	 * Shared across the capture, save and upload steps: camera case 0 expects it to already name
	 * the captured file, and after each save it is repointed at the saved copy that uploadPicture
	 * sends.
	 */
	String imagePath;
	/**
	 * 商户实体
	 */
	SupplierEntity supplier;

	/**
	 * 裁剪图片
	 * 
	 * @param uri
	 * @see #onActivityResult
	 */
	private void startCrop(Uri uri) {
		// The result returns with request code 10. Because "return-data" is true, the cropped
		// 200x200 bitmap comes back in the "data" extra rather than as a file.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");// uri是已经选择的图片Uri
		intent.putExtra("crop", "true");// 可裁剪
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 200);
		intent.putExtra("outputY", 200);
		intent.putExtra("scale", true);
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 10);
	}

	/** 选择照片类型 */
	private String pictureType = "logo";

	/**
	 * 显示图片来源选择对话框
	 */
	private void showImageSourceDialog(String title, String cameraOption, String galleryOption) {
		final SimpleListDialog dialog = new SimpleListDialog(this);
		dialog.setTitle(title);
		// The list always has two entries, with cameraOption first and galleryOption second.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.adapter_simple_list_item, R.id.tv_item, new String[] { cameraOption, galleryOption });
		dialog.setAdapter(adapter);
		dialog.setItemSelectListener(new ImageSourceListener(this));
		dialog.setFirstButton("取消",new DismissClickListener(this,dialog));
		dialog.show();
	}

	/**
	 * 保存招牌图片并上传到服务器
	 */
	private void saveAndUploadSignboard() {

		try {
			// A random name means each save creates a new file instead of overwriting an earlier
			// one.
			String name = UUID.randomUUID().toString() + ".png";
			// The image is decoded from imagePath with requested bounds of 100x100 before saving.
			Bitmap bitmap = BitmapUtils.decodeSampledBitmap(imagePath, 100, 100);
			if (ApplicationUtil.saveBitmap(bitmap, "/sdcard/mall/Camera/", name)) {
				// The path is switched to the saved PNG before the upload, so the server receives
				// the downsampled copy, not the picked original.
				imagePath = "/sdcard/mall/Camera/" + name;
				signboardImage.setImageBitmap(bitmap);
				uploadPicture("mer_head_pic");
			} else {
				// If saving fails, the upload is skipped and the view keeps its old image.
				showToast("文件保存失败!");
			}
		} catch (IOException e) {
			e.printStackTrace();
			showToast("文件保存异常！");
		}
	}
	/**
	 * 将新图片上传到服务器
	 * 
	 * @param imageType
	 */

	private void uploadPicture(String imageType) {
		File file = new File(imagePath);
		if (!file.exists()) {
			showToast("未找到上传的文件！");
		}
		// imageType is the upload key: "mer_log_pic" for the logo and "mer_head_pic" for the
		// signboard.
		executeTask(new UploadImageTask(this,imageType,file));
	}

	
	/**
	 * 注入控件
	 */
	protected void initViews() {
		ViewUtils.inject(this);
	}
	/**
	 * 绑定监听事件
	 */
	protected void initListeners() {

	}
	/**
	 * 初始化数据
	 */
	protected void initData() {
		titleText.setText("嗨店设置");
		// The supplier is used without null checks here, so the caller must pass "suppEntity" with
		// a name and both image paths set.
		supplier = (SupplierEntity) this.getIntent().getSerializableExtra("suppEntity");
		nameText.setText(supplier.getSupplierName());
		// Paths starting with "mmallD" are loaded through app.loadAssetBitmap. Other paths are decoded
		// as local files at half size, so a 400x400 file gives 200x200. Any decoding failure
		// leaves the view empty.
		if (!supplier.getLogPath().startsWith("mmallD")) {
			try {
				Options opts = new Options();
				opts.inSampleSize = 2;
				Bitmap logoImg = BitmapFactory.decodeFile(supplier.getLogPath(), opts);
				logoImage.setImageBitmap(logoImg);
			} catch (Exception e) {
			}
		} else {
			logoImage.setImageBitmap(app.loadAssetBitmap(supplier.getLogPath()));
		}

		// Uses the same rule as the logo: "mmallD" paths go through app.loadAssetBitmap, and other
		// paths are decoded as files at half size.
		if (!supplier.getHeadPath().startsWith("mmallD")) {
			try {
				Options opts = new Options();
				opts.inSampleSize = 2;
				Bitmap headImg = BitmapFactory.decodeFile(supplier.getHeadPath(), opts);
				signboardImage.setImageBitmap(headImg);
			} catch (Exception e) {
			}
		} else {
			signboardImage.setImageBitmap(app.loadAssetBitmap(supplier.getHeadPath()));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Uri uri;
		String path;
		// Request codes: 0 is a camera capture, 1 is a gallery pick, and 10 is a finished crop
		// started by startCrop.
		switch (requestCode) {
		// 拍照
		case 0:
			if (resultCode == RESULT_OK) {

				// Both branches end up writing under /sdcard, so the capture is dropped when
				// external storage is not mounted.
				if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					showToast("SD不可用");
					return;
				}

				if (pictureType == "signboard") {
					saveAndUploadSignboard();
				} else {
					path = imagePath;
					uri = Uri.fromFile(new File(path));
					startCrop(uri);
				}
			}
			break;
		// 选择一张图片
		case 1:
			if (data != null) {
				Uri pickedUri = data.getData();
				try {
					String[] filePathColumn = { MediaStore.Images.Media.DATA };
					// The picked URI is resolved to a file path through the DATA column; any
					// failure here, such as a missing column, shows a toast and abandons the pick.
					Cursor cursor = this.managedQuery(pickedUri, filePathColumn, null, null, null);
					int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
					cursor.moveToFirst();
					path = cursor.getString(columnIndex);
					// The cursor is closed by hand only below ICE_CREAM_SANDWICH.
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
						cursor.close();
					}
					if (path == null) { // 查询不到路径时改用备用方法解析
						path = UriPathUtils.getPath(this, pickedUri);
					}
				} catch (Exception e) {
					Log.e("Exception", e.getMessage(), e);
					showToast("您选择不是图片文件或获取图片失败，请重新选择");
					return;
				}

				// Only all-lowercase or all-uppercase .png, .jpg and .jpeg endings pass, so
				// "photo.Jpg" or a null path is rejected with a toast.
				if (path != null && (path.endsWith(".png") || path.endsWith(".PNG") || path.endsWith(".jpg") || path.endsWith(".JPG") || path.endsWith(".jpeg") || path.endsWith(".JPEG"))) {
					if (pictureType == "signboard") {
						imagePath = path;
						saveAndUploadSignboard();
					} else {
						uri = Uri.fromFile(new File(path));
						startCrop(uri);// 对图片进行裁剪处理
					}
				} else {
					showToast("选择图片文件不正确");
				}
			}
			break;
		case 10:
			if (data != null) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					// compressImage is called with 100.0F; if it returns null, nothing is saved
					// and no message is shown.
					Bitmap photo = ApplicationUtil.compressImage((Bitmap) extras.getParcelable("data"), 100.0F);
					if (photo != null) {
						String fileName = UUID.randomUUID().toString() + ".png";
						try {
							if (ApplicationUtil.saveBitmap(photo, "/sdcard/mall/Camera/", fileName)) {
								imagePath = "/sdcard/mall/Camera/" + fileName;
								// pictureType decides which view shows the crop and which key the
								// upload uses.
								if ("signboard".equals(pictureType)) {
									signboardImage.setImageBitmap(photo);
									uploadPicture("mer_head_pic");
								} else if ("logo".equals(pictureType)) {
									logoImage.setImageBitmap(photo);
									uploadPicture("mer_log_pic");
								}
							} else {
								showToast("文件保存失败!");
							}
						} catch (IOException e) {
							e.printStackTrace();
							showToast("文件保存异常！");
						}
					}
				} else {
					Toast.makeText(MMallSettingActivity.this, "获取裁剪照片错误", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		}

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_mmall_setting);
		initViews();
		initListeners();
		initData();
	}

	@SuppressWarnings("deprecation")
	public void viewOnclick(View v) {
		switch (v.getId()) {

		// 设置LOGO
		case R.id.rlayout_logo:
			pictureType = "logo";
			showImageSourceDialog("选择LOGO来源", "拍照", "选择照片");
			break;
		// 二维码
		case R.id.rlayout_barcode:
			String codePath = supplier.getCodePath();
			// The barcode screen opens only when codePath is non-null and non-empty.
			if (codePath != null && codePath.length() > 0) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("suppEntity", supplier);
				navigateTo(MerchantBarCodeActivity.class, bundle);
			} else {
				showToast("暂无二维码！");
			}
			break;

		// 设置招牌
		case R.id.rlayout_signboard:
			pictureType = "signboard";
			showImageSourceDialog("选择招牌来源", "拍照", "选择照片");
			break;
		case R.id.btn_preview:
			Bundle bundle = new Bundle();
			// Unlike MMallActivity, this reads the supplier without a null check; it relies on
			// initData having set it from the intent.
			String url = supplier.getFenqimallUrl();
			bundle.putString("webTitle", "商户预览");
			bundle.putString("webUrl", url);
			navigateTo(WebActivity.class, bundle);
			break;
		}

	}

}
