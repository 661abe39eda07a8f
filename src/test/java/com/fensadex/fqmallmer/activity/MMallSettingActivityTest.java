/*
 * Robolectric tests of the shop settings screen, driven through the shared steps of MMallTestBase:
 * the logo is replaced through camera then crop, the signboard through the gallery, and the
 * barcode and preview rows open their screens. Each picture is fed in by writing a real file and
 * handing results back to the activity with receiveResult. The last test rewrites the supplier
 * reply through ServerApp to check the case where the merchant has no code.
 */
package com.fensadex.fqmallmer.activity;

import static com.fensadex.fqmallmer.activity.Flow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensadex.fqmallmer.R;

import java.io.File;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class MMallSettingActivityTest extends MMallTestBase {

	/**
	 * Checks the action of the next intent started for a result and then takes it off the queue.
	 * The returned intent is what receiveResult needs to route a result back to this request.
	 */
	private Intent next(Activity a, String action) {
		Intent i = shadowOf(a).peekNextStartedActivityForResult().intent;
		assertEquals(action, i.getAction());
		return shadowOf(a).getNextStartedActivityForResult().intent;
	}

	/**
	 * Logo flow, in order: the source dialog, camera row 0, the capture intent, a crop request
	 * started once the camera result arrives, then the cropped bitmap returned in the "data"
	 * extra.
	 */
	@Test
	public void showsTheShopAndChangesTheLogoByCameraAndCrop() throws Exception {
		MMallSettingActivity s = openSettings();
		assertEquals("嗨店设置", ((TextView) s.findViewById(R.id.tv_title)).getText().toString());
		assertEquals("嗨店旗舰店", ((TextView) s.findViewById(R.id.tv_name)).getText().toString());
		assertNotNull(((ImageView) s.findViewById(R.id.imgv_signboard)).getDrawable());
		// Kept to prove the shop screen's logo drawable is replaced after the upload rather than
		// left as it was.
		Drawable before = shop.logoImage.getDrawable();

		click(s.getWindow().getDecorView(), R.id.rlayout_logo);
		assertEquals("选择LOGO来源", ((TextView) dialog().findViewById(R.id.dialog_generic_htv_title)).getText().toString());
		pick(0);
		Intent camera = next(s, MediaStore.ACTION_IMAGE_CAPTURE);
		// The capture intent does not return the picture, so the file at the activity's own
		// imagePath must exist before the camera result is delivered, as a camera would have
		// written it there.
		writePicture(s.imagePath);
		shadowOf(s).receiveResult(camera, Activity.RESULT_OK, null);
		Intent crop = next(s, "com.android.camera.action.CROP");
		shadowOf(s).receiveResult(crop, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
		// Lets the queued upload and its replies run on the main looper before the toast and paths
		// are checked.
		idle();
		assertEquals("文件提交成功", toast());
		assertTrue(s.imagePath.startsWith("/sdcard/mall/Camera/"));
		assertTrue(new File(s.imagePath).exists());
		// The uploaded path must end up on the shop's supplier as the logo path, showing that the
		// settings screen writes into the shop that opened it.
		assertEquals(s.imagePath, shop.supplier.getLogPath());
		assertNotSame(before, shop.logoImage.getDrawable());
	}

	/**
	 * Signboard flow: gallery row 1 of the source dialog starts ACTION_GET_CONTENT; then the logo
	 * dialog is opened again only to check that its first button dismisses it.
	 */
	@Test
	public void changesTheSignboardFromTheGalleryAndCancels() throws Exception {
		MMallSettingActivity s = openSettings();
		// MediaStoreHost.query ignores the Uri and answers every query with this path in the DATA
		// column, so the content Uri handed back below resolves to this file.
		MediaStoreHost.path = "/sdcard/DCIM/shop_head.png";
		writePicture(MediaStoreHost.path);
		click(s.getWindow().getDecorView(), R.id.rlayout_signboard);
		pick(1);
		Intent get = next(s, Intent.ACTION_GET_CONTENT);
		shadowOf(s).receiveResult(get, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		idle();
		assertEquals("文件提交成功", toast());
		// The head path, not the logo path, is set here, confirming the signboard row writes a
		// different supplier field.
		assertEquals(s.imagePath, shop.supplier.getHeadPath());
		assertTrue(new File(s.imagePath).exists());

		click(s.getWindow().getDecorView(), R.id.rlayout_logo);
		click(dialog().getWindow().getDecorView(), R.id.dialog_generic_btn_button1);
		assertFalse(dialog().isShowing());
	}

	/**
	 * Runs with ServerApp so the test can rewrite the supplier reply before a second settings
	 * screen is opened.
	 */
	@Test
	@Config(application = ServerApp.class)
	public void qrCodeAndPreviewRows() throws Exception {
		MMallSettingActivity s = openSettings();
		click(s.getWindow().getDecorView(), R.id.rlayout_barcode);
		// The barcode row starts MerchantBarCodeActivity directly, not for a result.
		assertEquals(MerchantBarCodeActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
		click(s.getWindow().getDecorView(), R.id.btn_preview);
		Intent web = shadowOf(s).getNextStartedActivity();
		// The preview row passes its title and address as the webTitle and webUrl extras.
		assertEquals("商户预览", web.getStringExtra("webTitle"));
		assertEquals("http://merchant.example/s/1001", web.getStringExtra("webUrl"));

		// a merchant without a code: the supplier answer has no codePath
		((ServerApp) app).answer("json/suppljson", "\"codePath\":\"http://merchant.example/s/1001/qrcode.png\",", "");
		// A fresh settings screen is needed because the first one has already read the unmodified
		// reply; with no codePath the barcode row shows a toast instead of starting a screen.
		MMallSettingActivity s2 = openSettings();
		click(s2.getWindow().getDecorView(), R.id.rlayout_barcode);
		assertEquals("暂无二维码！", toast());
	}
}
