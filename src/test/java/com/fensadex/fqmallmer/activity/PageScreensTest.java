package com.fensadex.fqmallmer.activity;

import static com.fensadex.fqmallmer.activity.Flow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.entity.data.SupplierEntity;
import com.fensadex.fqmallmer.until.GsonUtils;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Web page, merchant QR code and picture preview, each started with the extras its openers put. */
@RunWith(RobolectricTestRunner.class)
public class PageScreensTest {

	private HttpServer server;
	private final List<String> asked = new CopyOnWriteArrayList<String>();

	/** A local server that answers every path with a small PNG, as an image host would. */
	@Before
	public void serve() throws Exception {
		Bitmap png = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		png.compress(Bitmap.CompressFormat.PNG, 100, bytes);
		final byte[] body = bytes.toByteArray();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			asked.add(exchange.getRequestURI().getPath());
			exchange.getResponseHeaders().add("Content-Type", "image/png");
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
	public void webPageShowsTitleAndUrlAndBothBackButtonsClose() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
				.putExtra("webTitle", "嗨店预览").putExtra("webUrl", "http://merchant.example/s/1001");
		WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
		assertEquals("嗨店预览", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
		assertEquals("http://merchant.example/s/1001",
				shadowOf((WebView) web.findViewById(R.id.baseweb_webview)).getLastLoadedUrl());
		web.findViewById(R.id.imgv_backbottom).performClick();
		assertTrue(web.isFinishing());

		WebActivity again = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
		again.findViewById(R.id.imgv_back).performClick();
		assertTrue(again.isFinishing());
	}

	@Test
	public void barCodeShowsSupplierAndLoadsLogoAndCode() throws Exception {
		final SupplierEntity supplier = GsonUtils.fromJson2("{\"supplierId\":\"1001\",\"supplierName\":\"好运数码\","
				+ "\"logPath\":\"" + url("/logo/1001.png") + "\",\"codePath\":\"" + url("/code/1001.png") + "\"}",
				SupplierEntity.class);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantBarCodeActivity.class)
				.putExtra("suppEntity", supplier);
		final MerchantBarCodeActivity screen = Robolectric.buildActivity(MerchantBarCodeActivity.class, intent).setup().get();
		assertEquals("好运数码", ((TextView) screen.findViewById(R.id.tv_cname)).getText().toString());
		assertEquals("http://merchant.example/s/1001", ((TextView) screen.findViewById(R.id.tv_website)).getText().toString());
		waitFor(() -> screen.barcodeImage.getDrawable() != null && asked.size() == 2);
		assertTrue(asked.contains("/logo/1001.png"));
		assertTrue(asked.contains("/code/1001.png"));
		assertNotNull(((BitmapDrawable) screen.barcodeImage.getDrawable()).getBitmap());
		assertTrue(screen.logoImage.getDrawable() instanceof BitmapDrawable);
	}

	@Test
	public void imageShowPagesThroughFilesAndUrlsWithCounter() throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p1.png");
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		String param = "[{\"imgPath\":\"" + file.getPath() + "\",\"isInSD\":\"true\"},"
				+ "{\"imgPath\":\"" + url("/pic/2.png") + "\",\"isInSD\":\"false\"}]";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageShowActivity.class)
				.putExtra("imageParamet", param);
		final ImageShowActivity show = Robolectric.buildActivity(ImageShowActivity.class, intent).setup().get();
		assertEquals("图片预览", ((TextView) show.findViewById(R.id.tv_title)).getText().toString());
		assertEquals("当前第1张  总共：2张", show.counterText.getText().toString());
		ImageView first = (ImageView) show.pageViews.get(0).findViewById(R.id.imgv_center);
		assertEquals(30, ((BitmapDrawable) first.getDrawable()).getBitmap().getWidth());

		((android.support.v4.view.ViewPager) show.findViewById(R.id.vp_image_show)).setCurrentItem(1);
		assertEquals("当前第2张  总共：2张", show.counterText.getText().toString());
		waitFor(() -> asked.contains("/pic/2.png"));
		assertTrue(asked.contains("/pic/2.png"));

		show.findViewById(R.id.imgv_back).performClick();
		assertTrue(show.isFinishing());
	}
}
