/*
 * Renders score rows by handing them to a TikScoreboardView held in a card. isForViewType claims
 * items whose row implements IScoreRow. On every bind the delegate's intent starter and image
 * loader are passed through to the scoreboard along with the row.
 */
package com.tickaroo.ui.recyclerview.delegates;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.tickaroo.apimodel.IScoreRow;
import com.tickaroo.common.config.callback.ITikIntentStarter;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.ui.R;
import com.tickaroo.ui.model.screen.TikScreenItem;
import com.tickaroo.ui.recyclerview.TikCardViewHolder;
import com.tickaroo.ui.scoreboard.TikScoreboardView;

import java.util.List;

public class ScoreRowAdapterDelegate extends AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, ScoreRowAdapterDelegate.ScoreRowViewHolder> {

    private ITikIntentStarter intentStarter;
    private ITikImageLoader imageLoader;

    public ScoreRowAdapterDelegate(Activity activity, ITikIntentStarter intentStarter, ITikImageLoader imageLoader) {
        super(activity);
        this.intentStarter = intentStarter;
        this.imageLoader = imageLoader;
    }

    @Override
    protected boolean isForViewType(TikScreenItem item, List<TikScreenItem> items, int position) {
        return item.getRow() instanceof IScoreRow;
    }

    @Override
    public ScoreRowViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ScoreRowViewHolder(inflater.inflate(R.layout.row_scoreboard, parent, false));
    }

    @Override
    protected void onBindViewHolder(TikScreenItem item, ScoreRowViewHolder viewHolder) {
        viewHolder.bindView((IScoreRow) item.getRow(), intentStarter, imageLoader);
    }

    static class ScoreRowViewHolder extends TikCardViewHolder {

        private TikScoreboardView scoreboardView;

        public ScoreRowViewHolder(View v) {
            super(v);
            // Found once per holder; each rebind reuses the same scoreboard view.
            scoreboardView = (TikScoreboardView) v.findViewById(R.id.scoreboard);
        }

        /**
         * The loader and starter are set before the data, so setData runs with both already in
         * place; setListMode receives the whole row, while setData gets only its score.
         */
        public void bindView(IScoreRow  scoreRow, ITikIntentStarter intentStarter, ITikImageLoader imageLoader) {
            scoreboardView.setImageLoader(imageLoader);
            scoreboardView.setIntentStarter(intentStarter);
            scoreboardView.setListMode(scoreRow);
            scoreboardView.setData(scoreRow.getScore());
        }
    }


}
