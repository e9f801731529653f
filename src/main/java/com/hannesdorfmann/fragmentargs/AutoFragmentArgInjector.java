/*
 * Routes a fragment to the static injectArguments of its generated builder, choosing the builder
 * by the fragment's exact class, so that the builder can fill the fragment's fields from its
 * arguments.
 */
package com.hannesdorfmann.fragmentargs;

import com.tickaroo.common.amateure.ui.defaults.DefaultFragment;
import com.tickaroo.common.amateure.ui.defaults.DefaultFragmentBuilder;
import com.tickaroo.common.amateure.ui.defaults.DefaultWithHeaderFragment;
import com.tickaroo.common.amateure.ui.defaults.DefaultWithHeaderFragmentBuilder;
import com.tickaroo.common.amateure.ui.ticker.TickerFragment;
import com.tickaroo.common.amateure.ui.ticker.TickerFragmentBuilder;
import com.tickaroo.common.amateure.ui.ticker.WriteFragment;
import com.tickaroo.common.amateure.ui.ticker.WriteFragmentBuilder;

/**
 * The injector FragmentArgs.inject loads by name: hands each fragment to its builder's
 * injectArguments.
 */
public final class AutoFragmentArgInjector implements FragmentArgsInjector {

  @Override
  public void inject(Object target) {
    // The test is exact class equality, not instanceof. A subclass of, say, TickerFragment matches
    // no branch, and any class not listed here falls through with nothing injected and no error.
    Class<?> targetClass = target.getClass();
    if (targetClass == TickerFragment.class) {
      TickerFragmentBuilder.injectArguments((TickerFragment) target);
    } else if (targetClass == DefaultWithHeaderFragment.class) {
      DefaultWithHeaderFragmentBuilder.injectArguments((DefaultWithHeaderFragment) target);
    } else if (targetClass == DefaultFragment.class) {
      DefaultFragmentBuilder.injectArguments((DefaultFragment) target);
    } else if (targetClass == WriteFragment.class) {
      WriteFragmentBuilder.injectArguments((WriteFragment) target);
    }
  }
}
