package com.tickaroo.common.amateure.ui.ticker;

import android.os.Bundle;

import com.tickaroo.apimodel.IAbstractRef;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TickerFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  // The key "abstractRef" must match the one read in injectArguments, and the ref must implement
  // Serializable or the cast fails.
  public TickerFragmentBuilder(IAbstractRef abstractRef) {
    mArguments.putSerializable("abstractRef", ((java.io.Serializable) abstractRef));
  }

  /**
   * Creates a new {@link TickerFragment} instance.
   */
  public static TickerFragment newTickerFragment(IAbstractRef abstractRef) {
    return new TickerFragmentBuilder(abstractRef).build();
  }

  /**
   * Return a copy of the saved arguments.
   */
  public Bundle buildBundle() {
    // A copy, so later builder changes leave bundles already returned unchanged.
    return new Bundle(mArguments);
  }

  /**
   * Inject the arguments into the fields of {@link TickerFragment}.
   *
   * @param target The fragment instance into which the arguments will be injected
   */
  public static final void injectArguments(final TickerFragment target) {
    Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException(
          "No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }

    // abstractRef has no default; a fragment built without it fails here, not later on a null.
    if (!args.containsKey("abstractRef")) {
      throw new IllegalStateException("required argument abstractRef is not set");
    }
    target.abstractRef = (IAbstractRef) args.getSerializable("abstractRef");
  }

  /**
   * Build the instance to which the arguments are associated.
   *
   * @return TickerFragment which has arguments associated to
   */
  public TickerFragment build() {
    TickerFragment target = new TickerFragment();
    // Shares this builder's bundle with the fragment instead of copying it.
    target.setArguments(mArguments);
    return target;
  }
}
