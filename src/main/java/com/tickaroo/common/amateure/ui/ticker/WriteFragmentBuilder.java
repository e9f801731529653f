package com.tickaroo.common.amateure.ui.ticker;

import android.os.Bundle;

import com.tickaroo.apimodel.IAbstractEditRef;

public final class WriteFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * Stored under "editRef"; an edit ref that is not Serializable fails the cast right away.
   */
  public WriteFragmentBuilder(IAbstractEditRef editRef) {
    mArguments.putSerializable("editRef", ((java.io.Serializable) editRef));
  }

  /**
   * Creates a new {@link WriteFragment} instance.
   */
  public static WriteFragment newWriteFragment(IAbstractEditRef editRef) {
    return new WriteFragmentBuilder(editRef).build();
  }

  /**
   * Return a copy of the saved arguments.
   */
  public Bundle buildBundle() {
    // A copy, so later changes to the builder leave this bundle as it was.
    return new Bundle(mArguments);
  }

  /**
   * Inject the arguments into the fields of {@link WriteFragment}.
   *
   * @param target The fragment instance into which the arguments will be injected
   */
  public static final void injectArguments(final WriteFragment target) {
    Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException(
          "No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }

    // editRef is required; a missing key throws rather than leaving the field null.
    if (!args.containsKey("editRef")) {
      throw new IllegalStateException("required argument editRef is not set");
    }
    target.editRef = (IAbstractEditRef) args.getSerializable("editRef");
  }

  /**
   * Build the instance to which the arguments are associated.
   *
   * @return WriteFragment which has arguments associated to
   */
  public WriteFragment build() {
    WriteFragment target = new WriteFragment();
    // The fragment gets this builder's own bundle, not a copy.
    target.setArguments(mArguments);
    return target;
  }
}
