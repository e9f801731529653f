/*
 * Renders a list of scoreboards as one inline table made of six parallel TableLayout columns:
 * opponent names, menu buttons, a left score column, two middle score columns and a main score
 * column on the right. setData fixes the mode from the list type, writes an optional header row,
 * then for each scoreboard appends rows to every column, filling columns with nothing to show with
 * empty styled TextViews so that row i lines up across all of them. Simple scoreboard lists hide
 * the left column, and other lists hide both middle columns, but hidden columns still receive
 * their rows so indices stay aligned. After layout, a one-shot pre-draw listener measures real
 * widths, inserts spacer rows where content is too wide, and cancels that frame so the next one
 * draws the extra line. setCallback has to be called before setData for menu buttons to get click
 * handlers.
 */
package com.tickaroo.ui.scoreboard;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IAbstractScoreboardList;
import com.tickaroo.apimodel.IMenuAction;
import com.tickaroo.apimodel.IMultiScoreboard;
import com.tickaroo.apimodel.IOpponent;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.IScore;
import com.tickaroo.apimodel.ISimpleScoreboardList;
import com.tickaroo.apimodel.ITitleScoreboard;
import com.tickaroo.apimodel.android.MultiScoreboard;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.common.model.action.ITikScreenActionDelegate;
import com.tickaroo.tiklib.display.TikDimensionConverter;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The tables are only ever appended to and the mode flags are never reset, so a second setData
 * call adds a second set of rows below the first rather than replacing it.
 */
public class TikInlineScoreboardView extends FrameLayout {
    /**
     * Kept from init because addScores inflates the menu button layout with it later.
     */
    private LayoutInflater inflater;
    /**
     * Holds the first play-by-play score in tennis mode. Other lists hide it, but it still gets
     * one child per row.
     */
    private TableLayout scoresLeftMiddle;
    /**
     * Holds the game-state scores in tennis mode. Other lists hide it while still adding rows to
     * it.
     */
    private TableLayout scoresRightMiddle;
    /**
     * Holds the condensed game-state scores for non-tennis lists. Tennis mode hides it but still
     * adds an empty row per opponent.
     */
    private TableLayout scoresLeft;
    /**
     * Holds the main score, followed by any extra scores in non-tennis mode.
     */
    private TableLayout scoresRight;
    /**
     * Opponent names, scoreboard titles and spacer rows. Its child indices are what the tennis
     * overflow check uses to find each name's row in the other columns.
     */
    private TableLayout playersTable;
    private TextView playerTitle;
    private RelativeLayout scoresWrapper;
    /**
     * Non-tennis only: the two game-state rows of each scoreboard, measured after layout to detect
     * overflow. This stays null in tennis mode.
     */
    private List<TableRow> leftScoreRows;
    /**
     * Tennis only: every opponent row added to playersTable, measured after layout against the
     * width the score columns leave free.
     */
    private List<LinearLayout> playerViews;
    /**
     * Set by setTitle when no header titles exist. The next greyLine call then adds nothing and
     * clears the flag, so the first scoreboard starts directly at the top.
     */
    private boolean hideNextGreyLine;
    /**
     * Set once when the list is a simple scoreboard list. It decides which columns carry scores
     * and which pre-draw check runs.
     */
    private boolean isTennisView;
    /**
     * Taken only from the first scoreboard's menu. When true, title, player and overflow rows also
     * get matching spacers in menuContainer.
     */
    private boolean hasMenu;
    /**
     * True once any scoreboard has added menu buttons, so that later scoreboards without a menu do
     * not hide the container again.
     */
    private boolean menuShown;
    private TableLayout menuContainer;
    /**
     * Read while menu buttons are built; a button built while this is null gets no click listener.
     */
    private ITikScreenActionDelegate callback;
    /**
     * Pixel values of 28dp and 8dp set in init. A menu row and its spacers are the sum of the two
     * tall.
     */
    private int menuButtonHeight;
    private int menuButtonMargin;

    /**
     * All three constructors call init, so the columns are inflated and cached whichever way the
     * view is created.
     */
    public TikInlineScoreboardView(final Context context) {
        super(context);
        init();
    }

    public TikInlineScoreboardView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TikInlineScoreboardView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates the outer layout attached to this view and then the multi-score layout into its
     * inner container, so the column lookups that follow find views from both. The dp-to-px
     * conversions depend on the display density of this context.
     */
    private void init() {
        inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.inline_scoreboard, this, true);
        FrameLayout innerLayout = (FrameLayout) findViewById(R.id.scoreboard_inner_content_container);
        inflater.inflate(R.layout.inline_scoreboard_inner_multi, innerLayout);
        scoresLeft = (TableLayout) findViewById(R.id.scores_left);
        scoresLeftMiddle = (TableLayout) findViewById(R.id.scores_left_middle);
        scoresRightMiddle = (TableLayout) findViewById(R.id.scores_right_middle);
        scoresRight = (TableLayout) findViewById(R.id.scores_right);
        playersTable = (TableLayout) findViewById(R.id.players_table);
        playerTitle = (TextView) findViewById(R.id.playerTitle);
        scoresWrapper = (RelativeLayout) findViewById(R.id.scores_wrapper);
        menuContainer = (TableLayout) findViewById(R.id.menu_container);
        menuButtonHeight = TikDimensionConverter.dpToPx(getContext(), 28);
        menuButtonMargin = TikDimensionConverter.dpToPx(getContext(), 8);

    }

    public void setCallback(ITikScreenActionDelegate callback) {
        this.callback = callback;
    }

    /**
     * Order matters: the mode flag, row lists and hasMenu are set first because setTitle,
     * addScores and player read them. The header comes next, then one block per scoreboard, and
     * last the listener that corrects wrapping once real widths exist.
     */
    public void setData(IAbstractScoreboardList scoreboardData) {
        if (scoreboardData instanceof ISimpleScoreboardList) {
            isTennisView = true;
            playerViews = new ArrayList<>();
        } else {
            leftScoreRows = new ArrayList<>();
        }
        // Only the first entry's menu sets hasMenu. Later entries with menus still add button
        // rows, but spacer rows in menuContainer depend on this flag alone.
        if (scoreboardData.getScores()[0].getMenu() != null) {
            hasMenu = true;
        }
        setTitle(scoreboardData);
        // Scoreboards are appended in list order, and each adds its own separator block and rows.
        for (final IAbstractScoreboard abstractScoreboard : scoreboardData.getScores()) {
            addScores(abstractScoreboard);
        }
        if (!isTennisView) {
            // Non-tennis check: for each game-state row, compares the summed widths of its cells
            // with the room left beside the main score column.
            getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removed before any spacers are inserted, so the re-layout they cause does
                    // not run this check a second time.
                    getViewTreeObserver().removeOnPreDrawListener(this);
                    boolean isTwoLines = true;
                    // indexOfChild is asked again for each row because spacers inserted for an
                    // earlier row shift the indices of later ones.
                    for (TableRow row : leftScoreRows) {
                        int childCount = row.getChildCount();
                        int index = scoresLeft.indexOfChild(row);
                        int rowWidth = 0;
                        for (int i = 0; i < childCount; i++) {
                            rowWidth += row.getChildAt(i).getWidth();
                        }
                        // Example: wrapper 400px, right column 120px and 7dp = 14px at density 2
                        // give a limit of 266px. A row whose cells total 300px exceeds it, so
                        // spacers are added.
                        if (rowWidth > scoresWrapper.getWidth() - scoresRight.getWidth() - TikDimensionConverter.dpToPx(getContext(), 7)) {
                            // Spacers go in at index in the right and both middle columns, pushing
                            // their row down one line, and at index + 1 in the player, left and
                            // menu columns, just below the measured row. Each column gains exactly
                            // one row, the menu column only when hasMenu.
                            TextView spacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                            playersTable.addView(spacer, index + 1);
                            TextView spacer2 = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                            scoresRight.addView(spacer2, index);
                            spacer2 = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                            scoresLeftMiddle.addView(spacer2, index);
                            spacer2 = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                            scoresRightMiddle.addView(spacer2, index);
                            spacer2 = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                            scoresLeft.addView(spacer2, index + 1);
                            if (hasMenu) {
                                spacer2 = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                                menuContainer.addView(spacer2, index + 1);
                            }

                            isTwoLines = false;
                        }
                    }
                    // Returning false cancels this frame so the next one is drawn with the
                    // spacers; if nothing overflowed the frame draws as is.
                    return isTwoLines;
                }
            });
        } else {
            // Tennis check: for each opponent, estimates the free width for the name from the
            // score columns actually used on its row.
            getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Example: playersTable 500px minus 7dp (14px at density 2) leaves 486px
                    // before any score column is subtracted.
                    int maxWidth = playersTable.getWidth() - TikDimensionConverter.dpToPx(getContext(), 7);
                    int leftMiddleWidth = scoresLeftMiddle.getWidth();
                    int rightMiddleWidth = scoresRightMiddle.getWidth();
                    int rightWidth = scoresRight.getWidth();
                    boolean isTwoLines = true;

                    for (LinearLayout row : playerViews) {
                        // The name row's index in playersTable is used to look up the cells of the
                        // same row in the middle columns.
                        int index = playersTable.indexOfChild(row);
                        int maxTextWidth = maxWidth - rightWidth;
                        // The tag is set by player() when the opponent carries the offense marker,
                        // so 37dp is reserved for it.
                        if (row.getTag() == "offense") {
                            maxTextWidth = maxTextWidth - TikDimensionConverter.dpToPx(getContext(), 37);
                        }
                        // A middle cell tagged "empty" by addScores holds no score, so its column
                        // width is not subtracted; a missing child is skipped as well.
                        if (scoresLeftMiddle.getChildAt(index) != null && scoresLeftMiddle.getChildAt(index).getTag() != "empty") {
                            maxTextWidth = maxTextWidth - leftMiddleWidth;
                        }
                        if (scoresRightMiddle.getChildAt(index) != null && scoresRightMiddle.getChildAt(index).getTag() != "empty") {
                            maxTextWidth = maxTextWidth - rightMiddleWidth;
                        }

                        // Child 0 is the name TextView that player() adds before anything else.
                        int textWidth = calculateTextWidth((TextView) row.getChildAt(0));

                        // Example: 486 - 60 (right) - 74 (offense, 37dp) - 50 (left middle) - 90
                        // (right middle) = 212px; a name needing 250px exceeds it and the row is
                        // expanded.
                        if (textWidth > maxTextWidth) {
                            // Spacers at index in every score column, and in the menu when
                            // hasMenu, push this opponent's cells down one line, while the spacer
                            // at index + 1 in playersTable adds the matching row below the name.
                            TextView spacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                            scoresLeft.addView(spacer, index);
                            spacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                            scoresLeftMiddle.addView(spacer, index);
                            spacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                            scoresRightMiddle.addView(spacer, index);
                            spacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                            scoresRight.addView(spacer, index);
                            if (hasMenu) {
                                spacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                                menuContainer.addView(spacer, index);
                            }
                            spacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                            playersTable.addView(spacer, index + 1);
                            isTwoLines = false;
                        }
                    }
                    // Removed only after the loop, in the same pass that inserted the spacers, so
                    // the next pre-draw does not repeat them.
                    getViewTreeObserver().removeOnPreDrawListener(this);
                    return isTwoLines;
                }
            });
        }
    }

    /**
     * Shows or hides the opponents heading, then either flags the header as absent or adds a
     * single header row that gives every column exactly one child.
     */
    private void setTitle(final IAbstractScoreboardList scoreboardData) {
        // Player titles
        if (TikStringUtils.isNotEmpty(scoreboardData.getOpponentsTitles())) {
            playerTitle.setText(scoreboardData.getOpponentsTitles());
            playerTitle.setVisibility(View.VISIBLE);
        } else {
            playerTitle.setVisibility(View.GONE);
        }

        // Score titles
        if ((scoreboardData.getPlayByPlayScoresTitles() == null || scoreboardData.getPlayByPlayScoresTitles().length == 0 || TikStringUtils.isEmpty(scoreboardData.getPlayByPlayScoresTitles()[0]))
                && (scoreboardData.getExtraScoresTitles() == null || scoreboardData.getExtraScoresTitles().length == 0 || TikStringUtils.isEmpty(scoreboardData.getExtraScoresTitles()[0]))
                && (scoreboardData.getGamestateScoresTitles() == null || scoreboardData.getGamestateScoresTitles().length == 0 || TikStringUtils.isEmpty(scoreboardData.getGamestateScoresTitles()[0]))
                && (scoreboardData.getMainScoresTitles() == null || scoreboardData.getMainScoresTitles().length == 0 || TikStringUtils.isEmpty(scoreboardData.getMainScoresTitles()[0]))) {
            // No score column has a first title, so no header row is added and the first separator
            // block is suppressed too.
            hideNextGreyLine = true;
        } else {
            // Spacer for the title
            TextView spacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
            // Players and menu columns get plain spacers here regardless of hasMenu, because the
            // header row exists in every column.
            playersTable.addView(spacer);
            spacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
            menuContainer.addView(spacer);

            // Tennis header: the left column only needs a spacer since it is hidden; the middle
            // columns carry the play-by-play and game-state titles, and the right one carries the
            // main title.
            if (isTennisView) {
                // Score titles: play-by-play, gamestate and main score
                spacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                scoresLeft.addView(spacer);
                TextView playByPlay = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                if (scoreboardData.getPlayByPlayScoresTitles() != null && scoreboardData.getPlayByPlayScoresTitles().length > 0) {
                    playByPlay.setText(scoreboardData.getPlayByPlayScoresTitles()[0]);
                }
                scoresLeftMiddle.addView(playByPlay);
                scoresLeftMiddle.setGravity(Gravity.START);

                // One cell per game-state title, so the header lines up cell by cell with the
                // game-state rows added later to this column.
                final TableRow gamestateRow = new TableRow(getContext());
                if (scoreboardData.getGamestateScoresTitles() != null) {
                    for (String title : scoreboardData.getGamestateScoresTitles()) {
                        TextView gamestate = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_gamestatescore));
                        gamestate.setText(title);
                        gamestateRow.addView(gamestate);
                        gamestateRow.setGravity(Gravity.START);
                    }
                    scoresRightMiddle.addView(gamestateRow);
                } else {
                    // Without titles a spacer still fills this column's header row.
                    TextView spacer2 = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                    scoresRightMiddle.addView(spacer2);
                }
                TextView mainTitle = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_mainscore_title));
                if (scoreboardData.getMainScoresTitles() != null && scoreboardData.getMainScoresTitles().length > 0) {
                    mainTitle.setText(scoreboardData.getMainScoresTitles()[0]);
                }
                scoresRight.addView(mainTitle);

            } else {
                // The condensed layout shows the first game-state title, or leaves the cell empty
                // when there is none.
                TextView gamestate = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_gamestatescore_condensed));
                if (scoreboardData.getGamestateScoresTitles() != null && scoreboardData.getGamestateScoresTitles().length > 0) {
                    gamestate.setText(scoreboardData.getGamestateScoresTitles()[0]);
                }
                gamestate.setGravity(Gravity.START);
                scoresLeft.addView(gamestate);

                spacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                scoresLeftMiddle.addView(spacer);
                spacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                scoresRightMiddle.addView(spacer);
                // One cell for the main title followed by one per extra title, matching the order
                // of the score rows built in addScores.
                TableRow scoreRow = new TableRow(getContext());
                TextView title = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_mainscore_title));
                if (scoreboardData.getMainScoresTitles() != null && scoreboardData.getMainScoresTitles().length > 1) {
                    title.setText(scoreboardData.getMainScoresTitles()[0]);
                    scoreRow.addView(title);
                }

                scoreRow.setGravity(Gravity.END);
                if (scoreboardData.getExtraScoresTitles() != null) {
                    for (String extra : scoreboardData.getExtraScoresTitles()) {
                        TextView extraTitle = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_extragamescore_title));
                        extraTitle.setText(extra);
                        scoreRow.addView(extraTitle);
                    }
                }
                scoresRight.addView(scoreRow);
            }
        }
    }

    /**
     * Dispatches on the scoreboard kind; anything that is neither a multi nor a title scoreboard
     * adds no rows. The cast to MultiScoreboard selects the private overload below at compile
     * time, since it is more specific than this one.
     */
    private void addScores(final IAbstractScoreboard abstractScoreboard) {
        if (abstractScoreboard instanceof IMultiScoreboard) {
            addScores((MultiScoreboard) abstractScoreboard);
        } else if (abstractScoreboard instanceof ITitleScoreboard) {
            // A title scoreboard gets a separator block, then one row holding the title in the
            // players column and spacers in the score columns; the menu spacer is added only when
            // hasMenu.
            greyLine();

            final TextView title = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_scoreboard_team_winner));
            title.setGravity(Gravity.BOTTOM);
            title.setText(((ITitleScoreboard) abstractScoreboard).getTitle());
            playersTable.addView(title);
            if (hasMenu) {
                TextView menuSpacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_scoreboard_team));
                menuContainer.addView(menuSpacer);
            }
            TextView spacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_scoreboard_team));
            scoresLeft.addView(spacer);
            spacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_scoreboard_team));
            scoresLeftMiddle.addView(spacer);
            spacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_scoreboard_team));
            scoresRightMiddle.addView(spacer);
            if (scoresRight.getChildCount() > 3) {
                TextView spacer2 = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_scoreboard_team));
                scoresRight.addView(spacer2);
            }
        }
    }


    /**
     * Builds a row pair, one row for each opponent, per score column, then adds them interleaved
     * with the player rows and finally any menu row. Every score column gets both rows even when
     * hidden or empty, which keeps indices aligned for the pre-draw checks.
     */
    private void addScores(final MultiScoreboard multiScoreboard) {
        final TableRow gameStateRow1 = new TableRow(getContext());
        final TableRow gameStateRow2 = new TableRow(getContext());

        // Tennis hides the left column; its two rows stay empty but are still added below.
        if (isTennisView) {
            scoresLeft.setVisibility(GONE);
        } else {

            // Fallback cells used when there are no game-state scores, so each condensed row still
            // holds one cell.
            TextView home = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_gamestatescore_condensed));
            TextView away = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_gamestatescore_condensed));

            if (multiScoreboard.getGamestateScores() != null && multiScoreboard.getGamestateScores().length > 0) {
                gameStateRow1.setGravity(Gravity.START);
                gameStateRow2.setGravity(Gravity.START);

                for (IScore gameStateScore : multiScoreboard.getGamestateScores()) {
                    home = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_gamestatescore_condensed));
                    away = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_gamestatescore_condensed));

                    // Scores marked active are drawn in the live-state color in both rows.
                    if (gameStateScore.getActive()) {
                        home.setTextColor(ContextCompat.getColor(getContext(), R.color.tickaroo_scoreboard_live_state_result_color));
                        away.setTextColor(ContextCompat.getColor(getContext(), R.color.tickaroo_scoreboard_live_state_result_color));
                    }
                    home.setText(gameStateScore.getScore1());
                    away.setText(gameStateScore.getScore2());
                    gameStateRow1.addView(home);
                    gameStateRow2.addView(away);
                }
            } else {
                gameStateRow1.addView(home);
                gameStateRow2.addView(away);
            }
        }

        final TableRow playByPlayRow1 = new TableRow(getContext());
        final TableRow playByPlayRow2 = new TableRow(getContext());
        final TableRow playByPlayRow3 = new TableRow(getContext());
        final TableRow playByPlayRow4 = new TableRow(getContext());

        // Tennis uses the first play-by-play score only, and the game-state scores go to the right
        // middle column instead of the left one.
        if (isTennisView) {
            TextView home;
            TextView away;
            if (multiScoreboard.getPlayByPlayScores() != null && multiScoreboard.getPlayByPlayScores().length > 0) {
                home = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_playbyplaygamescore));
                away = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_playbyplaygamescore));

                home.setText(multiScoreboard.getPlayByPlayScores()[0].getScore1());
                away.setText(multiScoreboard.getPlayByPlayScores()[0].getScore2());
            } else {
                home = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                away = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                // The "empty" tag tells the tennis check to ignore the left middle column's width
                // on this row.
                playByPlayRow1.setTag("empty");
                playByPlayRow2.setTag("empty");
            }
            playByPlayRow1.setGravity(Gravity.CENTER);
            playByPlayRow2.setGravity(Gravity.CENTER);
            playByPlayRow1.addView(home);
            playByPlayRow2.addView(away);

            TextView spacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
            spacer.setMaxWidth(0);
            playByPlayRow1.addView(spacer);
            spacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
            spacer.setMaxWidth(0);
            playByPlayRow2.addView(spacer);

            home = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_gamestatescore));
            away = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_gamestatescore));

            if (multiScoreboard.getGamestateScores() != null && multiScoreboard.getGamestateScores().length > 0) {
                playByPlayRow3.setGravity(Gravity.START);
                playByPlayRow4.setGravity(Gravity.START);

                for (IScore gameStateScore : multiScoreboard.getGamestateScores()) {
                    home = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_gamestatescore));
                    away = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_gamestatescore));

                    if (gameStateScore.getActive()) {
                        home.setTextColor(ContextCompat.getColor(getContext(), R.color.tickaroo_scoreboard_live_state_result_color));
                        away.setTextColor(ContextCompat.getColor(getContext(), R.color.tickaroo_scoreboard_live_state_result_color));
                    }
                    home.setText(gameStateScore.getScore1());
                    away.setText(gameStateScore.getScore2());
                    playByPlayRow3.addView(home);
                    playByPlayRow4.addView(away);
                }
            } else {
                // Each row keeps one unstyled-value cell, tagged "empty" so the tennis check skips
                // the right middle column's width.
                playByPlayRow3.addView(home);
                playByPlayRow4.addView(away);
                playByPlayRow3.setTag("empty");
                playByPlayRow4.setTag("empty");
            }
        } else {
            // The two middle columns are hidden for non-tennis lists; the empty play-by-play rows
            // created above are still added to them.
            scoresLeftMiddle.setVisibility(GONE);
            scoresRightMiddle.setVisibility(GONE);
        }

        // Defaults used when there are no main scores, giving each row one empty main-score cell.
        TextView tempH = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_mainscore));
        TextView tempA = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_mainscore));

        final TableRow mainScoreRow1 = new TableRow(getContext());
        final TableRow mainScoreRow2 = new TableRow(getContext());

        if (isTennisView) {

            // Only the first main score is shown, in the live color when it is active.
            if (multiScoreboard.getMainScores() != null && multiScoreboard.getMainScores().length > 0) {
                mainScoreRow1.setGravity(Gravity.END);
                mainScoreRow2.setGravity(Gravity.END);

                tempH = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_mainscore));
                tempA = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_mainscore));

                if (multiScoreboard.getMainScores()[0].getActive()) {
                    tempH.setTextColor(ContextCompat.getColor(getContext(), R.color.tickaroo_scoreboard_live_state_result_color));
                    tempA.setTextColor(ContextCompat.getColor(getContext(), R.color.tickaroo_scoreboard_live_state_result_color));
                }
                tempH.setText(multiScoreboard.getMainScores()[0].getScore1());
                tempA.setText(multiScoreboard.getMainScores()[0].getScore2());
                mainScoreRow1.addView(tempH);
                mainScoreRow2.addView(tempA);
            } else {
                mainScoreRow1.addView(tempH);
                mainScoreRow2.addView(tempA);
            }
        } else { // Not tennis
            if (multiScoreboard.getMainScores() != null && multiScoreboard.getMainScores().length > 0) {
                tempH = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_mainscore));
                tempA = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_mainscore));

                if (multiScoreboard.getMainScores()[0].getActive()) {
                    tempH.setTextColor(ContextCompat.getColor(getContext(), R.color.tickaroo_scoreboard_live_state_result_color));
                    tempA.setTextColor(ContextCompat.getColor(getContext(), R.color.tickaroo_scoreboard_live_state_result_color));
                }
                tempH.setText(multiScoreboard.getMainScores()[0].getScore1());
                tempA.setText(multiScoreboard.getMainScores()[0].getScore2());
                mainScoreRow1.addView(tempH);
                mainScoreRow2.addView(tempA);
            } else {
                mainScoreRow1.addView(tempH);
                mainScoreRow2.addView(tempA);
            }

            mainScoreRow1.setGravity(Gravity.END);
            mainScoreRow2.setGravity(Gravity.END);

            // Extra scores follow the main score in the same row, so the right column holds one
            // cell more than there are extra scores.
            if (multiScoreboard.getExtraScores() != null && multiScoreboard.getExtraScores().length > 0) {
                for (IScore extraScore : multiScoreboard.getExtraScores()) {
                    tempH = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_extragamescore));
                    tempA = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_extragamescore));

                    if (extraScore.getActive()) {
                        tempH.setTextColor(ContextCompat.getColor(getContext(), R.color.tickaroo_scoreboard_live_state_result_color));
                        tempA.setTextColor(ContextCompat.getColor(getContext(), R.color.tickaroo_scoreboard_live_state_result_color));
                    }
                    tempH.setText(extraScore.getScore1());
                    tempA.setText(extraScore.getScore2());
                    mainScoreRow1.addView(tempH);
                    mainScoreRow2.addView(tempA);
                }
            }

        }

        // Each scoreboard's rows follow a separator block, unless the header was absent and this
        // is the first block.
        greyLine();

        // Order matters: player() adds the name row first, and outside tennis mode also spacer
        // rows, so the score rows added next line up with the correct row in playersTable. In
        // non-tennis mode the scores end up one row below the name, beside the spacer that
        // player() adds to playersTable.
        player(multiScoreboard.getOpponent1(), true);
        scoresLeft.addView(gameStateRow1);
        scoresLeftMiddle.addView(playByPlayRow1);
        scoresRightMiddle.addView(playByPlayRow3);
        scoresRight.addView(mainScoreRow1);
        player(multiScoreboard.getOpponent2(), false);
        scoresLeft.addView(gameStateRow2);
        scoresLeftMiddle.addView(playByPlayRow2);
        scoresRightMiddle.addView(playByPlayRow4);
        scoresRight.addView(mainScoreRow2);

        // Only game-state rows are measured in non-tennis mode; the tennis check measures the
        // names recorded in player().
        if (!isTennisView) {
            leftScoreRows.add(gameStateRow1);
            leftScoreRows.add(gameStateRow2);
        }

        // Any scoreboard with menu items adds one right-aligned row of buttons below its
        // opponents.
        if (multiScoreboard.getMenu() != null) {
            IMenuAction[] actions = multiScoreboard.getMenu().getItems();
            if (actions != null && actions.length > 0) {
                menuContainer.setVisibility(VISIBLE);
                menuShown = true;
                final TableRow actionsRow = new TableRow(getContext());
                actionsRow.setGravity(Gravity.END);

                for (final IMenuAction action : actions) {
                    // Inflated with actionsRow as parent so it gets TableRow layout params, but
                    // not attached until addView below.
                    LinearLayout actionView = (LinearLayout) inflater.inflate(R.layout.row_form_button_big_fat_text, actionsRow, false);
                    TextView nameView = (TextView) actionView.findViewById(R.id.row_form_string_textinputlayout);
                    nameView.setText(action.getTitle());
                    // Each button is 28dp + 8dp tall with an 8dp left margin, for example 56 + 16
                    // = 72px at density 2.
                    actionView.getLayoutParams().height = menuButtonHeight + menuButtonMargin;
                    ((ViewGroup.MarginLayoutParams) actionView.getLayoutParams()).setMargins(menuButtonMargin, 0, 0, 0);
                    if (callback != null) {
                        // The action is cast to IRubikMenuAction when forwarded to the callback as
                        // a click event.
                        actionView.setOnClickListener(v -> {
                            callback.didInteract(IUIEventWrapper.CLICK_EVENT, (IRubikMenuAction) action);
                        });
                    }

                    actionsRow.addView(actionView);
                }

                // Spacers with the button height are added to every other column so the menu row
                // keeps the same index everywhere.
                TextView spacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                spacer.setHeight(menuButtonHeight + menuButtonMargin);
                scoresLeft.addView(spacer);
                spacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                spacer.setHeight(menuButtonHeight + menuButtonMargin);
                scoresLeftMiddle.addView(spacer);
                spacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                spacer.setHeight(menuButtonHeight + menuButtonMargin);
                scoresRightMiddle.addView(spacer);
                spacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                spacer.setHeight(menuButtonHeight + menuButtonMargin);
                scoresRight.addView(spacer);

                spacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                spacer.setHeight(menuButtonHeight + menuButtonMargin);
                playersTable.addView(spacer);
                menuContainer.addView(actionsRow);
            } else if (!menuShown) {
                menuContainer.setVisibility(GONE);
            }
        } else if (!menuShown) {
            menuContainer.setVisibility(GONE);
        }
    }

    /**
     * Adds three separators to each of the six columns, with margin, plain, with margin, so all
     * columns grow by three rows together. When the flag is set it adds nothing and clears the
     * flag, so only one block is skipped.
     */
    private void greyLine() {
        if (!hideNextGreyLine) {
            playersTable.addView(separator(getContext(), true));
            menuContainer.addView(separator(getContext(), true));
            scoresLeft.addView(separator(getContext(), true));
            scoresLeftMiddle.addView(separator(getContext(), true));
            scoresRightMiddle.addView(separator(getContext(), true));
            scoresRight.addView(separator(getContext(), true));
            playersTable.addView(separator(getContext(), false));
            menuContainer.addView(separator(getContext(), false));
            scoresLeft.addView(separator(getContext(), false));
            scoresLeftMiddle.addView(separator(getContext(), false));
            scoresRightMiddle.addView(separator(getContext(), false));
            scoresRight.addView(separator(getContext(), false));
            playersTable.addView(separator(getContext(), true));
            menuContainer.addView(separator(getContext(), true));
            scoresLeft.addView(separator(getContext(), true));
            scoresLeftMiddle.addView(separator(getContext(), true));
            scoresRightMiddle.addView(separator(getContext(), true));
            scoresRight.addView(separator(getContext(), true));
        } else {
            hideNextGreyLine = false;
        }
    }

    /**
     * Adds one opponent's name row to playersTable, along with the spacer rows this mode needs so
     * the score rows added afterwards stay aligned.
     */
    private void player(IOpponent opponent, boolean isFirstPlayer) {
        final LinearLayout playerView = new LinearLayout(getContext());
        TextView nameView;
        playerView.setGravity(Gravity.BOTTOM);

        // Winners use the winner style; otherwise the regular team style is used.
        if (opponent.getIsWinner()) {
            nameView = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_scoreboard_team_winner));
            nameView.setText(opponent.getTitle());
        } else {
            nameView = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_scoreboard_team));
            nameView.setText(opponent.getTitle());
        }

        playerView.addView(nameView);

        // The offense marker is a second cell after the name, and the "offense" tag makes the
        // tennis check reserve 37dp for it.
        if (opponent.getInOffense()) {
            TextView offense = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_is_in_offense));
            offense.setText("\u25cf");
            playerView.addView(offense);
            playerView.setTag("offense");
        }

        playersTable.addView(playerView);

        // Non-tennis mode: the left and middle columns get a spacer level with the name, and the
        // right column gets one only when it already has more than three children. A spacer then
        // goes into playersTable, beside the score rows added right after this call.
        if (!isTennisView) {
            TextView spacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_scoreboard_team));
            scoresLeft.addView(spacer);
            spacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_scoreboard_team));
            scoresLeftMiddle.addView(spacer);
            spacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_scoreboard_team));
            scoresRightMiddle.addView(spacer);
            if (scoresRight.getChildCount() > 3) {
                TextView spacer2 = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_scoreboard_team));
                scoresRight.addView(spacer2);
            }
            spacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
            playersTable.addView(spacer);
        }


        // When hasMenu, two menu spacers are added for each player, except the first opponent of a
        // tennis scoreboard, which gets none.
        if (!(isFirstPlayer && isTennisView)) {
            if (hasMenu) {
                TextView spacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                menuContainer.addView(spacer);
                spacer = new TextView(new ContextThemeWrapper(getContext(), R.style.inline_score));
                menuContainer.addView(spacer);
            }
        }

        // Only tennis mode records name rows for the width check.
        if (isTennisView) {
            playerViews.add(playerView);
        }
    }

    /**
     * Returns a styled empty TextView used as a separator row; margin selects the separator_margin
     * style instead of separator.
     */
    private View separator(final Context context, final boolean margin) {
        final TextView scoreboardSeparator = new TextView(new ContextThemeWrapper(context, margin ? R.style.separator_margin : R.style.separator));
        return scoreboardSeparator;
    }

    /**
     * Measures the text's pixel bounds with the view's own paint and adds horizontal padding and
     * margins, giving the width needed on one line regardless of the current layout. Example:
     * bounds 180px, padding 8 + 8, margins 4 + 4 gives 204px. The margin cast holds for the name
     * TextView because its parent is a LinearLayout.
     */
    private int calculateTextWidth(TextView textView) {
        Rect textLengthBounds = new Rect();
        textView.getPaint().getTextBounds((String) textView.getText(), 0, textView.getText().length(), textLengthBounds);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
        return textLengthBounds.width() + textView.getPaddingRight() + textView.getPaddingLeft()
                + lp.leftMargin + lp.rightMargin;
    }
}
