package com.tickaroo.common.config.callback;

import android.net.Uri;

import java.io.Serializable;

/**
 * Callback that is called if there are new assets from the camera or gallery
 */
public interface ITikMediaCallback extends Serializable
{
	/**
	 * A new photo asset was captured by camera or selected by user via gallery
	 *
	 * @param assetUri The uri that references the asset
	 */
	public void receivePhotoAsset(Uri assetUri);
	/**
	 * A new video asset was captured by camera or selected by user via gallery
	 *
	 * @param assetUri The uri that references the asset
	 */
	public void receiveVideoAsset(Uri assetUri);
}
