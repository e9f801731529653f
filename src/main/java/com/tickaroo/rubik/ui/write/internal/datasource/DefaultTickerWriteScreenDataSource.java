package com.tickaroo.rubik.ui.write.internal.datasource;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.screen.internal.ErrorHandler;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IReporterMetaInfos;
import com.tickaroo.sync.NotificationListener;
import com.tickaroo.sync.ReporterMetaInfoListener;

/**
 * Simple data source that only takes care of manual updates from local and server
 */
public class DefaultTickerWriteScreenDataSource implements ITickerWriteScreenDataSource, GameListener, NotificationListener, ReporterMetaInfoListener
{
	private final IRubikEnvironment environment;

	private final String gameLocalId;

	/**
	 * In case of NULL the handler should assume that the
	 * data source could not yet load the game (error could be checked by error handler)
	 */
	private IGame game = null;

	/** Again, in case of null the handler should only assume that data source could not yet load the infos */
	private IReporterMetaInfos reporterMetaInfos = null;

	private ITickerWriteScreenDataSourceUpdatedHandler handler;

	public DefaultTickerWriteScreenDataSource(IRubikEnvironment environment, String gameLocalId)
	{
		this.environment = environment;
		this.gameLocalId = gameLocalId;
	}

	@Override public String getGameLocalId()
	{
		return gameLocalId;
	}

	@Override public IGame getGame()
	{
		return game;
	}

	@Override public IReporterMetaInfos getReporterMetaInfos()
	{
		return reporterMetaInfos;
	}

	/**
	 * Reporter meta infos and the game are requested asynchronously, and the replies arrive
	 * through onReporterMetaInfoLoad and onGameLoad. Both observers are bound to this game id.
	 */
	@Override public void startUpdating(ITickerWriteScreenDataSourceUpdatedHandler handler)
	{
		this.handler = handler;

		environment.getGameManager().getReporterMetaInfos(this);
		environment.getGameManager().getGame(gameLocalId, this);

		environment.getGameManager().addObserver(this, "GameDidChangeLocal", gameLocalId);
		environment.getGameManager().addObserver(this, "GameDidSyncNot", gameLocalId);
	}

	/**
	 * After this, late loads still update the fields but no longer reach a handler.
	 */
	@Override public void stopUpdating()
	{
		environment.getGameManager().removeObserver(this, "GameDidSyncNot", gameLocalId);
		environment.getGameManager().removeObserver(this, "GameDidChangeLocal", gameLocalId);

		this.handler = null;
	}

	@Override public void onGameLoad(IGame game)
	{
		this.game = game;

		if (handler != null)
		{
			handler.dataSourceGameUpdated(false, "");
		}
	}

	@Override public void onError(com.tickaroo.sync.Error error)
	{
		if (handler != null)
		{
			handler.dataSourceError(ErrorHandler.toString(error));
		}
	}

	/**
	 * The notified object is assumed to be an IGame, because only game observers are registered.
	 */
	@Override public void onNotification(Object notifiedObject, String notificationName, String notificationId)
	{
		IGame game = (IGame) notifiedObject;

		// Patch Game is already set when notification is 'GameDidChangeLocal'
		if (notificationName.equals("GameDidChangeLocal"))
		{
			this.game = game;
			if (handler != null)
			{
				handler.dataSourceGameUpdated(true, "");
			}
		}
		else
		{
			/* Because full Game Data Notifications*/
			onGameLoad(game);
			if (handler != null)
			{
				handler.dataSourceGameUpdated(false, "");
			}
		}
	}

	@Override public void onReporterMetaInfoLoad(IReporterMetaInfos iReporterMetaInfos)
	{
		this.reporterMetaInfos = iReporterMetaInfos;

		if (handler != null)
		{
			handler.dataSourceMetaInfosUpdated();
		}
	}
}
