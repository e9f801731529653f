/*
 * Stores the three required fragment arguments in a Bundle under keys equal to the field names.
 * injectArguments, which the fragment calls from onCreate, reads them back into
 * TikSlideshowFragment.
 */
package com.tickaroo.slideshow;

import android.os.Bundle;

import com.tickaroo.apimodel.ISlideshowRow;

/**
 * The Builder to create TikSlideshowFragment with all its parameters.
 * If you want a bundle instance, call {@link #buildBundle()}.
 * If you want a newInstance of {@link TikSlideshowFragment}, call {@link #build()}.
 */
public final class TikSlideshowFragmentBuilder {

  private final Bundle mArguments;

  /**
   * @param profileMode Required
   * @param fanMode Required
   * @param slideshowItem Required
   */
  public TikSlideshowFragmentBuilder(boolean profileMode, boolean fanMode, ISlideshowRow slideshowItem) {
    mArguments = new Bundle();
    // These key strings must stay equal to the ones read in injectArguments; a key renamed on one
    // side only makes injection throw.
    mArguments.putBoolean("profileMode", profileMode);
    mArguments.putBoolean("fanMode", fanMode);
    mArguments.putSerializable("slideshowItem", slideshowItem);
  }

  public static TikSlideshowFragment newTikSlideshowFragment(boolean profileMode, boolean fanMode, ISlideshowRow slideshowItem) {
    return new TikSlideshowFragmentBuilder(profileMode, fanMode, slideshowItem).build();
  }

  /**
   * Return a Bundle with all parameters.
   */
  public Bundle buildBundle() {
    // A copy, so changes to the returned Bundle do not reach this builder or fragments built from
    // it.
    return new Bundle(mArguments);
  }

  /**
   * Injects all arguments to the given {@link TikSlideshowFragment}; throws when one is missing.
   */
  public static final void injectArguments(TikSlideshowFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // getBoolean would quietly read an absent key as false, so every key is checked first and a
    // missing one fails with its name.
    for (String key : new String[]{"profileMode", "fanMode", "slideshowItem"}) {
      if (!args.containsKey(key)) {
        throw new IllegalStateException("required argument " + key + " is not set");
      }
    }
    fragment.profileMode = args.getBoolean("profileMode");
    fragment.fanMode = args.getBoolean("fanMode");
    fragment.slideshowItem = (ISlideshowRow) args.getSerializable("slideshowItem");
  }

  /**
   * Create the Fragment instance with all parameters set via the Builder.
   */
  public TikSlideshowFragment build() {
    TikSlideshowFragment fragment = new TikSlideshowFragment();
    // The builder's own Bundle is handed over, not a copy.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
