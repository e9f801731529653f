package com.tickaroo.common.amateure.ui.defaults;

import android.os.Bundle;

import com.tickaroo.apimodel.IAbstractRef;

/**
 * The Builder to create DefaultFragment with all its parameters.
 * If you want a bundle instance, call {@link #buildBundle()}.
 * If you want a newInstance of {@link DefaultFragment}, call {@link #build()}.
 */
public final class DefaultFragmentBuilder {

  /**
   * Holds the fragment arguments. build() hands this same Bundle to the fragment, so reusing a
   * builder shares it between fragments.
   */
  private final Bundle mArguments;

  /**
   * @param abstractRef Required
   */
  public DefaultFragmentBuilder(IAbstractRef abstractRef) {
    mArguments = new Bundle();
    // The key "abstractRef" must match the one read in injectArguments. A null ref is still
    // stored, so containsKey passes later.
    mArguments.putSerializable("abstractRef", abstractRef);
  }

  /**
   * Creates a {@link DefaultFragment} pre populated with the arguments set via the builder.
   * See {@link com.tickaroo.common.amateure.ui.defaults.DefaultFragmentBuilder#DefaultFragmentBuilder(IAbstractRef)}.
   */
  public static DefaultFragment newDefaultFragment(IAbstractRef abstractRef) {
    return new DefaultFragmentBuilder(abstractRef).build();
  }

  /**
   * Return a Bundle with all parameters.
   */
  public Bundle buildBundle() {
    // Returns a copy, so changing the result does not touch this builder's arguments.
    return new Bundle(mArguments);
  }

  /**
   * Injects all arguments to the given {@link DefaultFragment}.
   *
   * All arguments need to be set in the {@link DefaultFragment}.
   * Without these values set, this methods throws.
   */
  public static final void injectArguments(DefaultFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      // Thrown when the fragment was instantiated without going through this builder.
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("abstractRef")) {
      throw new IllegalStateException("required argument abstractRef is not set");
    }
    // The cast fails with ClassCastException if something else placed a non-IAbstractRef value
    // under this key.
    fragment.abstractRef = (IAbstractRef) args.getSerializable("abstractRef");
  }

  /**
   * Create the Fragment instance with all parameters set via the Builder.
   */
  public DefaultFragment build() {
    DefaultFragment fragment = new DefaultFragment();
    // No copy is made here; the fragment gets the builder's own Bundle.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
