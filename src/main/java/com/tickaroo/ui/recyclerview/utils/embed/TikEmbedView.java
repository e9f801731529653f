/*
 * Shows a link preview card: init inflates the layout into this vertical LinearLayout and caches
 * its child views, and setEmbedObject fills the title, description, domain and images from an
 * IOEmbed. An optional color string on the embed tints the title, border line, image overlay,
 * arrow background and ripple, and resetColors puts back the grey defaults. Clicks go to the
 * ripple child, which stays disabled until content or a listener is set. setImageLoader must be
 * called before setEmbedObject receives a non-null embed.
 */
package com.tickaroo.ui.recyclerview.utils.embed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tickaroo.apimodel.IOEmbed;
import com.tickaroo.drawable.ripple.DrawableKt;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.tiklib.display.TikDimensionConverter;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.R;

public class TikEmbedView extends LinearLayout {

    private TextView title;
    private TextView subtitle;
    private ImageView image;
    private ImageView imageIcon;
    private TextView domain;
    private ImageView arrowImage;
    private View ripple;
    private View imageOverlay;
    private View borderLine;

    /**
     * Loads both the preview image and the optional icon. It has no default, so it must be set
     * before a non-null embed is bound.
     */
    private ITikImageLoader imageLoader;

    /**
     * Card background color, read once in init and passed with the tint color whenever a ripple
     * drawable is built.
     */
    private int backgroundColor;

    public TikEmbedView(Context context) {
        super(context);
        init();
    }

    public TikEmbedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TikEmbedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public TikEmbedView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // the children that were just added.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.embed_view, this, true);
        title = (TextView) view.findViewById(R.id.embed_view_title);
        subtitle = (TextView) view.findViewById(R.id.embed_view_subtitle);
        image = (ImageView) view.findViewById(R.id.embed_view_image);
        imageIcon = (ImageView) view.findViewById(R.id.embed_view_image_icon);
        arrowImage = (ImageView) view.findViewById(R.id.embed_view_arrow);
        domain = (TextView) view.findViewById(R.id.embed_view_domain);
        ripple = view.findViewById(R.id.embed_ripple);
        borderLine = view.findViewById(R.id.embed_view_border_line);
        imageOverlay = view.findViewById(R.id.embed_view_image_overlay);
        backgroundColor = ContextCompat.getColor(getContext(), R.color.tickaroo_card_background);
        // Clips the image and its overlay to the outline their backgrounds give them.
        image.setClipToOutline(true);
        imageOverlay.setClipToOutline(true);
        // Starts with grey tints and a disabled ripple until content or a click listener arrives.
        resetColors();
        setOrientation(VERTICAL);
        setPadding(0, TikDimensionConverter.dpToPx(getContext(), 2), 0, TikDimensionConverter.dpToPx(getContext(), 2));
    }

    public void setEmbedObject(IOEmbed result) {
        // A null embed goes to setError, which changes nothing, so the views keep whatever they
        // showed before.
        if (result != null) {

            ripple.setEnabled(true);

            title.setText(result.getTitle());

            subtitle.setText(result.getDescriptionText());

            domain.setText(result.getDomainName());

            arrowImage.setVisibility(View.VISIBLE);

            imageLoader.loadImage(getContext(), result.getImageUrl(), image);

            // Tints change only when the embed has a color string; otherwise the current tints
            // stay, including an earlier embed's color unless resetColors ran in between.
            if (TikStringUtils.isNotEmpty(result.getColor())) {
                try {
                    int color = Color.parseColor(result.getColor());
                    title.setTextColor(color);

                    // The overlay inserts alpha 99 after the hash, so "#1A2B3C" becomes
                    // "#991A2B3C", the same color at 0x99/0xFF (about 60%) opacity. If any parse
                    // in this block throws, the catch keeps whichever tints were already applied.
                    borderLine.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                    ((GradientDrawable) imageOverlay.getBackground()).setColor(Color.parseColor(result.getColor().replace("#", "#99")));

                    ((GradientDrawable) arrowImage.getBackground()).setColor(color);

                    ripple.setBackground(DrawableKt.getSelectableDrawable(color, backgroundColor));
                } catch (Exception e) {
                    // invalid color string: keep the default colors
                }
            }

            // Without an icon URL no load is made, and imageIcon keeps its previous content.
            if (TikStringUtils.isNotEmpty(result.getIcon())) {
                imageLoader.loadImage(getContext(), result.getIcon(), imageIcon);
            }

        } else {
            setError();
        }
    }

    public void setImageLoader(ITikImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public View getRipple() {
        return ripple;
    }

    /**
     * Attaches the listener to the ripple child instead of this layout and enables it, undoing the
     * disable done in resetColors.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        ripple.setEnabled(true);
        ripple.setOnClickListener(l);
    }

    /**
     * Restores the grey tints, the default title text color and a grey ripple, and disables the
     * ripple; setEmbedObject and setOnClickListener enable it again.
     */
    public void resetColors() {
        ripple.setEnabled(false);
        int color = ContextCompat.getColor(getContext(), R.color.grey);
        title.setTextColor(ContextCompat.getColor(getContext(), R.color.textColor_content));

        borderLine.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        ((GradientDrawable) imageOverlay.getBackground()).setColor(color);

        ((GradientDrawable) arrowImage.getBackground()).setColor(color);

        ripple.setBackground(DrawableKt.getSelectableDrawable(color, backgroundColor));
    }

    public void setError() {

    }


}
