/*
 * Keeps the latest game, reporter meta infos and error for a ticker write screen, and reports each
 * change to one registered handler. Each setter stores its value, raises a pending flag and calls
 * handleUpdates, which sends and clears pending updates only while a handler is attached. Changes
 * made with no handler stay pending until a later setter call finds one. startUpdating replays a
 * stored game and meta infos at once, but not a stored error.
 */
package com.tickaroo.rubik.ui.write.internal.datasource;

import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IReporterMetaInfos;

public class SimpleTickerWriteScreenDataSource implements
		ITickerWriteScreenDataSource {

	/**
	 * Pending flags are set by the setters and cleared by handleUpdates right after the matching
	 * handler callback runs.
	 */
	private boolean gameNeedsUpdate = false;
	/**
	 * Tells the next game notification whether the change was local; it is reset together with
	 * gameNeedsUpdate.
	 */
	private boolean gameNeedsUpdateLocalChange = false;
	private boolean reporterNeedsUpdate = false;
	private boolean errorNeedsUpdate = false;

	private IGame game;
	private IReporterMetaInfos reporterMetaInfos;
	private String error;

	private final String localId;

	private ITickerWriteScreenDataSourceUpdatedHandler handler;

	public SimpleTickerWriteScreenDataSource(String localId) {
		this.localId = localId;
	}

	@Override
	public String getGameLocalId() {
		return localId;
	}

	@Override
	public IGame getGame() {
		return game;
	}

	@Override
	public IReporterMetaInfos getReporterMetaInfos() {
		return reporterMetaInfos;
	}

	@Override
	public void startUpdating(ITickerWriteScreenDataSourceUpdatedHandler handler) {
		this.handler = handler;
		if (game != null) {
			// The replay reports the game as non-local and leaves the pending flags as they are,
			// so a later setter call can send the same update again.
			handler.dataSourceGameUpdated(false, "");
		}
		if (reporterMetaInfos != null) {
			this.handler.dataSourceMetaInfosUpdated();
		}
	}

	@Override
	public void stopUpdating() {
		handler = null;
	}

	public void setGame(IGame game, boolean isLocalChange) {
		this.game = game;
		this.gameNeedsUpdate = true;
		this.gameNeedsUpdateLocalChange = isLocalChange;
		handleUpdates();
	}

	public void setReporterMetaInfos(IReporterMetaInfos reporterMetaInfos) {
		this.reporterMetaInfos = reporterMetaInfos;
		this.reporterNeedsUpdate = true;
		handleUpdates();
	}

	public void setError(String error) {
		this.error = error;
		this.errorNeedsUpdate = true;
		handleUpdates();
	}

	/**
	 * Updates go out in a fixed order: game, then meta infos, then error. With no handler nothing
	 * is sent and every flag stays set.
	 */
	private void handleUpdates() {
		if (handler != null) {
			if (gameNeedsUpdate) {
				handler.dataSourceGameUpdated(gameNeedsUpdateLocalChange, "");
				gameNeedsUpdate = false;
				gameNeedsUpdateLocalChange = false;
			}
			if (reporterNeedsUpdate) {
				handler.dataSourceMetaInfosUpdated();
				reporterNeedsUpdate = false;
			}
			if (errorNeedsUpdate) {
				handler.dataSourceError(error);
				errorNeedsUpdate = false;
			}
		}
	}

}
