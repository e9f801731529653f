/*
 * Frame view, inflatable from XML, that reads an ad unit id and a config id from its layout
 * attributes. When both are present it creates a MelsalixBannerAd with itself as the container; if
 * either is missing the view stays empty.
 */
package com.melsalix.adIntegration;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.melsalix.adIntegration.AdFormats.MelsalixBannerAd;
import com.melsalix.adIntegration.AdUnit.MelsalixAdUnit;
import com.melsalix.adIntegration.exceptions.MelsalixException;

public class MelsalixAdView extends FrameLayout {

    public MelsalixAdView(final Context context, final AttributeSet attrs) throws MelsalixException {
        super(context, attrs);

        // The TypedArray must be recycled, which the finally block does even when ad creation
        // throws.
        TypedArray melsalixTypedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MelsalixAdView, 0, 0);
        MelsalixAdUnit melsalixAdUnit;

        try {
            String melsalixAdUnitString = melsalixTypedArray.getString(R.styleable.MelsalixAdView_MelsalixAdUnit);
            String melsalixConfigIdString = melsalixTypedArray.getString(R.styleable.MelsalixAdView_MelsalixConfigId);
            if (areIdsDefinedInLayout(melsalixAdUnitString, melsalixConfigIdString)) {
                melsalixAdUnit = new MelsalixAdUnit(melsalixAdUnitString, melsalixConfigIdString);
                // A MelsalixException from here propagates out of the constructor, so inflating
                // this view can fail.
                new MelsalixBannerAd(melsalixAdUnit, context, this);
            }
        } finally {
            melsalixTypedArray.recycle();
        }
    }

    private boolean areIdsDefinedInLayout(String melsalixAdUnitString, String melsalixConfigIdString) {
        return melsalixAdUnitString != null && melsalixConfigIdString != null;
    }
}
