/*
 * Builds one pooled Apache HttpClient per object and offers form and multipart POST helpers. These
 * resolve relative paths against a fixed base URL and return the response body as a string.
 * postForm goes through execute and the pooled client, which sends default headers including gzip
 * acceptance and has a response interceptor attached. postMultipart instead creates a fresh
 * DefaultHttpClient on each call. Subclasses call postForm and get their client through the
 * constructor, which runs initClient before any request can be made.
 */
package com.fensadex.fqmallmer.api;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

public class HttpHelper {
	private HttpClient httpClient;
	/**
	 * Lazily created shared instance. volatile makes the double-checked locking in getInstance
	 * publish a fully constructed object.
	 */
	private static volatile HttpHelper instance = null;
	
	public HttpHelper(){
		initClient();
	}

	public static HttpHelper getInstance() {
		// The first check skips locking once the instance is set. The second, under the class
		// lock, stops two threads that both saw null from each building a helper.
		if (instance == null) {
			synchronized (HttpHelper.class) {
				if (instance == null) {
					instance = new HttpHelper();
				}
			}
		}
		return instance;
	}

	private String toFullUrl(String url) {
		if (url.startsWith("http://")) {
			return url;
		} else {
			return this.getBaseUrl() + url;
		}
	}

	private HttpEntity buildMultipartEntity(List<BasicNameValuePair> data,Map<String, File> files) throws UnsupportedEncodingException {
		// Text values are encoded as UTF-8. Null or empty data or files add no parts, so either
		// may be omitted.
		MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE,null, Charset.forName("UTF-8"));

		if(data != null && data.size()>0){
			for (BasicNameValuePair pair : data) {
				entity.addPart(pair.getName(), new StringBody(pair.getValue(), Charset.forName("UTF-8")));
			}
		}
		if(files != null && files.size()>0){
			for (Map.Entry<String, File> entry : files.entrySet()) {
				entity.addPart(entry.getKey(), new FileBody(entry.getValue()));
			}
		}
		return entity;
	}

	public String postForm(String path, List formparams) throws ClientProtocolException, IOException {
		String url = toFullUrl(path);
		HttpPost post = new HttpPost(url);
		// Parameters are URL-encoded as UTF-8 into the body. A null body from execute is passed
		// through to the caller.
		post.setEntity(new UrlEncodedFormEntity(formparams, "UTF-8"));
		return execute(post);
	}
	public String postMultipart(String path, List<BasicNameValuePair> data,Map<String, File> files) throws ClientProtocolException, IOException {
		try {
			String url = toFullUrl(path);
			// A new client is made for each call, without the pool, timeouts, default headers and
			// response interceptor that initClient sets up.
			HttpClient client = new DefaultHttpClient();
			HttpPost post = new HttpPost(url);
			post.setEntity(buildMultipartEntity(data, files));
			HttpResponse response = client.execute(post);
			// Any status other than 200 becomes an Exception. Through sneakyThrow, it and any
			// other failure leave unwrapped, so callers may receive a checked Exception not in the
			// throws clause.
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				throw new Exception("ERROR:http code" + response.getStatusLine().getStatusCode());
			}
			return readResponse(response);
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	protected String readResponse(HttpResponse response) {
		try {
			InputStream is = response.getEntity().getContent();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			for (;;) {
				int bytesRead = is.read(buffer);
				if (bytesRead == -1) {
					break;
				}
				bos.write(buffer, 0, bytesRead);
			}
			// Bytes are decoded with the platform default charset, whereas execute decodes as
			// UTF-8.
			String out = new String(bos.toByteArray());
			is.close();
			return out;
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	public String execute(HttpUriRequest request) throws ClientProtocolException, IOException {
		// Runs on the pooled client from initClient. It returns null when the response has no
		// entity and does not check the status code, so an error page body is returned like any
		// other.
		HttpResponse response = httpClient.execute(request);
		HttpEntity entity = response.getEntity();
		String body = null;
		if (entity != null) {
			// 对返回结果进行处理 例如json解析 可以继承此类进行扩展！ 返回为空的判断！
			body = EntityUtils.toString(entity, "UTF-8");
		}
		return body;
	}

	public void initClient() {
		HttpParams params = new BasicHttpParams();

		// Allows at most 15 pooled connections in total; a caller waits up to 10 seconds to obtain
		// one from the pool.
		ConnManagerParams.setMaxTotalConnections(params, 15);
		ConnManagerParams.setTimeout(params, 10000);

		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);

		List<Header> headers = new ArrayList<Header>();
		headers.add(new BasicHeader("User-Agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0; .NET CLR 1.1.4322)"));
		headers.add(new BasicHeader("Accept", "*/*"));
		headers.add(new BasicHeader("Accept-Encoding", "gzip"));
		// These headers go on every request from this client. Accept-Encoding gzip asks servers
		// for compressed bodies.
		params.setParameter("http.default-headers", headers);

		HttpConnectionParams.setSoTimeout(params, 60 * 1000); // 连接超时:1分钟
		HttpConnectionParams.setConnectionTimeout(params, 60 * 1000);
		// Stale checking tests a pooled connection before reuse, at some cost per request.
		HttpConnectionParams.setStaleCheckingEnabled(params, true);

		SchemeRegistry schReg = new SchemeRegistry();
		// Only plain http on port 80 is registered with the connection manager.
		schReg.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		ClientConnectionManager cManager = new ThreadSafeClientConnManager(params, schReg);

		// The thread-safe manager lets one client serve concurrent requests. The response
		// interceptor, given this helper, is attached after the client is built.
		httpClient = new DefaultHttpClient(cManager, params);

		((AbstractHttpClient) httpClient).addResponseInterceptor(new GzipResponseInterceptor(this));
	}

	public String getBaseUrl() {
		return "http://api.host.example";
	}

	/**
	 * Casting to the type variable lets a checked Throwable escape without a throws clause. The
	 * RuntimeException return type only lets callers write throw sneakyThrow(e).
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(
			Throwable throwable) throws T {
		throw (T) throwable;
	}
}
