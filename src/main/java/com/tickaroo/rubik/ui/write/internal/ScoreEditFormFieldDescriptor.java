package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IEditableScore;
import com.tickaroo.rubik.ui.create.AbstractFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.client.IScoreEditFormField;

/**
 * Immutable descriptor for a score editing field with two participant rows and a list of scores.
 */
@JsType
public class ScoreEditFormFieldDescriptor extends AbstractFormFieldDescriptor<IEditableScore[], IScoreEditFormField> {

  final private String topTitle;
  final private String bottomTitle;
  final private int currentIndex;
  final private IEditableScore[] defaultValue;
  final private int minEntries;
  final private int maxEntries;
  final private boolean canAddScore;
  final private boolean canRemoveScore;

  /**
   * Constructs a field descriptor with a title
   *
   * @param defaultValue       the value that is initially inserted into the form field
   *                           default value
   * @param topTitle           a title for the row of the first participant
   * @param bottomTitle        a title for the row of the second participant
   * @param currentIndex       the index of the score which is editable at the moment
   * @param canAddScore        true, if the Rubik action to add another score should be
   *                           presented
   * @param canRemoveScore     true, if the Rubik action to remove a score is to be presented
   * @param minEntries         the minimum number of scores
   * @param maxEntries         the maximum number of scores
   */
  @JsExport
  public ScoreEditFormFieldDescriptor(String topTitle, String bottomTitle, int currentIndex,
                                      IEditableScore[] defaultValue, int minEntries, int maxEntries,
                                      boolean canAddScore, boolean canRemoveScore) {
    // The base title and alternative text are empty; only the two row titles are shown.
    super(IScoreEditFormField.class, "", "");
    this.topTitle = topTitle;
    this.bottomTitle = bottomTitle;
    this.currentIndex = currentIndex;
    // The array is stored as given, so changes made to it later by the caller are visible here.
    this.defaultValue = defaultValue;
    this.minEntries = minEntries;
    this.maxEntries = maxEntries;
    this.canAddScore = canAddScore;
    this.canRemoveScore = canRemoveScore;
  }

  public String getTopTitle() {
    return topTitle;
  }

  public String getBottomTitle() {
    return bottomTitle;
  }

  /**
   * Index into the score list of the one entry that can be edited right now.
   */
  public int getCurrentIndex() {
    return currentIndex;
  }

  @Override
  public IEditableScore[] getDefaultValue() {
    return defaultValue;
  }

  /**
   * Together with getMaxEntries, this bounds how many scores the field may hold; adding and
   * removing are further gated by canAddScore and canRemoveScore.
   */
  public int getMinEntries() {
    return minEntries;
  }

  public int getMaxEntries() {
    return maxEntries;
  }

  public boolean canAddScore() {
    return canAddScore;
  }

  public boolean canRemoveScore() {
    return canRemoveScore;
  }
}
