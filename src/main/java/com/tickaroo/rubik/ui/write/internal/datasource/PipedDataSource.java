/*
 * Passes the own game through unchanged. A DefaultTickerWriteScreenDataSource loads and observes
 * the game, and each of its callbacks copies the new game, meta infos or error into a
 * SimpleTickerWriteScreenDataSource before telling the outer handler. The getters read the input
 * source directly, so they return null until it has loaded.
 */
package com.tickaroo.rubik.ui.write.internal.datasource;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IReporterMetaInfos;

public class PipedDataSource implements ITickerWriteScreenDataSource
{
    private DefaultTickerWriteScreenDataSource inputDataSource;
    private SimpleTickerWriteScreenDataSource outputDataSource;

    public PipedDataSource(IRubikEnvironment environment, String gameLocalId)
    {
        inputDataSource = new DefaultTickerWriteScreenDataSource(environment, gameLocalId);
        outputDataSource = new SimpleTickerWriteScreenDataSource(gameLocalId);
    }


    public DefaultTickerWriteScreenDataSource getInputDataSource()
    {
        return inputDataSource;
    }

    public SimpleTickerWriteScreenDataSource getOutputDataSource()
    {
        return outputDataSource;
    }

    @Override
    public String getGameLocalId()
    {
        return inputDataSource.getGameLocalId();
    }

    @Override
    public IGame getGame()
    {
        return inputDataSource.getGame();
    }

    @Override
    public IReporterMetaInfos getReporterMetaInfos()
    {
        return inputDataSource.getReporterMetaInfos();
    }

    @Override
    public void startUpdating(final ITickerWriteScreenDataSourceUpdatedHandler updatedHandler)
    {
        // The output source is filled only from these callbacks, so it stays empty until
        // startUpdating has been called and the input source reports.
        inputDataSource.startUpdating(new ITickerWriteScreenDataSourceUpdatedHandler()
        {
            @Override
            public void dataSourceGameUpdated(boolean updatedFromLocal, String eventId)
            {
                outputDataSource.setGame(inputDataSource.getGame(), updatedFromLocal);
                // The outer handler receives the game local id, not the eventId passed in, which
                // DefaultTickerWriteScreenDataSource always sends as an empty string.
                updatedHandler.dataSourceGameUpdated(updatedFromLocal, inputDataSource.getGameLocalId());
            }

            @Override
            public void dataSourceMetaInfosUpdated()
            {
                outputDataSource.setReporterMetaInfos(inputDataSource.getReporterMetaInfos());
                updatedHandler.dataSourceMetaInfosUpdated();
            }

            @Override
            public void dataSourceError(String errorMessage)
            {
                outputDataSource.setError(errorMessage);
                updatedHandler.dataSourceError(errorMessage);
            }
        });
    }

    @Override
    public void stopUpdating()
    {
        inputDataSource.stopUpdating();
    }
}
