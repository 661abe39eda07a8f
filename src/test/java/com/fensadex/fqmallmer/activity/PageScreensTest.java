/*
 * Drives three screens, a web page, a merchant QR code and a picture preview, by tapping through
 * from the screens that launch them. A local HTTP server answers every request with one small PNG
 * and records each requested path in asked. A test therefore proves an image was fetched by
 * finding its path there. Image loads run off the test thread, so tests poll with waitFor; the
 * server is started before and stopped after every test.
 */
package com.fensadex.fqmallmer.activity;

import static com.fensadex.fqmallmer.activity.Flow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;

import com.fensadex.fqmallmer.R;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** Web page, merchant QR code and picture preview, each opened from the screen that opens it, with its extras. */
public class PageScreensTest extends MMallTestBase {

	private HttpServer server;
	/**
	 * Filled by the server's handler threads while the test thread reads it, hence a copy-on-write
	 * list.
	 */
	private final List<String> asked = new CopyOnWriteArrayList<String>();

	/** A local server that answers every path with a small PNG, as an image host would. */
	@Before
	public void serve() throws Exception {
		// The PNG is 40 px wide, so the 80 px gallery picture checked below cannot have come from
		// this server.
		Bitmap png = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		png.compress(Bitmap.CompressFormat.PNG, 100, bytes);
		final byte[] body = bytes.toByteArray();
		// Port 0 lets the system pick a free port, which url() reads back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			asked.add(exchange.getRequestURI().getPath());
			exchange.getResponseHeaders().add("Content-Type", "image/png");
			// The body length is known in advance, so a fixed Content-Length is sent and closing
			// the stream ends the exchange.
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		});
		server.start();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	private String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	@Test
	public void webPageShowsTitleAndUrlAndBothBackButtonsClose() throws Exception {
		MMallSettingActivity settings = openSettings();
		// The first preview opens from the shop screen and the second from settings, which covers
		// both the bottom and top back buttons.
		click(shop.getWindow().getDecorView(), R.id.llout_preview);
		WebActivity web = next(shop, WebActivity.class);
		assertEquals("商户预览", text(web, R.id.tv_title));
		assertEquals("http://merchant.example/s/1001",
				shadowOf((WebView) web.findViewById(R.id.baseweb_webview)).getLastLoadedUrl());
		web.findViewById(R.id.imgv_backbottom).performClick();
		assertTrue(web.isFinishing());

		click(settings.getWindow().getDecorView(), R.id.btn_preview);
		WebActivity again = next(settings, WebActivity.class);
		again.findViewById(R.id.imgv_back).performClick();
		assertTrue(again.isFinishing());
	}

	/**
	 * With ServerApp, the answer calls below pair the logo and QR code addresses with local server
	 * paths, which the asserts then look for in asked.
	 */
	@Test
	@Config(application = ServerApp.class)
	public void barCodeShowsSupplierAndLoadsLogoAndCode() throws Exception {
		((ServerApp) app).answer("json/suppljson", "mmallData/logo.png", url("/logo/1001.png"));
		((ServerApp) app).answer("json/suppljson", "http://merchant.example/s/1001/qrcode.png", url("/code/1001.png"));
		MMallSettingActivity settings = openSettings();
		click(settings.getWindow().getDecorView(), R.id.rlayout_barcode);
		final MerchantBarCodeActivity screen = next(settings, MerchantBarCodeActivity.class);
		assertEquals("嗨店旗舰店", text(screen, R.id.tv_cname));
		assertEquals("http://merchant.example/s/1001", text(screen, R.id.tv_website));
		// Both images load asynchronously, so the test waits for the code drawable and exactly two
		// requests, logo and code.
		waitFor(() -> screen.barcodeImage.getDrawable() != null && asked.size() == 2);
		assertTrue(asked.contains("/logo/1001.png"));
		assertTrue(asked.contains("/code/1001.png"));
		assertNotNull(((BitmapDrawable) screen.barcodeImage.getDrawable()).getBitmap());
		assertTrue(screen.logoImage.getDrawable() instanceof BitmapDrawable);
	}

	/**
	 * The product picture base address is paired with /pic/ on the local server, so the product's
	 * own pictures are fetched from it.
	 */
	@Test
	@Config(application = ServerApp.class)
	public void imageShowPagesThroughFilesAndUrlsWithCounter() throws Exception {
		((ServerApp) app).answer("json/productSinglJson", "http://img.example/p/", url("/pic/"));
		MOperatingProductActivity form = openForm(0);
		// writePicture puts a file at this path before the gallery pick, so the picture the form
		// adds exists on disk.
		MediaStoreHost.path = "/sdcard/DCIM/pick_1.png";
		writePicture(MediaStoreHost.path);
		addFromGallery(form);
		clickRow((GridView) form.findViewById(R.id.dragGridView), 0);
		final ImageShowActivity show = next(form, ImageShowActivity.class);
		assertEquals("图片预览", text(show, R.id.tv_title));
		assertEquals("当前第1张  总共：3张", show.counterText.getText().toString());
		// the server's two pictures, then the one picked from the gallery (80 px wide), read from its file
		ImageView local = (ImageView) show.pageViews.get(2).findViewById(R.id.imgv_center);
		assertEquals(80, ((BitmapDrawable) local.getDrawable()).getBitmap().getWidth());

		((android.support.v4.view.ViewPager) show.findViewById(R.id.vp_image_show)).setCurrentItem(1);
		// Moving the pager to item 1 sets the counter to 2 of 3 and fetches the second server
		// picture, CPLS_2.jpg.
		assertEquals("当前第2张  总共：3张", show.counterText.getText().toString());
		waitFor(() -> asked.contains("/pic/CPLS_2.jpg"));
		assertTrue(asked.contains("/pic/CPLS_2.jpg"));

		show.findViewById(R.id.imgv_back).performClick();
		assertTrue(show.isFinishing());
	}
}
