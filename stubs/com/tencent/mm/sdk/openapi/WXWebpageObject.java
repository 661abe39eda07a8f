// Stand-in for the old WeChat SDK (the WeChat app is not on this host): a web page as shared media.
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
	public String webpageUrl;
}
