package com.tickaroo.rubik.ui.write.internal;

/**
 * Enum with possible states of {@link WebEmbed} Request<br>
 * 
 *
 */
/* package */enum WebEmbedState {
	/** WebEmbed was already there before the field was opened */
	Preexisting,
	/** When user is manually replacing embed or adding a new one */
	Manual,
	/** When Automatic embed is found in Ticker/Event Title */
	AutomaticPending,
	/** Embed was found and web request completed successfully */
	Automatic,
	/** Embed is not attached (rejected, superseded or web request completed with status 404) */
	Rejected;
}
