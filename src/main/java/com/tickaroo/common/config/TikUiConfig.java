/*
 * Holds the UI settings for the feed: which action, ref and row classes may be shown, feature
 * switches, callbacks, an optional ad provider and which row kinds are followed by a spacer. A
 * Builder collects the values and build() copies them into an instance; getDefaultUiConfig()
 * lazily keeps one instance built from an untouched Builder. At render time callers ask
 * isActionAllowed, isRefAllowed and isRowAllowed, which all go through isClassAllowed, and
 * isSpacerRowRequired. The two callback setters are the only way to change a config once it is
 * built.
 */
package com.tickaroo.common.config;

import android.content.res.Resources;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IAdRow;
import com.tickaroo.apimodel.IButtonRow;
import com.tickaroo.apimodel.IEventRow;
import com.tickaroo.apimodel.ILineupRow;
import com.tickaroo.apimodel.ILoadNextRow;
import com.tickaroo.apimodel.ILoadPrevRow;
import com.tickaroo.apimodel.IMilestoneRow;
import com.tickaroo.apimodel.ISectionHeadlineRow;
import com.tickaroo.apimodel.ITeamGameHighlightRow;
import com.tickaroo.common.R;
import com.tickaroo.common.config.ad.TikAdProvider;
import com.tickaroo.common.config.callback.ITikActionCallback;
import com.tickaroo.common.config.callback.ITikIntentStarter;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Silences the generic varargs warnings that come from passing Class<? extends ...> arrays.
 */
@SuppressWarnings("unchecked")
public class TikUiConfig {

	/**
	 * Created on the first getDefaultUiConfig() call and reused afterwards, so callback setters
	 * used on it affect every caller that later fetches the default.
	 */
	private static TikUiConfig INSTANCE;

	// white lists
	private Set<Class<?>> actionWhiteList;
	/**
	 * For each kind, a non-empty white list takes precedence and its black list is then ignored.
	 */
	private Set<Class<?>> rowWhiteList;
	private Set<Class<?>> refWhiteList;

	// black lists
	private Set<Class<?>> actionBlackList;
	private Set<Class<?>> rowBlackList;
	private Set<Class<?>> refBlackList;

	// bools
	private boolean tickarooFooterEnabled;
	private boolean autoRefreshEnabled;
	private boolean scoreboardOwnerEnabled;

	// other
	private String comicTextViewName;
	private ITikActionCallback actionCallback;
	private ITikIntentStarter refCallback;
	private String minuteSuffix;

	private TikAdProvider tikAdProvider;

	// spacer row config
	private boolean spacerAfterMilestoneRow;
	private boolean spacerAfterEventRow;
	private boolean spacerAfterAdRow;
	private boolean spacerAfterSectionHeadlineRow;
	private boolean spacerAfterButtonRow;
	private boolean spacerAfterLoadPrevRow;
	private boolean spacerAfterLoadNextRow;
	private boolean spacerAfterTeamGameHighlightRow;
	private boolean spacerAfterLineupRow;

	/**
	 * Every add and remove method treats a null array as a no-op and returns the builder, so calls
	 * can be chained in any order before build().
	 */
	public static class Builder {
		private Set<Class<?>> actionWhiteList;
		private Set<Class<?>> refWhiteList;
		private Set<Class<?>> rowWhiteList;

		private Set<Class<?>> actionBlackList;
		private Set<Class<?>> refBlackList;
		private Set<Class<?>> rowBlackList;

		private boolean tickarooFooterEnabled;
		private boolean autoRefreshEnabled;
		private TikAdProvider tikAdProvider;
		private boolean scoreboardOwnerEnabled;

		private String comicTextViewName;
		private ITikActionCallback actionCallback;
		private ITikIntentStarter refCallback;

		/**
		 * Stays false unless setSpacerConfig is called, because Java initialises boolean fields to
		 * false.
		 */
		private boolean spacerAfterMilestoneRow;
		private boolean spacerAfterEventRow;
		private boolean spacerAfterAdRow;
		private boolean spacerAfterSectionHeadlineRow;
		private boolean spacerAfterButtonRow;
		private boolean spacerAfterLoadPrevRow;
		private boolean spacerAfterLoadNextRow;
		private boolean spacerAfterTeamGameHighlightRow;
		private boolean spacerAfterLineupRow;
		private String minuteSuffix;

		/**
		 * The six sets start empty, and an empty white list and black list together allow every
		 * class. The footer, auto refresh and scoreboard owner start enabled, while callbacks, ad
		 * provider and minute suffix start null.
		 */
		public Builder() {
			actionWhiteList = new HashSet<Class<?>>();
			refWhiteList = new HashSet<Class<?>>();
			rowWhiteList = new HashSet<Class<?>>();

			actionBlackList = new HashSet<Class<?>>();
			refBlackList = new HashSet<Class<?>>();
			rowBlackList = new HashSet<Class<?>>();

			tickarooFooterEnabled = true;
			autoRefreshEnabled = true;
			tikAdProvider = null;
			scoreboardOwnerEnabled = true;

			comicTextViewName = "Comic Book.ttf";
			actionCallback = null;
			refCallback = null;
			minuteSuffix = null;

		}

		@SuppressWarnings("unchecked")
		public Builder addAllowedActions(Class<? extends IAbstractAction>... actions) {
			if (actions != null) {
				actionWhiteList.addAll(Arrays.asList(actions));
			}
			return this;
		}

		@SuppressWarnings("unchecked")
		public Builder addAllowedRefs(Class<? extends IAbstractRef>... refs) {
			if (refs != null) {
				refWhiteList.addAll(Arrays.asList(refs));
			}
			return this;
		}

		@SuppressWarnings("unchecked")
		public Builder addAllowedRows(Class<? extends IAbstractRow>... rows) {
			if (rows != null) {
				rowWhiteList.addAll(Arrays.asList(rows));
			}
			return this;
		}

		/**
		 * Removes only the exact Class objects given. Removing the last entry empties the white
		 * list, which switches the check back to the black list, or to allowing everything.
		 */
		@SuppressWarnings("unchecked")
		public Builder removeAllowedActions(Class<? extends IAbstractAction>... actions) {
			if (actions != null) {
				actionWhiteList.removeAll(Arrays.asList(actions));
			}
			return this;
		}

		@SuppressWarnings("unchecked")
		public Builder removeAllowedRefs(Class<? extends IAbstractRef>... refs) {
			if (refs != null) {
				refWhiteList.removeAll(Arrays.asList(refs));
			}
			return this;
		}

		@SuppressWarnings("unchecked")
		public Builder removeAllowedRows(Class<? extends IAbstractRow>... rows) {
			if (rows != null) {
				rowWhiteList.removeAll(Arrays.asList(rows));
			}
			return this;
		}

		/**
		 * Has no effect on the check while the action white list holds any entry, because
		 * isActionAllowed consults the black list only when the white list is empty.
		 */
		@SuppressWarnings("unchecked")
		public Builder addBlockedActions(Class<? extends IAbstractAction>... actions) {
			if (actions != null) {
				actionBlackList.addAll(Arrays.asList(actions));
			}
			return this;
		}

		@SuppressWarnings("unchecked")
		public Builder addBlockedRefs(Class<? extends IAbstractRef>... refs) {
			if (refs != null) {
				refBlackList.addAll(Arrays.asList(refs));
			}
			return this;
		}

		@SuppressWarnings("unchecked")
		public Builder addBlockedRows(Class<? extends IAbstractRow>... rows) {
			if (rows != null) {
				rowBlackList.addAll(Arrays.asList(rows));
			}
			return this;
		}

		@SuppressWarnings("unchecked")
		public Builder removeBlockedActions(Class<? extends IAbstractAction>... actions) {
			if (actions != null) {
				actionBlackList.removeAll(Arrays.asList(actions));
			}
			return this;
		}

		@SuppressWarnings("unchecked")
		public Builder removeBlockedRefs(Class<? extends IAbstractRef>... refs) {
			if (refs != null) {
				refBlackList.removeAll(Arrays.asList(refs));
			}
			return this;
		}

		@SuppressWarnings("unchecked")
		public Builder removeBlockedRows(Class<? extends IAbstractRow>... rows) {
			if (rows != null) {
				rowBlackList.removeAll(Arrays.asList(rows));
			}
			return this;
		}

		public Builder enableTickarooFooter(boolean enable) {
			tickarooFooterEnabled = enable;
			return this;
		}

		public Builder actionCallback(ITikActionCallback cb) {
			actionCallback = cb;
			return this;
		}

		public Builder refCallback(ITikIntentStarter cb) {
			refCallback = cb;
			return this;
		}

		public Builder comicTextViewName(String name) {
			comicTextViewName = name;
			return this;
		}

		public Builder enableAutoRefresh(boolean enable) {
			autoRefreshEnabled = enable;
			return this;
		}

		public Builder enableScoreboardOwner(boolean enable) {
			scoreboardOwnerEnabled = enable;
			return this;
		}

		public Builder minuteSuffix(String minuteSuffix) {
			this.minuteSuffix = minuteSuffix;
			return this;
		}

		/**
		 * Reads the nine spacer flags from boolean resources, so values can differ per resource
		 * qualifier. It overwrites all nine together and is the only place the Builder sets them.
		 */
		public Builder setSpacerConfig(Resources resources) {
			spacerAfterMilestoneRow = resources.getBoolean(R.bool.tickaroo_spacer_after_milestone_row);
			spacerAfterEventRow = resources.getBoolean(R.bool.tickaroo_spacer_after_event_row);
			spacerAfterAdRow = resources.getBoolean(R.bool.tickaroo_spacer_after_ad_row);
			spacerAfterSectionHeadlineRow = resources.getBoolean(R.bool.tickaroo_spacer_after_section_headline_row);
			spacerAfterButtonRow = resources.getBoolean(R.bool.tickaroo_spacer_after_button_row);
			spacerAfterLoadPrevRow = resources.getBoolean(R.bool.tickaroo_spacer_after_load_prev_row);
			spacerAfterLoadNextRow = resources.getBoolean(R.bool.tickaroo_spacer_after_load_next_row);
			spacerAfterTeamGameHighlightRow = resources.getBoolean(R.bool.tickaroo_spacer_after_team_game_highlight_row);
			spacerAfterLineupRow = resources.getBoolean(R.bool.tickaroo_spacer_after_lineup_row);
			return this;
		}

		/**
		 * The new config keeps references to this builder's six sets rather than copies. Later add
		 * or remove calls on the same builder therefore change what the built config allows.
		 */
		public TikUiConfig build() {
			return new TikUiConfig(this);
		}

		public Builder tikAdProvider(TikAdProvider tikAdProvider) {
			this.tikAdProvider = tikAdProvider;
			return this;
		}

	}

	/**
	 * Private, so instances come only from Builder.build(), which copies each value field by
	 * field.
	 */
	private TikUiConfig(Builder builder) {
		// white lists
		this.actionWhiteList = builder.actionWhiteList;
		this.rowWhiteList = builder.rowWhiteList;
		this.refWhiteList = builder.refWhiteList;

		// blocked lists
		this.actionBlackList = builder.actionBlackList;
		this.rowBlackList = builder.rowBlackList;
		this.refBlackList = builder.refBlackList;

		// bools
		this.tickarooFooterEnabled = builder.tickarooFooterEnabled;
		this.autoRefreshEnabled = builder.autoRefreshEnabled;
		this.scoreboardOwnerEnabled = builder.scoreboardOwnerEnabled;

		// other stuff
		this.comicTextViewName = builder.comicTextViewName;
		this.actionCallback = builder.actionCallback;
		this.refCallback = builder.refCallback;
		this.minuteSuffix = builder.minuteSuffix;

		this.tikAdProvider = builder.tikAdProvider;

		this.spacerAfterMilestoneRow = builder.spacerAfterMilestoneRow;
		this.spacerAfterEventRow = builder.spacerAfterEventRow;
		this.spacerAfterAdRow = builder.spacerAfterAdRow;
		this.spacerAfterSectionHeadlineRow = builder.spacerAfterSectionHeadlineRow;
		this.spacerAfterButtonRow = builder.spacerAfterButtonRow;
		this.spacerAfterLoadPrevRow = builder.spacerAfterLoadPrevRow;
		this.spacerAfterLoadNextRow = builder.spacerAfterLoadNextRow;
		this.spacerAfterTeamGameHighlightRow = builder.spacerAfterTeamGameHighlightRow;
		this.spacerAfterLineupRow = builder.spacerAfterLineupRow;
	}

	/**
	 * Uses a fresh Builder with no spacer config applied, so the default allows every class and
	 * never asks for a spacer row.
	 */
	public static TikUiConfig getDefaultUiConfig() {
		if (INSTANCE == null) {
			INSTANCE = new Builder().build();
		}
		return INSTANCE;
	}

	/**
	 * Example: white list {A} and black list {A}: isActionAllowed(A) is true, because the black
	 * list is never read. With both lists empty the method returns true without calling
	 * isClassAllowed.
	 */
	public boolean isActionAllowed(Class<? extends IAbstractAction> clazz) {
		if (actionWhiteList != null && !actionWhiteList.isEmpty()) {
			return isClassAllowed(clazz, true, actionWhiteList);
		} else if (actionBlackList != null && !actionBlackList.isEmpty()) {
			return isClassAllowed(clazz, false, actionBlackList);
		}
		return true;
	}

	public boolean isRefAllowed(Class<? extends IAbstractRef> clazz) {
		if (refWhiteList != null && !refWhiteList.isEmpty()) {
			return isClassAllowed(clazz, true, refWhiteList);
		} else if (refBlackList != null && !refBlackList.isEmpty()) {
			return isClassAllowed(clazz, false, refBlackList);
		}
		return true;
	}

	public boolean isRowAllowed(Class<? extends IAbstractRow> clazz) {
		if (rowWhiteList != null && !rowWhiteList.isEmpty()) {
			return isClassAllowed(clazz, true, rowWhiteList);
		} else if (rowBlackList != null && !rowBlackList.isEmpty()) {
			return isClassAllowed(clazz, false, rowBlackList);
		}
		return true;
	}

	/**
	 * True only when a provider was passed to the Builder. Callers use this to decide whether ad
	 * rows exist at all.
	 */
	public boolean providesAdRow() {
		return tikAdProvider != null;
	}

	public TikAdProvider getAdProvider() {
		return tikAdProvider;
	}

	/**
	 * Returns false for a null set and true for an empty one, though the three public checks only
	 * call this with a non-empty set. A class matches an entry if it is that class or directly
	 * declares it as an interface. getInterfaces() lists only directly declared interfaces, so
	 * interfaces inherited from a superclass or a superinterface do not match. A null clazz fails
	 * the equals test and then throws NullPointerException at getInterfaces().
	 */
	private static boolean isClassAllowed(Class<?> clazz, boolean isWhiteList, Set<Class<?>> lists) {
		if (lists == null) {
			return false;
		} else if (lists.size() == 0) {
			// an empty list restricts nothing
			return true;
		} else {
			Iterator<Class<?>> it;
			Class<?> c;
			// white lists are considered OR 
			// and black lists AND
			if (isWhiteList) {
				// OR semantics: one matching entry is enough to allow the class, and no match
				// leaves it false.
				boolean whitelisted = false;
				it = lists.iterator();
				searchLoop:
				while (it.hasNext()) {
					c = it.next();
					if (c.equals(clazz)) {
						whitelisted = true;
						// This plain break is directly inside the while loop, so it ends the whole
						// search.
						break;
					}

					// classes implementing a listed interface match too
					Class<?>[] cc = clazz.getInterfaces();
					if (cc != null) {
						for (Class<?> i : cc) {
							if (i.equals(c)) {
								whitelisted = true;
								// The label is needed here because a plain break would only leave
								// the for loop and keep scanning the set.
								break searchLoop;
							}
						}
					}
				}
				return whitelisted;
			} else {
				// Starts allowed and flips to blocked on the first matching entry, so any one
				// match is enough to block.
				boolean whitelisted = true;
				it = lists.iterator();
				searchLoop:
				while (it.hasNext()) {
					c = it.next();

					if (c.equals(clazz)) {
						whitelisted = false;
						break;
					}

					// classes implementing a listed interface match too
					Class<?>[] cc = clazz.getInterfaces();
					if (cc != null) {
						for (Class<?> i : cc) {
							if (i.equals(c)) {
								whitelisted = false;
								break searchLoop;
							}
						}
					}
				}
				return whitelisted;
			}
		}
	}

	/**
	 * A branch is skipped when its flag is off, and the checks then fall through to the next type.
	 * A row implementing both IEventRow and IAdRow, with the event flag false and the ad flag
	 * true, still returns true. The result is true if any matched row type has its flag set.
	 */
	public boolean isSpacerRowRequired(IAbstractRow row) {
		if (row instanceof IEventRow && spacerAfterEventRow) {
			return true;
		} else if (row instanceof ISectionHeadlineRow && spacerAfterSectionHeadlineRow) {
			return true;
		} else if (row instanceof IAdRow && spacerAfterAdRow) {
			return true;
		} else if (row instanceof IMilestoneRow && spacerAfterMilestoneRow) {
			return true;
		} else if (row instanceof IButtonRow && spacerAfterButtonRow) {
			return true;
		} else if (row instanceof ILoadPrevRow && spacerAfterLoadPrevRow) {
			return true;
		} else if (row instanceof ILoadNextRow && spacerAfterLoadNextRow) {
			return true;
		} else if (row instanceof ITeamGameHighlightRow && spacerAfterTeamGameHighlightRow) {
			return true;
		} else if (row instanceof ILineupRow && spacerAfterLineupRow) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isTickarooFooterEnabled() {
		return tickarooFooterEnabled;
	}

	public boolean isAutoRefreshEnabled() {
		return autoRefreshEnabled;
	}

	public boolean isScoreboardOwnerEnabled() {
		return scoreboardOwnerEnabled;
	}

	/**
	 * Defaults to the file name set in the Builder, and can be set to null through
	 * comicTextViewName(null).
	 */
	public String getComicTextViewName() {
		return comicTextViewName;
	}

	/**
	 * Null unless set on the Builder; callers must handle the null case.
	 */
	public String getMinuteSuffix() {
		return minuteSuffix;
	}

	public ITikActionCallback getActionCallback() {
		return actionCallback;
	}

	public ITikIntentStarter getRefCallback() {
		return refCallback;
	}

	/**
	 * Mutates the built config in place. On the shared default instance the change is seen by
	 * every holder of it.
	 */
	public void setActionCallback(ITikActionCallback callback) {
		actionCallback = callback;
	}

	/**
	 * Like setActionCallback, this replaces the ref callback for every holder of this instance.
	 */
	public void setRefCallback(ITikIntentStarter callback) {
		refCallback = callback;
	}

}
