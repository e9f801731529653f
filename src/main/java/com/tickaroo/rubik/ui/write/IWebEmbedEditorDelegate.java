/*
 * Supplies a web embed editor with dialog texts for adding, pasting from the clipboard and
 * deleting links, and normalizes entered URLs.
 */
package com.tickaroo.rubik.ui.write;

public interface IWebEmbedEditorDelegate {

  public IDialogDescriptor getAddLinkI18n();

  public IDialogDescriptor getClipboardLinkI18n(String clipboardLink);

  public IDialogDescriptor getDeleteLinkI18n();

  public String normalizeWebEmbedURL(String URL);
}
