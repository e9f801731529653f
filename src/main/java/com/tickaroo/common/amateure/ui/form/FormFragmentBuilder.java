package com.tickaroo.common.amateure.ui.form;

import android.os.Bundle;

import com.tickaroo.apimodel.IAbstractRef;

public final class FormFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public FormFragmentBuilder(IAbstractRef ref) {
    // The ref is stored under the key "ref", which injectArguments requires; a ref that does not
    // implement Serializable fails this cast at construction.
    mArguments.putSerializable("ref", ((java.io.Serializable) ref));
  }

  /**
   * Creates a new {@link FormFragment} instance.
   */
  public static FormFragment newFormFragment(IAbstractRef ref) {
    return new FormFragmentBuilder(ref).build();
  }

  /**
   * A null title leaves the key absent, so injectArguments keeps the fragment's own default title.
   */
  public FormFragmentBuilder title(String title) {
    if (title == null) {
      return this;
    }
    mArguments.putString("title", title);
    return this;
  }

  /**
   * Return a copy of the saved arguments.
   */
  public Bundle buildBundle() {
    // The copy keeps later changes to this builder from reaching a bundle already handed out.
    return new Bundle(mArguments);
  }

  /**
   * Inject the arguments into the fields of {@link FormFragment}.
   *
   * @param target The fragment instance into which the arguments will be injected
   */
  public static final void injectArguments(final FormFragment target) {
    Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException(
          "No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }

    if (!args.containsKey("ref")) {
      throw new IllegalStateException("required argument ref is not set");
    }
    target.ref = (IAbstractRef) args.getSerializable("ref");
    // Title is optional; with no key the target field is left untouched.
    if (args != null && args.containsKey("title")) {
      target.title = args.getString("title");
    }
  }

  /**
   * Build the instance to which the arguments are associated.
   *
   * @return FormFragment which has arguments associated to
   */
  public FormFragment build() {
    FormFragment target = new FormFragment();
    // The builder's own bundle is handed over, so changing this builder after build also changes
    // the fragment's arguments.
    target.setArguments(mArguments);
    return target;
  }
}
