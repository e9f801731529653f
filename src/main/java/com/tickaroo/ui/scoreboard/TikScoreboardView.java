/*
 * Renders a match scoreboard header and collapses it while an attached RecyclerView scrolls. The
 * header holds an owner picture, affiliation titles and the game state (live text or a time), plus
 * either a single title or a two-opponent score table. setData fills the shared parts and then
 * dispatches on the scoreboard subtype, inflating an inner layout only when the subtype changes.
 * For score tables, rows are built (after the first layout unless in list mode), recalculateLayout
 * checks whether each team's name and scores fit one row, and the resulting flags and
 * maxScrollDistance are what setScrollValue and the returned scroll listener read. isListMode and
 * intentStarter are read while rows and click listeners are built, so setting them later does not
 * change views already built.
 */
package com.tickaroo.ui.scoreboard;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.apimodel.IAffiliation;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IOpponent;
import com.tickaroo.apimodel.IOwner;
import com.tickaroo.apimodel.IScore;
import com.tickaroo.apimodel.android.LiveState;
import com.tickaroo.apimodel.android.MultiScoreboard;
import com.tickaroo.apimodel.android.TimeState;
import com.tickaroo.apimodel.android.TitleScoreboard;
import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.common.config.callback.ITikIntentStarter;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.common.view.TikScoreTextView;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.tiklib.date.TikDateUtils;
import com.tickaroo.tiklib.display.TikDimensionConverter;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.R;

import java.util.Arrays;
import java.util.Date;

public class TikScoreboardView extends FrameLayout {
   /**
    * Fraction of the header height over which game-state scores fade out in setScrollValue; also
    * used to pad maxScrollDistance for title scoreboards.
    */
   private static final float ALPHA_SCROLL_PERCENTAGE = 0.3f;
   /**
    * Tag put on every game-state score cell so setAlphaOfGameStateViews can find them; because it
    * is a non-null tag, calculateScoresWidth also leaves these cells out of scoresMaxWidth.
    */
   private static final String GAMESTATE_SCORE = "GAMESTATE_SCORE";

   /**
    * Which inner layout is currently inflated into innerContentContainer; null until the first
    * typed setData, so the first call always inflates.
    */
   private ScoreboardType type;

   private ITikImageLoader imageLoader;
   private ImageView userPicture;
   private LinearLayout sportsTournamentText;
   private View translationContainer;
   private ViewGroup innerContentContainer;
   private View innerContentWithUser;
   private View extraTextContainer;
   private View scoreboardToolbarContainer;
   private View scoreboardContentContainer;

   private View scoreboardTopLine;
   private TableRow scoreboardTableRowTitles;
   private TableRow scoreboardTableRowScoresTeam1;
   private TableRow scoreboardTableRowScoresTeam2;
   private TableRow scoreboardTableRowTeam1;
   private TableRow scoreboardTableRowTeam2;
   private TextView scoreboardTeam1;
   private TextView scoreboardTeam1Short;
   private TextView scoreboardTeam2;
   private TextView scoreboardTeam2Short;
   private TextView titleScoreboardTitle;
   private TextView gamestateText;
   private TikScoreTextView gamestateTextLive;
   private View ripple;
   private View scoreBoardMiddleLine;

   /**
    * Receives click events; it is checked for null when listeners are attached or clicked, so
    * clicks only report once it has been set.
    */
   private ITikIntentStarter intentStarter;
   /**
    * Set by recalculateLayout: true when that team's name plus its scores do not fit one row, so
    * the name gets its own row.
    */
   private boolean isTeam1TooLong;
   private boolean isTeam2TooLong;
   /**
    * Set to true by recalculateLayout when either name needs its own row and not set back to false
    * in this class; game-state fading and the picture margin depend on it.
    */
   private boolean isBigLayout;
   /**
    * True when only team 2's name is too long; setScrollValue then leaves the titles row out of
    * the header height.
    */
   private boolean isDifferentLayout;
   private boolean isListMode;
   /**
    * Largest width seen so far of the non-game-state scores plus 6dp, kept across calls to
    * calculateScoresWidth and used to size the short team names.
    */
   private int scoresMaxWidth;
   private int scoresPaddingRight;
   private boolean hasGameStateScores;
   private boolean hasTitles;
   /**
    * Raw (unscaled) scroll value last passed to setScrollValue, replayed after game-state cells
    * are rebuilt so their alpha matches the current scroll.
    */
   private int lastYScrollPosition;
   /**
    * Scales how fast game-state scores fade once the header is scrolled past; 1.0 until
    * recalculateLayout sets 2.3 or 2.4 for layouts where exactly one name is too long.
    */
   private float translationFactor = 1.0f;

   /**
    * Upper bound for the offset the scroll listener feeds into setScrollValue; 0 until a layout or
    * pre-draw listener fills it, so until then downward scrolling is pinned at 0.
    */
   private int maxScrollDistance;


   /**
    * Every constructor calls init after super, so the base layout and cached views exist before
    * any setter runs.
    */
   public TikScoreboardView(Context context) {
      super(context);
      init();
   }

   public TikScoreboardView(Context context, AttributeSet attrs) {
      super(context, attrs);
      init();
   }

   public TikScoreboardView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      init();
   }

   public void setIntentStarter(ITikIntentStarter intentStarter) {
      this.intentStarter = intentStarter;
   }

   /**
    * Must be set before setUser gets a non-null owner while the owner picture is enabled, because
    * setUser calls loadImage on it directly.
    */
   public void setImageLoader(ITikImageLoader imageLoader) {
      this.imageLoader = imageLoader;
   }

   /**
    * Set the alpha of all the game state views to the specified value.
    *
    * @param alpha the alpha to apply
    */
   private void setAlphaOfGameStateViews(float alpha) {
      // Only has an effect once isBigLayout is true; otherwise game-state cells keep their alpha.
      // Only direct children of the two score rows that carry the game-state tag are changed.
      if (isBigLayout) {
         int count = scoreboardTableRowScoresTeam1.getChildCount();
         for (int i = 0; i < count; i++) {
            final View row = scoreboardTableRowScoresTeam1.getChildAt(i);
            if (row.getTag() != null && row.getTag().equals(GAMESTATE_SCORE)) {
               row.setAlpha(alpha);
            }
         }
         count = scoreboardTableRowScoresTeam2.getChildCount();
         for (int i = 0; i < count; i++) {
            final View row = scoreboardTableRowScoresTeam2.getChildAt(i);
            if (row.getTag() != null && row.getTag().equals(GAMESTATE_SCORE)) {
               row.setAlpha(alpha);
            }
         }
      }
   }

   /**
    * Animate the current team names according to the given parameters.
    *
    * @param topRowMoment           the overall moment for the team names translation
    * @param topRowMomentBottomLine the moment for the team name in the bottom line
    * @param topRowMomentTopLine    the moment for the team name in the top line
    */
   private void animateTeamNames(float topRowMoment, float topRowMomentBottomLine, float topRowMomentTopLine) {
      // Moves team 1's name row down by topRowMoment / 1.55 scaled by the top-line progress and
      // team 2's up by topRowMoment scaled by the bottom-line progress, cross-fading full and
      // short names five times as fast as that progress. Example: a top-line progress of 0.1 gives
      // both team-1 views alpha 0.5; at 0.2 the short name is fully shown and the full name
      // hidden.
      if (scoreboardTableRowTeam1 != null && scoreboardTableRowTeam2 != null) {
         scoreboardTableRowTeam1.setTranslationY(topRowMoment / 1.55f * topRowMomentTopLine);
         scoreboardTableRowTeam2.setTranslationY(-topRowMoment * topRowMomentBottomLine);
         scoreboardTeam1Short.setAlpha(5 * topRowMomentTopLine);
         scoreboardTeam1.setAlpha(1 - 5 * topRowMomentTopLine);
         scoreboardTeam2Short.setAlpha(5 * topRowMomentBottomLine);
         scoreboardTeam2.setAlpha(1 - 5 * topRowMomentBottomLine);
      }
   }

   /**
    * Positions the header for a scroll offset in four phases: before the top text row is gone,
    * across the header, across the score rows, and past them. Example: top row 100px, titles 40px,
    * score rows 60px each, both names fitting, raw y 200 gives y 130, headerHeight 140,
    * scoreBoardHeight 78, topRowMoment 54.5, top-line progress 56 / 78 ≈ 0.72, bottom-line
    * progress 0, game-state alpha 1 - 30 / 42 ≈ 0.29, and the container moved up by 130.
    */
   public void setScrollValue(int y) {
      lastYScrollPosition = y;
      // The header moves at 65% of the list's scroll; the raw value was stored above for later
      // replay.
      y = (int) (y * 0.65f);
      // The whole method does nothing while extraTextContainer is null.
      if (extraTextContainer != null) {
         int topRowHeight = extraTextContainer.getHeight();
         // First phase: only the translation container follows the scroll, and every other moved
         // view is put back at rest with game-state scores fully opaque.
         if (y < topRowHeight) { //Hide game state + host in extraTextContainer
            translationContainer.setTranslationY(-y);
            setAlphaOfGameStateViews(1);
            animateTeamNames(0, 0, 0);
            innerContentWithUser.setTranslationY(0);
            scoreboardToolbarContainer.setTranslationY(0);
         } else {
            int headerHeight;

            //When the table titles are enabled, they stay over the time elements
            if (scoreboardTableRowTitles != null && !isDifferentLayout) {//a column header is present,
               headerHeight = topRowHeight + scoreboardTableRowTitles.getHeight();
            } else {
               headerHeight = topRowHeight;
            }
            int scoreBoardHeight = 0;
            float topRowMoment, topRowMomentBottomLine, topRowMomentTopLine;
            // The score rows stay null until a multi scoreboard layout has been inflated, so for a
            // title scoreboard all progress values are 0.
            if (scoreboardTableRowScoresTeam1 != null && scoreboardTableRowScoresTeam2 != null) {
               // scoreBoardHeight is 65% of the two score rows, matching the 65% scroll scale
               // above.
               scoreBoardHeight = (int) ((scoreboardTableRowScoresTeam1.getHeight() +
                     scoreboardTableRowScoresTeam2.getHeight()) * 0.65f);
               // topRowMoment is the combined score-row height divided by 2.2, or by 2.3 when
               // either name is too long; animateTeamNames uses it as the full travel distance.
               if (!isTeam2TooLong && !isTeam1TooLong) {
                  topRowMoment = (scoreboardTableRowScoresTeam2.getHeight() + scoreboardTableRowScoresTeam1
                        .getHeight()) / 2.2f;
               } else {
                  topRowMoment = (scoreboardTableRowScoresTeam2.getHeight() + scoreboardTableRowScoresTeam1
                        .getHeight()) / 2.3f;
               }
               //Avoid Multiplying Negative Number.
               topRowMomentTopLine = Math.max(0, (int) (y - headerHeight / 1.9f) / (float) scoreBoardHeight);
               topRowMomentBottomLine = Math.max(0, (y - headerHeight) / (float) scoreBoardHeight);
               // Only when team 1 alone has its own name row does its top-line progress run 1.55
               // times faster.
               if (isTeam1TooLong && !isTeam2TooLong) {
                  topRowMomentTopLine *= 1.55f;
               }
            } else {
               topRowMoment = 0;
               topRowMomentBottomLine = 0;
               topRowMomentTopLine = 0;
            }
            // Game-state scores fade linearly from the end of the top row over a further 30% of
            // the header height. Example: top row 100, header 140 gives the window 100 to 142, so
            // y 121 gives alpha 1 - 21 / 42 = 0.5.
            int mediumEndAlphaBlend = topRowHeight;
            int alphaBlendDistance = (int) (headerHeight * ALPHA_SCROLL_PERCENTAGE);
            int mediumStartAlphaBlend = (int) (topRowHeight + headerHeight * ALPHA_SCROLL_PERCENTAGE);
            if (y < mediumStartAlphaBlend) {
               setAlphaOfGameStateViews(1 - (float) (y - mediumEndAlphaBlend) / alphaBlendDistance);
            } else {
               setAlphaOfGameStateViews(0);
            }
            // Second phase: still within the header, so name rows and inner content stay at rest
            // while the container follows y and the name cross-fade begins.
            if (y < headerHeight) { //New ScrollView's Top Value are less than the "header" (top row)
               innerContentWithUser.setTranslationY(0);
               scoreboardToolbarContainer.setTranslationY(0);
               scoreboardTableRowTeam1.setTranslationY(0);
               scoreboardTableRowTeam2.setTranslationY(0);
               translationContainer.setTranslationY(-y);
               animateTeamNames(topRowMoment, topRowMomentBottomLine, topRowMomentTopLine);
            } else {
               // This replaces the alpha set just above. With exactly one name too long the fade
               // follows bottom-line progress times translationFactor, e.g. 0.2 × 2.3 gives 1 -
               // 0.46 = 0.54 and anything at or past 1 gives 0; otherwise the scores are hidden.
               if (isTeam1TooLong && !isTeam2TooLong || !isTeam1TooLong && isTeam2TooLong) {
                  setAlphaOfGameStateViews(1 - Math.min(1, translationFactor * topRowMomentBottomLine));
               } else {
                  setAlphaOfGameStateViews(0);
               }
               if (this.scoreboardTableRowScoresTeam1 != null && this.scoreboardTableRowScoresTeam2 != null) {
                  if (scoreBoardHeight > 0) {
                     // Third phase, inside the score area: the container still follows y while the
                     // inner content and toolbar move down by bottom-line progress ×
                     // scoreBoardHeight / 1.8, except when only team 1's name is too long.
                     if (y < headerHeight + scoreBoardHeight) {
                        translationContainer.setTranslationY(-y);

                        if (isTeam1TooLong && !isTeam2TooLong) {
                           innerContentWithUser.setTranslationY(0);
                           scoreboardToolbarContainer.setTranslationY(0);
                        } else {
                           innerContentWithUser.setTranslationY(topRowMomentBottomLine * (scoreBoardHeight / 1.8f));
                           scoreboardToolbarContainer.setTranslationY(topRowMomentBottomLine * (scoreBoardHeight / 1.8f));
                        }
                        animateTeamNames(topRowMoment, topRowMomentBottomLine, topRowMomentTopLine);
                     } else {
                        // Fourth phase, past the score area. When both names fit, this branch
                        // changes nothing, so views keep the positions the previous call gave
                        // them.
                        if (!isTeam1TooLong && !isTeam2TooLong) {
                        } else if (isTeam2TooLong && !isTeam1TooLong) {
                           // The container is pinned at header plus score height, and the names
                           // jump to their final state by passing full progress for both lines;
                           // the divisor is 1.8 when only team 2 is too long and 1.5 otherwise.
                           translationContainer.setTranslationY(-(headerHeight + scoreBoardHeight));
                           innerContentWithUser.setTranslationY(scoreBoardHeight / 1.8f);
                           scoreboardToolbarContainer.setTranslationY(scoreBoardHeight / 1.8f);
                           animateTeamNames(topRowMoment, 1, 1);
                        } else {
                           translationContainer.setTranslationY(-(headerHeight + scoreBoardHeight));
                           innerContentWithUser.setTranslationY(scoreBoardHeight / 1.5f);
                           scoreboardToolbarContainer.setTranslationY(scoreBoardHeight / 1.5f);
                           animateTeamNames(topRowMoment, 1, 1);
                        }
                     }
                  } else if (headerHeight > 0) {
                     translationContainer.setTranslationY(-headerHeight);
                  } else {
                     translationContainer.setTranslationY(-(topRowHeight));
                  }
               } else {
                  // Without score rows (title scoreboard) the container stops once the top text
                  // row is scrolled away.
                  translationContainer.setTranslationY(-topRowHeight);
               }
            }
         }
      }
   }

   /**
    * Create and return an RecyclerView.OnScrollListener, which can be set to a
    * {@link RecyclerView} to move all the header contents of the
    * TikScoreboardView while scrolling.
    *
    * @return RecyclerView.OnScrollListener
    */
   public RecyclerView.OnScrollListener getScrollListener() {
      // Each returned listener keeps its own running offset dY, starting at 0 and clamped to
      // 0..maxScrollDistance. Upward scrolls subtract first and then apply. Downward scrolls below
      // the cap apply the total before adding this event's dy, so dY can pass the cap once and is
      // clamped on the next event. Example: cap 300, dY 290, dy 20 applies 290 and stores 310; the
      // next downward event applies 300.
      return new RecyclerView.OnScrollListener() {
         private int dY;

         @Override
         public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
         }

         @Override
         public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (dy < 0) {
               dY += dy;
               if (dY < 0) {
                  dY = 0;
               }
               setScrollValue(dY);
            } else if (dY < maxScrollDistance) {
               setScrollValue(dY);
               dY += dy;
            } else {
               dY = maxScrollDistance;
               setScrollValue(maxScrollDistance);
            }
         }
      };
   }

   /**
    * Inflates the base layout into this view and caches the views shared by both scoreboard types.
    * The ripple stays disabled until setListMode gets a reference to click through to, and
    * scoresPaddingRight is 4dp converted to pixels.
    */
   private void init() {
      inflate(getContext(), R.layout.scoreboard, this);
      userPicture = findViewById(R.id.scoreboard_user_image);
      sportsTournamentText = findViewById(R.id.scoreboard_tournament);
      gamestateText = findViewById(R.id.scoreboard_gamestate_text);
      gamestateTextLive = findViewById(R.id.scoreboard_gamestate_text_live);
      innerContentContainer = findViewById(R.id.scoreboard_inner_content_container);
      translationContainer = findViewById(R.id.scoreboard_translationContainer);
      innerContentWithUser = findViewById(R.id.scoreboard_inner_content_with_user);
      extraTextContainer = findViewById(R.id.scoreboard_extraTextContainer);
      extraTextContainer.setVisibility(VISIBLE);
      scoreboardToolbarContainer = findViewById(R.id.scoreboard_toolbar_container);
      scoreboardContentContainer = findViewById(R.id.scoreboard_contentContainer);
      scoreboardTopLine = findViewById(R.id.scoreboard_top_line);
      ripple = findViewById(R.id.ripple);
      ripple.setEnabled(false);
      scoresPaddingRight = TikDimensionConverter.dpToPx(getContext(), 4);
   }

   /**
    * Must run after the multi inner layout has been inflated; findViewById searches this whole
    * view tree, so it finds the rows inside innerContentContainer.
    */
   private void findMultiScoreboardViews() {
      scoreboardTableRowTitles = findViewById(R.id.scoreboard_table_row_titles);
      scoreboardTableRowScoresTeam1 = findViewById(R.id.scoreboard_table_row_scores_top);
      scoreboardTableRowScoresTeam2 = findViewById(R.id.scoreboard_table_row_scores_bottom);
      scoreboardTeam1 = findViewById(R.id.scoreboard_team1);
      scoreboardTeam1Short = findViewById(R.id.scoreboard_team1_short);
      scoreboardTeam2 = findViewById(R.id.scoreboard_team2);
      scoreboardTeam2Short = findViewById(R.id.scoreboard_team2_short);
      scoreboardTableRowTeam1 = findViewById(R.id.scoreboard_table_row_team1);
      scoreboardTableRowTeam2 = findViewById(R.id.scoreboard_table_row_team2);
      scoreBoardMiddleLine = findViewById(R.id.scoreboard_middle_line);
   }

   /**
    * Shows the owner picture only for a non-null owner while the UI config enables it, loading the
    * owner's image with a default drawable; the picture reports clicks only when the owner has a
    * ref and a starter is set at click time. Otherwise the picture is hidden and the top text
    * padding shrinks to 6dp left, 2dp top and bottom, and 0 right.
    */
   public void setUser(final IOwner owner) {
      if (owner != null && Tickaroo.getUiConfig().isScoreboardOwnerEnabled()) {
         userPicture.setVisibility(View.VISIBLE);
         imageLoader.loadImage(getContext(), owner.getImage().getImageUrl(), userPicture,
               R.drawable.ic_tickaroo_user_default);
         if (owner.getRef() != null) {
            userPicture.setOnClickListener(view -> {
               if (intentStarter != null) {
                  intentStarter.didInteract(IUIEventWrapper.CLICK_EVENT, owner);
               }
            });
         }
      } else {
         userPicture.setVisibility(View.GONE);
         //Without a user picture the text gets a smaller padding
         extraTextContainer.setPadding(TikDimensionConverter.dpToPx(getContext(), 6),
               TikDimensionConverter.dpToPx(getContext(), 2), 0,
               TikDimensionConverter.dpToPx(getContext(), 2));
      }
   }

   /**
    * A null scoreboard changes nothing. Owner, state and affiliation titles are set for every
    * subtype, while only MultiScoreboard and TitleScoreboard fill the inner content; other
    * subtypes leave the previous inner content in place.
    */
   public void setData(IAbstractScoreboard scoreboard) {
      if (scoreboard != null) {
         setUser(scoreboard.getOwner());
         setState(scoreboard.getState());
         setTopTitles(scoreboard);
         if (scoreboard instanceof MultiScoreboard) {
            setData((MultiScoreboard) scoreboard);
         } else if (scoreboard instanceof TitleScoreboard) {
            setData((TitleScoreboard) scoreboard);
         }
      }
   }

   /**
    * A LiveState shows its text in the live view with each apostrophe replaced by the configured
    * minute suffix when one is set, e.g. "45'" with suffix "min" becomes "45min". A TimeState
    * shows its timestamp formatted relative to now. Any other state leaves both views as they
    * were.
    */
   private void setState(IAbstractState state) {
      if (state instanceof LiveState) {
         LiveState liveState = (LiveState) state;
         String text = liveState.getText();
         if (TikStringUtils.isNotEmpty(
               Tickaroo.getUiConfig().getMinuteSuffix())) {
            text = text.replace("'", Tickaroo.getUiConfig().getMinuteSuffix());
         }
         gamestateTextLive.setText(text);
         gamestateText.setVisibility(GONE);
         gamestateTextLive.setVisibility(VISIBLE);
      } else if (state instanceof TimeState) {
         gamestateText.setVisibility(VISIBLE);
         gamestateTextLive.setVisibility(GONE);
         // The timestamp is treated as seconds; multiplying by 1000L gives milliseconds as a long
         // for Date.
         long ts = ((TimeState) state).getTs() * 1000L;
         gamestateText
               .setText(TikDateUtils.getTimeForStyle(getContext(), new Date(), new Date(ts),
                     TikDateUtils.DateStyle.DATE_STYLE_SCOREBOARD));
      }
   }

   private void setData(TitleScoreboard scoreboard) {
      // The inner title layout is inflated and its title view looked up only when switching from
      // another type, so repeated title updates just change the text.
      if (type != ScoreboardType.TITLESCOREBOARD) {
         innerContentContainer.removeAllViews();
         inflate(getContext(), R.layout.scoreboard_inner_title, innerContentContainer);
         titleScoreboardTitle = findViewById(R.id.title_scoreboard_title);
         type = ScoreboardType.TITLESCOREBOARD;
      }
      titleScoreboardTitle.setText(scoreboard.getTitle());

      // Outside list mode, maxScrollDistance is computed on a global layout pass. The listener
      // stays registered until the top text row has a non-zero height. Example: top row 100px and
      // no titles row gives titleHeight 100, marginHeight 100 + 30 = 130 and a maximum of 230.
      if (!this.isListMode) {
         //Computed once the layout has heights
         getViewTreeObserver()
               .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                  @SuppressWarnings("deprecation")
                  @Override
                  public void onGlobalLayout() {
                     int headerHeight = extraTextContainer.getHeight();
                     int titleHeight =
                           scoreboardTableRowTitles != null ? scoreboardTableRowTitles.getHeight() + headerHeight : headerHeight;
                     int marginHeight = (int) (headerHeight + titleHeight * ALPHA_SCROLL_PERCENTAGE);
                     if (headerHeight > 0) {
                        maxScrollDistance = titleHeight + marginHeight;
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                     }
                  }
               });
      }
   }

   private void setData(MultiScoreboard scoreboard) {
      // Inflating the multi layout and calling findMultiScoreboardViews happens only on a type
      // change; later calls reuse the same rows, which addScores clears.
      if (type != ScoreboardType.MULTISCOREBOARD) {
         innerContentContainer.removeAllViews();
         inflate(getContext(), R.layout.scoreboard_inner_multi, innerContentContainer);
         findMultiScoreboardViews();

         type = ScoreboardType.MULTISCOREBOARD;
      }
      if (scoreboard != null) {
         // hasGameStateScores reserves an extra 10dp in the row-fit check.
         hasGameStateScores = scoreboard.getGamestateScores() != null && scoreboard.getGamestateScores().length > 0;
         IOpponent opponent1 = scoreboard.getOpponent1();
         IOpponent opponent2 = scoreboard.getOpponent2();
         if (opponent1 != null) {
            setTeam1Text(opponent1.getTitle());
            // Tagging the score row with its opponent is what later makes recalculateLayout attach
            // click listeners; this happens only when a starter is already set and the opponent
            // has a ref.
            if (intentStarter != null && opponent1.getRef() != null) {
               scoreboardTableRowScoresTeam1.setTag(opponent1);
            }
         } else {
            // A missing opponent shows an empty name, which still takes part in the fit check.
            setTeam1Text("");
         }
         if (opponent2 != null) {
            setTeam2Text(opponent2.getTitle());
            if (intentStarter != null && opponent2.getRef() != null) {
               scoreboardTableRowScoresTeam2.setTag(opponent2);
            }
         } else {
            setTeam2Text("");
         }
         addScores(scoreboard);
      }
   }

   /**
    * Rebuilds the affiliation row from scratch: one TextView per affiliation, each after the first
    * prefixed with ", ", e.g. titles A and B give views "A" and ", B". The accumulated text only
    * records whether an earlier title was non-empty, so an empty first title means the second gets
    * no comma. Titles are clickable only outside list mode with a starter and a ref.
    */
   public void setTopTitles(IAbstractScoreboard scoreboard) {
      sportsTournamentText.removeAllViews();
      if (scoreboard.getAffiliations() != null) {
         String text = "";
         for (final IAffiliation affiliation : Arrays.asList(scoreboard.getAffiliations())) {
            TextView textView = new TextView(new ContextThemeWrapper(getContext(),
                  R.style.scoreboard_game_row_head_text));
            String title = affiliation.getTitle();
            if (TikStringUtils.isNotEmpty(text)) {
               text += ", ";
               textView.setText(", ");
            }
            text += title;
            textView.setText(String.format("%s%s", textView.getText(), title));
            if (!isListMode && intentStarter != null && affiliation.getRef() != null) {
               textView.setOnClickListener(view -> intentStarter
                     .didInteract(IUIEventWrapper.CLICK_EVENT, affiliation));
            }
            sportsTournamentText.addView(textView);
         }
      }
   }

   /**
    * Clears the title and score rows and adds game-state, main and extra cells in that order;
    * recalculateLayout then puts the name or a placeholder in front at index 0. In list mode this
    * happens at once, since the fit check returns true there without measuring.
    */
   private void addScores(final MultiScoreboard scoreboard) {
      if (isListMode) {
         scoreboardTableRowTitles.removeAllViews();
         scoreboardTableRowScoresTeam1.removeAllViews();
         scoreboardTableRowScoresTeam2.removeAllViews();
         addGamestateScores(scoreboard.getGamestateScores());
         addMainScores(scoreboard.getMainScores());
         addExtraScores(scoreboard.getExtraScores());

         recalculateLayout();
      } else {
         //The rows are rebuilt once the container has been measured
         getViewTreeObserver()
               .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                  @SuppressWarnings("deprecation")
                  @Override
                  public void onGlobalLayout() {
                     scoreboardTableRowTitles.removeAllViews();
                     scoreboardTableRowScoresTeam1.removeAllViews();
                     scoreboardTableRowScoresTeam2.removeAllViews();
                     //Add scores...
                     addGamestateScores(scoreboard.getGamestateScores());
                     addMainScores(scoreboard.getMainScores());
                     addExtraScores(scoreboard.getExtraScores());

                     recalculateLayout();

                     getViewTreeObserver().removeOnGlobalLayoutListener(this);
                  }
               });
         //maxScrollDistance is computed from the visible rows before the first draw
         getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
               recalculateLineAndPicture();
               maxScrollDistance = 0;
               if (extraTextContainer.getVisibility() == VISIBLE) {
                  maxScrollDistance += extraTextContainer.getHeight();
               }
               if (scoreboardTableRowTitles.getVisibility() == VISIBLE) {
                  maxScrollDistance += scoreboardTableRowTitles.getHeight();
               }
               if (scoreboardTableRowTeam1.getVisibility() == VISIBLE) {
                  maxScrollDistance += scoreboardTableRowTeam1.getHeight();
               }
               if (scoreboardTableRowTeam2.getVisibility() == VISIBLE) {
                  maxScrollDistance += scoreboardTableRowTeam2.getHeight();
               }
               if (isTeam1TooLong && !isTeam2TooLong) {
                  maxScrollDistance *= 1.4f;
               } else {
                  maxScrollDistance *= 1.35f;
               }
               getViewTreeObserver().removeOnPreDrawListener(this);
               return false;
            }
         });
      }
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
   }

   /**
    * Hides the top text row; the pre-draw computation then leaves its height out of
    * maxScrollDistance.
    */
   public void setProfileMode() {
      extraTextContainer.setVisibility(View.GONE);
   }

   private void recalculateLayout() {
      // Both fit checks run before any name cell is inserted, so each measures only its score
      // cells.
      isTeam1TooLong = !isTeamScoresLineOneRow(true);
      isTeam2TooLong = !isTeamScoresLineOneRow(false);
      // A fitting name is hidden from its own row and repeated as the first cell of the score row
      // with width 0 and weight 1, so it takes whatever width the scores leave.
      if (!isTeam1TooLong) {
         scoreboardTableRowTeam1.setVisibility(View.GONE);
         TextView textView = new TextView(new ContextThemeWrapper(getContext(), R.style.scoreboard_team));
         textView.setText(scoreboardTeam1.getText());
         TableRow.LayoutParams trParams = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
         trParams.bottomMargin = TikDimensionConverter.dpToPx(getContext(), 2);
         textView.setLayoutParams(trParams);
         scoreboardTableRowScoresTeam1.addView(textView, 0);
         scoreboardTableRowTitles.setPadding(0, 0, 0, TikDimensionConverter.dpToPx(getContext(), 3));
      }

      if (!isTeam2TooLong) {
         scoreboardTableRowTeam2.setVisibility(View.GONE);
         TextView textView = new TextView(new ContextThemeWrapper(getContext(), R.style.scoreboard_team));
         textView.setText(scoreboardTeam2.getText());
         TableRow.LayoutParams trParams = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
         textView.setLayoutParams(trParams);
         scoreboardTableRowScoresTeam2.addView(textView, 0);
         scoreboardTableRowScoresTeam2.setPadding(0, 0, 0, TikDimensionConverter.dpToPx(getContext(), 2));
      }

      //Team name in its own row
      if (isTeam2TooLong) {
         scoreboardTableRowTeam2.setVisibility(View.VISIBLE);
         isBigLayout = true;
         //empty placeholder in front of the scores to keep them aligned
         TextView textView = new TextView(new ContextThemeWrapper(getContext(), R.style.scoreboard_team));
         TableRow.LayoutParams trParams = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
         textView.setLayoutParams(trParams);
         scoreboardTableRowScoresTeam2.addView(textView, 0);
      }

      //Team name in its own row
      if (isTeam1TooLong) {
         scoreboardTableRowTeam1.setVisibility(View.VISIBLE);
         isBigLayout = true;
         TextView textView = new TextView(new ContextThemeWrapper(getContext(), R.style.scoreboard_team));
         TableRow.LayoutParams trParams = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
         textView.setLayoutParams(trParams);
         scoreboardTableRowScoresTeam1.addView(textView, 0);
      }

      // translationFactor and isDifferentLayout change only when exactly one name is too long;
      // when both or neither are too long, they keep their previous values.
      if (!isTeam1TooLong && isTeam2TooLong) {
         translationFactor = 2.3f;
         isDifferentLayout = true;
      } else if (isTeam1TooLong && !isTeam2TooLong) {
         translationFactor = 2.4f;
         isDifferentLayout = false;
      }

      // An empty weighted first cell lines the titles up over the score columns; the whole titles
      // row is hidden unless some score had a non-empty title.
      TextView textView = new TextView(new ContextThemeWrapper(getContext(), R.style.scoreboard_title));
      TableRow.LayoutParams trParams = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
      textView.setLayoutParams(trParams);
      scoreboardTableRowTitles.addView(textView, 0);
      if (!hasTitles) {
         scoreboardTableRowTitles.setVisibility(View.GONE);
      }
      // Short-name width is the container width minus padding minus scoresMaxWidth, e.g. 720 - 8 -
      // 200 = 512px, and is applied only to names shown in their own row.
      int width = innerContentContainer.getMeasuredWidth() - scoresPaddingRight - scoresMaxWidth;
      if (isTeam1TooLong) {
         scoreboardTeam1Short.setWidth(width);
      }
      if (isTeam2TooLong) {
         scoreboardTeam2Short.setWidth(width);
      }
      // When the row carries an opponent tag and the view is not in list mode, one listener
      // reporting that opponent is put on every cell, on each child of a cell that is a ViewGroup
      // (one level deep), on the name row's cells and on both rows.
      if (!isListMode && scoreboardTableRowScoresTeam1.getTag() instanceof IApiObject) {
         final IApiObject ref = (IApiObject) scoreboardTableRowScoresTeam1.getTag();
         View.OnClickListener onclick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               intentStarter.didInteract(IUIEventWrapper.CLICK_EVENT, ref);
            }
         };

         for (int i = 0; i < scoreboardTableRowScoresTeam1.getChildCount(); i++) {
            View v = scoreboardTableRowScoresTeam1.getChildAt(i);
            if (v instanceof ViewGroup) {
               for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) {
                  View vInner = ((ViewGroup) v).getChildAt(j);
                  vInner.setOnClickListener(onclick);
               }
            }
            v.setOnClickListener(onclick);
         }
         for (int i = 0; i < scoreboardTableRowTeam1.getChildCount(); i++) {
            View v = scoreboardTableRowTeam1.getChildAt(i);
            if (v instanceof ViewGroup) {
               for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) {
                  View vInner = ((ViewGroup) v).getChildAt(j);
                  vInner.setOnClickListener(onclick);
               }
            }
            v.setOnClickListener(onclick);
         }
         scoreboardTableRowScoresTeam1.setOnClickListener(onclick);
         scoreboardTableRowTeam1.setOnClickListener(onclick);
      }

      // The same wiring for team 2, using the opponent tagged on its score row.
      if (!isListMode && scoreboardTableRowScoresTeam2.getTag() instanceof IApiObject) {
         final IApiObject ref = (IApiObject) scoreboardTableRowScoresTeam2.getTag();
         View.OnClickListener onclick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               intentStarter.didInteract(IUIEventWrapper.CLICK_EVENT, ref);
            }
         };

         for (int i = 0; i < scoreboardTableRowScoresTeam2.getChildCount(); i++) {
            View v = scoreboardTableRowScoresTeam2.getChildAt(i);
            if (v instanceof ViewGroup) {
               for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) {
                  View vInner = ((ViewGroup) v).getChildAt(j);
                  vInner.setOnClickListener(onclick);
               }
            }
            v.setOnClickListener(onclick);
         }
         for (int i = 0; i < scoreboardTableRowTeam2.getChildCount(); i++) {
            View v = scoreboardTableRowTeam2.getChildAt(i);
            if (v instanceof ViewGroup) {
               for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) {
                  View vInner = ((ViewGroup) v).getChildAt(j);
                  vInner.setOnClickListener(onclick);
               }
            }
            v.setOnClickListener(onclick);
         }
         scoreboardTableRowScoresTeam2.setOnClickListener(onclick);
         scoreboardTableRowTeam2.setOnClickListener(onclick);
      }
   }

   private void recalculateLineAndPicture() {
      //Must be adjusted based on the team names (row) as well as the titles
      int line = scoreBoardMiddleLine.getTop();
      int topMargin = 0;
      if (isTeam1TooLong) {
         topMargin += (int) (scoreboardTableRowTeam1.getHeight() / 2f);
         line += (int) (scoreboardTableRowTeam1.getHeight() / 2f);
      }
      if (isTeam2TooLong) {
         topMargin -= (int) (scoreboardTableRowTeam2.getHeight() / 2f);
      }
      if (hasTitles) {
         topMargin += (int) (scoreboardTableRowTitles.getHeight() / 2f);
         line += scoreboardTableRowTitles.getHeight();
         if (!isTeam1TooLong && !isTeam2TooLong) {
            line += TikDimensionConverter.dpToPx(getContext(), 11);
         }
      }
      if (!isTeam1TooLong && !isTeam2TooLong && !hasTitles) {
         //Neither a team row nor the titles are shown, so their space is added here
         line += TikDimensionConverter.dpToPx(getContext(), 23);
      }

      FrameLayout.LayoutParams params = ((FrameLayout.LayoutParams) scoreboardToolbarContainer
            .getLayoutParams());
      // The new height is written into the toolbar container's existing layout params object.
      params.height = line;

      ViewGroup.MarginLayoutParams picParams = (LinearLayout.LayoutParams) userPicture
            .getLayoutParams();
      if (isBigLayout) {
         picParams.topMargin = topMargin + TikDimensionConverter.dpToPx(getContext(), 1);
      } else {
         picParams.topMargin = topMargin + TikDimensionConverter.dpToPx(getContext(), -2);
      }
      userPicture.setLayoutParams(picParams);
   }

   /**
    * For each extra score, outside list mode, a title cell is added even when the title is empty
    * so columns stay aligned, and hasTitles only becomes true for a non-empty title. The two score
    * cells get 4dp left padding and the live result color when the score is active.
    */
   private void addExtraScores(IScore[] scores) {

      if (scores != null && scores.length > 0) {
         for (IScore score : scores) {
            String title = score.getTitle();
            String score1 = score.getScore1();
            String score2 = score.getScore2();
            if (!isListMode) {
               TextView textView = new TextView(new ContextThemeWrapper(getContext(), R.style.scoreboard_title));
               scoreboardTableRowTitles.addView(textView);
               if (TikStringUtils.isNotEmpty(title)) {
                  hasTitles = true;
                  textView.setText(title);
               }
            }

            TextView textView = new TextView(new ContextThemeWrapper(getContext(), R.style.scoreboard_extrascore));
            if (score.getActive()) {
               textView.setTextColor(ContextCompat.getColor(getContext(), R.color.tickaroo_scoreboard_live_state_result_color));
            }

            textView.setText(score1);
            textView.setPadding(scoresPaddingRight, 0, 0, 0);
            scoreboardTableRowScoresTeam1.addView(textView);

            textView = new TextView(new ContextThemeWrapper(getContext(), R.style.scoreboard_extrascore));
            if (score.getActive()) {
               textView.setTextColor(ContextCompat.getColor(getContext(), R.color.tickaroo_scoreboard_live_state_result_color));
            }
            textView.setText(score2);
            textView.setPadding(scoresPaddingRight, 0, 0, 0);
            scoreboardTableRowScoresTeam2.addView(textView);
         }
      }

   }

   /**
    * Main scores are end-aligned with 7dp left padding and without font padding, with a matching
    * end-aligned title cell outside list mode.
    */
   private void addMainScores(IScore[] scores) {
      if (scores != null && scores.length > 0) {
         for (IScore score : scores) {
            String score1 = score.getScore1();
            String score2 = score.getScore2();
            if (!isListMode) {
               String title = score.getTitle();
               TextView textView = new TextView(new ContextThemeWrapper(getContext(), R.style.scoreboard_title_main));
               textView.setGravity(Gravity.END);
               textView.setPadding(TikDimensionConverter.dpToPx(getContext(), 7), 0, 0, 0);
               scoreboardTableRowTitles.addView(textView);
               if (TikStringUtils.isNotEmpty(title)) {
                  hasTitles = true;
                  textView.setText(title);
               }
            }

            TextView textView = new TextView(new ContextThemeWrapper(getContext(), R.style.scoreboard_mainScore));
            if (score.getActive()) {
               textView.setTextColor(ContextCompat.getColor(getContext(), R.color.tickaroo_scoreboard_live_state_result_color));
            }
            textView.setIncludeFontPadding(false);
            textView.setText(score1);
            textView.setPadding(TikDimensionConverter.dpToPx(getContext(), 7), 0, 0, 0);
            textView.setGravity(Gravity.END);
            scoreboardTableRowScoresTeam1.addView(textView);

            textView = new TextView(new ContextThemeWrapper(getContext(), R.style.scoreboard_mainScore));
            if (score.getActive()) {
               textView.setTextColor(ContextCompat.getColor(getContext(), R.color.tickaroo_scoreboard_live_state_result_color));
            }
            textView.setIncludeFontPadding(false);
            textView.setPadding(TikDimensionConverter.dpToPx(getContext(), 7), 0, 0, 0);
            textView.setText(score2);
            textView.setGravity(Gravity.END);
            scoreboardTableRowScoresTeam2.addView(textView);
         }
      }
   }

   /**
    * Game-state cells get the tag that the fade and the width calculation rely on, with padding on
    * the right instead of the left.
    */
   private void addGamestateScores(IScore[] scores) {

      if (scores != null && scores.length > 0) {
         for (IScore score : scores) {
            String title = score.getTitle();
            String score1 = score.getScore1();
            String score2 = score.getScore2();
            if (!isListMode) {
               TextView textView = new TextView(new ContextThemeWrapper(getContext(), R.style.scoreboard_title));
               textView.setPadding(0, 0, scoresPaddingRight, 0);
               scoreboardTableRowTitles.addView(textView);
               if (TikStringUtils.isNotEmpty(title)) {
                  hasTitles = true;
                  textView.setText(title);
               }
            }

            TextView textView = new TextView(new ContextThemeWrapper(getContext(), R.style.scoreboard_gamestatescore));
            if (score.getActive()) {
               textView.setTextColor(ContextCompat.getColor(getContext(), R.color.tickaroo_scoreboard_live_state_result_color));
            }
            textView.setTag(GAMESTATE_SCORE);
            textView.setText(score1);
            textView.setPadding(0, 0, scoresPaddingRight, 0);
            scoreboardTableRowScoresTeam1.addView(textView);

            textView = new TextView(new ContextThemeWrapper(getContext(), R.style.scoreboard_gamestatescore));
            if (score.getActive()) {
               textView.setTextColor(ContextCompat.getColor(getContext(), R.color.tickaroo_scoreboard_live_state_result_color));
            }
            textView.setText(score2);
            textView.setTag(GAMESTATE_SCORE);
            textView.setPadding(0, 0, scoresPaddingRight, 0);
            scoreboardTableRowScoresTeam2.addView(textView);
         }
         // Replaying the last raw scroll value gives the new cells the alpha for the current
         // scroll position; this happens only when there were game-state scores.
         setScrollValue(lastYScrollPosition);
      }
   }

   /**
    * Calculate the whole width, which is needed so show all table cells in one row. If this with
    * doesn't fit inside the content view, then the line won't fit and will also return false.
    *
    * @param top flag, if the current line is the top
    * @return true, if the current line with all elements fit into the content view, false otherwise
    */
   private boolean isTeamScoresLineOneRow(boolean top) {
      // In list mode every line counts as fitting, so names always sit inline there. Otherwise the
      // check is container width minus padding minus name width minus scores width, less 10dp more
      // when there are game-state scores. Example: 712px available, name 300, scores 350 leaves
      // 62, which fits; with 20px reserved it still leaves 42.
      if (!isListMode) {
         int contentViewWidth = innerContentContainer.getMeasuredWidth() - scoresPaddingRight;
         int teamTextViewWidth;
         int scoresWidth;
         if (top) {
            teamTextViewWidth = calculateTextWidth(scoreboardTeam1, scoreboardTeam1.getText().toString());
            scoresWidth = calculateScoresWidth(scoreboardTableRowScoresTeam1);
         } else {
            teamTextViewWidth = calculateTextWidth(scoreboardTeam2, scoreboardTeam2.getText().toString());
            scoresWidth = calculateScoresWidth(scoreboardTableRowScoresTeam2);

         }
         int availableWidth;
         if (hasGameStateScores) {
            availableWidth = contentViewWidth - teamTextViewWidth - scoresWidth - TikDimensionConverter.dpToPx(getContext(), 10);
         } else {
            availableWidth = contentViewWidth - teamTextViewWidth - scoresWidth;
         }
         return availableWidth > 0;
      }
      return true;
   }

   /**
    * Calculate the with, which the scores take up together.
    *
    * @param container the ViewGroup, whose children views (except the team view) are needed
    *                  for the with calculation
    * @return the width of all the scores together
    */
   private int calculateScoresWidth(ViewGroup container) {
      // Sums the text width of every TextView child. Untagged children (all except game-state
      // cells) are also added to a second sum that, plus 6dp, can raise scoresMaxWidth for both
      // rows. The total returned includes twice scoresPaddingRight.
      int childCount = container.getChildCount();
      int scoresWidth = 0;
      int scoresWidthWithoutGS = 0;
      for (int childNumber = 0; childNumber < childCount; childNumber++) {
         View childView = container.getChildAt(childNumber);
         if (childView instanceof TextView) {
            TextView textView = ((TextView) childView);
            int textWidth = calculateTextWidth(textView, textView.getText().toString());
            scoresWidth += textWidth;
            if (childView.getTag() == null) {
               scoresWidthWithoutGS += textWidth;
            }
         }
      }
      scoresWidthWithoutGS += TikDimensionConverter.dpToPx(getContext(), 6);
      if (scoresWidthWithoutGS > scoresMaxWidth) {
         scoresMaxWidth = scoresWidthWithoutGS;
      }
      return scoresWidth + 2 * scoresPaddingRight;
   }

   /**
    * Calculate the needed width of a text
    *
    * @param textView textview, on which the text is set
    * @param text the text
    * @return the width, the text needs (minimum width without text pushed in the next row, min
    * margin inclusive)
    */
   private int calculateTextWidth(TextView textView, String text) {
      // Width is the glyph bounds of the text from the view's paint plus horizontal padding and
      // margins. Score cells added to a TableRow without params get TableRow params from it, so
      // they are measured; views with any params type other than TableRow or FrameLayout, or none,
      // measure as 0.
      Rect textBounds = new Rect();
      TextPaint textPaint = textView.getPaint();
      int width = 0;
      textPaint.getTextBounds(text, 0, text.length(), textBounds);
      if (textView.getLayoutParams() instanceof TableRow.LayoutParams) {
         TableRow.LayoutParams trParams = (TableRow.LayoutParams) textView.getLayoutParams();
         width = textBounds.width()
               + textView.getPaddingRight()
               + textView.getPaddingLeft()
               + trParams.leftMargin
               + trParams.rightMargin;
      } else if (textView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
         FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) textView
               .getLayoutParams();
         width = textBounds.width()
               + textView.getPaddingRight()
               + textView.getPaddingLeft()
               + frameLayoutParams.leftMargin
               + frameLayoutParams.rightMargin;
      }
      return width;
   }

   /**
    * Full and short views always hold the same name; animateTeamNames cross-fades between them.
    */
   private void setTeam1Text(String text) {
      scoreboardTeam1.setText(text);
      scoreboardTeam1Short.setText(text);
   }

   private void setTeam2Text(String text) {
      scoreboardTeam2.setText(text);
      scoreboardTeam2Short.setText(text);
   }

   /**
    * Switches to a flat card look: top line hidden, transparent toolbar, card background and,
    * where the platform supports elevation, no elevation. The whole card reports a click for ref
    * only when a starter was set before this call.
    */
   public void setListMode(final IApiObject ref) {
      isListMode = true;
      scoreboardTopLine.setVisibility(View.GONE);
      scoreboardToolbarContainer.setBackgroundColor(
            ContextCompat.getColor(getContext(), R.color.transparent));
      ripple.setBackground(
            ContextCompat.getDrawable(getContext(), R.drawable.card_background_single));
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         ripple.setElevation(0);
         scoreboardContentContainer.setElevation(0);
      }
      if (intentStarter != null && ref != null) {
         ripple.setEnabled(true);
         ripple.setOnClickListener(view -> intentStarter.didInteract(IUIEventWrapper.CLICK_EVENT, ref));
      } else {
         ripple.setEnabled(false);
      }
   }

   /**
    * Click listeners go to the content container, not to this outer FrameLayout.
    */
   @Override
   public void setOnClickListener(View.OnClickListener listener) {
      scoreboardContentContainer.setOnClickListener(listener);
   }

   /**
    * Sets horizontal margins on the existing layout params objects; the top line gets the same
    * right margin and the left margin plus the scoreboard left-margin dimension.
    */
   public void setMargins(int left, int right) {
      ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
            scoreboardContentContainer.getLayoutParams();
      params.setMargins(left, 0, right, 0);

      ViewGroup.MarginLayoutParams topLineParams = (ViewGroup.MarginLayoutParams)
            scoreboardTopLine.getLayoutParams();
      left += Math.round(getContext().getResources()
            .getDimension(R.dimen.tickaroo_scoreboard_margin_left));
      topLineParams.setMargins(left, 0, right, 0);
   }

   /**
    * Records which inner layout is inflated, so setData only reinflates when the scoreboard
    * subtype changes.
    */
   enum ScoreboardType {
      TITLESCOREBOARD,
      MULTISCOREBOARD
   }
}
