/*
 * Declares hooks for opening a referenced object with a presentation, checking accepted reference
 * types, and reporting user interaction.
 */
package com.tickaroo.common.config.callback;

import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.common.model.IUIEventWrapper;

public interface ITikIntentStarter {
	public void startIntent(IAbstractRef ref, String presentation);
	public boolean isValidReftype(Class<? extends IAbstractRef> clazz);
	public void didInteract(IUIEventWrapper wrapper, IApiObject object);
}
