/*
 * Turns one event row of a ticker screen into a card by filling and hiding the child views of a
 * recycled item view. The constructor looks up every child view and resolves the dimension
 * resources once. bindView then reads the IEventRow behind a TikScreenItem and sets each section
 * in turn: padding and icon margins, click handling, tags, meta text, scoreboard, reporter row,
 * appearance flags, title spans, link handling, event state and icon. It ends by calling
 * loadEmbed, which fetches web embeds off the main thread and fills the embed views when each
 * result arrives. Every section sets visibility in both branches, so state left over from a
 * previously bound row is overwritten.
 */
package com.tickaroo.ui.recyclerview.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.apimodel.IEventRow;
import com.tickaroo.apimodel.ILiveState;
import com.tickaroo.apimodel.IRowWebEmbedItem;
import com.tickaroo.apimodel.ISimpleScoreboard;
import com.tickaroo.apimodel.ITimeState;
import com.tickaroo.apimodel.ITitleScoreboard;
import com.tickaroo.apimodel.android.UrlRef;
import com.tickaroo.apimodel.android.text.AbstractSpan;
import com.tickaroo.apimodel.text.IAbstractAttribute;
import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.common.config.callback.ITikIntentStarter;
import com.tickaroo.common.http.api.TickarooApiProvider;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.common.utils.image.TikImageProxyUrlBuilder;
import com.tickaroo.common.utils.text.TikLinkMovementMethod;
import com.tickaroo.common.view.TikScoreTextView;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.tiklib.date.TikDateUtils;
import com.tickaroo.tiklib.display.TikDimensionConverter;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.R;
import com.tickaroo.ui.model.screen.TikScreenItem;
import com.tickaroo.ui.recyclerview.TikCardViewHolder;
import com.tickaroo.ui.recyclerview.utils.embed.TikEmbedView;
import com.tickaroo.ui.recyclerview.viewholder.tags.TagsView;
import com.tickaroo.ui.utils.span.TikAttrPair;
import com.tickaroo.ui.utils.span.TikAttrUtils;
import com.tickaroo.ui.utils.span.TikSpanUtils;

import java.util.Date;

import okhttp3.OkHttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Card view holder for event rows; bindView may be called many times on the same instance as the
 * list recycles it.
 */
public class EventViewHolder extends TikCardViewHolder {

    protected ImageView icon;
    protected TextView text;
    protected LinearLayout embedContainer;
    protected LinearLayout conferenceScoreboardContainer;
    protected TikScoreTextView eventStateText;
    protected TextView eventStateDate;
    protected View highlightIndicator;
    protected View cardBackgroundContainer;
    protected TagsView tagsView;
    protected TextView metaText;

    // reporter row
    protected TextView headline;
    protected ImageView reporterImage;
    protected TextView reporterName;
    protected View reporterDivider;

    /**
     * Top padding in pixels used only for the row at adapter position 0, and also the base of that
     * row's icon top margin.
     */
    protected int firstItemPaddingTop;
    protected int eventIconMarginTop;

    /**
     * Icon size in dp, passed to TikImageProxyUrlBuilder when building the icon URL.
     */
    protected int eventIconSize;


    /**
     * Kept as float pixel values from getDimension and cast to int each time padding is applied.
     */
    protected float paddingBottom;
    protected float paddingTop;

    protected Context context;

    /**
     * These two Date objects are reused on every bind through setTime rather than created per
     * bind; they only feed the time-state formatting.
     */
    protected Date currentDate;
    protected Date eventDate;

    /**
     * Alpha applied by setUnpublishedState: full opacity normally, 0.4 when the row carries the
     * "u" appearance flag.
     */
    protected static final float PUBLISHED_ALPHA = 1.0f;
    protected static final float UNPUBLISHED_ALPHA = 0.4f;

    public EventViewHolder(View v) {
        super(v);
        context = v.getContext();
        icon = v.findViewById(R.id.row_event_event_icon);
        text = v.findViewById(R.id.row_event_text);
        embedContainer = v.findViewById(R.id.row_event_embed_container);
        conferenceScoreboardContainer = v.findViewById(R.id.row_event_conference_scoreboard);
        eventStateText = v.findViewById(R.id.row_event_state_text);
        eventStateDate = v.findViewById(R.id.row_event_state_date);
        highlightIndicator = v.findViewById(R.id.row_event_highlighted_indicator);
        cardBackgroundContainer = v.findViewById(R.id.card_background_container);
        tagsView = v.findViewById(R.id.row_event_tags);
        metaText = v.findViewById(R.id.row_event_meta_text);

        // reporter row
        headline = v.findViewById(R.id.row_event_headline);
        reporterImage = v.findViewById(R.id.row_event_reporter_image);
        reporterName = v.findViewById(R.id.row_event_reporter_name);
        reporterDivider = v.findViewById(R.id.row_event_reporter_divider);

        // getDimension returns pixels as a float; the int cast truncates, so 23.7px becomes 23.
        firstItemPaddingTop = (int) v.getContext().getResources().getDimension(R.dimen.row_event_first_item_padding_top);
        eventIconMarginTop = (int) context.getResources().getDimension(R.dimen.row_event_event_icon_marginTop);

        // The icon URL asks for the size in dp, so the dimen's pixel size is turned back into dp.
        eventIconSize = TikDimensionConverter.pxToDp(context, context.getResources().getDimensionPixelSize(R.dimen.row_event_event_icon_size));

        paddingBottom = context.getResources().getDimension(R.dimen.row_event_padding_bottom);
        paddingTop = context.getResources().getDimension(R.dimen.row_event_padding_top);

        currentDate = new Date();
        eventDate = new Date();
    }

    /**
     * Shows one TikEmbedView per embed that has a non-empty URL, in array order, because each view
     * is added before its network request starts. Embeds without a URL are skipped without adding
     * a view. When webEmbeds is null or empty the container is only hidden and its children are
     * left in place.
     */
    public void loadEmbed(IRowWebEmbedItem[] webEmbeds, ITikImageLoader imageLoader, final ITikIntentStarter starter, OkHttpClient httpClient) {

        if (webEmbeds != null && webEmbeds.length > 0) {
            // The holder is recycled, so embed views from the previously bound row must be removed
            // before new ones are added.
            embedContainer.removeAllViews();
            embedContainer.setVisibility(View.VISIBLE);

            for (IRowWebEmbedItem webEmbed : webEmbeds) {
                // A web embed whose ref is null or not a UrlRef has no url.
                final String url = webEmbed.getRef() instanceof UrlRef ? ((UrlRef) webEmbed.getRef()).getUrl() : null;

                if (TikStringUtils.isNotEmpty(url)) {
                    final TikEmbedView embedView = new TikEmbedView(context);
                    embedView.setImageLoader(imageLoader);
                    embedContainer.addView(embedView);

                    // The request runs on the io scheduler and its result is delivered on the main
                    // thread, where touching embedView is allowed. The error handler is empty, so
                    // a failed request leaves its embed view in the container without content.
                    TickarooApiProvider.getSingleton(context)
                            .webEmbed(url)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    embedObject -> {
                                        embedView.setEmbedObject(embedObject);
                                        // Tapping opens the embed's URL through the starter only
                                        // if the starter accepts UrlRef; otherwise the ripple is
                                        // disabled so the view gives no touch feedback.
                                        if (starter != null && starter.isValidReftype(UrlRef.class)) {
                                            embedView.setOnClickListener(v -> {
                                                UrlRef ref = new UrlRef();
                                                ref.setUrl(embedObject.getUrl());
                                                starter.startIntent(ref, embedObject.getDomainName());
                                            });
                                        } else {
                                            embedView.getRipple().setEnabled(false);
                                        }
                                    },
                                    throwable -> {
                                    }
                            );
                }
            }

        } else {
            embedContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Fills every section from the row. Later sections depend on earlier state: the icon margins
     * use whether a reporter exists, and the appearance flags set the alpha on views whose content
     * is filled further down. The cast to IEventRow assumes the screen item holds an event row.
     */
    public void bindView(final TikScreenItem screenItem, ITikImageLoader imageLoader, final ITikIntentStarter starter, final OkHttpClient httpClient) {
        IEventRow eventRow = (IEventRow) screenItem.getRow();
        // Position 0 gets the larger first-item padding and an invisible reporter divider.
        int indexOfEventInView = getAdapterPosition();

        // apply correct tops
        if (indexOfEventInView == 0) {
            backgroundContainer.setPadding(0, firstItemPaddingTop, 0, (int) paddingBottom);

            // adapt the margin of the icon
            if (TikStringUtils.isNotEmpty(eventRow.getIcon())) {
                // The cast assumes the icon sits in a RelativeLayout.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) icon.getLayoutParams();
                params.topMargin = firstItemPaddingTop;

                // With a reporter, the first row's icon margin is the sum of both dimensions, e.g.
                // 16px + 8px = 24px. Without one, the value just set is overwritten with 0.
                if (eventRow.getReporter() != null) {
                    params.topMargin += eventIconMarginTop;
                } else {
                    params.topMargin = 0;
                }
                params.leftMargin = TikDimensionConverter.dpToPx(context, -9);
                icon.setLayoutParams(params);
            }
        } else {
            // Every row after the first uses the regular top padding; the icon margin is either
            // eventIconMarginTop or 0, never including the first-item padding.
            backgroundContainer.setPadding(0, (int) paddingTop, 0, (int) paddingBottom);

            // adapt the margin of the icon
            if (TikStringUtils.isNotEmpty(eventRow.getIcon())) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) icon.getLayoutParams();
                if (eventRow.getReporter() != null) {
                    params.topMargin = eventIconMarginTop;
                } else {
                    params.topMargin = 0;
                }
                params.leftMargin = TikDimensionConverter.dpToPx(context, -9);
                icon.setLayoutParams(params);
            }
        }

        // click handling
        if (starter != null && eventRow.getRef() != null) {
            // The listener forwards CLICK_EVENT with the row to the starter. It is cleared in the
            // other branch, because a recycled view would otherwise keep the previous row's
            // listener.
            itemView.setOnClickListener(v -> starter.didInteract(IUIEventWrapper.CLICK_EVENT, eventRow));
        } else {
            itemView.setOnClickListener(null);
        }

        // tagsView is null when the inflated layout has no view with that id, so the whole tags
        // section is skipped.
        if (tagsView != null) {
            if (eventRow.getTags() != null) {
                // Old tag views are removed before new ones are added, so recycled rows do not
                // accumulate tags.
                tagsView.clearViews();
                // tags
                if (eventRow.getTags().length > 0) {
                    tagsView.setVisibility(View.VISIBLE);
                    tagsView.addTags(eventRow.getTags(), imageLoader);
                } else {
                    tagsView.setVisibility(View.GONE);
                }
            } else {
                tagsView.setVisibility(View.GONE);
            }
        }

        if (eventRow.getMetaText() != null) {
            metaText.setText(eventRow.getMetaText());
            metaText.setVisibility(View.VISIBLE);
        } else {
            metaText.setVisibility(View.GONE);
        }

        // build event ticker
        if (eventRow.getTicker() != null) {
            // Cleared on each bind. A scoreboard that is neither a title nor a simple scoreboard
            // leaves the container empty but still visible.
            conferenceScoreboardContainer.removeAllViews();
            IAbstractScoreboard scoreboard = eventRow.getTicker().getScoreboard();
            if (scoreboard instanceof ITitleScoreboard) {
                ITitleScoreboard titleScoreboard = (ITitleScoreboard) scoreboard;
                TextView title = new TextView(context);
                title.setText(titleScoreboard.getTitle());
                conferenceScoreboardContainer.addView(title);
            } else if (scoreboard instanceof ISimpleScoreboard) {
                // A simple scoreboard becomes three views in order: first opponent, score, second
                // opponent. Scores 2 and 1 give the middle text "2:1", padded by 2dp on each side.
                TextView team1 = new TextView(context);
                ISimpleScoreboard simpleScoreboard = (ISimpleScoreboard) scoreboard;
                team1.setText(simpleScoreboard.getOpponent1().getTitle());
                TextView team12 = new TextView(new ContextThemeWrapper(context, R.style.scoreboard_game_row_team_team_text));
                team12.setText(simpleScoreboard.getMainScore().getScore1() + ":" + simpleScoreboard.getMainScore().getScore2());
                int padding = TikDimensionConverter.dpToPx(context, 2);
                team12.setPadding(padding, 0, padding, 0);
                TextView team2 = new TextView(context);
                team2.setText(simpleScoreboard.getOpponent2().getTitle());
                conferenceScoreboardContainer.addView(team1);
                conferenceScoreboardContainer.addView(team12);
                conferenceScoreboardContainer.addView(team2);
            }
            conferenceScoreboardContainer.setVisibility(View.VISIBLE);
        } else {
            conferenceScoreboardContainer.setVisibility(View.GONE);
        }

        // build reporter row
        if (TikStringUtils.isNotEmpty(eventRow.getHeadline())) {
            headline.setText(eventRow.getHeadline());
            headline.setVisibility(View.VISIBLE);
        } else {
            headline.setVisibility(View.GONE);
        }
        if (eventRow.getReporter() != null) {
            reporterName.setVisibility(View.VISIBLE);
            reporterImage.setVisibility(View.VISIBLE);

            reporterName.setText(eventRow.getReporter().getName());
            // The same default drawable serves as both placeholder and error image.
            imageLoader.loadImage(context, eventRow.getReporter().getImage().getImageUrl(), reporterImage, R.drawable.ic_tickaroo_user_default, R.drawable.ic_tickaroo_user_default);

            // INVISIBLE on the first row hides the divider but keeps its space; on later rows it
            // is drawn.
            if (indexOfEventInView == 0) {
                reporterDivider.setVisibility(View.INVISIBLE);
            } else {
                reporterDivider.setVisibility(View.VISIBLE);
            }
        } else {
            reporterName.setVisibility(View.GONE);
            reporterImage.setVisibility(View.GONE);
            reporterDivider.setVisibility(View.GONE);
        }

        // appearance flags: "u" dims the row as unpublished, "h" highlights it
        if (eventRow.getAppearance() != null) {
            // Flags can arrive in any order; a flag repeated in the array has the same effect as
            // one. Any other flag value is ignored.
            boolean isUnderlined = false;
            boolean isHighlighted = false;
            for (String possibleAppearance : eventRow.getAppearance()) {
                if (possibleAppearance.equals("u")) {
                    isUnderlined = true;
                }
                if (possibleAppearance.equals("h")) {
                    isHighlighted = true;
                }
            }

            // setTextSize uses COMPLEX_UNIT_PX because getDimension already returns pixels;
            // passing them as sp would scale them twice.
            if (isHighlighted) {
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.textSize_headline));
            } else {
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.textSize_content));
            }

            setUnpublishedState(isUnderlined);
            setHighlightedState(isHighlighted);
        } else {
            // Without appearance flags, the size, alpha and indicator are reset to defaults so a
            // recycled row does not keep a dimmed or highlighted look.
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.textSize_content));
            setUnpublishedState(false);
            setHighlightedState(false);
        }

        String eventTitle = eventRow.getTitle();

        if (TikStringUtils.isNotEmpty(eventTitle)) {
            text.setVisibility(View.VISIBLE);
            // apply attributes on text
            TikAttrPair attrPair = TikAttrUtils.prepareQuotes(eventTitle, eventRow.getAttrs());
            // BufferType.SPANNABLE makes getText return a Spannable, which is what the cast below
            // relies on.
            text.setText(attrPair.getText(), TextView.BufferType.SPANNABLE);
            text.setLinkTextColor(ContextCompat.getColor(context, R.color.tickaroo_text_link_color));
            Spannable spannable = (Spannable) text.getText();

            // Each attribute is cast to AbstractSpan and applied in place to the spannable already
            // set on the TextView.
            if (attrPair.getAttrs() != null && attrPair.getAttrs().length > 0) {
                for (IAbstractAttribute abstractAttribute : attrPair.getAttrs()) {
                    AbstractSpan abstractSpan = ((AbstractSpan) abstractAttribute);
                    TikSpanUtils.setSpanFromAttrs(context, spannable, abstractSpan);
                }
            }
        } else {
            text.setVisibility(View.GONE);
        }

        // Link taps open the URL through the starter. A tap elsewhere in the text calls
        // performClick, so the row's click listener still fires.
        if (starter != null && starter.isValidReftype(UrlRef.class)) {
            TikLinkMovementMethod.autoLink(text, new TikLinkMovementMethod.OnClickListener() {
                @Override
                public void onLinkClicked(String url) {
                    UrlRef urlRef = new UrlRef();
                    urlRef.setUrl(url);
                    starter.startIntent(urlRef, null);
                }

                @Override
                public void onClicked() {
                    itemView.performClick();
                }
            });
        }

        // set event state
        IAbstractState state = eventRow.getState();
        // For a live state, the apostrophe is swapped for the configured minute suffix when one is
        // set: "45'" with suffix "min" becomes "45min".
        if (state instanceof ILiveState) {
            eventStateDate.setVisibility(View.GONE);
            String eventState = ((ILiveState) state).getText();
            if (eventState != null && TikStringUtils.isNotEmpty(Tickaroo.getUiConfig().getMinuteSuffix())) {
                eventState = eventState.replace("'", Tickaroo.getUiConfig().getMinuteSuffix());
            }

            // INVISIBLE rather than GONE keeps the state text's space in the layout.
            if (TikStringUtils.isEmpty(eventState)) {
                eventStateText.setVisibility(View.INVISIBLE);
            } else {
                eventStateText.setVisibility(View.VISIBLE);
                eventStateText.setText(eventState);
            }
        } else if (state instanceof ITimeState) {
            eventStateDate.setVisibility(View.VISIBLE);
            eventStateText.setVisibility(View.INVISIBLE);
            currentDate.setTime(System.currentTimeMillis());
            // The timestamp is in seconds and is multiplied by 1000L, a long, to get milliseconds:
            // 90 becomes 90000. The long factor keeps the product from overflowing int.
            eventDate.setTime(((ITimeState) state).getTs() * 1000L);

            // Today's events show only the time; others use the short date style, both formatted
            // relative to the current time just set.
            if (((ITimeState) state).getToday()) {
                eventStateDate.setText(TikDateUtils.getTimeForStyle(context, currentDate, eventDate, TikDateUtils.DateStyle.DATE_STYLE_TIME_ONLY));
            } else {
                eventStateDate.setText(TikDateUtils.getTimeForStyle(context, currentDate, eventDate, TikDateUtils.DateStyle.DATE_STYLE_SHORT));
            }
        } else {
            // Any other state, including null, hides both state views.
            eventStateDate.setVisibility(View.GONE);
            eventStateText.setVisibility(View.GONE);
        }

        // icon
        if (TikStringUtils.isNotEmpty(eventRow.getIcon())) {
            // The old drawable is cleared first, so a recycled row does not show the previous icon
            // while the new one loads.
            icon.setImageDrawable(null);
            icon.setVisibility(View.VISIBLE);
            imageLoader.loadImage(context, TikImageProxyUrlBuilder.buildIconUrl(eventRow.getIcon(), context, eventIconSize), icon);
        } else {
            icon.setVisibility(View.GONE);
        }

        // embed
        loadEmbed(eventRow.getWebEmbeds(), imageLoader, starter, httpClient);
    }

    /**
     * Applies one alpha to nine views. Headline, tags, meta text and scoreboard are not dimmed.
     */
    protected void setUnpublishedState(boolean isUnderlined) {
        float alpha = PUBLISHED_ALPHA;
        if (isUnderlined) {
            alpha = UNPUBLISHED_ALPHA;
        }

        reporterName.setAlpha(alpha);
        reporterImage.setAlpha(alpha);
        reporterDivider.setAlpha(alpha);
        text.setAlpha(alpha);
        icon.setAlpha(alpha);
        eventStateText.setAlpha(alpha);
        eventStateDate.setAlpha(alpha);
        embedContainer.setAlpha(alpha);
        highlightIndicator.setAlpha(alpha);
    }

    /**
     * Only toggles the indicator's visibility; the matching text size is set in bindView.
     */
    private void setHighlightedState(boolean isHighlighted) {
        if (isHighlighted) {
            highlightIndicator.setVisibility(View.VISIBLE);
        } else {
            highlightIndicator.setVisibility(View.GONE);
        }
    }
}
