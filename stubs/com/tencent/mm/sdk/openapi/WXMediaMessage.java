// Stand-in for the old WeChat SDK (the WeChat app is not on this host): a shared message (title, description, thumb and its media object).
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {
	public String title;
	public String description;
	public byte[] thumbData;
	public IMediaObject mediaObject;

	public WXMediaMessage(IMediaObject mediaObject) {
		this.mediaObject = mediaObject;
	}

	/**
	 * Declares no methods, unlike the SDK's IMediaObject.
	 */
	public interface IMediaObject {
	}
}
