/*
 * Rx step that sets the given reporter mode on every comments action among the screen model's
 * merged toolbar actions. The actions are changed in place and the same model is passed on. A null
 * model, or a model whose action list is null, passes through unchanged.
 */
package com.tickaroo.ui.rx;

import com.tickaroo.common.model.action.ITikToolbarAction;
import com.tickaroo.common.model.action.TikCommentsAction;
import com.tickaroo.ui.model.screen.TikScreenModel;

import java.util.List;

import rx.functions.Func1;

/**
 * Passes the reporter mode on to all comment actions of the screen model's toolbar actions.
 */
public class TikCommentToolbarColorFunc implements Func1<TikScreenModel, TikScreenModel> {

  private boolean reporterMode;

  public TikCommentToolbarColorFunc(boolean reporterMode) {
    this.reporterMode = reporterMode;
  }

  @Override
  public TikScreenModel call(TikScreenModel screenModel) {
    if (screenModel != null) {
      List<? extends ITikToolbarAction> newActions = screenModel.getMergedActions();
      if (newActions != null) {
        for (ITikToolbarAction tikToolbarAction : newActions) {
          if (tikToolbarAction instanceof TikCommentsAction) {
            ((TikCommentsAction) tikToolbarAction).setReporterMode(reporterMode);
          }
        }
      }
    }
    return screenModel;
  }
}
