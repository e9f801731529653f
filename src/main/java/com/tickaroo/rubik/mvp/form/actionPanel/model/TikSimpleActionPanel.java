/*
 * Model side of a simple action panel: it holds the descriptor to render and the delegate that
 * runs actions, and it forwards descriptor and visibility changes to whichever view has registered
 * through setCallback. onDestroyView or a later setCallback(null) drops that view. While no
 * callback is set, visibility calls are lost, but updateDescriptor still stores the descriptor for
 * the next bind.
 */
package com.tickaroo.rubik.mvp.form.actionPanel.model;

import com.tickaroo.rubik.mvp.form.ITikFormItem;
import com.tickaroo.rubik.ui.write.IActionPanelDelegate;
import com.tickaroo.rubik.ui.write.SimpleActionPanelDescriptor;
import com.tickaroo.rubik.ui.write.client.ISimpleActionPanel;

public class TikSimpleActionPanel implements ISimpleActionPanel, ITikFormItem {
	private SimpleActionPanelDescriptor descriptor;
	private IActionPanelDelegate delegate;

	private ITikSimpleActionPanelCallback callback;

	public TikSimpleActionPanel(SimpleActionPanelDescriptor descriptor, IActionPanelDelegate delegate) {
		this.descriptor = descriptor;
		this.delegate = delegate;
	}

	public void setCallback(ITikSimpleActionPanelCallback callback) {
		this.callback = callback;
	}

	public SimpleActionPanelDescriptor getDescriptor() {
		return descriptor;
	}

	/**
	 * Stores without notifying the callback; the view holder calls this from its own
	 * updateDescriptor, where going through updateDescriptor would call back into the holder
	 * again.
	 */
	public void setDescriptor(SimpleActionPanelDescriptor descriptor) {
		this.descriptor = descriptor;
	}

	public IActionPanelDelegate getDelegate() {
		return delegate;
	}

	@Override
	public void updateDescriptor(SimpleActionPanelDescriptor descriptor) {
		this.descriptor = descriptor;
		if (callback != null) callback.updateDescriptor(descriptor);
	}

	@Override
	public void setVisible(boolean visible) {
		if (callback != null) callback.setVisible(visible);
	}

	@Override
	public void onDestroyView() {
		callback = null;
	}

	public interface ITikSimpleActionPanelCallback extends ISimpleActionPanel {

	}
}
