package com.tickaroo.common.amateure.ui.defaults;

import android.os.Bundle;

import com.tickaroo.apimodel.IAbstractRef;

/**
 * The Builder to create DefaultWithHeaderFragment with all its parameters.
 * If you want a bundle instance, call {@link #buildBundle()}.
 * If you want a newInstance of {@link DefaultWithHeaderFragment}, call {@link #build()}.
 */
public final class DefaultWithHeaderFragmentBuilder {

  /**
   * The argument Bundle for DefaultWithHeaderFragment. build() passes this instance itself, so
   * fragments built from one builder share it.
   */
  private final Bundle mArguments;

  /**
   * @param abstractRef Required
   */
  public DefaultWithHeaderFragmentBuilder(IAbstractRef abstractRef) {
    mArguments = new Bundle();
    // The key must stay identical to the one checked in injectArguments. Passing null stores a
    // null value under the key, and that value still counts as present.
    mArguments.putSerializable("abstractRef", abstractRef);
  }

  /**
   * Creates a {@link DefaultWithHeaderFragment} pre populated with the arguments set via the builder.
   * See {@link com.tickaroo.common.amateure.ui.defaults.DefaultWithHeaderFragmentBuilder#DefaultWithHeaderFragmentBuilder(IAbstractRef)}.
   */
  public static DefaultWithHeaderFragment newDefaultWithHeaderFragment(IAbstractRef abstractRef) {
    return new DefaultWithHeaderFragmentBuilder(abstractRef).build();
  }

  /**
   * Return a Bundle with all parameters.
   */
  public Bundle buildBundle() {
    // Copied so callers can edit the returned Bundle without changing the builder.
    return new Bundle(mArguments);
  }

  /**
   * Injects all arguments to the given {@link DefaultWithHeaderFragment}.
   *
   * All arguments need to be set in the {@link DefaultWithHeaderFragment}.
   * Without these values set, this methods throws.
   */
  public static final void injectArguments(DefaultWithHeaderFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      // Thrown when the fragment has no arguments at all, for example when it was made with the
      // plain constructor.
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("abstractRef")) {
      throw new IllegalStateException("required argument abstractRef is not set");
    }
    // A value of the wrong type under "abstractRef" fails here with ClassCastException.
    fragment.abstractRef = (IAbstractRef) args.getSerializable("abstractRef");
  }

  /**
   * Create the Fragment instance with all parameters set via the Builder.
   */
  public DefaultWithHeaderFragment build() {
    DefaultWithHeaderFragment fragment = new DefaultWithHeaderFragment();
    // Shares mArguments rather than copying it, unlike buildBundle().
    fragment.setArguments(mArguments);
    return fragment;
  }
}
